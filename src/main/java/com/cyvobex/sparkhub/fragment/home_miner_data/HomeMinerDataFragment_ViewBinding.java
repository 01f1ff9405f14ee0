/*
 * Wires the miner dashboard fragment to its layout: each annotated field is filled with the view
 * found by id in the given root, and eleven views get click listeners that all forward to the
 * fragment's onViewClicked. Views that take clicks are also kept in private fields here, because
 * the listener objects capture the fragment and unbind must detach them. The constructor must run
 * against a root that holds every id used, since each lookup is required. Unbind then reverses the
 * work, clearing the fragment's fields before removing the listeners, and may run only once.
 */
package com.cyvobex.sparkhub.fragment.home_miner_data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.HashChartView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.HashRateDataView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.OnlineMachineChartView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.SharesChartView;

public class HomeMinerDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private HomeMinerDataFragment target;

  /**
   * The eleven click-source fields below exist so unbind can remove the listeners set on them; for
   * four of them the fragment holds no field at all.
   */
  private View currencySwitchView;

  private View doMoneyView;

  private View valueBindView;

  private View valueHasBindView;

  private View noticeView;

  private View noNormalDataView;

  private View attentionView;

  private View moneyTipView;

  private View coinView;

  private View coinInfoView;

  private View noticeCloseView;

  /**
   * Source is the inflated root; every lookup is required, so a layout missing any id throws here
   * and leaves the fragment with only the fields assigned before that point.
   */
  public HomeMinerDataFragment_ViewBinding(final HomeMinerDataFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs a listener; it is saved in the
    // matching private field before being reassigned.
    View view;
    target.chartPicMiners = Utils.findRequiredViewAsType(source, R.id.chart_pic_miners, "field 'chartPicMiners'", PieChart.class);
    target.ivCoinIcon = Utils.findRequiredViewAsType(source, R.id.iv_coin_icon, "field 'ivCoinIcon'", ImageView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    target.tvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'tvWalletAddress'", TextView.class);
    target.tvCoinNameAndRemark = Utils.findRequiredViewAsType(source, R.id.tv_coin_name_and_remark, "field 'tvCoinNameAndRemark'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvCurrencySwitch = Utils.findRequiredViewAsType(source, R.id.tv_currency_switch, "field 'tvCurrencySwitch'", TextView.class);
    // Click targets are found as a plain View first, so the same object can be cast into the typed
    // field, saved for unbind and given a listener; the message names both the field and the
    // method, so a failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.layout_currency_switch, "field 'layoutCurrencySwitch' and method 'onViewClicked'");
    target.layoutCurrencySwitch = Utils.castView(view, R.id.layout_currency_switch, "field 'layoutCurrencySwitch'", LinearLayout.class);
    currencySwitchView = view;
    // The debouncing listener drops further clicks on any such listener until the main thread has
    // run the re-enable posted by the first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, so the fragment's one handler must tell all eleven
        // sources apart by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.tvDataValue = Utils.findRequiredViewAsType(source, R.id.tv_data_value, "field 'tvDataValue'", TextView.class);
    target.tvDataValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_value_money, "field 'tvDataValueMoney'", TextView.class);
    target.tvDoMoney = Utils.findRequiredViewAsType(source, R.id.tv_do_money, "field 'tvDoMoney'", TextView.class);
    target.tvDoMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_do_money_value, "field 'tvDoMoneyValue'", TextView.class);
    // lineDoMoney is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.lineDoMoney = Utils.findRequiredView(source, R.id.lineDoMoney, "field 'lineDoMoney'");
    view = Utils.findRequiredView(source, R.id.layout_do_money, "field 'layoutDoMoney' and method 'onViewClicked'");
    target.layoutDoMoney = Utils.castView(view, R.id.layout_do_money, "field 'layoutDoMoney'", LinearLayout.class);
    doMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDoMoneyValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_do_money_value_money, "field 'tvDoMoneyValueMoney'", TextView.class);
    // tvValueBind and tvValueHasBind are two separate click targets with their own listeners, both
    // routed to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_value_bind, "field 'tvValueBind' and method 'onViewClicked'");
    target.tvValueBind = Utils.castView(view, R.id.tv_value_bind, "field 'tvValueBind'", TextView.class);
    valueBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value_has_bind, "field 'tvValueHasBind' and method 'onViewClicked'");
    target.tvValueHasBind = Utils.castView(view, R.id.tv_value_has_bind, "field 'tvValueHasBind'", TextView.class);
    valueHasBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    // layoutNotice takes clicks as a whole, while iv_notice_close, bound further down, is a
    // separate target with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice' and method 'onViewClicked'");
    target.layoutNotice = Utils.castView(view, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.pbNoData = Utils.findRequiredViewAsType(source, R.id.pb_no_data, "field 'pbNoData'", ProgressBar.class);
    target.pbOnlineOffline = Utils.findRequiredViewAsType(source, R.id.pb_online_offline, "field 'pbOnlineOffline'", ProgressBar.class);
    target.tvHealthNoValue = Utils.findRequiredViewAsType(source, R.id.tv_health_no_value, "field 'tvHealthNoValue'", TextView.class);
    target.tvHealthValue = Utils.findRequiredViewAsType(source, R.id.tv_health_value, "field 'tvHealthValue'", TextView.class);
    target.layoutHealth = Utils.findRequiredViewAsType(source, R.id.layout_health, "field 'layoutHealth'", LinearLayout.class);
    // The id spellings here differ from the field names; the field string in the message follows
    // the field, so failures name tvValidateShare and tvInvalidateShare.
    target.tvValidateShare = Utils.findRequiredViewAsType(source, R.id.tv_valite_share, "field 'tvValidateShare'", TextView.class);
    target.tvDelayShare = Utils.findRequiredViewAsType(source, R.id.tv_delay_share, "field 'tvDelayShare'", TextView.class);
    target.tvInvalidateShare = Utils.findRequiredViewAsType(source, R.id.tv_invalite_share, "field 'tvInvalidateShare'", TextView.class);
    // layoutNoNormalData is both a field and a click target, like the other layouts bound through
    // castView.
    view = Utils.findRequiredView(source, R.id.layout_no_normal_data, "field 'layoutNoNormalData' and method 'onViewClicked'");
    target.layoutNoNormalData = Utils.castView(view, R.id.layout_no_normal_data, "field 'layoutNoNormalData'", LinearLayout.class);
    noNormalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // refreshLayout is only bound here; no listener is attached to it in this class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvOnlineMiner = Utils.findRequiredViewAsType(source, R.id.tv_online_miner, "field 'tvOnlineMiner'", TextView.class);
    target.tvOfflineMiner = Utils.findRequiredViewAsType(source, R.id.tv_offline_miner, "field 'tvOfflineMiner'", TextView.class);
    target.tvHealthTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_title, "field 'tvHealthTitle'", TextView.class);
    target.tvValidateShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_valite_share_title, "field 'tvValidateShareTitle'", TextView.class);
    target.tvDelayShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_delay_share_title, "field 'tvDelayShareTitle'", TextView.class);
    target.tvInvalidateShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_invalite_share_title, "field 'tvInvalidateShareTitle'", TextView.class);
    target.tvNoNormalContent = Utils.findRequiredViewAsType(source, R.id.tv_no_normal_content, "field 'tvNoNormalContent'", TextView.class);
    target.tvNoData3 = Utils.findRequiredViewAsType(source, R.id.tv_no_data3, "field 'tvNoData3'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    // layoutAttention takes clicks, while ivAttention and tvAttention are bound only as fields
    // without listeners.
    view = Utils.findRequiredView(source, R.id.layout_attention, "field 'layoutAttention' and method 'onViewClicked'");
    target.layoutAttention = Utils.castView(view, R.id.layout_attention, "field 'layoutAttention'", LinearLayout.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMinerHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_miner_head_bg, "field 'ivMinerHeadBg'", ImageView.class);
    target.layoutShowProfit = Utils.findRequiredViewAsType(source, R.id.layout_show_profit, "field 'layoutShowProfit'", LinearLayout.class);
    target.tvMoneyTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_money_title1, "field 'tvMoneyTitle1'", TextView.class);
    target.tvDoMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_do_money1, "field 'tvDoMoney1'", TextView.class);
    target.layoutHideProfit = Utils.findRequiredViewAsType(source, R.id.layout_hiden_profit, "field 'layoutHideProfit'", LinearLayout.class);
    // These four fields use the app's own chart and data view classes, so the layout must declare
    // those exact types under these ids or the typed lookup throws.
    target.hashChart = Utils.findRequiredViewAsType(source, R.id.hashChart, "field 'hashChart'", HashChartView.class);
    target.sharesChart = Utils.findRequiredViewAsType(source, R.id.sharesChart, "field 'sharesChart'", SharesChartView.class);
    target.minersChart = Utils.findRequiredViewAsType(source, R.id.minersChart, "field 'minersChart'", OnlineMachineChartView.class);
    target.hashRateData = Utils.findRequiredViewAsType(source, R.id.hashRateData, "field 'hashRateData'", HashRateDataView.class);
    target.llMinerWorker = Utils.findRequiredViewAsType(source, R.id.ll_miner_worker, "field 'llMinerWorker'", LinearLayout.class);
    // The four remaining click targets have no field in the fragment; the message names only the
    // method, and the private field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ivMoneyTip, "method 'onViewClicked'");
    moneyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coin, "method 'onViewClicked'");
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coin_info, "method 'onViewClicked'");
    coinInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last click target; after it the constructor ends with every field set and eleven listeners
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_notice_close, "method 'onViewClicked'");
    noticeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the fragment's view fields so it no longer refers to the destroyed layout, then
   * detaches every listener.
   */
  @Override
  public void unbind() {
    HomeMinerDataFragment target = this.target;
    // Copying target to a local and nulling the field before any other work makes a second call
    // throw here, before it could touch the already nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order the constructor set them; a field left out here would
    // keep its view after unbind.
    target.chartPicMiners = null;
    target.ivCoinIcon = null;
    target.tvUserRole = null;
    target.tvWalletAddress = null;
    target.tvCoinNameAndRemark = null;
    target.tvAttention = null;
    target.tvCurrencySwitch = null;
    target.layoutCurrencySwitch = null;
    target.tvDataValue = null;
    target.tvDataValueMoney = null;
    target.tvDoMoney = null;
    target.tvDoMoneyValue = null;
    target.lineDoMoney = null;
    target.layoutDoMoney = null;
    target.tvDoMoneyValueMoney = null;
    target.tvValueBind = null;
    target.tvValueHasBind = null;
    target.tvNoticeContent = null;
    target.layoutNotice = null;
    target.tvOnline = null;
    target.tvOffline = null;
    target.pbNoData = null;
    target.pbOnlineOffline = null;
    target.tvHealthNoValue = null;
    target.tvHealthValue = null;
    target.layoutHealth = null;
    target.tvValidateShare = null;
    target.tvDelayShare = null;
    target.tvInvalidateShare = null;
    target.layoutNoNormalData = null;
    target.refreshLayout = null;
    target.tvMoneyTitle = null;
    target.tvOnlineMiner = null;
    target.tvOfflineMiner = null;
    target.tvHealthTitle = null;
    target.tvValidateShareTitle = null;
    target.tvDelayShareTitle = null;
    target.tvInvalidateShareTitle = null;
    target.tvNoNormalContent = null;
    target.tvNoData3 = null;
    target.tvAccount = null;
    target.ivAttention = null;
    target.layoutAttention = null;
    target.ivMinerHeadBg = null;
    target.layoutShowProfit = null;
    target.tvMoneyTitle1 = null;
    target.tvDoMoney1 = null;
    target.layoutHideProfit = null;
    target.hashChart = null;
    target.sharesChart = null;
    target.minersChart = null;
    target.hashRateData = null;
    target.llMinerWorker = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the fragment and would otherwise keep it reachable from the view.
    currencySwitchView.setOnClickListener(null);
    currencySwitchView = null;
    doMoneyView.setOnClickListener(null);
    doMoneyView = null;
    valueBindView.setOnClickListener(null);
    valueBindView = null;
    valueHasBindView.setOnClickListener(null);
    valueHasBindView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    noNormalDataView.setOnClickListener(null);
    noNormalDataView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    moneyTipView.setOnClickListener(null);
    moneyTipView = null;
    coinView.setOnClickListener(null);
    coinView = null;
    coinInfoView.setOnClickListener(null);
    coinInfoView = null;
    // Removing the final listener leaves no reference from this binding to the fragment or its
    // views.
    noticeCloseView.setOnClickListener(null);
    noticeCloseView = null;
  }
}
