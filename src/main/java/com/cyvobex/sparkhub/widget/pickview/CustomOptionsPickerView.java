/*
 * Shows a list of options as one NumberPicker wheel inside an AlertDialog and reports the chosen
 * index to the builder's listener. The builder passes in the context, listener and button texts.
 * setPicker, setSelectOptions and setTitleText only store values, and show reads them when it
 * builds the dialog, so they take effect only if called before show.
 */
package com.cyvobex.sparkhub.widget.pickview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One-column option picker shown as a dialog. Options are shown by their toString().
 */
public class CustomOptionsPickerView<T> {

    private final Context context;
    private final CustomOptionsPickerBuilder.OnOptionsSelectListener listener;
    private final String cancelText;
    private final String submitText;
    private List<T> options = new ArrayList<>();
    private String titleText;
    private int selectOption;

    CustomOptionsPickerView(Context context, CustomOptionsPickerBuilder.OnOptionsSelectListener listener,
                            String cancelText, String submitText) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
    }

    public void setPicker(List<T> options) {
        // A null list becomes an empty one, so show returns early instead of failing on isEmpty.
        this.options = options == null ? new ArrayList<>() : options;
    }

    /**
     * Index shown first; it is clamped to the options when the picker opens.
     */
    public void setSelectOptions(int option) {
        this.selectOption = option;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void show() {
        if (options.isEmpty()) {
            return;
        }
        final NumberPicker picker = new NumberPicker(context);
        String[] values = new String[options.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(options.get(i));
        }
        picker.setMinValue(0);
        // The wheel runs from 0 to size-1, so its value is the option's index in the list.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
        // Clamps the stored index: with 3 options, 7 shows index 2 and -1 shows index 0.
        picker.setValue(Math.max(0, Math.min(values.length - 1, selectOption)));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(picker);
        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText);
        }
        // A null or empty text falls back to the platform's cancel string; the submit button below
        // falls back to its ok string.
        builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? context.getString(android.R.string.cancel) : cancelText, null);
        final AlertDialog dialog = builder.setPositiveButton(TextUtils.isEmpty(submitText) ? context.getString(android.R.string.ok) : submitText, null).create();
        // The positive button is looked up once the dialog is shown and its click is replaced, so
        // a submit dismisses first and then reports the picker's index with 0, 0.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(picker.getValue(), 0, 0, v);
            }
        }));
        dialog.show();
    }
}
