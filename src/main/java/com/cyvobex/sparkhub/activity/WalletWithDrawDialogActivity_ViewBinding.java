/*
 * Connects WalletWithDrawDialogActivity's fields to the views of its layout and sends clicks on
 * fifteen views to its one onViewClicked method, through ButterKnife. The layout is grouped into a
 * first-step container and two second-step containers. One second-step container uses fields
 * suffixed White and the other fields suffixed NoWhite; each holds code inputs, send or paste
 * controls and a confirm button. This class only binds them and leaves showing, hiding and
 * validation to the activity. The constructor finds, casts and stores every view and installs
 * debouncing listeners on the clickable ones; unbind undoes all of it exactly once.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class WalletWithDrawDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind nulls it, and a later unbind then throws.
   */
  private WalletWithDrawDialogActivity target;

  /**
   * Click-bearing views retained so unbind can detach their listeners. Dialog back one and two,
   * close, close one and close two are bound only for clicks and have no field on the activity.
   */
  private View dialogBackView;
  private View nextView;
  private View pasteView;
  private View sendSmsView;
  private View whiteSureView;
  private View noEmailSendView;
  private View noSmsSendView;
  private View noPasteView;
  private View noSureView;
  private View switchWhiteView;
  private View dialogBackOneView;
  private View dialogBackTwoView;
  private View closeView;
  private View closeOneView;
  private View closeTwoView;

  public WalletWithDrawDialogActivity_ViewBinding(final WalletWithDrawDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so every listed view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_dialog_back, "field 'ivDialogBack' and method 'onViewClicked'");
    target.ivDialogBack = Utils.castView(view, R.id.iv_dialog_back, "field 'ivDialogBack'", ImageView.class);
    dialogBackView = view;
    // The listener debounces, so repeated taps before the next main-thread pass deliver one call.
    // All fifteen listeners call the same handler, which must branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step. The cast throws if the layout uses
    // a different class than requested.
    target.tvWithDrawValue = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_value, "field 'tvWithDrawValue'", TextView.class);
    target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvRealValue = Utils.findRequiredViewAsType(source, R.id.tv_real_value, "field 'tvRealValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Step containers are cast to RelativeLayout and the per-method validation rows to
    // LinearLayout. Changing either view's class in the layout makes binding throw here.
    target.layoutStepOne = Utils.findRequiredViewAsType(source, R.id.layout_step_one, "field 'layoutStepOne'", RelativeLayout.class);
    // Inputs of the White step: a Google code and an SMS code, each with its own paste or send
    // control.
    target.etGoogleCodeWhite = Utils.findRequiredViewAsType(source, R.id.et_google_code_white, "field 'etGoogleCodeWhite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_paste, "field 'tvPaste' and method 'onViewClicked'");
    target.tvPaste = Utils.castView(view, R.id.tv_paste, "field 'tvPaste'", TextView.class);
    pasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGoogleValidateWhite = Utils.findRequiredViewAsType(source, R.id.layout_google_validate_white, "field 'layoutGoogleValidateWhite'", LinearLayout.class);
    target.etSmsCodeWhite = Utils.findRequiredViewAsType(source, R.id.et_sms_code_white, "field 'etSmsCodeWhite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSmsValidateWhite = Utils.findRequiredViewAsType(source, R.id.layout_sms_validate_white, "field 'layoutSmsValidateWhite'", LinearLayout.class);
    // btnWhiteSure and btnNoSure are cast to TextView, so any TextView subclass in the layout
    // passes the cast.
    view = Utils.findRequiredView(source, R.id.btn_white_sure, "field 'btnWhiteSure' and method 'onViewClicked'");
    target.btnWhiteSure = Utils.castView(view, R.id.btn_white_sure, "field 'btnWhiteSure'", TextView.class);
    whiteSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStepTwoWhite = Utils.findRequiredViewAsType(source, R.id.layout_step_two_white, "field 'layoutStepTwoWhite'", RelativeLayout.class);
    // The NoWhite step has three inputs (email, SMS and Google codes), one more than the White
    // step, each with its own send or paste control.
    target.etEmailCodeNoWhite = Utils.findRequiredViewAsType(source, R.id.et_email_code_no_white, "field 'etEmailCodeNoWhite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no_email_send, "field 'tvNoEmailSend' and method 'onViewClicked'");
    target.tvNoEmailSend = Utils.castView(view, R.id.tv_no_email_send, "field 'tvNoEmailSend'", TextView.class);
    noEmailSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmsCodeNoWhite = Utils.findRequiredViewAsType(source, R.id.et_sms_code_no_white, "field 'etSmsCodeNoWhite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no_sms_send, "field 'tvNoSmsSend' and method 'onViewClicked'");
    target.tvNoSmsSend = Utils.castView(view, R.id.tv_no_sms_send, "field 'tvNoSmsSend'", TextView.class);
    noSmsSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSmsValidateNoWhite = Utils.findRequiredViewAsType(source, R.id.layout_sms_validate_no_white, "field 'layoutSmsValidateNoWhite'", LinearLayout.class);
    target.etGoogleCodeNoWhite = Utils.findRequiredViewAsType(source, R.id.et_google_code_no_white, "field 'etGoogleCodeNoWhite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no_paste, "field 'tvNoPaste' and method 'onViewClicked'");
    target.tvNoPaste = Utils.castView(view, R.id.tv_no_paste, "field 'tvNoPaste'", TextView.class);
    noPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGoogleValidateNoWhite = Utils.findRequiredViewAsType(source, R.id.layout_google_valite_no_white, "field 'layoutGoogleValidateNoWhite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_no_sure, "field 'btnNoSure' and method 'onViewClicked'");
    target.btnNoSure = Utils.castView(view, R.id.btn_no_sure, "field 'btnNoSure'", TextView.class);
    noSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStepTwoNoWhite = Utils.findRequiredViewAsType(source, R.id.layout_step_two_no_white, "field 'layoutStepTwoNoWhite'", RelativeLayout.class);
    // Confirmation labels. tvWithDrawTitle1 is a view separate from tvWithDrawTitle with its own
    // id.
    target.tvWithDrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_title, "field 'tvWithDrawTitle'", TextView.class);
    target.tvWithDrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_amount, "field 'tvWithDrawAmount'", TextView.class);
    target.tvWithDrawAddress = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_address, "field 'tvWithDrawAddress'", TextView.class);
    target.tvWithDrawFee = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_fee, "field 'tvWithDrawFee'", TextView.class);
    target.tvWithDrawArrive = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_arrive, "field 'tvWithDrawArrive'", TextView.class);
    target.tvWithDrawConfirm = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_confirm, "field 'tvWithDrawConfirm'", TextView.class);
    target.tvWithDrawTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_title1, "field 'tvWithDrawTitle1'", TextView.class);
    // tvSwitchWhite is both a field and a click target, like the other field-and-method bindings
    // above.
    view = Utils.findRequiredView(source, R.id.tv_switch_white, "field 'tvSwitchWhite' and method 'onViewClicked'");
    target.tvSwitchWhite = Utils.castView(view, R.id.tv_switch_white, "field 'tvSwitchWhite'", TextView.class);
    switchWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only. None of the five remaining views is stored on the activity, just in
    // this class's private fields.
    view = Utils.findRequiredView(source, R.id.iv_dialog_back_one, "method 'onViewClicked'");
    dialogBackOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_back_two, "method 'onViewClicked'");
    dialogBackTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_one, "method 'onViewClicked'");
    closeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_two, "method 'onViewClicked'");
    closeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before clearing so the fields below can still be reached
    // after this.target is nulled.
    WalletWithDrawDialogActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-four fields the constructor assigned, so the activity no longer holds the
    // view tree.
    target.ivDialogBack = null;
    target.tvWithDrawValue = null;
    target.tvWhite = null;
    target.tvAddress = null;
    target.tvFee = null;
    target.tvRealValue = null;
    target.tvNext = null;
    target.layoutStepOne = null;
    target.etGoogleCodeWhite = null;
    target.tvPaste = null;
    target.layoutGoogleValidateWhite = null;
    target.etSmsCodeWhite = null;
    target.tvSendSms = null;
    target.layoutSmsValidateWhite = null;
    target.btnWhiteSure = null;
    target.layoutStepTwoWhite = null;
    target.etEmailCodeNoWhite = null;
    target.tvNoEmailSend = null;
    target.etSmsCodeNoWhite = null;
    target.tvNoSmsSend = null;
    target.layoutSmsValidateNoWhite = null;
    target.etGoogleCodeNoWhite = null;
    target.tvNoPaste = null;
    target.layoutGoogleValidateNoWhite = null;
    target.btnNoSure = null;
    target.layoutStepTwoNoWhite = null;
    target.tvWithDrawTitle = null;
    target.tvWithDrawAmount = null;
    target.tvWithDrawAddress = null;
    target.tvWithDrawFee = null;
    target.tvWithDrawArrive = null;
    target.tvWithDrawConfirm = null;
    target.tvWithDrawTitle1 = null;
    target.tvSwitchWhite = null;

    // Each anonymous listener captures target. Detaching all fifteen prevents the views from
    // keeping the activity reachable.
    dialogBackView.setOnClickListener(null);
    dialogBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    pasteView.setOnClickListener(null);
    pasteView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    whiteSureView.setOnClickListener(null);
    whiteSureView = null;
    noEmailSendView.setOnClickListener(null);
    noEmailSendView = null;
    noSmsSendView.setOnClickListener(null);
    noSmsSendView = null;
    noPasteView.setOnClickListener(null);
    noPasteView = null;
    noSureView.setOnClickListener(null);
    noSureView = null;
    switchWhiteView.setOnClickListener(null);
    switchWhiteView = null;
    dialogBackOneView.setOnClickListener(null);
    dialogBackOneView = null;
    dialogBackTwoView.setOnClickListener(null);
    dialogBackTwoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    closeOneView.setOnClickListener(null);
    closeOneView = null;
    closeTwoView.setOnClickListener(null);
    closeTwoView = null;
  }
}
