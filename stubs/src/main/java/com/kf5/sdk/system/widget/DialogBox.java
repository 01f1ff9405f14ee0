// Stand-in for the KF5 customer-service SDK's DialogBox (library not served by any registry): a
// message dialog with a left and a right button.
package com.kf5.sdk.system.widget;

import android.app.AlertDialog;
import android.content.Context;

public class DialogBox {

    private final Context context;
    private String message;
    private String leftText;
    private onClickListener leftListener;
    private String rightText;
    private onClickListener rightListener;
    private AlertDialog dialog;

    public DialogBox(Context context) {
        this.context = context;
    }

    public DialogBox setMessage(String message) {
        this.message = message;
        return this;
    }

    /** A null listener just closes the dialog. */
    public DialogBox setLeftButton(String text, onClickListener listener) {
        this.leftText = text;
        this.leftListener = listener;
        return this;
    }

    public DialogBox setRightButton(String text, onClickListener listener) {
        this.rightText = text;
        this.rightListener = listener;
        return this;
    }

    public DialogBox show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (leftText != null) {
            builder.setNegativeButton(leftText, (d, which) -> onButton(leftListener));
        }
        if (rightText != null) {
            builder.setPositiveButton(rightText, (d, which) -> onButton(rightListener));
        }
        dialog = builder.create();
        dialog.show();
        return this;
    }

    private void onButton(onClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface onClickListener {
        void onClick(DialogBox dialogBox);
    }
}
