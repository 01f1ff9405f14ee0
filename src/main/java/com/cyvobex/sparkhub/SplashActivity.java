/*
 * Shows a full-screen ad image with a skip label that counts down and then opens the main screen.
 * initView reads the link, countdown length, caption and image URL from the launching intent,
 * starts a once-per-second timer and wires two clicks: the label jumps straight to the main
 * screen, and the image opens its link, asking for login first when the link contains
 * "sp_login_required=1" and no login token is stored. Every exit path cancels the shared timer
 * before finishing, so the countdown stops.
 */
package com.cyvobex.sparkhub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.cyvobex.sparkhub.activity.FromSplashWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseMvpActivity {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Intent extra names under which the launcher passes the ad link, the countdown seconds, the
     * label caption and the image URL, all read in initView.
     */
    public static String SPLASH_URL = "SPLASH_URL";
    public static String SPLASH_REC = "SPLASH_REC";
    public static String SPLASH_DESCRIBE = "SPLASH_DESCRIBE";
    public static String SPLASH_IMAGE_URL = "SPLASH_IMAGE_URL";

    private String adUrl;
    private String description;

    /**
     * One Timer shared by initView, the countdown task and both click handlers; a cancelled
     * java.util.Timer cannot schedule again, so initView can start the countdown only once per
     * instance.
     */
    Timer timer = new Timer();
    private int recLen = 3;//倒计时3秒自动跳过
    private Runnable runnable;
    private Handler handler;

    @Override
    public void languageSwitch() {
        LogUtils.e(getClass().getName() + "==languageSwitch==");
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivAd and tvSkip from the content view through SplashActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops any further countdown ticks once the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void initView() {
        // Lets the ad image draw under a transparent status bar instead of being padded below it.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
        adUrl = getIntent().getStringExtra(SPLASH_URL);
        // When SPLASH_REC is absent, the field's initial value of 3 is kept as the default.
        recLen = getIntent().getIntExtra(SPLASH_REC, recLen);
        description = getIntent().getStringExtra(SPLASH_DESCRIBE);
        // Replaces a null caption with an empty string; otherwise concatenating it into the label
        // would show the text "null".
        if (TextUtils.isEmpty(description)) {
            description = "";
        }
        timer.schedule(task, 1000, 1000);//等待时间一秒，停顿时间一秒
        // Sets the full count at once, because the first timer tick only arrives one second later
        // and decrements before it draws.
        tvSkip.setText(recLen + " " + description);
        Glide.with(this)
                .load(getIntent().getStringExtra(SPLASH_IMAGE_URL))
                .into(ivAd);
        handler = new Handler();
        // Skipping cancels the countdown before finishing so the timer cannot launch the main
        // screen a second time.
        tvSkip.setOnClickListener(view -> {
            startActivity(new Intent(this, AppMainActivity.class));
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            if (timer != null) {
                timer.cancel();
            }
            finish();
        });
        ivAd.setOnClickListener(view -> {
            // With no link the tap is ignored and the countdown keeps running.
            if (TextUtils.isEmpty(adUrl)) return;
            // The login prompt appears only when the link asks for it and no login token is
            // stored; any other link opens directly in the web view.
            if (adUrl.contains("sp_login_required=1") && TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                if (timer != null) {
                    timer.cancel();
                }
                // The countdown is already cancelled, so only the user's choice closes this
                // screen: confirm opens login carrying the link and the "splash" origin, cancel
                // opens the main screen.
                new ConfirmDialog.Builder(SplashActivity.this)
                        .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_login_title())
                        .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_login_action_msg())
                        .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_login())
                        .setOnOkClickListener(di -> {
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class).putExtra("url", adUrl).putExtra("fromTag", "splash"));
                            finish();
                            return null;
                        })
                        .setOnCancelClickListener(di -> {
                            startActivity(new Intent(SplashActivity.this, AppMainActivity.class));
                            finish();
                            return null;
                        })
                        .build()
                        .show();
            } else {
                startActivity(new Intent(SplashActivity.this, FromSplashWebViewActivity.class).putExtra("url", adUrl));
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                if (timer != null) {
                    timer.cancel();
                }
                finish();
            }
        });
    }

    //当recLen<0时,执行if中的语句
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // TimerTask.run executes on the Timer's background thread, so the label update and
            // navigation are posted to the UI thread.
            runOnUiThread(this::updateCountdown);
        }

        private void updateCountdown() {
            // Decrements before drawing, so with recLen 3 the ticks show 2, 1, 0 and then -1, and
            // the fourth tick, about four seconds in, leaves the screen.
            recLen--;
            if (tvSkip != null) {
                tvSkip.setText(recLen + " " + description);
                // Tests below zero rather than zero so that a count of 0 stays on screen for one
                // full second before moving on.
                if (recLen < 0) {
                    timer.cancel();
                    tvSkip.setVisibility(View.GONE);
                    Intent intent = new Intent(SplashActivity.this, AppMainActivity.class);
                    startActivity(intent);
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    finish();
                }
            }
        }
    };
}
