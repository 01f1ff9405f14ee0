/*
 * Connects WalletCurrencyDetailActivity's annotated fields to the views under a given root view
 * and sends clicks on the exchange, income, withdraw and guide buttons to onViewClicked. The
 * constructor looks up every view by id and assigns it to the activity. The four clickable views
 * are also kept in fields here so unbind can detach their listeners. unbind clears the activity's
 * view fields and those listeners, and it may run only once.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kevin.magicindicator.MagicIndicator;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.TitleBar;

public class WalletCurrencyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private WalletCurrencyDetailActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View exchangeView;

  private View incomeView;

  private View withDrawView;

  private View dataGuidBtnView;

  public WalletCurrencyDetailActivity_ViewBinding(final WalletCurrencyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from source or the view has the wrong type;
    // the quoted text names the field in that error.
    target.tvCurrencyNumber = Utils.findRequiredViewAsType(source, R.id.tv_currency_number, "field 'tvCurrencyNumber'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TabLayout.class);
    target.tvCurrencyMoney = Utils.findRequiredViewAsType(source, R.id.tv_currency_money, "field 'tvCurrencyMoney'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ViewPager.class);
    target.tvRight111 = Utils.findRequiredViewAsType(source, R.id.tv_right111, "field 'tvRight111'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    exchangeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked. All four
    // buttons share that handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_draw, "field 'tvWithDraw' and method 'onViewClicked'");
    target.tvWithDraw = Utils.castView(view, R.id.tv_with_draw, "field 'tvWithDraw'", TextView.class);
    withDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutNoBalance = Utils.findRequiredViewAsType(source, R.id.layout_no_balance, "field 'layoutNoBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data_guid_btn, "field 'tvDataGuidBtn' and method 'onViewClicked'");
    target.tvDataGuidBtn = Utils.castView(view, R.id.tv_data_guid_btn, "field 'tvDataGuidBtn'", TextView.class);
    dataGuidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutAddressGuid = Utils.findRequiredViewAsType(source, R.id.layout_address_guid, "field 'layoutAddressGuid'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ivCurrency = Utils.findRequiredViewAsType(source, R.id.iv_currency, "field 'ivCurrency'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvWarnContent = Utils.findRequiredViewAsType(source, R.id.tv_warn_content, "field 'tvWarnContent'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    WalletCurrencyDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrencyNumber = null;
    target.tbTitle = null;
    target.tvCurrencyMoney = null;
    target.magicIndicator = null;
    target.viewContent = null;
    target.tvRight111 = null;
    target.tvExchange = null;
    target.tvIncome = null;
    target.tvWithDraw = null;
    target.layoutNoBalance = null;
    target.tvDataGuidBtn = null;
    target.layoutAddressGuid = null;
    target.refreshLayout = null;
    target.ivCurrency = null;
    target.tvNoData = null;
    target.tvWarnContent = null;
    target.titleBar = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // callbacks.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    withDrawView.setOnClickListener(null);
    withDrawView = null;
    dataGuidBtnView.setOnClickListener(null);
    dataGuidBtnView = null;
  }
}
