/*
 * Centered system-message notice that shows a text and one action button. setAll stores the text,
 * an optional url and both callbacks, and must run before initPopupContent reads them. The url
 * only decides the button's label and is not passed to the listener. The close icon goes to the
 * cancel listener and the button to the confirm listener, and both then dismiss.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;

public class CustomNoticePopupView extends CenterPopupView implements View.OnClickListener {
    /**
     * Read once in initPopupContent, so setting them later does not update the shown views.
     */
    private String content, url;

    OnCancelListener cancelListener;
    OnConfirmListener confirmListener;


    public CustomNoticePopupView(Context context) {
        super(context);
    }

    //1. 实现弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_popup_window_notice;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView ivClear = (ImageView) findViewById(R.id.iv_clear);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // A null or zero-length url gives the acknowledge label, and any other url gives the
        // detail label.
        if (TextUtils.isEmpty(url)) {
            tvConfirm.setText(BaseApplication.getInstance().getAppLanguage().getStr_know());
        } else {
            tvConfirm.setText(BaseApplication.getInstance().getAppLanguage().getStr_detail());
        }
        tvContent.setText(content);
        tvTitle.setText(BaseApplication.getInstance().getAppLanguage().getStr_system_msg());
        ivClear.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    /**
     * 传值
     *
     * @param content
     * @param url
     * @param confirmListener
     * @param cancelListener
     */
    public void setAll(String content, String url, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.content = content;
        this.url = url;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                if (null != cancelListener) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener runs before dismiss is requested, while the popup is still open.
                if (null != confirmListener) {
                    confirmListener.onConfirm();

                }
                dismiss();
                break;
        }
    }


}
