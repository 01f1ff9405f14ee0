/*
 * Centered confirm dialog with a title, a message, a tip and an on/off switch, whose confirm
 * button hands the switch state to a listener. setListener stores the starting switch state and
 * both callbacks. It must run before initPopupContent, which reads isOpen once when the content is
 * built. Close and cancel share a path that notifies the cancel listener and dismisses. Confirm
 * reports the state and leaves the dialog open.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.SwitchView;

public class CustomConfirmSwitchPopupView extends CenterPopupView implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvTitle, tvContent, tvSwitch, tvCancel, tvConfirm;
    private SwitchView switchView;
    /**
     * Starting switch state, copied into the switch in initPopupContent. After that the switch
     * itself holds the state.
     */
    private boolean isOpen = false;
    OnCancelListener cancelListener;
    OnConfirmSelectListener confirmListener;

    public CustomConfirmSwitchPopupView(Context context) {
        super(context);
    }

    /**
     * Overrides the layout id, and a replacement layout must contain every view id looked up in
     * initPopupContent. Returns this so calls can be chained.
     */
    public CustomConfirmSwitchPopupView bindLayout(int layoutId) {
        this.bindLayoutId = layoutId;
        return this;
    }

    //1. 实现弹窗的布局
    @Override
    protected int getImplLayoutId() {
        // Zero means no layout was bound, so the default switch layout is used.
        return bindLayoutId != 0 ? bindLayoutId : R.layout.popup_center_confirm_switch;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ivClose = (ImageView) findViewById(R.id.iv_close);
        switchView = (SwitchView) findViewById(R.id.switch_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSwitch = (TextView) findViewById(R.id.tv_switch);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvTitle.setText(BaseApplication.getInstance().getAppLanguage().getAlert_transfer_title());
        tvSwitch.setText(BaseApplication.getInstance().getAppLanguage().getAlert_transfer_msg());
        tvContent.setText(BaseApplication.getInstance().getAppLanguage().getAlert_transfer_tip());
        tvCancel.setText(BaseApplication.getInstance().getAppLanguage().getStr_cancel());
        tvConfirm.setText(BaseApplication.getInstance().getAppLanguage().getStr_confirm());
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        switchView.setOpened(isOpen);
        // Each toggle callback sets the switch to the state it reports, so a tap changes what
        // confirm later reads through isOpened().
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                switchView.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switchView.setOpened(false);
            }
        });
    }


    /**
     * 设置开关初始状态和回调
     *
     * @param isopen
     * @param confirmListener
     * @param cancelListener
     * @return
     */
    public CustomConfirmSwitchPopupView setListener(boolean isopen, OnConfirmSelectListener confirmListener, OnCancelListener cancelListener) {
        this.isOpen = isopen;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                // The cancel listener runs before dismiss is requested.
                if (null != cancelListener) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            // Confirm has no dismiss call, so the dialog stays up after the listener receives the
            // current switch state.
            case R.id.tv_confirm:
                if (null != confirmListener) {
                    confirmListener.onConfirm(switchView.isOpened());
                }
                break;
        }
    }


    public interface OnConfirmSelectListener {
        void onConfirm(boolean isChecked);
    }

}
