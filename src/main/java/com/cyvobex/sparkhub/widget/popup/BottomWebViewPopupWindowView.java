/*
 * Bottom sheet menu for a web page with four actions: open in explorer, refresh, copy link and
 * share more. onCreate looks up each row and label and sets the labels from the app's current
 * language strings. It also routes every click to onClick, which tells the listener which action
 * was chosen and then dismisses. The cancel label only dismisses.
 */
package com.cyvobex.sparkhub.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;

public class BottomWebViewPopupWindowView extends BottomPopupView implements View.OnClickListener {
    private Context mContext;
    /**
     * Set through setOnMenuClickListener. When it is null, the action rows still dismiss the sheet
     * but nothing else happens.
     */
    private OnMenuClickListener onMenuClickListener;
    /**
     * Clickable rows. onClick maps each one to an action by its view id.
     */
    private LinearLayout layoutOpenInExplorer, layoutReflush, layoutCopyLinkUrl, layoutShareMore;
    /**
     * tvCancle is the only clickable view here; the other four only show localized text.
     */
    private TextView tvOpenInExplore, tvReflush, tvCopyLink, tvMore, tvCancle;

    public BottomWebViewPopupWindowView(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_popup_window_webview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        layoutOpenInExplorer = (LinearLayout) findViewById(R.id.layout_open_in_explorer);
        layoutReflush = (LinearLayout) findViewById(R.id.layout_reflush);
        layoutCopyLinkUrl = (LinearLayout) findViewById(R.id.layout_copy_link_url);
        layoutShareMore = (LinearLayout) findViewById(R.id.layout_share_more);

        tvOpenInExplore = (TextView) findViewById(R.id.tv_open_in_explore);
        tvReflush = (TextView) findViewById(R.id.tv_reflush);
        tvCopyLink = (TextView) findViewById(R.id.tv_copy_link);
        tvMore = (TextView) findViewById(R.id.tv_more);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);

        tvOpenInExplore.setText(BaseApplication.getInstance().getAppLanguage().getShare_title_browser());
        tvReflush.setText(BaseApplication.getInstance().getAppLanguage().getShare_title_refresh());
        tvCopyLink.setText(BaseApplication.getInstance().getAppLanguage().getShare_title_copy());
        tvMore.setText(BaseApplication.getInstance().getAppLanguage().getShare_title_more());
        tvCancle.setText(BaseApplication.getInstance().getAppLanguage().getStr_cancel());

        // All five views share this class as click handler, so onClick needs a case for each of
        // these ids. A view with no case does nothing, not even dismiss.
        tvCancle.setOnClickListener(this);
        layoutOpenInExplorer.setOnClickListener(this);
        layoutReflush.setOnClickListener(this);
        layoutCopyLinkUrl.setOnClickListener(this);
        layoutShareMore.setOnClickListener(this);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Limits the sheet to 85% of the window height, and the int cast truncates the float
        // product.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }


    /**
     * Each action calls the listener before dismiss is requested, so the listener runs while the
     * sheet is still up.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.layout_open_in_explorer:
                if (null != onMenuClickListener) {
                    onMenuClickListener.onOpenInExplorer();
                }
                dismiss();
                break;
            case R.id.layout_reflush:
                if (null != onMenuClickListener) {
                    onMenuClickListener.onReflush();
                }
                dismiss();
                break;
            case R.id.layout_copy_link_url:
                if (null != onMenuClickListener) {
                    onMenuClickListener.onCopyLink();
                }
                dismiss();
                break;
            case R.id.layout_share_more:
                if (null != onMenuClickListener) {
                    onMenuClickListener.onShareMore();
                }
                dismiss();
                break;
        }
    }

    public OnMenuClickListener getOnMenuClickListener() {
        return onMenuClickListener;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener {
        void onOpenInExplorer();

        void onReflush();

        void onCopyLink();

        void onShareMore();

        void onDismiss();
    }

}
