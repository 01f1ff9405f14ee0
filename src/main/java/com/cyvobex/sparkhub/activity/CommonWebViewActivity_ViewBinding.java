/*
 * Connects a CommonWebViewActivity to the views inside its layout and sends clicks on the back,
 * close and more buttons to the activity's single onViewClicked handler. The constructor looks up
 * each view in source by id. Through ButterKnife's Utils it throws if a required view is missing
 * or has the wrong type. Each clickable view is also held here, so unbind can detach its listener
 * after the activity's own fields have been nulled. unbind is meant to run once; a second call
 * throws.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.WebProgress;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared and makes any later unbind call
     * fail.
     */
    private CommonWebViewActivity target;
    /**
     * The three clickable views are kept separately because unbind clears the activity's fields
     * first and still needs these references to remove the listeners.
     */
    private View viewIvBack;
    private View viewIvMore;
    private View viewIvClose;

    public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming 'webContent' if the layout lacks web_content or it is not
        // a WebView.
        target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
        // One lookup serves both the ivBack field and its click listener, so the error text names
        // both uses.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", WebProgress.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CommonWebViewActivity target = this.target;
        // Guards against a double unbind: target is nulled below, so a second call reaches this
        // check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so even if a later step fails, the binding already
        // counts as released.
        this.target = null;

        target.webContent = null;
        target.ivBack = null;
        target.progressBar = null;
        target.tvTitle1 = null;
        target.ivClose = null;
        target.ivMore = null;

        // Listeners are removed so the views no longer hold a reference back to the activity
        // through the anonymous classes.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
    }
}
