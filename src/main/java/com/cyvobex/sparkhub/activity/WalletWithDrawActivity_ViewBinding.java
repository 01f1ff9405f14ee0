/*
 * Binds the views of WalletWithDrawActivity's layout to its fields and routes clicks on eight
 * views to its single onViewClicked method, using ButterKnife. The constructor looks up each view
 * in source by resource id and casts it into the matching target field. For clickable views it
 * also keeps the view in a private field and installs a debouncing listener. unbind reverses this
 * by clearing the target's fields and then detaching each kept listener. It may run only once
 * after construction; a second call throws.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class WalletWithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which also marks the binding as
   * spent.
   */
  private WalletWithDrawActivity target;

  /**
   * Views that carry a click listener, kept so unbind can detach it. The back, ewm and
   * wallet-address views have no field on the activity and are reachable only through these.
   */
  private View nextView;
  private View allView;
  private View clearAddressView;
  private View clearDrawNumberView;
  private View clearMarkView;
  private View backView;
  private View ewmView;
  private View walletAddressView;

  public WalletWithDrawActivity_ViewBinding(final WalletWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is not
    // under source. A layout missing any bound view therefore fails at binding time rather than
    // later on a null field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the field's type and the layout must
    // agree.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click has run, so a rapid double tap reaches onViewClicked once. Every listener
    // calls the same method, so the activity must tell views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, which throws on a missing id or
    // wrong type just like the two-step form.
    target.etWalletAddress = Utils.findRequiredViewAsType(source, R.id.et_wallet_address, "field 'etWalletAddress'", EditText.class);
    target.tvErrorAddress = Utils.findRequiredViewAsType(source, R.id.tv_error_address, "field 'tvErrorAddress'", TextView.class);
    target.tvMaxDrawCash = Utils.findRequiredViewAsType(source, R.id.tv_max_draw_cash, "field 'tvMaxDrawCash'", TextView.class);
    target.etWithDrawNumber = Utils.findRequiredViewAsType(source, R.id.et_with_draw_number, "field 'etWithDrawNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithDrawNumber = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_number, "field 'tvWithDrawNumber'", TextView.class);
    target.tvFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'tvFeeTitle'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvFeeFree = Utils.findRequiredViewAsType(source, R.id.tv_fee_free, "field 'tvFeeFree'", TextView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.tvWithDrawContentOne = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_content_one, "field 'tvWithDrawContentOne'", TextView.class);
    target.tvWithDrawContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_content_two, "field 'tvWithDrawContentTwo'", TextView.class);
    target.tvWithDrawContentThree = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_content_three, "field 'tvWithDrawContentThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_address, "field 'ivClearAddress' and method 'onViewClicked'");
    target.ivClearAddress = Utils.castView(view, R.id.iv_clear_address, "field 'ivClearAddress'", ImageView.class);
    clearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_draw_number, "field 'ivClearDrawNumber' and method 'onViewClicked'");
    target.ivClearDrawNumber = Utils.castView(view, R.id.iv_clear_draw_number, "field 'ivClearDrawNumber'", ImageView.class);
    clearDrawNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_mark, "field 'ivClearMark' and method 'onViewClicked'");
    target.ivClearMark = Utils.castView(view, R.id.iv_clear_mark, "field 'ivClearMark'", ImageView.class);
    clearMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithDrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_title, "field 'tvWithDrawTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    // Bound for clicks only: the description names no field, and the activity gets none for this
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ewm, "method 'onViewClicked'");
    ewmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet_address, "method 'onViewClicked'");
    walletAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be nulled first; that null is what makes
    // a repeated unbind fail below.
    WalletWithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view so they are not held after unbinding.
    target.tvNext = null;
    target.etWalletAddress = null;
    target.tvErrorAddress = null;
    target.tvMaxDrawCash = null;
    target.etWithDrawNumber = null;
    target.tvAll = null;
    target.tvWithDrawNumber = null;
    target.tvFeeTitle = null;
    target.tvFee = null;
    target.tvFeeFree = null;
    target.etMark = null;
    target.tvWithDrawContentOne = null;
    target.tvWithDrawContentTwo = null;
    target.tvWithDrawContentThree = null;
    target.ivClearAddress = null;
    target.ivClearDrawNumber = null;
    target.ivClearMark = null;
    target.tvWithDrawTitle = null;
    target.tvRemark = null;
    target.tvAddressTitle = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable through their listeners.
    nextView.setOnClickListener(null);
    nextView = null;
    allView.setOnClickListener(null);
    allView = null;
    clearAddressView.setOnClickListener(null);
    clearAddressView = null;
    clearDrawNumberView.setOnClickListener(null);
    clearDrawNumberView = null;
    clearMarkView.setOnClickListener(null);
    clearMarkView = null;
    backView.setOnClickListener(null);
    backView = null;
    ewmView.setOnClickListener(null);
    ewmView = null;
    walletAddressView.setOnClickListener(null);
    walletAddressView = null;
  }
}
