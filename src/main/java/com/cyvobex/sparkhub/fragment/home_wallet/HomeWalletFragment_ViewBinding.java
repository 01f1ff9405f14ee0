/*
 * Wires HomeWalletFragment to its layout with ButterKnife. The constructor looks up each required
 * view under source by resource id and stores it in a fragment field. It also attaches debounced
 * click listeners that all forward to the fragment's onViewClicked. The five clickable views are
 * also kept in this object's own fields, because unbind needs them to detach those listeners.
 * unbind must follow construction and may run only once; it clears the fragment's view fields and
 * the listeners so neither side keeps the other's views.
 */
package com.cyvobex.sparkhub.fragment.home_wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.fragment.home_wallet.view.ChildAccountMinerView;

public class HomeWalletFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private HomeWalletFragment target;

  /**
   * Click source views are held only so unbind can remove their listeners. Each anonymous listener
   * captures the final target, so a listener left attached keeps the fragment reachable from its
   * view.
   */
  private View viewShowHiddenMoney;

  private View viewLayoutNotice;

  private View viewCreateAccount;

  private View viewLayoutLoginMining;

  private View viewSwitch;

  /**
   * source is the root that every id is searched under. Every lookup is required: a missing id
   * makes ButterKnife throw IllegalStateException naming the quoted field or method, and fields
   * assigned before that point stay set.
   */
  public HomeWalletFragment_ViewBinding(final HomeWalletFragment target, View source) {
    this.target = target;

    View view;
    target.layoutNoLogin = Utils.findRequiredViewAsType(source, R.id.layout_no_login, "field 'layoutNoLogin'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'tvWalletAddress'", TextView.class);
    target.tvWalletRemark = Utils.findRequiredViewAsType(source, R.id.tv_wallet_remark, "field 'tvWalletRemark'", TextView.class);
    // Found once as a plain View and then cast, because the same view backs both a field and a
    // click binding. castView throws if the view at this id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_show_hiden_money, "field 'ivShowHiddenMoney' and method 'onViewClicked'");
    target.ivShowHiddenMoney = Utils.castView(view, R.id.iv_show_hiden_money, "field 'ivShowHiddenMoney'", ImageView.class);
    viewShowHiddenMoney = view;
    // DebouncingOnClickListener ignores clicks that arrive before clicking is re-enabled on the
    // main thread after a previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same handler with the clicked view, so onViewClicked must
        // tell the sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice' and method 'onViewClicked'");
    target.layoutNotice = Utils.castView(view, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    viewLayoutNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.layoutWallet = Utils.findRequiredViewAsType(source, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create_account, "field 'tvCreateAccount' and method 'onViewClicked'");
    target.tvCreateAccount = Utils.castView(view, R.id.tv_create_account, "field 'tvCreateAccount'", TextView.class);
    viewCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutNoAccount = Utils.findRequiredViewAsType(source, R.id.layout_no_account, "field 'layoutNoAccount'", RelativeLayout.class);
    target.ivWalletIcon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'ivWalletIcon'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", FrameLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", FrameLayout.class);
    target.layoutRootTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_root_title_bar, "field 'layoutRootTitleBar'", LinearLayout.class);
    target.tvLoginMining = Utils.findRequiredViewAsType(source, R.id.tv_login_mining, "field 'tvLoginMining'", TextView.class);
    target.tvTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_money_title, "field 'tvTotalMoneyTitle'", TextView.class);
    target.tvMyMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_money_title, "field 'tvMyMoneyTitle'", TextView.class);
    target.ivAppHead = Utils.findRequiredViewAsType(source, R.id.iv_app_head, "field 'ivAppHead'", ImageView.class);
    target.tvWalletTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_title, "field 'tvWalletTitle'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.layoutContent1 = Utils.findRequiredViewAsType(source, R.id.layout_content1, "field 'layoutContent1'", LinearLayout.class);
    target.layoutContent2 = Utils.findRequiredViewAsType(source, R.id.layout_content2, "field 'layoutContent2'", LinearLayout.class);
    target.layoutContent3 = Utils.findRequiredViewAsType(source, R.id.layout_content3, "field 'layoutContent3'", LinearLayout.class);
    target.viewChildAccountMiner = Utils.findRequiredViewAsType(source, R.id.viewChildAccountMiner, "field 'viewChildAccountMiner'", ChildAccountMinerView.class);
    target.llAssertsBottom = Utils.findRequiredViewAsType(source, R.id.ll_asserts_bottom, "field 'llAssertsBottom'", LinearLayout.class);
    // layout_login_mining and iv_switch have no fragment field. They are found only to attach the
    // click handler, so no cast or type check is done.
    view = Utils.findRequiredView(source, R.id.layout_login_mining, "method 'onViewClicked'");
    viewLayoutLoginMining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeWalletFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the old view hierarchy be released even while the fragment
    // object itself stays alive.
    target.layoutNoLogin = null;
    target.ivBack = null;
    target.tvWalletAddress = null;
    target.tvWalletRemark = null;
    target.ivShowHiddenMoney = null;
    target.tvTotalMoney = null;
    target.tvNoticeContent = null;
    target.layoutNotice = null;
    target.refreshLayout = null;
    target.layoutWallet = null;
    target.tvCreateAccount = null;
    target.layoutNoAccount = null;
    target.ivWalletIcon = null;
    target.rvList = null;
    target.layoutLeft = null;
    target.layoutRight = null;
    target.layoutRootTitleBar = null;
    target.tvLoginMining = null;
    target.tvTotalMoneyTitle = null;
    target.tvMyMoneyTitle = null;
    target.ivAppHead = null;
    target.tvWalletTitle = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.layoutContent1 = null;
    target.layoutContent2 = null;
    target.layoutContent3 = null;
    target.viewChildAccountMiner = null;
    target.llAssertsBottom = null;

    // Removing each listener drops its captured fragment reference. The view fields are then
    // nulled so this binding holds no views either.
    viewShowHiddenMoney.setOnClickListener(null);
    viewShowHiddenMoney = null;
    viewLayoutNotice.setOnClickListener(null);
    viewLayoutNotice = null;
    viewCreateAccount.setOnClickListener(null);
    viewCreateAccount = null;
    viewLayoutLoginMining.setOnClickListener(null);
    viewLayoutLoginMining = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
  }
}
