/*
 * Binds the views of a HotMinersActivity layout to the activity's fields, routes clicks on six of
 * them to its onViewClicked method, and undoes both on unbind. The constructor searches the source
 * view for each id and casts the result to the field's type. ButterKnife's Utils throws
 * IllegalStateException if an id is missing or has the wrong type, and the quoted description
 * string goes into that message. Each view that gets a click listener is also kept in a private
 * field here, so unbind can still reach it after the activity's fields are cleared. The
 * constructor runs first, and unbind may run only once.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class HotMinersActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. Unbind sets it to null, which also marks the bindings as
     * cleared, so a second unbind can be detected.
     */
    private HotMinersActivity target;

    /**
     * Raw reference to the clickable right-hand icon. It is kept separately because unbind nulls
     * target.ivRight before it removes the listener.
     */
    private View viewIvRight;

    /**
     * Held only so unbind can detach the click listener from layout_day_profit11.
     */
    private View viewLayoutDayProfit11;

    /**
     * Held only so unbind can detach the click listener from layout_electric_charge11.
     */
    private View viewLayoutElectricCharge11;

    /**
     * Held only so unbind can detach the click listener from layout_day_electric_charge11.
     */
    private View viewLayoutDayElectricCharge11;

    /**
     * Held only so unbind can detach the click listener from layout_hash11.
     */
    private View viewLayoutHash11;

    /**
     * Back button view. The activity has no field for it, so this is the only reference used to
     * clear its listener.
     */
    private View viewIvBack;

    /**
     * Expects source to already contain every id below. The first one that is absent aborts
     * construction with an exception, and any fields assigned before it stay set on the activity.
     */
    public HotMinersActivity_ViewBinding(final HotMinersActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views use a two-step lookup: findRequiredView returns the untyped View to
        // store and attach a listener to, and castView then checks the type for the activity
        // field.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        // ButterKnife's debouncing listener uses one shared enabled flag. It posts the re-enable
        // to the view, so any second click on any debounced view is dropped until that post runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same method and passes the clicked view.
                // The activity must tell the six sources apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // Views that are not clicked need no stored View here. findRequiredViewAsType combines the
        // lookup and the type check in one call.
        target.rvCurrency = Utils.findRequiredViewAsType(source, R.id.rv_currency, "field 'rvCurrency'", RecyclerView.class);
        target.tvElectrovalence = Utils.findRequiredViewAsType(source, R.id.tv_electrovalence, "field 'tvElectrovalence'", TextView.class);
        target.etElectrovalence = Utils.findRequiredViewAsType(source, R.id.et_electrovalence, "field 'etElectrovalence'", EditText.class);
        target.tvCurrencyPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_price_title, "field 'tvCurrencyPriceTitle'", TextView.class);
        target.etCurrencyPrice = Utils.findRequiredViewAsType(source, R.id.et_currency_price, "field 'etCurrencyPrice'", EditText.class);
        target.tvElectricCharge = Utils.findRequiredViewAsType(source, R.id.tv_electric_charge, "field 'tvElectricCharge'", TextView.class);
        target.ivElectricCharge = Utils.findRequiredViewAsType(source, R.id.iv_electric_charge, "field 'ivElectricCharge'", ImageView.class);
        target.layoutElectricCharge = Utils.findRequiredViewAsType(source, R.id.layout_electric_charge, "field 'layoutElectricCharge'", RelativeLayout.class);
        target.tvHash = Utils.findRequiredViewAsType(source, R.id.tv_hash, "field 'tvHash'", TextView.class);
        target.ivHash = Utils.findRequiredViewAsType(source, R.id.iv_hash, "field 'ivHash'", ImageView.class);
        target.layoutHash = Utils.findRequiredViewAsType(source, R.id.layout_hash, "field 'layoutHash'", LinearLayout.class);
        target.tvDayElectricCharge = Utils.findRequiredViewAsType(source, R.id.tv_day_electric_charge, "field 'tvDayElectricCharge'", TextView.class);
        target.ivDayElectricCharge = Utils.findRequiredViewAsType(source, R.id.iv_day_electric_charge, "field 'ivDayElectricCharge'", ImageView.class);
        target.layoutDayElectricCharge = Utils.findRequiredViewAsType(source, R.id.layout_day_electric_charge, "field 'layoutDayElectricCharge'", LinearLayout.class);
        target.tvDayProfit = Utils.findRequiredViewAsType(source, R.id.tv_day_profit, "field 'tvDayProfit'", TextView.class);
        target.ivDayProfit = Utils.findRequiredViewAsType(source, R.id.iv_day_profit, "field 'ivDayProfit'", ImageView.class);
        target.layoutDayProfit = Utils.findRequiredViewAsType(source, R.id.layout_day_profit, "field 'layoutDayProfit'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // layoutShot is a LinearLayout and scrollLayout a NestedScrollView. A layout whose ids
        // have different view types fails the cast at bind time, not later.
        target.layoutShot = Utils.findRequiredViewAsType(source, R.id.layout_shot, "field 'layoutShot'", LinearLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
        // A second group of views with suffix 1 or 11 follows. Each has its own id and each is
        // required just like the first group.
        target.tvElectrovalence1 = Utils.findRequiredViewAsType(source, R.id.tv_electrovalence1, "field 'tvElectrovalence1'", TextView.class);
        target.tvElectrovalence11 = Utils.findRequiredViewAsType(source, R.id.tv_electrovalence11, "field 'tvElectrovalence11'", TextView.class);
        target.tvCurrencyPriceTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_currency_price_title1, "field 'tvCurrencyPriceTitle1'", TextView.class);
        target.tvCurrencyPrice11 = Utils.findRequiredViewAsType(source, R.id.tv_currency_price11, "field 'tvCurrencyPrice11'", TextView.class);
        target.tvElectricCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_electric_charge1, "field 'tvElectricCharge1'", TextView.class);
        target.ivElectricCharge1 = Utils.findRequiredViewAsType(source, R.id.iv_electric_charge1, "field 'ivElectricCharge1'", ImageView.class);
        target.layoutElectricCharge1 = Utils.findRequiredViewAsType(source, R.id.layout_electric_charge1, "field 'layoutElectricCharge1'", RelativeLayout.class);
        target.tvHash1 = Utils.findRequiredViewAsType(source, R.id.tv_hash1, "field 'tvHash1'", TextView.class);
        target.ivHash1 = Utils.findRequiredViewAsType(source, R.id.iv_hash1, "field 'ivHash1'", ImageView.class);
        target.layoutHash1 = Utils.findRequiredViewAsType(source, R.id.layout_hash1, "field 'layoutHash1'", LinearLayout.class);
        target.tvDayElectricCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_day_electric_charge1, "field 'tvDayElectricCharge1'", TextView.class);
        target.ivDayElectricCharge1 = Utils.findRequiredViewAsType(source, R.id.iv_day_electric_charge1, "field 'ivDayElectricCharge1'", ImageView.class);
        target.layoutDayElectricCharge1 = Utils.findRequiredViewAsType(source, R.id.layout_day_electric_charge1, "field 'layoutDayElectricCharge1'", LinearLayout.class);
        target.tvDayProfit1 = Utils.findRequiredViewAsType(source, R.id.tv_day_profit1, "field 'tvDayProfit1'", TextView.class);
        target.ivDayProfit1 = Utils.findRequiredViewAsType(source, R.id.iv_day_profit1, "field 'ivDayProfit1'", ImageView.class);
        target.layoutDayProfit1 = Utils.findRequiredViewAsType(source, R.id.layout_day_profit1, "field 'layoutDayProfit1'", RelativeLayout.class);
        target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rvList1'", RecyclerView.class);
        target.scrollLayout1 = Utils.findRequiredViewAsType(source, R.id.scroll_layout1, "field 'scrollLayout1'", NestedScrollView.class);
        target.tvShotTitle = Utils.findRequiredViewAsType(source, R.id.tv_shot_title, "field 'tvShotTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
        target.layoutImageBottom = Utils.findRequiredViewAsType(source, R.id.layout_image_bottom, "field 'layoutImageBottom'", LinearLayout.class);
        target.layoutHiden = Utils.findRequiredViewAsType(source, R.id.layout_hiden, "field 'layoutHiden'", LinearLayout.class);
        target.tvElectricCharge11 = Utils.findRequiredViewAsType(source, R.id.tv_electric_charge11, "field 'tvElectricCharge11'", TextView.class);
        target.ivElectricCharge11 = Utils.findRequiredViewAsType(source, R.id.iv_electric_charge11, "field 'ivElectricCharge11'", ImageView.class);
        // layout_electric_charge11 is both a RelativeLayout field and a click source, so it uses
        // the same lookup, cast, store and listener steps as iv_right.
        view = Utils.findRequiredView(source, R.id.layout_electric_charge11, "field 'layoutElectricCharge11' and method 'onViewClicked'");
        target.layoutElectricCharge11 = Utils.castView(view, R.id.layout_electric_charge11, "field 'layoutElectricCharge11'", RelativeLayout.class);
        viewLayoutElectricCharge11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvHash11 and ivHash11 are only displayed. The enclosing layout_hash11 is what gets the
        // click.
        target.tvHash11 = Utils.findRequiredViewAsType(source, R.id.tv_hash11, "field 'tvHash11'", TextView.class);
        target.ivHash11 = Utils.findRequiredViewAsType(source, R.id.iv_hash11, "field 'ivHash11'", ImageView.class);
        // layout_hash11 must be a LinearLayout, unlike layout_electric_charge11, which must be a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.layout_hash11, "field 'layoutHash11' and method 'onViewClicked'");
        target.layoutHash11 = Utils.castView(view, R.id.layout_hash11, "field 'layoutHash11'", LinearLayout.class);
        viewLayoutHash11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDayElectricCharge11 = Utils.findRequiredViewAsType(source, R.id.tv_day_electric_charge11, "field 'tvDayElectricCharge11'", TextView.class);
        target.ivDayElectricCharge11 = Utils.findRequiredViewAsType(source, R.id.iv_day_electric_charge11, "field 'ivDayElectricCharge11'", ImageView.class);
        // layout_day_electric_charge11 is the fourth click source, again a LinearLayout.
        view = Utils.findRequiredView(source, R.id.layout_day_electric_charge11, "field 'layoutDayElectricCharge11' and method 'onViewClicked'");
        target.layoutDayElectricCharge11 = Utils.castView(view, R.id.layout_day_electric_charge11, "field 'layoutDayElectricCharge11'", LinearLayout.class);
        viewLayoutDayElectricCharge11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // In this group the image is bound before the text, the reverse of the other groups. The
        // order has no effect, because each lookup is independent.
        target.ivDayProfit11 = Utils.findRequiredViewAsType(source, R.id.iv_day_profit11, "field 'ivDayProfit11'", ImageView.class);
        target.tvDayProfit11 = Utils.findRequiredViewAsType(source, R.id.tv_day_profit11, "field 'tvDayProfit11'", TextView.class);
        // layout_day_profit11 is the fifth click source and must be a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.layout_day_profit11, "field 'layoutDayProfit11' and method 'onViewClicked'");
        target.layoutDayProfit11 = Utils.castView(view, R.id.layout_day_profit11, "field 'layoutDayProfit11'", RelativeLayout.class);
        viewLayoutDayProfit11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layoutShot1 is bound after all the clickable 11-suffixed layouts and is cleared last
        // among the activity fields in unbind.
        target.layoutShot1 = Utils.findRequiredViewAsType(source, R.id.layout_shot1, "field 'layoutShot1'", LinearLayout.class);
        // iv_back is bound only for its click. The description names just the method, and no
        // activity field is assigned or cleared for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing starts, so a repeated call
        // hits the null check at once instead of touching released views.
        HotMinersActivity target = this.target;
        // Throws IllegalStateException if called a second time, or after target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, in the same order, so the activity no longer
        // holds views from this layout. A field added to the constructor also needs a matching
        // line here.
        target.ivRight = null;
        target.rvCurrency = null;
        target.tvElectrovalence = null;
        target.etElectrovalence = null;
        target.tvCurrencyPriceTitle = null;
        target.etCurrencyPrice = null;
        target.tvElectricCharge = null;
        target.ivElectricCharge = null;
        target.layoutElectricCharge = null;
        target.tvHash = null;
        target.ivHash = null;
        target.layoutHash = null;
        target.tvDayElectricCharge = null;
        target.ivDayElectricCharge = null;
        target.layoutDayElectricCharge = null;
        target.tvDayProfit = null;
        target.ivDayProfit = null;
        target.layoutDayProfit = null;
        target.rvList = null;
        target.layoutShot = null;
        target.scrollLayout = null;
        target.tvElectrovalence1 = null;
        target.tvElectrovalence11 = null;
        target.tvCurrencyPriceTitle1 = null;
        target.tvCurrencyPrice11 = null;
        target.tvElectricCharge1 = null;
        target.ivElectricCharge1 = null;
        target.layoutElectricCharge1 = null;
        target.tvHash1 = null;
        target.ivHash1 = null;
        target.layoutHash1 = null;
        target.tvDayElectricCharge1 = null;
        target.ivDayElectricCharge1 = null;
        target.layoutDayElectricCharge1 = null;
        target.tvDayProfit1 = null;
        target.ivDayProfit1 = null;
        target.layoutDayProfit1 = null;
        target.rvList1 = null;
        target.scrollLayout1 = null;
        target.tvShotTitle = null;
        target.tvContent = null;
        target.ivEwm = null;
        target.layoutImageBottom = null;
        target.layoutHiden = null;
        target.tvElectricCharge11 = null;
        target.ivElectricCharge11 = null;
        target.layoutElectricCharge11 = null;
        target.tvHash11 = null;
        target.ivHash11 = null;
        target.layoutHash11 = null;
        target.tvDayElectricCharge11 = null;
        target.ivDayElectricCharge11 = null;
        target.layoutDayElectricCharge11 = null;
        target.ivDayProfit11 = null;
        target.tvDayProfit11 = null;
        target.layoutDayProfit11 = null;
        target.layoutShot1 = null;

        // Each anonymous listener captured the constructor's final target parameter. Setting the
        // listener to null stops these views from keeping the activity reachable through it.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewLayoutElectricCharge11.setOnClickListener(null);
        viewLayoutElectricCharge11 = null;
        viewLayoutHash11.setOnClickListener(null);
        viewLayoutHash11 = null;
        viewLayoutDayElectricCharge11.setOnClickListener(null);
        viewLayoutDayElectricCharge11 = null;
        viewLayoutDayProfit11.setOnClickListener(null);
        viewLayoutDayProfit11 = null;
        // iv_back is handled last. Its stored View is the only way to reach it, because the
        // activity never held a field for it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
