/*
 * Connects a CurrencyDetailActivity to the title bar, title strip, tab layout, pager and arrow
 * icon in its layout. It routes taps on the back button, the right icon and the title area to the
 * activity's onViewClicked. The constructor fails through ButterKnife's Utils if any required view
 * is missing or has the wrong type. The three clickable views have no field on the activity, so
 * they are held only here, which is why unbind needs these references to detach the listeners.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kevin.magicindicator.MagicIndicator;
import com.cyvobex.sparkhub.R;

public class CurrencyDetailActivity_ViewBinding implements Unbinder {
    private CurrencyDetailActivity target;
    /**
     * The only references to the clicked views: the activity keeps no fields for them.
     */
    private View viewIvBack;
    private View viewIvRight;
    private View viewLayoutTitle1;

    public CurrencyDetailActivity_ViewBinding(final CurrencyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.layoutRootTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_root_title_bar, "field 'layoutRootTitleBar'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TabLayout.class);
        target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ViewPager.class);
        target.ivTitleSelect = Utils.findRequiredViewAsType(source, R.id.iv_title_select, "field 'ivTitleSelect'", ImageView.class);
        // Looked up only for the click handler, so the error text names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Rapid repeat taps are dropped by the debouncing listener, so onBackPressed is not
        // triggered twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The whole title area is clickable; onViewClicked opens or closes the currency popup from
        // it.
        view = Utils.findRequiredView(source, R.id.layout_title1, "method 'onViewClicked'");
        viewLayoutTitle1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CurrencyDetailActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutRootTitleBar = null;
        target.magicIndicator = null;
        target.tbTitle = null;
        target.viewContent = null;
        target.ivTitleSelect = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewLayoutTitle1.setOnClickListener(null);
        viewLayoutTitle1 = null;
    }
}
