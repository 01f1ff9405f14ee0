package com.cyvobex.sparkhub.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;
import androidx.core.content.ContextCompat;

import com.cyvobex.sparkhub.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice ticker: shows the messages one after another, each as a TextView, and flips to
 * the next every few seconds. A CharSequence message is shown as it is, any other item by its
 * toString().
 */
public class MarqueeView<T> extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    private List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    /**
     * Keeps the list for the click callback; the views are built by startWithList.
     */
    public void setMessages(List<T> messages) {
        this.messages = messages;
    }

    /**
     * Replaces the shown items with the list and starts flipping when there is more than one.
     */
    public void startWithList(List<T> messages, @AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        setMessages(messages);
        stopFlipping();
        removeAllViews();
        clearAnimation();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            addView(createItemView(messages.get(i), i));
        }
        if (messages.size() > 1) {
            setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
            startFlipping();
        }
    }

    private TextView createItemView(T item, final int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_first));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, (TextView) v);
            }
        });
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
