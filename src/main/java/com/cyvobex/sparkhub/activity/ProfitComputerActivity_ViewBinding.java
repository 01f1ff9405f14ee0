/*
 * Binds the views of ProfitComputerActivity in ButterKnife's pattern. The constructor looks up
 * each required view by id in source, casts it and stores it in the activity's fields. It also
 * routes clicks on the close icon and the currency selector to onViewClicked. unbind reverses all
 * of this once and nulls the references it set.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class ProfitComputerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private ProfitComputerActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewIvClose;

  private View viewLayoutCurrencyChoose;

  public ProfitComputerActivity_ViewBinding(final ProfitComputerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener ignores repeated clicks in quick succession before handing the click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Lookup and cast in one step; a missing id or the wrong view class fails here with the field
    // name in the message.
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.ivInvalidChoose = Utils.findRequiredViewAsType(source, R.id.iv_invalid_choose, "field 'ivInvalidChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_currency_choose, "field 'layoutCurrencyChoose' and method 'onViewClicked'");
    target.layoutCurrencyChoose = Utils.castView(view, R.id.layout_currency_choose, "field 'layoutCurrencyChoose'", LinearLayout.class);
    viewLayoutCurrencyChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvDayOneCny = Utils.findRequiredViewAsType(source, R.id.tv_day_one_cny, "field 'tvDayOneCny'", TextView.class);
    target.tvDayOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_one_number, "field 'tvDayOneNumber'", TextView.class);
    target.tvDaySevenCny = Utils.findRequiredViewAsType(source, R.id.tv_day_seven_cny, "field 'tvDaySevenCny'", TextView.class);
    target.tvDaySevenNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_seven_number, "field 'tvDaySevenNumber'", TextView.class);
    target.tvDayThirtyCny = Utils.findRequiredViewAsType(source, R.id.tv_day_thirty_cny, "field 'tvDayThirtyCny'", TextView.class);
    target.tvDayThirtyNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_thirty_number, "field 'tvDayThirtyNumber'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMyHash = Utils.findRequiredViewAsType(source, R.id.tv_my_hash, "field 'tvMyHash'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvDayOne = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'tvDayOne'", TextView.class);
    target.tvDaySeven = Utils.findRequiredViewAsType(source, R.id.tv_day_seven, "field 'tvDaySeven'", TextView.class);
    target.tvDayThirty = Utils.findRequiredViewAsType(source, R.id.tv_day_thirty, "field 'tvDayThirty'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitComputerActivity target = this.target;
    // A second unbind fails loudly instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvCurrency = null;
    target.ivInvalidChoose = null;
    target.layoutCurrencyChoose = null;
    target.etNumber = null;
    target.tvUnit = null;
    target.tvDayOneCny = null;
    target.tvDayOneNumber = null;
    target.tvDaySevenCny = null;
    target.tvDaySevenNumber = null;
    target.tvDayThirtyCny = null;
    target.tvDayThirtyNumber = null;
    target.tvTitles = null;
    target.tvContent = null;
    target.tvMyHash = null;
    target.tvProfit = null;
    target.tvDayOne = null;
    target.tvDaySeven = null;
    target.tvDayThirty = null;

    // Detaching the listeners stops the views from keeping a reference back to the activity
    // through the anonymous listeners.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLayoutCurrencyChoose.setOnClickListener(null);
    viewLayoutCurrencyChoose = null;
  }
}
