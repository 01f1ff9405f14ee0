/*
 * Base activity for the MVP screens. In onCreate it sets up the window, content view, status bar,
 * push start-up, view binding, EventBus registration and the presenter in a fixed order, then
 * hands off to the subclass's initView. Lifecycle callbacks re-attach the presenter on resume,
 * report pause and resume to analytics, and on destroy unbind views, detach the presenter and
 * unregister from EventBus. Two EventBus events are handled: FinishAll closes every screen except
 * AppMainActivity, and LanguageChange calls the subclass's languageSwitch.
 */
package com.cyvobex.sparkhub.mvp.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.eventbus.FinishAll;
import com.cyvobex.sparkhub.eventbus.LanguageChange;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ClassName: BaseMvpActivity
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    /**
     * Points at this instance so that subclasses and lambdas can reach the Activity without
     * writing an outer-class this.
     */
    public Activity activity = this;

    private Unbinder butterKnife;
    public T mPresenter;
    protected TextView tvTitle;

    /**
     * These are static but not final, so reassigning one changes the default back icon for every
     * screen.
     */
    protected static int DEFAULT_BACK = R.drawable.icon_back;
    protected static int DEFAULT_BLACK_BACK = R.mipmap.icon_black_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // A layout id of 0 skips setContentView, for subclasses that set their content some other
        // way.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());

        PushAgent.getInstance(this).onAppStart();

        /**
         * 设置全屏
         * */
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                barColor(R.color.default_background_color).
                keyboardEnable(true)
                .init();

        // The dark status-bar font is applied only outside night mode, so that light icons stay on
        // dark backgrounds.
        if (!isDarkMode()) {
            ImmersionBar.with(this).
                    statusBarDarkFont(true, 0.2f)
                    .init();
        }

        // Must come after setContentView, because the binding looks up views in the current
        // content.
        butterKnife = ButterKnife.bind(this);

        // The isRegistered check keeps EventBus from being given a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The presenter is created and attached after binding, so both it and initView can use the
        // bound views. The unchecked cast to V needs each subclass to implement its own view
        // interface.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the presenter again on every resume, in addition to the attach in onCreate.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // Forces portrait whenever the requested orientation differs from it, except on API 26
        // (VERSION_CODES.O), where the orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    public abstract void initView();

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        // Null or empty titles are ignored. Otherwise the layout must contain R.id.tv_title, or
        // setText fails with a NullPointerException.
        if (!StringUtils.isEmpty(title)) {
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
    }

    /**
     * 改变title背景颜色
     */
    protected void setLayoutBackgroundColor(int colorId) {
        // Requires R.id.layout_root_title_bar in the layout. colorId is a color resource id, not a
        // color value.
        View relativeLayout = findViewById(R.id.layout_root_title_bar);
        relativeLayout.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * 设置返回按钮
     *
     * @param drawableId 自定义返回按钮
     */
    protected void setBack(@DrawableRes int drawableId) {
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(drawableId);
        // On click, the subclass hook runs first, then the keyboard is hidden while the window is
        // still alive, then the activity finishes.
        ivBack.setOnClickListener(v -> {

            // 父类不处理
            onBackClick();

            //关闭键盘
            KeyboardUtils.hideSoftInput(BaseMvpActivity.this);

            finish();
        });
    }

    /**
     * 返回按钮点击事件
     */
    protected void onBackClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //关闭键盘
        KeyboardUtils.hideSoftInput(this);

        // Fails if onCreate never reached the bind call, since butterKnife would still be null.
        butterKnife.unbind();

        if (mPresenter != null) {
            mPresenter.detachView();
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitAll(FinishAll finishAll) {
        LogUtils.e(this.getClass().getSimpleName() + "=========");
        // Compares simple class names, so renaming AppMainActivity means this string must change
        // too.
        if (!"AppMainActivity".equals(this.getClass().getSimpleName())) {
            finish();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * 统一处理activity跳转动画
     *
     * @param intent Intent
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Passing 0, 0 turns off the transition animation for every startActivity(Intent) call
        // made through this class.
        overridePendingTransition(0, 0);
    }


    public abstract int getLayoutId();

    public abstract T initPresenter();

    public abstract void languageSwitch();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageChange(LanguageChange languageChange) {
        languageSwitch();
    }

    /**
     * 判断是否为暗黑模式
     */
    private boolean isDarkMode() {
        Configuration configuration = getResources().getConfiguration();
        // Masks uiMode down to its night bits before comparing, because uiMode also carries the
        // UI-type bits.
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
