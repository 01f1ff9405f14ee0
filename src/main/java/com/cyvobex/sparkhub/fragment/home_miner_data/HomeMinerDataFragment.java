/*
 * Shows the statistics of one selected mining wallet. The miner is read from SharePreferenceUtils,
 * and wallets starting with sp_ are first checked for existence through HomeMinerDataViewModel.
 * refreshAllData then has HomeMinerDataPresenter load the account list, price, balance, hash and
 * share statistics, charts and notices. Replies arrive through the HomeMinerDataContract.View
 * callbacks; balance and price are re-posted on EventBus and drawn by the @Subscribe methods,
 * which also react to miner, money-unit, permission and login events. The callbacks share
 * mLocalMiner, mAccountInfoList, currencyPrice and refreshType, so follow, remark and withdraw
 * actions rely on ids and lists that this chain fills in.
 */
package com.cyvobex.sparkhub.fragment.home_miner_data;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvobex.sparkhub.AppMainActivity;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity;
import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.constant.ConstantWebUrl;
import com.cyvobex.sparkhub.eventbus.AlertMustLogin;
import com.cyvobex.sparkhub.eventbus.AlertNoPermission;
import com.cyvobex.sparkhub.eventbus.BeamWithDrawSuccess;
import com.cyvobex.sparkhub.eventbus.ProfitPermission;
import com.cyvobex.sparkhub.eventbus.SwitchMoneyType;
import com.cyvobex.sparkhub.eventbus.UpdateLocalMiner;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.HashChartView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.HashRateDataView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.OnlineMachineChartView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.SharesChartView;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.AccountMoneyModel;
import com.cyvobex.sparkhub.model.AnonymousAttentionAccountInfo;
import com.cyvobex.sparkhub.model.AttentionMinerAccountInfo;
import com.cyvobex.sparkhub.model.CheckGrinTradeInfo;
import com.cyvobex.sparkhub.model.CurrencyAddAttentionModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.NoticeItemInfo;
import com.cyvobex.sparkhub.model.NoticeModel;
import com.cyvobex.sparkhub.model.chart.ChartMinerItem;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.HomeMinerDataContract;
import com.cyvobex.sparkhub.mvp.presenter.HomeMinerDataPresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.ShareUtil;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.LoadingDialog;
import com.cyvobex.sparkhub.widget.dialog.BeanBindDialog;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;
import com.cyvobex.sparkhub.widget.dialog.EditTextDialog;
import com.cyvobex.sparkhub.widget.dialog.MinerDataBottomDialog;
import com.cyvobex.sparkhub.widget.dialog.SetDefaultMinerSuccessDialog;
import com.cyvobex.sparkhub.widget.popup.BubblePopupWindow;
import com.cyvobex.sparkhub.widget.popup.CurrencySwitchPopupView;
import com.cyvobex.sparkhub.widget.popup.CustomConfirmSwitchPopupView;
import com.cyvobex.sparkhub.widget.popup.CustomNoticePopupView;
import com.cyvobex.sparkhub.widget.popup.CustomOneButtonPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the miner data screen. initPresenter supplies a fresh HomeMinerDataPresenter, and
 * every request below goes through mPresenter, inherited from BaseMvpFragment.
 */
