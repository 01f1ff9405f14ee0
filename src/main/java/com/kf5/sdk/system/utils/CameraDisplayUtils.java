/*
 * Opens the camera screen for a result, using the feature_type extra to choose between
 * picture-only capture and the combined mode; the outcome returns to the caller's onActivityResult
 * under requestCode.
 */
package com.kf5.sdk.system.utils;

import android.app.Activity;
import android.content.Intent;

import com.chosen.cameraview.ui.CameraActivity;

public class CameraDisplayUtils {

    public static final void startPictureCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("feature_type", "feature_picture");
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startBothCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("feature_type", "feature_both");
        activity.startActivityForResult(intent, requestCode);
    }
}
