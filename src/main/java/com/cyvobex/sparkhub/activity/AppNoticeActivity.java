/*
 * Notification settings screen with no presenter. It binds a set of switches, takes its title from
 * a string resource and adds the default back action. The receive-push switch just follows the
 * user's toggle; nothing in this code stores or sends any switch state.
 */
package com.cyvobex.sparkhub.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.widget.SwitchView;

/**
 * App通知页面
 */
public class AppNoticeActivity extends BaseMvpActivity {


    @BindView(R.id.tv_push_account)
    TextView tvPushAccount;
    @BindView(R.id.sv_off_line)
    SwitchView svOffLine;
    @BindView(R.id.sv_up_line)
    SwitchView svUpLine;
    @BindView(R.id.sv_order_born)
    SwitchView svOrderBorn;
    @BindView(R.id.sv_order_out)
    SwitchView svOrderOut;
    @BindView(R.id.sv_receive_pull)
    SwitchView svReceivePull;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_notice;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The title comes from a string resource rather than the language model that
        // AccountSettingActivity uses, and languageSwitch changes nothing here.
        setTitle(getString(R.string.notice));
        setBack(DEFAULT_BACK);
        // Each change request is applied at once by passing the requested state to toggleSwitch;
        // no other switch gets a state listener.
        svReceivePull.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);

            }
        });
        svOffLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void languageSwitch() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the iv_about_notice click handler to views in the content
        // view.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_about_notice)
    public void onViewClicked() {
    }
}