public class HomeMinerDataFragment extends BaseMvpFragment<HomeMinerDataContract.View, HomeMinerDataPresenter>
    implements HomeMinerDataContract.View {

  /**
   * Static, so it is shared by every instance of this fragment and outlives the view.
   * getCurrencyDetailConfigSuccess replaces the whole list. The money-tip bubble reads it for the
   * limit and time of the current currency; while no entry matches, both are inserted as empty
   * strings.
   */
  public static List<CurrencyInfo> listCurrencyInfo = new ArrayList<>();

  /**
   * Exactly one of layoutCurrencySwitch and layoutAttention is visible. initSwitchCurrency shows
   * the switch for wallets starting with sp_ and the follow button for all others.
   */
  @BindView(R.id.layout_currency_switch)
  LinearLayout layoutCurrencySwitch;

  @BindView(R.id.tv_currency_switch)
  TextView tvCurrencySwitch;

  @BindView(R.id.tv_attention)
  TextView tvAttention;

  @BindView(R.id.iv_attention)
  ImageView ivAttention;
  @BindView(R.id.layout_attention)
  LinearLayout layoutAttention;

  @BindView(R.id.tv_coin_name_and_remark)
  TextView tvCoinNameAndRemark;

  @BindView(R.id.iv_coin_icon)
  ImageView ivCoinIcon;

  @BindView(R.id.tv_user_role)
  TextView tvUserRole;

  /**
   * layoutShowProfit and layoutHideProfit are toggled as a pair, one VISIBLE and one GONE.
   * initView starts with the profit shown, and refreshMoneyShowPermission decides afterwards.
   */
  @BindView(R.id.layout_show_profit)
  LinearLayout layoutShowProfit;

  @BindView(R.id.layout_hiden_profit)
  LinearLayout layoutHideProfit;

  /**
   * tvMoneyTitle and tvMoneyTitle1 get the same balance label, one in each of the two profit
   * layouts; tvDoMoney and tvDoMoney1 are handled the same way.
   */
  @BindView(R.id.tv_money_title)
  TextView tvMoneyTitle;

  @BindView(R.id.tv_money_title1)
  TextView tvMoneyTitle1;

  /**
   * tvValueHasBind and tvValueBind share one slot. refreshAllData hides both, then the GRIN bind
   * check or the BEAM balance shows at most one of them. Both send clicks to clickValueDo.
   */
  @BindView(R.id.tv_value_has_bind)
  TextView tvValueHasBind;

  @BindView(R.id.tv_value_bind)
  TextView tvValueBind;

  @BindView(R.id.tv_data_value)
  TextView tvDataValue;

  @BindView(R.id.tv_data_value_money)
  TextView tvDataValueMoney;

  @BindView(R.id.layout_do_money)
  LinearLayout layoutDoMoney;

  @BindView(R.id.tv_do_money_value)
  TextView tvDoMoneyValue;

  @BindView(R.id.tv_do_money_value_money)
  TextView tvDoMoneyValueMoney;

  /**
   * Divider shown and hidden together with layoutDoMoney whenever the second balance row has an
   * amount to show.
   */
  @BindView(R.id.lineDoMoney)
  View lineDoMoney;

  @BindView(R.id.layout_notice)
  LinearLayout layoutNotice;

  @BindView(R.id.tv_notice_content)
  TextView tvNoticeContent;

  @BindView(R.id.iv_miner_head_bg)
  ImageView ivMinerHeadBg;

  @BindView(R.id.tv_do_money)
  TextView tvDoMoney;

  @BindView(R.id.tv_do_money1)
  TextView tvDoMoney1;

  @BindView(R.id.ll_miner_worker)
  LinearLayout llMinerWorker;

  @BindView(R.id.tv_health_title)
  TextView tvHealthTitle;

  @BindView(R.id.tv_health_value)
  TextView tvHealthValue;

  @BindView(R.id.tv_valite_share_title)
  TextView tvValidateShareTitle;

  @BindView(R.id.tv_delay_share_title)
  TextView tvDelayShareTitle;

  @BindView(R.id.tv_invalite_share_title)
  TextView tvInvalidateShareTitle;

  @BindView(R.id.tv_valite_share)
  TextView tvValidateShare;

  @BindView(R.id.tv_delay_share)
  TextView tvDelayShare;

  @BindView(R.id.tv_invalite_share)
  TextView tvInvalidateShare;

  @BindView(R.id.tv_no_normal_content)
  TextView tvNoNormalContent;

  /**
   * Warning row shown when the displayed valid-share rate is below 95. Clicking it opens the
   * payout help page.
   */
  @BindView(R.id.layout_no_normal_data)
  LinearLayout layoutNoNormalData;

  /**
   * tvHealthNoValue and layoutHealth swap visibility; the placeholder text shows when the last 24
   * hours have no shares at all.
   */
  @BindView(R.id.tv_health_no_value)
  TextView tvHealthNoValue;

  @BindView(R.id.layout_health)
  LinearLayout layoutHealth;

  @BindView(R.id.tv_online)
  TextView tvOnline;

  @BindView(R.id.tv_offline)
  TextView tvOffline;

  @BindView(R.id.tv_no_data3)
  TextView tvNoData3;

  /**
   * pbOnlineOffline shows online workers out of all workers. pbNoData replaces it when both counts
   * are zero.
   */
  @BindView(R.id.pb_online_offline)
  ProgressBar pbOnlineOffline;

  @BindView(R.id.pb_no_data)
  ProgressBar pbNoData;

  /**
   * The shortened text shown here is read back in updateAccountMoneyModel, which tests whether it
   * starts with sp_. That test therefore depends on what CommonUtils.shortenWallet keeps at the
   * front.
   */
  @BindView(R.id.tv_wallet_address)
  TextView tvWalletAddress;

  @BindView(R.id.tv_online_miner)
  TextView tvOnlineMiner;

  @BindView(R.id.tv_offline_miner)
  TextView tvOfflineMiner;

  @BindView(R.id.tv_account)
  TextView tvAccount;

  /**
   * Pull-to-refresh container whose listener re-runs updateLocalMiner. finishRefresh is called
   * from refreshAllData, checkAccountExistSuccess, getNoticeInfoSuccess and isCurrentFragment, so
   * the spinner stops on any of those paths.
   */
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.hashChart)
  HashChartView hashChart;

  @BindView(R.id.sharesChart)
  SharesChartView sharesChart;

  @BindView(R.id.minersChart)
  OnlineMachineChartView minersChart;

  /**
   * Donut chart of the 24-hour share split, configured once in initChartPicMiners and filled by
   * setChartPicMinersData.
   */
  @BindView(R.id.chart_pic_miners)
  PieChart chartPicMiners;

  @BindView(R.id.hashRateData)
  HashRateDataView hashRateData;

  /**
   * The selected miner: currency, wallet, id and mark. It is re-read from SharePreferenceUtils in
   * initView, updateLocalMiner and on currency selection; the id and mark are then filled in by
   * whichever account-list or follow callback matches it. Most methods dereference it without a
   * null check, so it must be set before clicks or presenter results arrive.
   */
  private RNSeachHistoryEntity mLocalMiner;
  /**
   * Price of the current currency from the latest price list. It stays 0 until updateCurrencyPrice
   * runs, so fiat lines computed earlier show a zero amount.
   */
  private double currencyPrice;
  /**
   * Built on first use by accountDeleted and reused afterwards; refreshAllData dismisses it when
   * the account turns out to exist.
   */
  private ConfirmDialog accountDeletedDialog;
  /**
   * Whether the current non-sp_ wallet is followed. It is set by initSwitchCurrency and the
   * follow/unfollow callbacks, and it chooses both the follow button style and what clickAttention
   * does.
   */
  private boolean isAttention = false;
  /**
   * Shown by refreshAllData and dismissed in getAccountListSuccess, so each full refresh keeps it
   * up until the account list returns.
   */
  private LoadingDialog loadingDialog;
  /**
   * Result of the GRIN exchange-bind check. Null means not bound, and clickValueDo then opens the
   * bind page directly instead of the bind/unbind dialog.
   */
  private CheckGrinTradeInfo mCheckGrinTradeInfo;
  /**
   * Last account list from the presenter. Its account, observer and follow lists decide the role
   * tag, the follow state, and whether remark and child-account actions are allowed.
   */
  private AccountInfoList mAccountInfoList;
  /**
   * Kept so the open/close transfer callbacks can dismiss the popup that issued the request.
   */
  private CustomConfirmSwitchPopupView customConfirmPopupView;
  /**
   * Per-currency notice currently shown in layoutNotice. Closing or tapping it stores its
   * updatedAt, so the same notice is not shown again.
   */
  private NoticeItemInfo localNotice;
  /**
   * True while the page-top notice popup is open. A second page-top popup is not opened and the
   * per-currency popup is skipped while it is set.
   */
  private boolean isNoticeIsShow = false;
  /**
   * Selects which chart getShareChartListSuccess feeds. A tab change in the hash or shares chart
   * sets it to that chart, and refreshAllData resets it to all so one reply fills both.
   */
  private String refreshType = "all";// all, hash or share

  /**
   * Valid-share percentage parsed from the displayed text in getHashShareValidateInfoSuccess;
   * initLanguageValue re-applies the health label from it. It starts at 0, which falls into the
   * lowest health band until real data arrives.
   */
  private double validateStatus;
  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  /**
   * Activity-scoped, so the same instance is shared with the host activity and any fragment using
   * that scope. It runs the existence check for sp_ wallets.
   */
  private HomeMinerDataViewModel viewModel;

  @Override
  public HomeMinerDataPresenter initPresenter() {
    return new HomeMinerDataPresenter();
  }

  /**
   * One ButterKnife handler dispatches the header clicks by view id. The money tip builds its text
   * from listCurrencyInfo. Closing or tapping the notice stores its updatedAt under L plus the
   * currency, so getNoticeInfoSuccess hides it until the server changes that timestamp.
   */
  @OnClick({R.id.ivMoneyTip, R.id.iv_notice_close, R.id.layout_attention, R.id.layout_coin,
          R.id.layout_coin_info,
          R.id.layout_currency_switch,
          R.id.layout_no_normal_data,
          R.id.tv_value_bind,
          R.id.tv_value_has_bind,
          2131297064, 2131297060})
  @SingleClick
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivMoneyTip:
        // maturity and unit stay empty when the list is empty or no entry matches the current
        // currency.
        String maturity = "", unit = "";
        if (listCurrencyInfo.size() > 0) {
          for (CurrencyInfo currencyInfo : listCurrencyInfo) {
            if (mLocalMiner.getCurrency().equals(currencyInfo.getCurrency())) {
              maturity = currencyInfo.getLimit();
              unit = currencyInfo.getTime();
              break;
            }
          }
        }
        String toastTip = BaseApplication.instance.languageModel.getStr_miner_bubbletip();
        // Every {0} first becomes #, then the first two # are replaced in turn. For a template
        // with two {0}, limit 100 and time h, the first becomes 100 and the second h. Any #
        // already in the template would be consumed first.
        toastTip = toastTip.replace("{0}", "#").replaceFirst("[#]", maturity).replaceFirst("[#]", unit);
        // English gets a time-zone suffix and a different fourth BubblePopupWindow flag; every
        // other language uses the plain text.
        if (SharePreferenceUtils.getInstance(requireContext()).getDefaultSetting("default_language").equals("en")) {
          toastTip = toastTip + " (UTC+8)";
          new BubblePopupWindow(requireContext(), toastTip, view.findViewById(R.id.ivMoneyTip), true, true).show();
        } else {
          new BubblePopupWindow(requireContext(), toastTip, view.findViewById(R.id.ivMoneyTip), false, true).show();
        }
        break;
      case R.id.iv_notice_close:
        // Storing updatedAt under L plus the currency (LETH for ETH) marks this notice as seen for
        // that currency only.
        if (localNotice != null) {
          SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("L" + mLocalMiner.getCurrency(), localNotice.getUpdatedAt());
        }
        layoutNotice.setVisibility(View.GONE);
        break;
      case R.id.layout_attention:
        clickAttention();
        break;
      case R.id.layout_coin:
        clickCurrencyInfo();
        break;
      case R.id.layout_coin_info:
        clickMinerInfo();
        break;
      case R.id.layout_currency_switch:
        clickSwitchCurrency(layoutCurrencySwitch);
        break;
      case R.id.layout_no_normal_data:
        startWebView(ConstantWebUrl.INSTANCE.getPayoutHelpUrl(), null);
        break;
      case R.id.layout_notice:
        if (localNotice != null) {
          if (!TextUtils.isEmpty(localNotice.getUrl())) {
            // Links carrying sp_login_required=1 need a token. Without one, checkLogin shows the
            // login prompt and hands LoginActivity the url and a notice tag, and the page is not
            // opened here.
            if (localNotice.getUrl().contains("sp_login_required=1")) {
              if (checkLogin(new Intent(getActivity(), LoginActivity.class)
                  .putExtra("url", localNotice.getUrl())
                  .putExtra("fromTag", "notice"))) {
                startWebView(localNotice.getUrl(), localNotice.getTitle());
              }
            } else {
              startWebView(localNotice.getUrl(), localNotice.getTitle());
            }
          }
          SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("L" + mLocalMiner.getCurrency(), localNotice.getUpdatedAt());
        }
        layoutNotice.setVisibility(View.GONE);
        break;
      // Both bind labels share one action; clickValueDo decides by currency.
      case R.id.tv_value_bind:
      case R.id.tv_value_has_bind:
        clickValueDo();
        break;
    }
  }

  /**
   * Follow toggle for non-sp_ wallets, gated by login. Unfollow asks for confirmation and sends
   * the id set by initSwitchCurrency, getAccountListSuccess or addAttentionAccountSuccess; follow
   * sends currency and wallet. The UI only changes in the matching success callback.
   */
  private void clickAttention() {
    if (checkLogin(null)) {
      if (isAttention) {
        String tip = BaseApplication.getInstance().getLanguageModel().getAlert_unfollow_msg();
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder(requireContext())
            .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_unfollow_title())
            .setContent(tip)
            .setConfirm(BaseApplication.getInstance().getLanguageModel().getAlert_unfollow_title())
            .setOnOkClickListener(dialog -> {
              mPresenter.cancelAttentionAccount(mLocalMiner.getId() + "");
              return null;
            })
            .build();
        confirmDialog.show();
      } else {
        Map<String, String> map = new HashMap<>();
        map.put("currency", mLocalMiner.getCurrency());
        map.put("wallet", mLocalMiner.getWallet());
        mPresenter.addAttentionAccount(map);
      }
    }
  }

  /**
   * Shows the auto-transfer switch popup seeded with the server state check. Choosing the same
   * state just closes it. Turning it on sends a DEFAULT pool and fixed exchange fields with the
   * miner's currency and wallet; turning it off sends the close request. After a change the popup
   * stays open until openTransferAccountSuccess or closeTransferAccountSuccess dismisses it.
   */
  private void transferAccountSetting(boolean check) {
    customConfirmPopupView = new CustomConfirmSwitchPopupView(requireActivity());
    customConfirmPopupView.setListener(
        check,
        select -> {
          if (check != select) {
            if (select) {
              Map<String, String> map = new HashMap<>();
              map.put("pool", "DEFAULT");
              map.put("currency", mLocalMiner.getCurrency());
              map.put("minerWallet", mLocalMiner.getWallet());
              map.put("exchangeName", "DEFAULT");
              map.put("exchangeUrl", "http://127.0.0.1/");
              mPresenter.openTransferAccount(map);
            } else {
              mPresenter.closeTransferAccount("DEFAULT", mLocalMiner.getCurrency(), mLocalMiner.getWallet());
            }

          } else {
            customConfirmPopupView.dismiss();
          }
        },
        () -> {
        }
    );

    new XPopup.Builder(getActivity())
        .dismissOnTouchOutside(false)
        .asCustom(customConfirmPopupView)
        .show();
  }

  /**
   * Handles the actions of the miner bottom sheet. Remark and child-account actions need login and
   * a wallet that belongs to the user. An sp_ wallet must appear by name in the account list
   * (remark tag 0) or by account name in the observer list (tag 1); a followed non-sp_ wallet uses
   * tag 2. The tag travels unchanged to updateMark.
   */
  private void clickMinerInfo() {
    new MinerDataBottomDialog(requireContext(), (type, currencyInfo, value) -> {
      boolean haveAccount;
      switch (type) {
        case SET_MARK:
          if (checkLogin(null)) {
            if (mLocalMiner.getWallet().startsWith("sp_")) {
              haveAccount = false;
              if (mAccountInfoList != null) {
                if (mAccountInfoList.getAccountList() != null && mAccountInfoList.getAccountList().size() > 0) {
                  for (MineMinerAccountInfo value1 : mAccountInfoList.getAccountList()) {
                    if (mLocalMiner.getWallet().equals(value1.getName())) {
                      haveAccount = true;
                      clickSettingRemark(0);
                      break;
                    }
                  }
                }

                if (!haveAccount && mAccountInfoList.getObserverList() != null
                    && mAccountInfoList.getObserverList().size() > 0) {
                  for (AttentionMinerAccountInfo value1 : mAccountInfoList.getObserverList()) {
                    if (mLocalMiner.getWallet().equals(value1.getAccountName())) {
                      haveAccount = true;
                      clickSettingRemark(1);
                      break;
                    }
                  }
                }
              }
              // Reached when the list is null or neither list holds the wallet.
              if (!haveAccount) {
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_follow_first());
              }
            } else {
              if (isAttention) {
                clickSettingRemark(2);
              } else {
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_follow_first());
              }
            }
          }
          break;
        case OPEN_IN_EXPLORER:
          openExplorer();
          break;
        // Unlike remarks, entering the child account accepts only the account and observer lists,
        // so a followed non-sp_ wallet gets the access-control toast.
        case INTER_CHILD_ACCOUNT:
          if (checkLogin(null)) {
            haveAccount = false;
            if (mAccountInfoList != null) {
              if (mAccountInfoList.getAccountList() != null && mAccountInfoList.getAccountList().size() > 0) {
                for (MineMinerAccountInfo value1 : mAccountInfoList.getAccountList()) {
                  if (mLocalMiner.getWallet().equals(value1.getName())) {
                    haveAccount = true;
                    break;
                  }
                }
              }

              if (!haveAccount && mAccountInfoList.getObserverList() != null
                  && mAccountInfoList.getObserverList().size() > 0) {
                for (AttentionMinerAccountInfo value1 : mAccountInfoList.getObserverList()) {
                  if (mLocalMiner.getWallet().equals(value1.getAccountName())) {
                    haveAccount = true;
                    break;
                  }
                }
              }

              if (haveAccount) {
                interChildAccount();
              } else {
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_access_control());
              }
            } else {
              ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_access_control());
            }
          }

          break;
        // The presenter's answer comes back in checkIsOpenTransferAccountSuccess, which opens the
        // switch popup.
        case DAY_AUTO_PAY_MONEY:
          if (checkLogin(null)) {
            mPresenter.checkIsOpenTransferAccount(mLocalMiner.getCurrency(), mLocalMiner.getWallet());
          }
          break;
        // Shares a miner page address built from the wallet and currency of the sheet's
        // currencyInfo; nothing happens when currencyInfo is null.
        case SHARE:
          if (currencyInfo != null) {
            String url = String.format("https://www.pool.example/miner/%s/data?currency=%s",
                currencyInfo.getWallet(), currencyInfo.getCurrency());
            ShareUtil.shareText(requireActivity(), url, currencyInfo.getCurrency() + " " + currencyInfo.getWallet());
          }
          break;
        case SET_DEFAULT:
          if (checkLogin(null)) {
            if (currencyInfo != null) {
              Map<String, String> map = new HashMap<>();
              map.put("currency", currencyInfo.getCurrency());
              map.put("miner", currencyInfo.getWallet());
              mPresenter.setDefaultMiner(map);
            }
          }

          break;
        // Copies the value passed by the sheet, not a field of currencyInfo; currencyInfo only has
        // to be non-null.
        case COPY:
          if (currencyInfo != null) {
            DeviceUtil.copyText(requireActivity(), value);
            ToastUtils.showShort(BaseApplication.instance.getLanguageModel().getToast_copy_success());
          }
          break;
      }
    });
  }

  /**
   * Returns true when a login token exists. Otherwise it shows a login prompt and returns false at
   * once. The prompt's confirm starts the given intent, or a plain LoginActivity when intent is
   * null. The caller's action is not retried afterwards.
   */
  private boolean checkLogin(Intent intent) {
    if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
      new ConfirmDialog.Builder(requireContext())
          .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_login_title())
          .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_login_action_msg())
          .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_login())
          .setOnOkClickListener(dialog -> {
            if (intent == null) {
              startActivity(new Intent(requireContext(), LoginActivity.class));
            } else {
              startActivity(intent);
            }
            return null;
          })
          .build().show();
      return false;
    } else {
      return true;
    }
  }

  /**
   * Only ETH and CKB have explorer pages; for any other currency this does nothing.
   */
  private void openExplorer() {
    if (mLocalMiner != null) {
      if ("ETH".equals(mLocalMiner.getCurrency())) {
        startWebView(ConstantUrl.etherscanAddressUrl + mLocalMiner.getWallet(), null);
      } else if ("CKB".equals(mLocalMiner.getCurrency())) {
        startWebView(ConstantUrl.nervosExplorerAddressUrl + mLocalMiner.getWallet(), null);
      }
    }
  }

  /**
   * Opens AccountMinerActivity on its detail page for the current wallet.
   */
  private void interChildAccount() {
    Intent intent = new Intent(requireContext(), AccountMinerActivity.class);
    intent.putExtra("START_PAGE", "START_PAGE_DETAIL");
    intent.putExtra("MINER_WALLET", mLocalMiner.getWallet());
    startActivity(intent);
  }

  private void clickCurrencyInfo() {
    startActivity(new Intent(getActivity(), CurrencyDetailActivity.class)
        .putExtra("selectTabIndex", 0)
        .putExtra("currencyType", mLocalMiner.getCurrency()));
  }

  /**
   * Opens url in CommonWebViewActivity, adding title only when it is non-empty. Nothing opens
   * unless a miner with both wallet and currency is selected, even for pages that use neither.
   */
  private void startWebView(String url, String title) {
    if (mLocalMiner != null) {
      if (!TextUtils.isEmpty(mLocalMiner.getWallet()) && !TextUtils.isEmpty(mLocalMiner.getCurrency())) {
        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(title)) {
          intent.putExtra("title", title);
        }
        startActivity(intent);
      }
    }
  }

  /**
   * Currency picker for sp_ wallets, anchored at v and offset 10 down. On selection the miner is
   * reloaded from preferences, given the chosen currency and saved back with setLocalMiner. This
   * handler only updates the header text and icon and issues no data request itself.
   */
  private void clickSwitchCurrency(View v) {
    CurrencySwitchPopupView widthZoomPopupView = new CurrencySwitchPopupView(requireActivity());
    widthZoomPopupView.setOnSelectAndDismissListener(new CurrencySwitchPopupView.OnSelectAndDismissListener() {
      @Override
      public void onShow() {
      }

      @Override
      public void onSelectValue(int position, String currencyText, String currencyIcon) {
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        mLocalMiner.setCurrency(currencyText);
        SharePreferenceUtils.getInstance(getActivity()).setLocalMiner(mLocalMiner.getCurrency(),
            mLocalMiner.getWallet(),
            mLocalMiner.getType());
        tvCurrencySwitch.setText(currencyText);
        tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
        Glide.with(ivCoinIcon).load(currencyIcon).into(ivCoinIcon);
      }

      @Override
      public void onDismiss() {
      }
    });
    new XPopup.Builder(getContext())
        .hasShadowBg(true).dismissOnTouchOutside(false).offsetY(10)
        .atView(v)
        .asCustom(widthZoomPopupView)
        .show();
  }

  /**
   * Remark editor limited to 20 characters and prefilled with the current mark. An empty value
   * shows a toast and keeps the dialog open. Otherwise the dialog closes and updateMark gets the
   * miner id, the text and the tag from clickMinerInfo; updateMarkSuccess then reloads the account
   * list, which redraws the remark in the header.
   */
  private void clickSettingRemark(int tag) {
    EditTextDialog dialog = new EditTextDialog.Builder(requireContext())
        .setTitle(BaseApplication.instance.languageModel.getAlert_remark_title())
        .setHint(BaseApplication.instance.languageModel.getAlert_remark_tip())
        .setMaxLength(20)
        .setContent(mLocalMiner.getMark())
        .setOnOkClickListener((dia, value) -> {
          if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort(BaseApplication.instance.languageModel.getAlert_remark_pl());
          } else {
            dia.dismiss();
            mPresenter.updateMark(mLocalMiner.getId() + "", value, tag);
          }
          return null;
        })
        .build();
    dialog.show();
  }

  /**
   * A currency containing BEAM asks to confirm a withdraw of the current wallet, with no cancel
   * button. For GRIN, a null mCheckGrinTradeInfo goes straight to the bind page, while a set one
   * offers bind or unbind. Other currencies do nothing.
   */
  private void clickValueDo() {
    if (mLocalMiner != null) {
      if (mLocalMiner.getCurrency().contains("BEAM")) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(requireContext())
            .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_withdraw_title())
            .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_withdraw_msg())
            .setConfirm(BaseApplication.getInstance().getLanguageModel().getAlert_withdraw_btn())
            .setCancelVisible(false)
            .setOnOkClickListener(dia -> {
              Map<String, String> map = new HashMap<>();
              map.put("pool", "SPARK_POOL_CN");
              map.put("currency", mLocalMiner.getCurrency());
              map.put("miner", mLocalMiner.getWallet());
              mPresenter.withdraw(map);
              return null;
            })
            .build();
        dialog.show();
      } else if (mLocalMiner.getCurrency().contains("GRIN")) {
        if (mCheckGrinTradeInfo == null) {
          grinBindUnBindExchange(true);
        } else {
          new BeanBindDialog(requireContext(),
              "123",
              //bind
              dialog -> grinBindUnBindExchange(true),
              //unbind
              dialog -> grinBindUnBindExchange(false))
              .show();
        }
      }
    }
  }

  /**
   * The bind and unbind addresses are a ConstantUrl prefix followed by the currency, then &uname=
   * and the wallet. Each prefix must therefore end where the currency value belongs.
   */
  private void grinBindUnBindExchange(boolean isBind) {
    if (isBind) {
      startWebView(ConstantUrl.bindExchangeUrl + mLocalMiner.getCurrency() + "&uname=" + mLocalMiner.getWallet(), null);
    } else {
      startWebView(ConstantUrl.unbindExchangeUrl + mLocalMiner.getCurrency() + "&uname=" + mLocalMiner.getWallet(), null);
    }
  }

  /**
   * Re-applies all language texts after a language change, then reloads the account list and
   * balance; the notice request follows 30 ms later on the main looper.
   */
  @Override
  public void languageSwitch() {
    initLanguageValue();
    tvDoMoney.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
    tvDoMoney1.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
    mPresenter.loadAccountList();
    getAccountMoney();
    new Handler().postDelayed(() -> {
      mPresenter.loadNotice();
    }, 30);

  }

  /**
   * Sets up the screen once per view. The ViewModel, loading dialog and selected miner are created
   * before the refresh listener and charts are wired, because both use them. autoRefresh and the
   * final updateLocalMiner call both lead into updateLocalMiner. initLanguageValue runs before any
   * data, so the health row starts from validateStatus 0 until refreshAllData and the share
   * statistics replace it.
   */
  @Override
  public void initView() {
    viewModel = new ViewModelProvider(requireActivity()).get(HomeMinerDataViewModel.class);
    loadingDialog = new LoadingDialog(requireContext(), "");
    mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
    layoutShowProfit.setVisibility(View.VISIBLE);
    layoutHideProfit.setVisibility(View.GONE);

    refreshLayout.setOnRefreshListener(layout -> updateLocalMiner(null));
    refreshLayout.autoRefresh();
    initSwitchCurrency();
    initChartPicMiners();
    setChartPicMinersData(0, 0, 0, 0);
    // Tab changes in the hash chart and in the shares chart both reload the share series, with
    // refreshType telling getShareChartListSuccess which chart the reply belongs to.
    hashChart.bind(mLocalMiner, tab -> {
      refreshType = "hash";
      getShareChartList(tab);
      return null;
    });
    sharesChart.bindChartListener(tab -> {
      refreshType = "share";
      getShareChartList(tab);
      return null;
    }, false);
    // The worker chart has its own request and callback, so it needs no refreshType.
    minersChart.setPeriodListener(tab -> {
      getMinerChartList(tab);
      return null;
    });

    mPresenter.initContext();
    initLanguageValue();
    initObserver();
    updateLocalMiner(null);

    initDarkModeUI();
  }

  /**
   * UI_MODE_NIGHT_MASK isolates the night bits. Light mode gets no top margin above llMinerWorker
   * and dark mode gets 20 dp converted to pixels; an undefined mode leaves the layout's margin as
   * it is.
   */
  private void initDarkModeUI() {
    // 获取暗模式配置
    int state = getResources().getConfiguration().uiMode;
    int mode = state & Configuration.UI_MODE_NIGHT_MASK;
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMinerWorker.getLayoutParams();
    switch (mode) {
      case Configuration.UI_MODE_NIGHT_NO://浅色
        layoutParams.topMargin = 0;
        break;
      case Configuration.UI_MODE_NIGHT_YES://深色
        layoutParams.topMargin = ConvertUtils.dp2px(20);
        break;
    }
    llMinerWorker.setLayoutParams(layoutParams);
  }


  /**
   * Result of checkMinerAccountExit: true reloads everything, false shows the account-deleted
   * dialog, and null is ignored. The observer is tied to the view lifecycle, so it stops with
   * onDestroyView.
   */
  private void initObserver() {
    // 监听账号是否存在
    viewModel.getAccountExit().observe(getViewLifecycleOwner(), exist -> {
      if (exist != null) {
        if (exist) {
          refreshAllData();
        } else {
          accountDeleted();
        }
      }
    });
  }

  /**
   * Sets every language-dependent label, including those inside the chart views, and re-derives
   * the health text from validateStatus with the same bands as getHashShareValidateInfoSuccess.
   * Chinese gets a 9 dip role tag, other languages 7 dip.
   */
  private void initLanguageValue() {
    tvMoneyTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_balance());
    tvMoneyTitle1.setText(BaseApplication.getInstance().getLanguageModel().getStr_balance());
    tvOnlineMiner.setText(BaseApplication.getInstance().getLanguageModel().getStr_onlinemill());
    tvOfflineMiner.setText(BaseApplication.getInstance().getLanguageModel().getStr_offlinemill());
    tvHealthNoValue.setText(BaseApplication.getInstance().getLanguageModel().getStr_nodata().replace("\\n", "\n"));
    tvHealthTitle.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_excellent(), 0));
    tvValidateShareTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_effectiveshare());
    tvDelayShareTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_delayedshare());
    tvInvalidateShareTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_invalidshare());
    tvNoNormalContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_invalidhighwarning());
    tvAccount.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_workercount_label());
    tvNoData3.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_data());
    tvValueHasBind.setText(BaseApplication.getInstance().getLanguageModel().getStr_bunded_exchange());

    hashChart.initLanguage();
    sharesChart.applyLanguage();
    minersChart.applyLanguage();


    if (LanguageUtils.getDefaultLanguage(getActivity()).equals("zh")) {
      tvUserRole.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
    } else {
      tvUserRole.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
    }

    // Bands: 98 and above is excellent, 95 up to 98 good, 90 up to 95 not good, and below 90 bad.
    // The last two show the warning row and red text. For example, 96.5 reads good with no
    // warning.
    if (validateStatus >= 98) {
      layoutNoNormalData.setVisibility(View.GONE);
      tvHealthValue.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_excellent(), 1));
      tvHealthValue.setTextColor(getResources().getColor(R.color.font_first));
    } else if (validateStatus >= 95) {
      layoutNoNormalData.setVisibility(View.GONE);
      tvHealthValue.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_good(), 1));
      tvHealthValue.setTextColor(getResources().getColor(R.color.font_first));
    } else if (validateStatus >= 90) {
      layoutNoNormalData.setVisibility(View.VISIBLE);
      tvHealthValue.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_notgood(), 1));
      tvHealthValue.setTextColor(getResources().getColor(R.color.red_tag));
    } else {
      layoutNoNormalData.setVisibility(View.VISIBLE);
      tvHealthValue.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_bad(), 1));
      tvHealthValue.setTextColor(getResources().getColor(R.color.red_tag));
    }
    hashRateData.refresh();
  }

  /**
   * GRIN wallets recheck the exchange binding on every resume, so a change made in the page opened
   * by grinBindUnBindExchange is picked up when the user comes back.
   */
  @Override
  public void onResume() {
    super.onResume();

    if (mLocalMiner != null && mLocalMiner.getCurrency().contains("GRIN")) {
      mPresenter.checkGrinIsBindTrade(mLocalMiner.getWallet(), mLocalMiner.getCurrency());
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home_miner_data;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Releases the bindings. unbinder is non-null here because onCreateView always sets it.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Donut setup: percent values, and no description, legend, entry labels, touch rotation or tap
   * highlight. It has a transparent hole at 86 percent radius, draws from 270 degrees and runs a
   * 1400 ms Y animation. The second setExtraOffsets call sets every offset to 0, replacing the
   * first.
   */
  private void initChartPicMiners() {
    chartPicMiners.setUsePercentValues(true);
    chartPicMiners.getDescription().setEnabled(false);
    chartPicMiners.setExtraOffsets(5, 10, 5, 5);

    chartPicMiners.setDragDecelerationFrictionCoef(0.95f);

    chartPicMiners.setExtraOffsets(0, 0, 0, 0);

    chartPicMiners.setDrawHoleEnabled(true);
    chartPicMiners.setHoleColor(Color.TRANSPARENT);

    chartPicMiners.setTransparentCircleColor(Color.WHITE);
    chartPicMiners.setTransparentCircleAlpha(100);

    chartPicMiners.setHoleRadius(86f);
    chartPicMiners.setTransparentCircleRadius(0f);

    chartPicMiners.setDrawEntryLabels(false);
    chartPicMiners.setDrawCenterText(true);

    chartPicMiners.setRotationAngle(270);
    // disable rotation of the chart by touch
    chartPicMiners.setRotationEnabled(false);
    chartPicMiners.setHighlightPerTapEnabled(false);

    Legend l = chartPicMiners.getLegend();
    l.setEnabled(false);
    chartPicMiners.animateY(1400, Easing.EaseInOutQuad);
  }

  /**
   * Fills the donut with valid, stale and invalid counts in green, yellow and red, in the order
   * the caller passes them. When total is 0, a single grey slice of value 1 draws a full empty
   * ring, so the data set is never empty. Values are not drawn, so the formatter and text settings
   * only matter if drawing is turned on.
   */
  private void setChartPicMinersData(long total, int count1, int count2, int count3) {
    ArrayList<PieEntry> entries = new ArrayList<>();

    PieDataSet dataSet = new PieDataSet(entries, "Election Results");

    dataSet.setSliceSpace(5f);
    ArrayList<Integer> colors = new ArrayList<>();
    if (total > 0) {
      entries.add(new PieEntry(count1, "1"));
      entries.add(new PieEntry(count2, "2"));
      entries.add(new PieEntry(count3, "3"));

      colors.add(getResources().getColor(R.color.green_tag));
      colors.add(getResources().getColor(R.color.yellow_tag));
      colors.add(getResources().getColor(R.color.red_tag));
    } else {
      entries.add(new PieEntry(1, "1"));
      colors.add(getResources().getColor(R.color.font_third));
    }
    dataSet.setColors(colors);
    dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

    PieData data = new PieData(dataSet);
    data.setDrawValues(false);
    data.setValueFormatter(new PercentFormatter());
    data.setValueTextSize(11f);
    data.setValueTextColor(Color.BLACK);
    chartPicMiners.setData(data);
    // undo all highlights
    chartPicMiners.highlightValues(null);
    chartPicMiners.invalidate();
  }

  /**
   * Fills the header with the shortened wallet, currency name, coin icon and background image. The
   * images come from BaseApplication.currencyItems, or from the copy saved by SharePreferenceUtils
   * when that list is empty. If neither holds the currency, the old images stay.
   */
  public void refreshAllViewData() {
    if (mLocalMiner != null) {
      if (!TextUtils.isEmpty(mLocalMiner.getWallet())) {
        tvWalletAddress.setText(CommonUtils.shortenWallet(mLocalMiner.getWallet(), mLocalMiner.getCurrency()));
        tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
        if (BaseApplication.currencyItems.size() > 0) {
          for (ConfigCurrencyItem configCurrencyItem : BaseApplication.currencyItems) {
            if (configCurrencyItem.getCurrency().equals(mLocalMiner.getCurrency())) {
              Glide.with(ivCoinIcon).load(configCurrencyItem.getIcon()).into(ivCoinIcon);
              Glide.with(ivMinerHeadBg).load(configCurrencyItem.getCurrencyBgImg()).into(ivMinerHeadBg);
              break;
            }
          }
        } else {
          List<ConfigCurrencyItem> configCurrencyItems = SharePreferenceUtils.getInstance(getActivity()).getConfigCurrencyItems();
          if (!CommonUtils.isEmpty(configCurrencyItems)) {
            for (ConfigCurrencyItem configCurrencyItem : configCurrencyItems) {
              if (configCurrencyItem.getCurrency().equals(mLocalMiner.getCurrency())) {
                Glide.with(ivCoinIcon).load(configCurrencyItem.getIcon()).into(ivCoinIcon);
                Glide.with(ivMinerHeadBg).load(configCurrencyItem.getCurrencyBgImg()).into(ivMinerHeadBg);
                break;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Requests the share series for the given zoom tab (d on a full refresh); the reply lands in
   * getShareChartListSuccess.
   */
  private void getShareChartList(String tab) {
    if (mLocalMiner != null) {
      if (!TextUtils.isEmpty(mLocalMiner.getWallet())) {
        Map<String, String> map = new HashMap<>();
        map.put("pool", "SPARK_POOL_CN");
        map.put("currency", mLocalMiner.getCurrency());
        map.put("miner", mLocalMiner.getWallet());
        map.put("zoom", tab);
        mPresenter.loadShareChart(map);
      }
    }
  }

  /**
   * Same request shape for the worker chart, answered by getMinerChartListSuccess.
   */
  private void getMinerChartList(String tab) {
    if (mLocalMiner != null) {
      if (!TextUtils.isEmpty(mLocalMiner.getWallet())) {
        Map<String, String> map = new HashMap<>();
        map.put("pool", "SPARK_POOL_CN");
        map.put("currency", mLocalMiner.getCurrency());
        map.put("miner", mLocalMiner.getWallet());
        map.put("zoom", tab);
        mPresenter.loadMinerChart(map);
      }
    }
  }

  /**
   * Starts the data chain for the selected wallet. Non-sp_ wallets get the anonymous tag at once,
   * before the account list can assign a role. Requests go out on the main looper at 0, 25, 60,
   * 95, 165, 200 and 210 ms: account list, price, balance, hash and share statistics, worker
   * chart, notice, then the GRIN bind check. The share chart follows 130 ms after the statistics
   * reply.
   */
  public void switchCurrencyAddress() {
    if (mLocalMiner != null) {
      if (!TextUtils.isEmpty(mLocalMiner.getWallet())) {
        if (!mLocalMiner.getWallet().startsWith("sp_")) {
          tvUserRole.setText(BaseApplication.getInstance().getLanguageModel().getTag_anonymous());
          tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
          tvUserRole.setBackgroundResource(R.drawable.corners_purple1_bg_2);
        }
        Map<String, String> map = new HashMap<>();
        map.put("pool", "SPARK_POOL_CN");
        map.put("currency", mLocalMiner.getCurrency());
        map.put("miner", mLocalMiner.getWallet());

        mPresenter.loadAccountList();

        new Handler().postDelayed(() -> {
          mPresenter.loadCurrencyPrice();
        }, 25);

        new Handler().postDelayed(() -> {
          mPresenter.loadAccountMoney(map);
        }, 60);

        new Handler().postDelayed(() -> {
          mPresenter.validateHashShare(map);
        }, 95);

        new Handler().postDelayed(() -> {
          getMinerChartList("d");
        }, 165);

        new Handler().postDelayed(() -> {
          mPresenter.loadNotice();
        }, 200);

        new Handler().postDelayed(() -> {
          if (mLocalMiner != null && mLocalMiner.getCurrency().contains("GRIN")) {
            mPresenter.checkGrinIsBindTrade(mLocalMiner.getWallet(), mLocalMiner.getCurrency());
          }
        }, 210);
      }
    }
  }

  /**
   * View-side handling of the existence check: null only stops the refresh spinner, true reloads
   * everything, and false stops the spinner and shows the account-deleted dialog.
   */
  public void checkAccountExistSuccess(Boolean exit) {
    if (exit == null) {
      refreshLayout.finishRefresh();
    } else {
      if (exit) {
        refreshAllData();
      } else {
        refreshLayout.finishRefresh();
        accountDeleted();
      }
    }
  }

  /**
   * Stores the list and copies the user's own accounts into BaseApplication.mineMinerAccounts,
   * cleared first and read later by refreshMoneyShowPermission. Role precedence: own accounts by
   * name (owner, green), then observed accounts by account name (observer, blue), then followed
   * wallets by wallet and currency (anonymous, purple). With no match, an sp_ wallet gets the
   * account tag and any other wallet the anonymous tag. A match also sets the miner id and mark
   * used by remark and unfollow.
   */
  @Override
  public void getAccountListSuccess(AccountInfoList accountInfoList) {
    this.mAccountInfoList = accountInfoList;
    if (mAccountInfoList != null) {
      boolean isOwner = false;
      BaseApplication.mineMinerAccounts.clear();
      if (mAccountInfoList.getAccountList() != null && mAccountInfoList.getAccountList().size() > 0) {
        BaseApplication.mineMinerAccounts.addAll(accountInfoList.getAccountList());
        for (MineMinerAccountInfo value : mAccountInfoList.getAccountList()) {
          if (mLocalMiner.getWallet().equals(value.getName())) {
            isOwner = true;
            mLocalMiner.setId(value.getId());
            tvUserRole.setText(BaseApplication.getInstance().getLanguageModel().getTag_owner());
            tvUserRole.setBackgroundResource(R.drawable.corners_green1_bg_2);
            if (!TextUtils.isEmpty(value.getMemo())) {
              mLocalMiner.setMark(value.getMemo());
              tvCoinNameAndRemark.setText(mLocalMiner.getCurrency() + " | " + value.getMemo());
            } else {
              tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
            }
          }
        }
      }
      if (!isOwner) {
        if (mAccountInfoList.getObserverList() != null && mAccountInfoList.getObserverList().size() > 0) {
          for (AttentionMinerAccountInfo value : mAccountInfoList.getObserverList()) {
            if (mLocalMiner.getWallet().equals(value.getAccountName())) {
              isOwner = true;
              mLocalMiner.setId(value.getId());
              tvUserRole.setText(BaseApplication.getInstance().getLanguageModel().getTag_observer());
              tvUserRole.setBackgroundResource(R.drawable.corners_bule_bg_2);
              if (!TextUtils.isEmpty(value.getMemo())) {
                mLocalMiner.setMark(value.getMemo());
                tvCoinNameAndRemark.setText(mLocalMiner.getCurrency() + " | " + value.getMemo());
              } else {
                tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
              }
            }
          }
        }
      }

      if (!isOwner && mAccountInfoList.getFollowList() != null && mAccountInfoList.getFollowList().size() > 0) {
        for (AnonymousAttentionAccountInfo value : mAccountInfoList.getFollowList()) {
          // Followed wallets match on exact wallet text and currency here, whereas
          // initSwitchCurrency compares them after removing 0x and lower-casing.
          if (mLocalMiner.getWallet().equals(value.getWallet()) && mLocalMiner.getCurrency().equals(value.getCurrency())) {
            isOwner = true;
            mLocalMiner.setId(value.getId());
            tvUserRole.setText(BaseApplication.getInstance().getLanguageModel().getTag_anonymous());
            tvUserRole.setBackgroundResource(R.drawable.corners_purple1_bg_2);
            if (!TextUtils.isEmpty(value.getName())) {
              mLocalMiner.setMark(value.getName());
              tvCoinNameAndRemark.setText(mLocalMiner.getCurrency() + " | " + value.getName());
            } else {
              tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
            }
          }
        }
      }
      if (!isOwner) {
        if (mLocalMiner.getWallet().startsWith("sp_")) {
          tvUserRole.setText(BaseApplication.getInstance().getLanguageModel().getTag_account());
          tvUserRole.setBackgroundResource(R.drawable.corners_bule_bg_2);
        } else {
          tvUserRole.setText(BaseApplication.getInstance().getLanguageModel().getTag_anonymous());
          tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
          tvUserRole.setBackgroundResource(R.drawable.corners_purple1_bg_2);
        }
      }
    }
    // Recomputes the follow state from the fresh list, even when it is null; the loading dialog
    // opened by refreshAllData closes here.
    initSwitchCurrency();
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }

  }

  /**
   * Shows a blocking dialog with no cancel, no outside-touch dismiss and no close button. Its only
   * button opens SwitchChildAccountActivity with CAN_BACK false when user info is stored,
   * otherwise LoginActivity. The dialog is built once and is not shown a second time while already
   * showing.
   */
  public void accountDeleted() {
    if (accountDeletedDialog == null) {
      accountDeletedDialog = new ConfirmDialog.Builder(requireContext())
          .setTitle(BaseApplication.instance.languageModel.getAlert_account_notexist())
          .setCancelVisible(false)
          .setDialogCancelEnable(false)
          .setCanceledOnTouchOutside(false)
          .setClickDismiss(false)
          .setCloseVisible(false)
          .setOnOkClickListener(dialog -> {
            if (SharePreferenceUtils.getUserInfo(requireContext()) != null) {
              Intent intent = new Intent(requireContext(), SwitchChildAccountActivity.class);
              intent.putExtra("CAN_BACK", false);
              startActivity(intent);
            } else {
              startActivity(new Intent(requireContext(), LoginActivity.class));
            }
            dialog.dismiss();
            return null;
          })
          .build();
    }

    if (!accountDeletedDialog.isShowing()) {
      accountDeletedDialog.show();
    }
  }

  /**
   * Balance display, fed by getAccountMoneySuccess through EventBus. The first row shows the
   * balance, with zero or below shown as 0, and its fiat value: balance times currencyPrice
   * divided by BaseApplication.getExchangeRate(). Balance 2, price 1500 and rate 1 give 3000. The
   * second row shows initBalance when positive, else pending plus initBalance when pending is
   * positive, else it is hidden with 0.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateAccountMoneyModel(AccountMoneyModel accountMoneyModel) {
    LogUtils.e("------------AccountMoneyModel----1----------");
    if (accountMoneyModel != null) {
      if (accountMoneyModel.getBalance() > 0) {
        tvDataValue.setText(MinerMathUtils.formatAdaptiveDecimal(accountMoneyModel.getBalance()));
      } else {
        tvDataValue.setText("0");
      }

      if (!TextUtils.isEmpty(tvDataValue.getText().toString()) && !tvDataValue.getText().equals("0")) {
        tvDataValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " " + MinerMathUtils.formatAdaptiveTwoDecimals(accountMoneyModel.getBalance() * currencyPrice / BaseApplication.getExchangeRate()));
      } else {
        tvDataValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0");
      }

      if (accountMoneyModel.getInitBalance() > 0) {
        tvDoMoneyValue.setText(MinerMathUtils.formatAdaptiveDecimal(accountMoneyModel.getInitBalance()));
        lineDoMoney.setVisibility(View.VISIBLE);
        layoutDoMoney.setVisibility(View.VISIBLE);
        if (mLocalMiner != null) {
          // Only a non-sp_ BEAM wallet with a positive initBalance gets the withdraw button.
          if (mLocalMiner.getCurrency().equals("BEAM") && !mLocalMiner.getWallet().startsWith("sp_")) {
            tvValueBind.setVisibility(View.VISIBLE);
            tvValueBind.setText(BaseApplication.getInstance().getLanguageModel().getStr_withdraw());
            tvValueHasBind.setVisibility(View.GONE);
          }

          // BEAM and GRIN wallets whose shown address does not start with sp_ label this row as
          // maturing; all others label it as transfer.
          if ((mLocalMiner.getCurrency().equals("BEAM") || mLocalMiner.getCurrency().contains("GRIN")) && !tvWalletAddress.getText().toString().startsWith("sp_")) {
            tvDoMoney.setText(BaseApplication.getInstance().getLanguageModel().getStr_mature());
            tvDoMoney1.setText(BaseApplication.getInstance().getLanguageModel().getStr_mature());
          } else {
            tvDoMoney.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
            tvDoMoney1.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
          }
        }

      } else {
        if (mLocalMiner != null) {
          if (mLocalMiner.getCurrency().equals("BEAM")) {
            tvValueBind.setVisibility(View.GONE);
            tvValueHasBind.setVisibility(View.GONE);
          }
        }
        if (accountMoneyModel.getPenddingBalance() > 0) {
          // initBalance is 0 or below in this branch, so it is added to the pending amount rather
          // than shown alone. Pending 3 with initBalance 0 shows 3.
          tvDoMoneyValue.setText(MinerMathUtils.formatAdaptiveDecimal(accountMoneyModel.getPenddingBalance() + accountMoneyModel.getInitBalance()));
          lineDoMoney.setVisibility(View.VISIBLE);
          layoutDoMoney.setVisibility(View.VISIBLE);
          tvDoMoney.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
          tvDoMoney1.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
        } else {
          // Same label rule as the positive-initBalance branch, while the row itself is hidden.
          if ((mLocalMiner.getCurrency().equals("BEAM") || mLocalMiner.getCurrency().contains("GRIN")) && !tvWalletAddress.getText().toString().startsWith("sp_")) {
            tvDoMoney.setText(BaseApplication.getInstance().getLanguageModel().getStr_mature());
            tvDoMoney1.setText(BaseApplication.getInstance().getLanguageModel().getStr_mature());
          } else {
            tvDoMoney.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
            tvDoMoney1.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
          }
          tvDoMoneyValue.setText("0");
          lineDoMoney.setVisibility(View.GONE);
          layoutDoMoney.setVisibility(View.GONE);
        }

      }

      // The second row's fiat value always uses pending plus initBalance. initBalance 1 and
      // pending 0 at price 10 and rate 1 give 10.
      if (!TextUtils.isEmpty(tvDoMoneyValue.getText().toString()) && !tvDoMoneyValue.getText().equals("0")) {
        tvDoMoneyValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " " + MinerMathUtils.formatAdaptiveTwoDecimals((accountMoneyModel.getPenddingBalance() + accountMoneyModel.getInitBalance()) * currencyPrice / BaseApplication.getExchangeRate()));
      } else {
        tvDoMoneyValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0");
      }
    } else {
      tvDataValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0");
      tvDataValue.setText("0");
    }
  }

  /**
   * A non-null result is re-posted on EventBus so updateAccountMoneyModel and any other
   * AccountMoneyModel subscriber render it. A null result resets both rows to zero and the
   * transfer label directly.
   */
  @Override
  public void getAccountMoneySuccess(
      AccountMoneyModel accountMoneyModel) {
    LogUtils.e("------------AccountMoneyModel----0----------" + accountMoneyModel);
    if (accountMoneyModel != null) {
      EventBus.getDefault().post(accountMoneyModel);
    } else {
      tvDoMoney.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
      tvDoMoney1.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfer());
      tvDoMoneyValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0.00");
      tvDataValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0");
      tvDataValue.setText("0");
    }
  }

  /**
   * Renders the 24-hour statistics. The worker bar's max is online plus offline and its progress
   * is online, so 8 online and 2 offline fill 8 of 10. Each share percentage divides its count by
   * valid plus invalid plus stale: 970 valid, 20 invalid and 10 stale give a total of 1000 and a
   * valid ratio of 0.97 before formatting. The donut receives valid, stale and invalid in that
   * order.
   */
  @Override
  public void getHashShareValidateInfoSuccess(MinerHashRateInfo minerHashRateInfo) {
    if (minerHashRateInfo != null) {
      tvOffline.setText(minerHashRateInfo.getOfflineWorkerCount() + "");
      tvOnline.setText(minerHashRateInfo.getOnlineWorkerCount() + "");

      int maxOnlineCount = minerHashRateInfo.getOnlineWorkerCount() + minerHashRateInfo.getOfflineWorkerCount();
      if (maxOnlineCount > 0) {
        pbNoData.setVisibility(View.GONE);
        pbOnlineOffline.setVisibility(View.VISIBLE);
        pbOnlineOffline.setMax(maxOnlineCount);
        pbOnlineOffline.setProgress(minerHashRateInfo.getOnlineWorkerCount());
      } else {
        pbNoData.setVisibility(View.VISIBLE);
        pbOnlineOffline.setVisibility(View.GONE);
      }

      long maxCount = minerHashRateInfo.getValidShares24h() + minerHashRateInfo.getInvalidShares24h() + minerHashRateInfo.getStaleShares24h();
      if (maxCount > 0) {
        String validRate = MinerMathUtils.formatPercentValue(minerHashRateInfo.getValidShares24h() * 1.0 / maxCount);
        tvValidateShare.setText(validRate + "%");
        tvInvalidateShare.setText(MinerMathUtils.formatPercentValue(minerHashRateInfo.getInvalidShares24h() * 1.0 / maxCount) + "%");
        tvDelayShare.setText(MinerMathUtils.formatPercentValue(minerHashRateInfo.getStaleShares24h() * 1.0 / maxCount) + "%");
        setChartPicMinersData(maxCount, minerHashRateInfo.getValidShares24h(), minerHashRateInfo.getStaleShares24h(), minerHashRateInfo.getInvalidShares24h());
        tvHealthNoValue.setVisibility(View.GONE);
        layoutHealth.setVisibility(View.VISIBLE);
        // Parsing the formatted string makes the health band use exactly the value the user sees,
        // not the unrounded ratio.
        validateStatus = Double.parseDouble(validRate);
        if (validateStatus >= 98) {
          layoutNoNormalData.setVisibility(View.GONE);
          tvHealthValue.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_excellent(), 1));
          tvHealthValue.setTextColor(getResources().getColor(R.color.font_first));
        } else if (validateStatus >= 95) {
          layoutNoNormalData.setVisibility(View.GONE);
          tvHealthValue.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_good(), 1));
          tvHealthValue.setTextColor(getResources().getColor(R.color.font_first));
        } else if (validateStatus >= 90) {
          layoutNoNormalData.setVisibility(View.VISIBLE);
          tvHealthValue.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_notgood(), 1));
          tvHealthValue.setTextColor(getResources().getColor(R.color.red_tag));
        } else {
          layoutNoNormalData.setVisibility(View.VISIBLE);
          tvHealthValue.setText(CommonUtils.formatHealthText(BaseApplication.getInstance().getLanguageModel().getStr_health_bad(), 1));
          tvHealthValue.setTextColor(getResources().getColor(R.color.red_tag));
        }
      } else {
        // No shares in 24 hours: the percentages read 0, the grey ring is drawn, and the health
        // row gives way to the no-data text with no warning.
        tvValidateShare.setText("0");
        tvInvalidateShare.setText("0");
        tvDelayShare.setText("0");
        setChartPicMinersData(0, 0, 0, 0);
        tvHealthNoValue.setVisibility(View.VISIBLE);
        layoutHealth.setVisibility(View.GONE);
        layoutNoNormalData.setVisibility(View.GONE);
      }

      if (mLocalMiner != null) {
        if (!TextUtils.isEmpty(mLocalMiner.getWallet())) {
          String hashrate = "";
          // The unit prefix of the 24-hour mean (K, M, G, ...), as the worker sheet shows it; below
          // 1000 there is none and the hashrate passed on stays empty.
          String formattedHashrate = MinerMathUtils.getUnitSuffix(minerHashRateInfo.getMeanHashrate24h());
          if (!formattedHashrate.isEmpty()) hashrate = formattedHashrate;
          // The hash chart's base unit comes from the same currency config as the header icon,
          // with the saved copy as fallback. Without a matching entry, setUnit is not called.
          if (BaseApplication.currencyItems.size() > 0) {
            for (ConfigCurrencyItem configCurrencyItem : BaseApplication.currencyItems) {
              if (configCurrencyItem.getCurrency().equals(mLocalMiner.getCurrency())) {
                hashChart.setUnit(hashrate, configCurrencyItem.getBaseUnit());
                break;
              }
            }
          } else {
            List<ConfigCurrencyItem> configCurrencyItems = SharePreferenceUtils.getInstance(getActivity()).getConfigCurrencyItems();
            if (!CommonUtils.isEmpty(configCurrencyItems)) {
              for (ConfigCurrencyItem configCurrencyItem : configCurrencyItems) {
                if (configCurrencyItem.getCurrency().equals(mLocalMiner.getCurrency())) {
                  hashChart.setUnit(hashrate, configCurrencyItem.getBaseUnit());
                  break;
                }
              }
            }
          }
          // The share chart request is posted 130 ms later, and only when a wallet is set.
          new Handler().postDelayed(() -> {
            getShareChartList("d");
          }, 130);
          // hashRateData renders the same statistics for the current currency.
          hashRateData.bindData(minerHashRateInfo, mLocalMiner.getCurrency());
        }
      }
    }
  }

  /**
   * Chooses between the currency switch (sp_ wallets, never followed) and the follow button (all
   * others). The follow state is true only when the follow list holds the same currency and a
   * wallet that is equal after removing 0x and lower-casing, so 0xAbC matches abc. A match also
   * copies that follow id into the miner. Every non-sp_ path ends in refreshAttentionView.
   */
  private void initSwitchCurrency() {
    if (mLocalMiner != null) {
      LogUtils.e(mLocalMiner.getWallet() + "------initSwitchCurrency------");
      if (mLocalMiner.getWallet().startsWith("sp_")) {
        isAttention = false;
        layoutAttention.setVisibility(View.GONE);
        layoutCurrencySwitch.setVisibility(View.VISIBLE);
        tvCurrencySwitch.setText(mLocalMiner.getCurrency());
      } else {
        layoutAttention.setVisibility(View.VISIBLE);
        layoutCurrencySwitch.setVisibility(View.GONE);
        if (mAccountInfoList != null) {
          if (mAccountInfoList.getFollowList() != null && mAccountInfoList.getFollowList().size() > 0) {
            isAttention = false;
            for (AnonymousAttentionAccountInfo value : mAccountInfoList.getFollowList()) {
              if (mLocalMiner.getWallet().replace("0x", "").toLowerCase().equals(value.getWallet().replace("0x", "").toLowerCase()) && mLocalMiner.getCurrency().equals(value.getCurrency())) {
                isAttention = true;
                mLocalMiner.setId(value.getId());
                break;
              }
            }
            refreshAttentionView();
          } else {
            isAttention = false;
            refreshAttentionView();
          }
        } else {
          isAttention = false;
          refreshAttentionView();
        }
      }
    }
  }

  /**
   * Routes the share series by refreshType: hash or share updates only that chart, and anything
   * else, such as all after a full refresh, updates both. A null or empty reply passes an empty
   * list, so the affected charts clear instead of keeping old data.
   */
  @Override
  public void getShareChartListSuccess(List<ChartShareItem> chartItems) {
    if (chartItems != null && chartItems.size() > 0) {
      if ("hash".equals(refreshType)) {
        hashChart.setShareItems(chartItems);
      } else if ("share".equals(refreshType)) {
        sharesChart.updateShares(chartItems);
      } else {
        hashChart.setShareItems(chartItems);
        sharesChart.updateShares(chartItems);
      }
    } else {
      if ("hash".equals(refreshType)) {
        hashChart.setShareItems(Collections.emptyList());
      } else if ("share".equals(refreshType)) {
        sharesChart.updateShares(Collections.emptyList());
      } else {
        hashChart.setShareItems(Collections.emptyList());
        sharesChart.updateShares(Collections.emptyList());
      }
    }
  }

  @Override
  public void getMinerChartListSuccess(List<ChartMinerItem> chartItems) {

    // A null or empty reply also clears the worker chart.
    if (chartItems != null && chartItems.size() > 0) {
      minersChart.updateMiners(chartItems);
    } else {
      minersChart.updateMiners(Collections.emptyList());
    }
  }

  /**
   * Shows the withdraw result; on success, confirming the popup reloads the balance.
   */
  @Override
  public void withDrawSuccess(boolean isSuccess, int resultCode) {
    CustomOneButtonPopupView customOneButtonPopupView = new CustomOneButtonPopupView(requireActivity());
    customOneButtonPopupView.setAll(isSuccess, () -> {
      if (isSuccess) {
        getAccountMoney();
      }
    });

    new XPopup.Builder(getActivity())
        .dismissOnTouchOutside(false)
        .asCustom(customOneButtonPopupView)
        .show();
  }

  /**
   * Any BeamWithDrawSuccess event reloads the balance of the current miner.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateBeamWithDrawSuccess(BeamWithDrawSuccess success) {
    getAccountMoney();
  }

  /**
   * Requires mLocalMiner to be set; the reply reaches getAccountMoneySuccess.
   */
  private void getAccountMoney() {
    Map<String, String> map = new HashMap<>();
    map.put("pool", "SPARK_POOL_CN");
    map.put("currency", mLocalMiner.getCurrency());
    map.put("miner", mLocalMiner.getWallet());
    mPresenter.loadAccountMoney(map);
  }

  /**
   * Stores the bind state read by clickValueDo. It shows the bind button when the state is null
   * and the bound label otherwise.
   */
  @Override
  public void checkGrinIsBindTradeSuccess(CheckGrinTradeInfo mCheckGrinTradeInfo) {
    this.mCheckGrinTradeInfo = mCheckGrinTradeInfo;
    if (mCheckGrinTradeInfo == null) {
      tvValueBind.setVisibility(View.VISIBLE);
      tvValueBind.setText(BaseApplication.getInstance().getLanguageModel().getStr_bind_exchange());
      tvValueHasBind.setVisibility(View.GONE);
    } else {
      tvValueHasBind.setVisibility(View.VISIBLE);
      tvValueBind.setVisibility(View.GONE);
    }
  }

  /**
   * Marks the wallet followed and stores the returned id for a later unfollow. The returned name
   * becomes the remark when present. A null model changes nothing.
   */
  @Override
  public void addAttentionAccountSuccess(CurrencyAddAttentionModel currencyAddAttentionModel) {
    if (currencyAddAttentionModel != null) {
      ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_follow_success());
      tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
      isAttention = true;
      refreshAttentionView();
      mLocalMiner.setId(currencyAddAttentionModel.getId());
      if (!TextUtils.isEmpty(currencyAddAttentionModel.getName())) {
        mLocalMiner.setMark(currencyAddAttentionModel.getName());
        tvCoinNameAndRemark.setText(mLocalMiner.getCurrency() + " | " + currencyAddAttentionModel.getName());
      }
    }
  }

  /**
   * Followed shows the followed text and a check icon in gray on the attention background. Not
   * followed shows the follow text and a plus icon in white on the normal button.
   */
  private void refreshAttentionView() {
    if (isAttention) {
      tvAttention.setText(BaseApplication.getInstance().getLanguageModel().getBtn_followed());
      layoutAttention.setBackgroundResource(R.drawable.corners_attention_bg);
      tvAttention.setTextColor(getResources().getColor(R.color.font_gray23));
      ivAttention.setImageResource(R.drawable.icon_gou);
    } else {
      tvAttention.setText(BaseApplication.getInstance().getLanguageModel().getBtn_unfollow());
      layoutAttention.setBackgroundResource(R.drawable.icon_normal_btn_no_shadow);
      tvAttention.setTextColor(getResources().getColor(R.color.white));
      ivAttention.setImageResource(R.drawable.icon_jia);
    }
  }

  /**
   * Clears the remark from the header along with the follow state.
   */
  @Override
  public void cancelAttentionAccountSuccess() {
    isAttention = false;
    tvCoinNameAndRemark.setText(mLocalMiner.getCurrency());
    refreshAttentionView();
    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_unfollow_success());
  }

  @Override
  public void updateMarkSuccess() {
    mPresenter.loadAccountList();
    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_set_success());
  }

  /**
   * Price list subscriber. It takes the USD price of the current currency into currencyPrice and
   * BaseApplication.rateScale, then recomputes both fiat lines from the amounts already displayed.
   * For example, 0.5 shown at price 2000 and rate 1 gives 1000. The displayed text must parse as a
   * double. A currency missing from the list keeps the previous price, and an empty list changes
   * nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateCurrencyPrice(List<CurrencyPriceModel> modelList) {
    if (!CommonUtils.isEmpty(modelList)) {
      for (CurrencyPriceModel model : modelList) {
        if (mLocalMiner.getCurrency().equals(model.getCurrency())) {
          currencyPrice = model.getUsd();
          BaseApplication.rateScale = model.getUsd();
        }
      }

      if (!TextUtils.isEmpty(tvDoMoneyValue.getText().toString()) && !tvDoMoneyValue.getText().equals("0")) {
        tvDoMoneyValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " " + MinerMathUtils.formatAdaptiveTwoDecimals(Double.parseDouble(tvDoMoneyValue.getText().toString()) * currencyPrice / BaseApplication.getExchangeRate()));
      }

      if (!TextUtils.isEmpty(tvDataValue.getText().toString()) && !tvDataValue.getText().equals("0")) {
        tvDataValueMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " " + MinerMathUtils.formatAdaptiveTwoDecimals(Double.parseDouble(tvDataValue.getText().toString()) * currencyPrice / BaseApplication.getExchangeRate()));
      }
    }
  }

  /**
   * Re-posts a non-empty price list on EventBus so updateCurrencyPrice handles it.
   */
  @Override
  public void getCurrencyPriceSuccess(List<CurrencyPriceModel> currencyPriceModelList) {
    if (!CommonUtils.isEmpty(currencyPriceModelList)) {
      EventBus.getDefault().post(currencyPriceModelList);
    }
  }

  /**
   * Handles three notice groups and always stops the refresh spinner first. Page notices for the
   * currency fill layoutNotice, while the page-top notice and the per-currency miner popup open
   * XPopup dialogs. Each one is shown only while its updatedAt differs from the value saved under
   * its key: L plus currency, G_Notice, and N plus currency. For ETH these keys are LETH and NETH.
   */
  @Override
  public void getNoticeInfoSuccess(NoticeModel noticeInfo) {
    refreshLayout.finishRefresh();
    if (noticeInfo != null) {
      if (noticeInfo.getToken_page_info() != null) {
        LogUtils.e("-----getNoticeInfoSuccess 1--------");
        if (CommonUtils.isEmpty(noticeInfo.getToken_page_info().getComponents())) {
          layoutNotice.setVisibility(View.GONE);
          LogUtils.e("-----getNoticeInfoSuccess 2--------");
        } else {
          // A component matches when its domain contains the currency text. Chinese uses
          // description when present, otherwise description_en. With several matches, the last one
          // with text is the one left in tvNoticeContent and localNotice. A notice with a link is
          // limited to 3 lines.
          boolean isShow = false;
          for (NoticeItemInfo itemInfo : noticeInfo.getToken_page_info().getComponents()) {
            if (itemInfo.getDomain().contains(mLocalMiner.getCurrency())) {
              LogUtils.e(itemInfo.getUpdatedAt() + "-----getNoticeInfoSuccess 4--------");
              if (!TextUtils.isEmpty(itemInfo.getUpdatedAt()) && !itemInfo.getUpdatedAt().equals(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("L" + mLocalMiner.getCurrency()))) {
                String content = "";
                if ("zh".equals(LanguageUtils.getDefaultLanguage(getActivity())) && !TextUtils.isEmpty(itemInfo.getDescription())) {
                  content = itemInfo.getDescription();
                  localNotice = itemInfo;
                  isShow = true;
                } else if (!TextUtils.isEmpty(itemInfo.getDescription_en())) {
                  content = itemInfo.getDescription_en();
                  localNotice = itemInfo;
                  isShow = true;
                }
                if (!TextUtils.isEmpty(content)) {
                  tvNoticeContent.setText(content);
                  localNotice = itemInfo;
                  if (!TextUtils.isEmpty(itemInfo.getUrl())) {
                    tvNoticeContent.setMaxLines(3);
                  }
                  isShow = true;
                }
              }
            }
          }
          if (isShow) {
            layoutNotice.setVisibility(View.VISIBLE);
          } else {
            layoutNotice.setVisibility(View.GONE);
          }
        }
      } else {
        LogUtils.e("-----getNoticeInfoSuccess 3--------");
        layoutNotice.setVisibility(View.GONE);
      }
      if (noticeInfo.getNotices() != null && !CommonUtils.isEmpty(noticeInfo.getNotices().getComponents())) {
        for (NoticeItemInfo itemInfo : noticeInfo.getNotices().getComponents()) {
          // The page-top notice opens only when default_select_tab and miner_select_tab both read
          // 0 (empty counts as 0), its description is non-empty, and no such popup is already
          // open. Both buttons save its updatedAt; the first also opens the link, through
          // checkLogin when the link carries sp_login_required=1.
          if ("page-top-notice".equals(itemInfo.getDomain())) {
            if (!TextUtils.isEmpty(itemInfo.getUpdatedAt()) && !itemInfo.getUpdatedAt().equals(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("G_Notice"))) {
              if (Integer.parseInt(TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab")) ? "0" : SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab")) == 0) {
                if (Integer.parseInt(TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab")) ? "0" : SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab")) == 0) {
                  if (!TextUtils.isEmpty(itemInfo.getDescription()) && !isNoticeIsShow) {
                    isNoticeIsShow = true;
                    CustomNoticePopupView customNoticePopupView = new CustomNoticePopupView(requireActivity());
                    customNoticePopupView.setAll("zh".equals(LanguageUtils.getDefaultLanguage(getActivity())) ? itemInfo.getDescription() : itemInfo.getDescription_en(), itemInfo.getUrl(), () -> {
                      isNoticeIsShow = false;
                      SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("G_Notice", itemInfo.getUpdatedAt());
                      if (!TextUtils.isEmpty(itemInfo.getUrl())) {
                        if (itemInfo.getUrl().contains("sp_login_required=1")) {
                          if (checkLogin(new Intent(getActivity(), LoginActivity.class)
                              .putExtra("url", itemInfo.getUrl())
                              .putExtra("fromTag", "notice"))) {
                            startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url", itemInfo.getUrl()));
                          }
                        } else {
                          startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url", itemInfo.getUrl()));
                        }
                      }
                    }, () -> {
                      isNoticeIsShow = false;
                      SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("G_Notice", itemInfo.getUpdatedAt());
                    });

                    new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(false)
                        .asCustom(customNoticePopupView)
                        .show();
                  }
                }
              }
            }
          }
        }
      }
      //popup
      if (noticeInfo.getMiner_popup() != null) {
        LogUtils.e("-----getNoticeInfoSuccess getMiner_popup-----1---");
        // Miner popups need a description and a domain containing the currency, and they are
        // skipped while the page-top popup is open. Both buttons save updatedAt under N plus the
        // currency; only the second button clears isNoticeIsShow, and this popup never sets it.
        if (!CommonUtils.isEmpty(noticeInfo.getMiner_popup().getComponents())) {
          for (NoticeItemInfo itemInfo : noticeInfo.getMiner_popup().getComponents()) {
            if (!TextUtils.isEmpty(itemInfo.getDescription())) {
              if (itemInfo.getDomain().contains(mLocalMiner.getCurrency())) {
                LogUtils.e(itemInfo.getUpdatedAt() + "-----getNoticeInfoSuccess getMiner_popup-----2---" + SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("N" + mLocalMiner.getCurrency()));
                if (!TextUtils.isEmpty(itemInfo.getUpdatedAt()) && !itemInfo.getUpdatedAt().equals(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("N" + mLocalMiner.getCurrency()))) {
                  LogUtils.e("-----getNoticeInfoSuccess getMiner_popup-----3---" + isNoticeIsShow);
                  if (!isNoticeIsShow) {
                    CustomNoticePopupView customNoticePopupView = new CustomNoticePopupView(requireActivity());
                    customNoticePopupView.setAll("zh".equals(LanguageUtils.getDefaultLanguage(getActivity())) ? itemInfo.getDescription() : itemInfo.getDescription_en(), itemInfo.getUrl(), () -> {
                      SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("N" + mLocalMiner.getCurrency(), itemInfo.getUpdatedAt());
                      if (!TextUtils.isEmpty(itemInfo.getUrl())) {
                        if (itemInfo.getUrl().contains("sp_login_required=1")) {
                          if (checkLogin(new Intent(getActivity(), LoginActivity.class)
                              .putExtra("url", itemInfo.getUrl())
                              .putExtra("fromTag", "notice"))) {
                            startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url", itemInfo.getUrl()));
                          }
                        } else {
                          startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url", itemInfo.getUrl()));
                        }
                      }
                    }, () -> {
                      isNoticeIsShow = false;
                      SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("N" + mLocalMiner.getCurrency(), itemInfo.getUpdatedAt());
                    });

                    new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(false)
                        .asCustom(customNoticePopupView)
                        .show();
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Opens the auto-transfer popup with the server's current on/off state.
   */
  @Override
  public void checkIsOpenTransferAccountSuccess(boolean isOpen) {
    transferAccountSetting(isOpen);
  }

  @Override
  public void openTransferAccountSuccess() {
    // Dismisses and confirms only if the popup is still on screen.
    if (customConfirmPopupView != null && customConfirmPopupView.isShow()) {
      customConfirmPopupView.dismiss();
      ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_set_success());
    }
  }

  @Override
  public void closeTransferAccountSuccess() {
    if (customConfirmPopupView != null && customConfirmPopupView.isShow()) {
      customConfirmPopupView.dismiss();
      ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_set_success());
    }

  }

  /**
   * Entry point for every reload: pull-to-refresh, initView and the UpdateLocalMiner event. The
   * miner is re-read from preferences. An sp_ wallet first goes through the ViewModel's existence
   * check, whose observer calls refreshAllData or accountDeleted; any other wallet, or no miner at
   * all, reloads at once.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateLocalMiner(UpdateLocalMiner updateLocalMiner) {
    mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
    if (mLocalMiner != null && mLocalMiner.getWallet().startsWith("sp_")) {
      viewModel.checkMinerAccountExit(mLocalMiner.getWallet());
    } else {
      refreshAllData();
    }
  }

  /**
   * Resets the screen before the request chain. It shows the loading dialog, stops the spinner,
   * clears the host activity's login and permission overlays and the deleted-account dialog, and
   * returns the three charts to their default periods. It also sets refreshType to all and hides
   * the bind and warning views, which later replies show again. The host activity must be an
   * AppMainActivity.
   */
  private void refreshAllData() {
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
    refreshLayout.finishRefresh();
    tvCurrencySwitch.requestFocus();
    ((AppMainActivity) requireActivity()).hideMustLogin();
    ((AppMainActivity) requireActivity()).hideNoVisitPermission();
    if (accountDeletedDialog != null) {
      accountDeletedDialog.dismiss();
    }
    hashChart.resetToDefault(mLocalMiner);
    sharesChart.resetFilters();
    minersChart.resetPeriod();
    refreshType = "all";
    tvValueBind.setVisibility(View.GONE);
    tvValueHasBind.setVisibility(View.GONE);
    layoutNoNormalData.setVisibility(View.GONE);
    refreshAllViewData();
    switchCurrencyAddress();
  }

  /**
   * A money-unit change reloads the balance so the fiat lines use the new unit.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshMoneyType(SwitchMoneyType switchMoneyType) {
    getAccountMoney();
  }

  /**
   * No permission hides the profit. Permission without reconfirmation shows it. Permission that
   * needs reconfirmation shows it only when the wallet is among the user's own accounts from the
   * last getAccountListSuccess.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshMoneyShowPermission(ProfitPermission profitPermission) {
    if (profitPermission.isHavePermission()) {
      if (profitPermission.isNeedReConfirm()) {
        boolean isAccountExist = false;
        if (!CommonUtils.isEmpty(BaseApplication.mineMinerAccounts)) {
          for (MineMinerAccountInfo info : BaseApplication.mineMinerAccounts) {
            if (mLocalMiner.getWallet().equals(info.getName())) {
              isAccountExist = true;
              break;
            }
          }
        }
        if (isAccountExist) {
          layoutShowProfit.setVisibility(View.VISIBLE);
          layoutHideProfit.setVisibility(View.GONE);
        } else {
          layoutShowProfit.setVisibility(View.GONE);
          layoutHideProfit.setVisibility(View.VISIBLE);
        }
      } else {
        layoutShowProfit.setVisibility(View.VISIBLE);
        layoutHideProfit.setVisibility(View.GONE);
      }
    } else {
      layoutShowProfit.setVisibility(View.GONE);
      layoutHideProfit.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Replaces the shared static list read by the money-tip bubble.
   */
  @Override
  public void getCurrencyDetailConfigSuccess(List<CurrencyInfo> listCurrencyInfo) {
    HomeMinerDataFragment.listCurrencyInfo = listCurrencyInfo;
  }

  /**
   * When the saved default_select_tab is not 0, BaseApplication.isCacheCleared is set. The
   * activity's no-permission screen is shown only when this fragment is current.
   * default_select_tab must hold a number, because Integer.parseInt throws on anything else.
   */
  @Override
  public void noViewVisitPermission() {//无权访问
    if (Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab")) != 0) {
      BaseApplication.isCacheCleared = true;
    }
    if (!isCurrentFragment()) {
      return;
    }
    ((AppMainActivity) requireActivity()).noViewVisitPermission();
  }

  /**
   * Same pattern for login: the flag set is BaseApplication.isProcessChecked, and the activity's
   * must-login screen appears only when this fragment is current.
   */
  @Override
  public void mustLogin() {
    if (Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab")) != 0) {
      BaseApplication.isProcessChecked = true;
    }
    if (!isCurrentFragment()) {
      return;
    }
    ((AppMainActivity) requireActivity()).mustLogin();
  }

  @Override
  public void setDefaultMinerSuccess() {
    // Confirms that the default miner was set.
    new SetDefaultMinerSuccessDialog(requireContext()).show();
  }

  /**
   * Also stops the refresh spinner as a side effect. The fragment counts as current when
   * miner_select_tab is empty or 0 and default_select_tab parses to 0.
   */
  private boolean isCurrentFragment() {
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
    }
    String selectMinerTab = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab");
    if (TextUtils.isEmpty(selectMinerTab) || "0".equals(selectMinerTab)) {
      if (Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab")) == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The EventBus alerts for permission and login reuse the presenter callbacks, so they apply the
   * same current-fragment check.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void alertNoPermission(AlertNoPermission alertNoPermission) {
    noViewVisitPermission();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void alertMustLogin(AlertMustLogin alertMustLogin) {
    mustLogin();
  }

}
