/*
 * Shows a modal update prompt built from its arguments: release notes, a version and a file size,
 * with localized title and button text. initView reads the arguments and fills the texts,
 * substituting the version and size into localized templates. Window styling happens in
 * onCreateView and sizing in onStart. The close icon, the cancel button and the confirm button
 * each dismiss the dialog before notifying an optional OnDialogClickListener. Callers supply all
 * three argument keys in the bundle and can set a listener before the user taps.
 */
package com.cyvobex.sparkhub.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.mvp.base.BaseMvpDialogFragment;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;

public class UpdateWarnDialogFragment extends BaseMvpDialogFragment {

    /**
     * Argument keys for the release notes, the version string and the size string, all read in
     * initView.
     */
    public static String CONTENT = "content";
    public static String APP_VERSION = "app_version";
    public static String APP_SIZE = "app_size";


    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_app_size)
    TextView tvAppSize;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    Unbinder unbinder;
    private String content;
    private OnDialogClickListener onDialogClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_warn_dialog;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Bundle data = getArguments();
        // The arguments bundle must be set before the dialog is shown, because it is read here
        // directly.
        content = data.getString(CONTENT);

        tvSure.setText(BaseApplication.getInstance().getLanguageModel().getStr_update());
        tvContent.setText(content);
        // String.replace substitutes every "{0}" in the localized template with the version
        // argument. The size line below works the same way.
        tvAppVersion.setText(BaseApplication.getInstance().getLanguageModel().getStr_appversioin().replace("{0}", data.getString(APP_VERSION)));
        tvAppSize.setText(BaseApplication.getInstance().getLanguageModel().getStr_filesize().replace("{0}", data.getString(APP_SIZE)));
        tvDialogTitle.setText(BaseApplication.getInstance().getLanguageModel().getAlert_appupdate_title());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background and no title bar leave only the layout's own drawing.
        // The title feature must be requested before the dialog's content is set, so it comes
        // before the view is created.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the screen, truncated to whole pixels: a 1080-pixel-wide display
            // gives 864, and a 1081-pixel one gives 864 from 864.8. Height follows the content.
            dialog.getWindow()
                    .setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

            // Taps outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({ R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // The close icon falls through to the cancel case, so both report onCancel.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                // Dismissal comes first in both branches, so the listener runs while the dialog is
                // already closing. With no listener set, a tap just closes the dialog.
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
                break;

            case R.id.tv_sure:
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSure();
                }
                break;
        }
    }


    /**
     * Callbacks for the confirm and cancel taps, invoked only from onViewClicked.
     */
    public interface OnDialogClickListener {
        void onSure();

        void onCancel();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        onDialogClickListener = listener;
    }


}
