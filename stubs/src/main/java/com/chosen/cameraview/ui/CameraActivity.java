// Stand-in for CameraView (com.chosen.cameraview.ui.CameraActivity). No camera is available here,
// so the screen closes at once with RESULT_CANCELED; callers that started it for a result see a
// cancelled capture.
package com.chosen.cameraview.ui;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
