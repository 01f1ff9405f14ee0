/*
 * Lets the user pick which environment the app runs against and then restarts the app. The choice
 * is stored as the string "0", "1" or "2" under evn_flag, and initView reads it back to label the
 * current environment. A click on one of the three rows calls switchEvn. With no login token, the
 * flag is written and the app relaunched at once. Otherwise, the push alias for this device is
 * deleted and the presenter contacted first, and loginOut completes the switch using the saved
 * mFlag.
 */
package com.cyvobex.sparkhub.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.SwitchEvnContract;
import com.cyvobex.sparkhub.mvp.presenter.SwitchEvnPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.widget.LoadingDialog;
import com.umeng.message.PushAgent;

public class SwitchEvnActivity extends BaseMvpActivity<SwitchEvnContract.View, SwitchEvnPresenter> implements SwitchEvnContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_current_evn)
    TextView tvCurrentEvn;

    private LoadingDialog dialog;
    private int mFlag;

    @Override
    public SwitchEvnPresenter initPresenter() {
        return new SwitchEvnPresenter();
    }

    @Override
    public void languageSwitch() {

    }

    @Override
    public void initView() {
        setBack(DEFAULT_BACK);
        ivBack.setColorFilter(this.getResources().getColor(R.color.black));
        setTitle("环境切换");
        String flag = SharePreferenceUtils.getInstance(this).getEvnSwitchSetting("evn_flag");
        // Only "0" and "1" have their own labels; "2", a missing value or anything else shows the
        // production label.
        if ("0".equals(flag)) {
            tvCurrentEvn.setText("当前环境：测试环境");
        } else if ("1".equals(flag)) {
            tvCurrentEvn.setText("当前环境：stable环境");
        } else {
            tvCurrentEvn.setText("当前环境：生产环境");
        }
        dialog = new LoadingDialog(this, "");
    }

    private void switchEvn(int flag) {
        // Saved for loginOut, which runs later on the logged-in path and has no other way to know
        // which row was chosen.
        mFlag = flag;
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            switchFlag(flag);
        } else {
            dialog.show();
            // The callback ignores isSuccess, so the presenter is contacted even when deleting the
            // alias fails.
            PushAgent.getInstance(this).deleteAlias(DeviceUtils.getUniqueDeviceId(), "DEVICE_ID", (isSuccess, message) -> {
                mPresenter.initContext();
            });
        }
    }

    private void switchFlag(int flag) {
        // The clear runs before the write so the new flag is not wiped along with the rest; a
        // value other than 0, 1 or 2 writes no flag at all.
        CleanUtils.cleanInternalSp();
        switch (flag) {
            case 0:
                SharePreferenceUtils.getInstance(this).putEvnSwitchSetting("evn_flag", "0");
                break;
            case 1:
                SharePreferenceUtils.getInstance(this).putEvnSwitchSetting("evn_flag", "1");
                break;
            case 2:
                SharePreferenceUtils.getInstance(this).putEvnSwitchSetting("evn_flag", "2");
                break;
        }
        // relaunchApp(true) restarts the app and ends the current process, so nothing after this
        // call can be relied on to run.
        AppUtils.relaunchApp(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_evn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_dev, R.id.layout_stable, R.id.layout_prod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_dev:
                switchEvn(0);
                break;
            case R.id.layout_stable:
                switchEvn(1);
                break;
            case R.id.layout_prod:
                switchEvn(2);
                break;
        }
    }

    @Override
    public void loginOut(boolean isSuccess) {
        // The dialog is dismissed whatever the result, so a failed logout leaves the user on this
        // screen with the stored flag unchanged.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isSuccess) {
            // Only on success is local login data cleared and the remembered mFlag applied, which
            // then relaunches the app.
            SharePreferenceUtils.getInstance(this).logout(this);
            switchFlag(mFlag);
        }
    }
}
