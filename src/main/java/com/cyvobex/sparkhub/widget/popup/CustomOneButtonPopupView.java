/*
 * Shows a centered withdrawal-result dialog. When its content is first built, it fills the title,
 * the button and two message lines from the app's language model, and picks a success or failure
 * icon. Callers configure it with the chained setAll and bindLayout calls before showing it,
 * because the content is filled once from the isSuccess flag. Tapping the close icon only
 * dismisses; tapping the confirm button runs the stored listener and then dismisses.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;

public class CustomOneButtonPopupView extends CenterPopupView implements View.OnClickListener {


    private Context mContext;
    private ImageView ivClose;
    private TextView tvTitle, tvContent, tvContent2, tvConfirm;
    private ImageView ivStatus;
    public CustomOneButtonPopupView(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    protected int getImplLayoutId() {
        // A bound layout id of 0 means bindLayout was never called, so the default status layout
        // is used. A custom layout must contain all six view ids looked up in initPopupContent, or
        // the calls on those views fail.
        return bindLayoutId != 0 ? bindLayoutId : R.layout.popup_center_beam_order_status;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        ivStatus = findViewById(R.id.iv_status);
        tvContent = findViewById(R.id.tv_content);
        tvContent2 = findViewById(R.id.tv_content2);
        tvConfirm = findViewById(R.id.tv_confirm);

        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        tvTitle.setText(BaseApplication.getInstance().getLanguageModel().getAlert_withdrawstatus_title());
        tvConfirm.setText(BaseApplication.getInstance().getLanguageModel().getStr_btn_close());
        // The flag is read only here, so changing isSuccess after the content is built does not
        // refresh the texts or icon.
        if(isSuccess){
            tvContent.setText(BaseApplication.getInstance().getLanguageModel().getAlert_withdrawstatus_success_msg());
            tvContent2.setText(BaseApplication.getInstance().getLanguageModel().getAlert_withdrawstatus_success_tip());
            ivStatus.setImageResource(R.drawable.order_success);
        }else{
            tvContent.setText(BaseApplication.getInstance().getLanguageModel().getAlert_withdrawstatus_fail_msg());
            // On failure, an errorCode of exactly 370 selects the 370 tip, and any other value
            // selects the 371 tip.
            if(errorCode == 370) {
                tvContent2.setText(BaseApplication.getInstance().getLanguageModel().getAlert_withdrawstatus_fail_tip_370());
            }else{
                tvContent2.setText(BaseApplication.getInstance().getLanguageModel().getAlert_withdrawstatus_fail_tip_371());
            }
            ivStatus.setImageResource(R.drawable.order_fail);
        }
    }

    boolean isSuccess = false;
    private int errorCode;
    OnConfirmListener confirmListener;
    /**
     * Stores the outcome and the confirm callback and returns this for chaining. A null listener
     * is allowed because onClick checks for it.
     */
    public CustomOneButtonPopupView setAll(boolean isSuccess, OnConfirmListener confirmListener){
        this.isSuccess = isSuccess;
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener runs before dismiss, while the popup is still attached.
                if(confirmListener != null){
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
        }

    }
    public CustomOneButtonPopupView bindLayout(int bindLayoutId) {
        this.bindLayoutId = bindLayoutId;
        return this;
    }
}
