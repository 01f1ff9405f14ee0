/*
 * Connects ProfitComputerNormalActivity to its layout. The constructor finds each required view in
 * source, casts it into the matching field of target, and gives four views a debounced click
 * listener that forwards to target.onViewClicked. Those four views are kept in fields so that
 * unbind can remove their listeners. unbind also clears every view field and the target, and may
 * run only once.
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

public class ProfitComputerNormalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProfitComputerNormalActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View viewLayoutCurrencyChoose;

  private View viewIvBack;

  private View viewToMyFarm;

  private View viewLayoutTitle1;

  public ProfitComputerNormalActivity_ViewBinding(final ProfitComputerNormalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.ivInvalidChoose = Utils.findRequiredViewAsType(source, R.id.iv_invalid_choose, "field 'ivInvalidChoose'", ImageView.class);
    // This view serves both a field and the click handler. It is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.layout_currency_choose, "field 'layoutCurrencyChoose' and method 'onViewClicked'");
    target.layoutCurrencyChoose = Utils.castView(view, R.id.layout_currency_choose, "field 'layoutCurrencyChoose'", LinearLayout.class);
    viewLayoutCurrencyChoose = view;
    // The debouncing listener passes a quick burst of taps on as a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMyHash = Utils.findRequiredViewAsType(source, R.id.tv_my_hash, "field 'tvMyHash'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvDayOne = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'tvDayOne'", TextView.class);
    target.tvDaySeven = Utils.findRequiredViewAsType(source, R.id.tv_day_seven, "field 'tvDaySeven'", TextView.class);
    target.tvDayThirty = Utils.findRequiredViewAsType(source, R.id.tv_day_thirty, "field 'tvDayThirty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTitleSelect = Utils.findRequiredViewAsType(source, R.id.iv_title_select, "field 'ivTitleSelect'", ImageView.class);
    target.layoutRootTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_root_title_bar, "field 'layoutRootTitleBar'", LinearLayout.class);
    target.toFarmContent = Utils.findRequiredViewAsType(source, R.id.to_farm_content, "field 'toFarmContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_my_farm, "field 'toMyFarm' and method 'onViewClicked'");
    target.toMyFarm = Utils.castView(view, R.id.to_my_farm, "field 'toMyFarm'", TextView.class);
    viewToMyFarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // layout_title1 has no field in the activity. It is looked up only to attach the click handler
    // that opens the title coin list.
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
    ProfitComputerNormalActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree.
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
    target.tvContent = null;
    target.tvMyHash = null;
    target.tvProfit = null;
    target.tvDayOne = null;
    target.tvDaySeven = null;
    target.tvDayThirty = null;
    target.ivBack = null;
    target.ivTitleSelect = null;
    target.layoutRootTitleBar = null;
    target.toFarmContent = null;
    target.toMyFarm = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    viewLayoutCurrencyChoose.setOnClickListener(null);
    viewLayoutCurrencyChoose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewToMyFarm.setOnClickListener(null);
    viewToMyFarm = null;
    viewLayoutTitle1.setOnClickListener(null);
    viewLayoutTitle1 = null;
  }
}
