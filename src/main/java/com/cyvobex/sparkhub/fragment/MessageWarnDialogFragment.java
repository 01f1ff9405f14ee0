/*
 * Shows a modal message taken from the fragment arguments, with an optional link. If a URL
 * argument is present, the confirm button is labelled for details and opens that URL in
 * CommonWebViewActivity; otherwise it is just an acknowledgement. Both the close icon and the
 * confirm button dismiss the dialog and then notify an optional OnDismissListener. The window is
 * sized to 80% of the screen width and ignores taps outside it.
 */
package com.cyvobex.sparkhub.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.mvp.base.BaseMvpDialogFragment;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;

public class MessageWarnDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_system_msg)
    TextView tvSystemMsg;
    /**
     * Set in onCreateView and released in onDestroyView; the two must pair up, since unbinding
     * twice throws.
     */
    Unbinder unbinder;
    private String content;
    /**
     * Argument keys the caller must use when filling the Bundle.
     */
    public static String CONTENT = "content";
    public static String URL = "url";
    private String url;

    private OnDismissListener onDismissListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_warn_dialog;
    }

    @Override
    public void initView() {
        // getArguments() must not be null, or this throws; a missing key just gives a null content
        // or url.
        content = getArguments().getString(CONTENT);
        url = getArguments().getString(URL);
        // isEmpty treats null and "" the same, so either one gives the plain acknowledgement label
        // and no link.
        if (TextUtils.isEmpty(url)) {
            tvSure.setText(BaseApplication.getInstance().getLanguageModel().getStr_know());
        } else {
            tvSure.setText(BaseApplication.getInstance().getLanguageModel().getStr_detail());
        }
        tvContent.setText(content);
        tvSystemMsg.setText(BaseApplication.getInstance().getLanguageModel().getStr_system_msg());
    }

    /**
     * No presenter is used for this dialog.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Window setup is done before calling super, because a window feature has to be requested
        // before the dialog's content is set.
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields marked @BindView and the @OnClick handler on the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not being shown as a dialog, and the sizing is
        // then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the display, truncated; for example, 1080 px gives (int) 864.0 = 864
            // px, while the height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
        }
    }


    /**
     * Both ids send their clicks here, and the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.iv_clear, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                dismiss();
                // The listener is optional. It is called only from these two button branches, not
                // from other ways the dialog may close.
                if (null != onDismissListener) {
                    onDismissListener.onDismiss();
                }
                break;
            case R.id.tv_sure:
                dismiss();
                if (null != onDismissListener) {
                    onDismissListener.onDismiss();
                }
                // Only a non-empty url opens the web page; it is passed under the extra name
                // "url".
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(getActivity(), CommonWebViewActivity.class)
                            .putExtra("url", url));
                }
                break;
        }
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Callback fired after the dialog is dismissed by either button.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
