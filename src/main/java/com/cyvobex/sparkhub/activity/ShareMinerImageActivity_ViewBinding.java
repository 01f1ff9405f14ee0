/*
 * Wires ShareMinerImageActivity to its layout. The constructor finds each annotated view by id in
 * source and stores it in the activity's field. For the four buttons it also keeps the view and
 * attaches a click listener that calls onViewClicked. unbind undoes both steps and may be called
 * only once per binding.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class ShareMinerImageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ShareMinerImageActivity target;
    /**
     * Kept, like the other three click views, so unbind can remove its listener after the
     * activity's fields are cleared.
     */
    private View viewShareQq;
    private View viewShareWechat;
    private View viewShareDown;
    private View viewClose;

    public ShareMinerImageActivity_ViewBinding(final ShareMinerImageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from source or the view has another type.
        target.tvElectrovalence = Utils.findRequiredViewAsType(source, R.id.tv_electrovalence, "field 'tvElectrovalence'", TextView.class);
        target.tvElectrovalenceValue = Utils.findRequiredViewAsType(source, R.id.tv_electrovalence_value, "field 'tvElectrovalenceValue'", TextView.class);
        target.tvCurrencyPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_price_title, "field 'tvCurrencyPriceTitle'", TextView.class);
        target.tvCurrencyPrice = Utils.findRequiredViewAsType(source, R.id.et_currency_price, "field 'tvCurrencyPrice'", TextView.class);
        target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image, "field 'ivShareImage'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
        // One local reused for each of the four clickable views in turn.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_share_qq, "field 'ivShareQq' and method 'onViewClicked'");
        target.ivShareQq = Utils.castView(view, R.id.iv_share_qq, "field 'ivShareQq'", ImageView.class);
        viewShareQq = view;
        // DebouncingOnClickListener drops a second click that comes before its reset runs on the
        // main thread; doClick then passes the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat' and method 'onViewClicked'");
        target.ivShareWechat = Utils.castView(view, R.id.iv_share_wechat, "field 'ivShareWechat'", ImageView.class);
        viewShareWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_down, "field 'ivShareDown' and method 'onViewClicked'");
        target.ivShareDown = Utils.castView(view, R.id.iv_share_down, "field 'ivShareDown'", ImageView.class);
        viewShareDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
        target.layoutImageTop = Utils.findRequiredViewAsType(source, R.id.layout_image_top, "field 'layoutImageTop'", LinearLayout.class);
        target.layoutImageBottom = Utils.findRequiredViewAsType(source, R.id.layout_image_bottom, "field 'layoutImageBottom'", LinearLayout.class);
        target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy, because the field is cleared before the views are released.
        ShareMinerImageActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvElectrovalence = null;
        target.tvElectrovalenceValue = null;
        target.tvCurrencyPriceTitle = null;
        target.tvCurrencyPrice = null;
        target.ivShareImage = null;
        target.tvContent = null;
        target.ivEwm = null;
        target.ivShareQq = null;
        target.ivShareWechat = null;
        target.ivShareDown = null;
        target.ivClose = null;
        target.scrollLayout = null;
        target.layoutImageTop = null;
        target.layoutImageBottom = null;
        target.tvTitles = null;
        // Removing the listeners ends each view's reference to an anonymous listener that holds
        // target.
        viewShareQq.setOnClickListener(null);
        viewShareQq = null;
        viewShareWechat.setOnClickListener(null);
        viewShareWechat = null;
        viewShareDown.setOnClickListener(null);
        viewShareDown = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
