// Stand-in for the KF5 customer-service SDK's ProgressDialog (library not served by any registry):
// a small dialog with a spinner and a message, which reports when it is closed.
package com.kf5.sdk.system.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.kf5.sdk.R;

public class ProgressDialog extends Dialog {

    private final TextView messageView;

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kf5_dialog_progress);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.kf5_progress_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setDialogDismissListener(final DialogDismissListener listener) {
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public interface DialogDismissListener {
        void onDismiss();
    }
}
