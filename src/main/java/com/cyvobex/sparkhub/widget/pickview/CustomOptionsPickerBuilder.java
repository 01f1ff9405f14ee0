package com.cyvobex.sparkhub.widget.pickview;

import android.content.Context;
import android.view.View;

/**
 * Builds a CustomOptionsPickerView: a one-column option picker with cancel and submit buttons. The
 * listener is called on submit with the chosen index.
 */
public class CustomOptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String cancelText;
    private String submitText;

    public CustomOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public CustomOptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustomOptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public <T> CustomOptionsPickerView<T> build() {
        return new CustomOptionsPickerView<>(context, listener, cancelText, submitText);
    }

    /**
     * options1 is the index chosen in the (only) column; options2 and options3 are always 0 and v
     * is the submit button.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
