/*
 * Shows and hides a progress dialog in response to messages posted to this Handler: what 1 shows
 * it, what 2 dismisses it, and other codes are ignored. The dialog is built lazily with the stored
 * message and reused until dismissed, and its own dismiss callback is forwarded to the caller's
 * listener.
 */
package com.kf5.sdk.system.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.kf5.sdk.system.widget.ProgressDialog;

public class DialogHandler extends Handler {
    private Context context;
    private ProgressDialog progressDialog;
    private DialogDismissListener dismissListener;
    private boolean showProgress;
    private String message;

    public DialogHandler(Context context, DialogDismissListener dismissListener, String message, boolean showProgress) {
        super();
        this.context = context;
        this.showProgress = showProgress;
        this.dismissListener = dismissListener;
        this.message = message;
    }

    private void showDialog() {
        // When showProgress is false, a show message does nothing.
        if (showProgress) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                if (!TextUtils.isEmpty(message)) {
                    progressDialog.setMessage(message);
                }
                progressDialog.setDialogDismissListener(new ProgressDialog.DialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The listener may be null, in which case dismissals are not reported.
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                });
            }
            progressDialog.show();
        }
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes the next show build a new dialog with the message and
            // listener attached again.
            progressDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        switch (what) {
            case 1:
                showDialog();
                break;
            case 2:
                dismissDialog();
                break;
        }
    }

    public interface DialogDismissListener {
        void onDismiss();
    }
}
