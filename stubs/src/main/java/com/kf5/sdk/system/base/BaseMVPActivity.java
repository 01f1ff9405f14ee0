// Stand-in for the KF5 customer-service SDK's BaseMVPActivity (library not served by any registry):
// the base of the ticket screens. It takes the KF5 user the app hands the screen (the token under
// FeedBackActivity.EXTRA_USER_TOKEN; the service knows the user's id and e-mail from it), puts the
// screen's layout under a title bar (back button, title, right text view), calls initWidgets then
// initData, and gets the screen's presenter from a loader, attaching the screen to it as its view.
package com.kf5.sdk.system.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.kf5.sdk.R;
import com.kf5.sdk.system.entity.TitleBarProperty;
import com.kf5.sdk.system.mvp.presenter.Presenter;
import com.kf5.sdk.system.mvp.view.BaseView;
import com.kf5.sdk.system.utils.DialogHandler;
import com.kf5.sdk.system.utils.SPUtils;
import com.kf5.sdk.system.utils.ToastUtil;
import com.kf5.sdk.ticket.ui.FeedBackActivity;

public abstract class BaseMVPActivity<P extends Presenter<V>, V> extends FragmentActivity
        implements LoaderManager.LoaderCallbacks<P>, View.OnClickListener, BaseView {

    private static final int PRESENTER_LOADER_ID = 0x6b66;

    protected P presenter;
    /** When true, the next presenter call shows the loading dialog; hideLoading clears it. */
    protected boolean showLoading;
    protected Activity activity;
    protected TextView rightTextView;
    private DialogHandler dialogHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        if (!TextUtils.isEmpty(getIntent().getStringExtra(FeedBackActivity.EXTRA_USER_TOKEN))) {
            SPUtils.saveUserToken(getIntent().getStringExtra(FeedBackActivity.EXTRA_USER_TOKEN));
        }
        setContentView(R.layout.kf5_activity_base);
        ViewGroup container = findViewById(R.id.kf5_content_container);
        LayoutInflater.from(this).inflate(getLayoutID(), container, true);
        setUpTitleBar(getTitleBarProperty());
        initWidgets();
        initData();
        LoaderManager.getInstance(this).initLoader(PRESENTER_LOADER_ID, null, this);
    }

    private void setUpTitleBar(TitleBarProperty property) {
        findViewById(R.id.kf5_return_img).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.kf5_title);
        rightTextView = findViewById(R.id.kf5_right_text_view);
        if (property == null) {
            rightTextView.setVisibility(View.GONE);
            return;
        }
        title.setText(property.getTitleContent());
        rightTextView.setVisibility(property.isRightViewVisible() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(property.getRightViewContent())) {
            rightTextView.setText(property.getRightViewContent());
        }
        if (property.isRightViewClick()) {
            rightTextView.setOnClickListener(this);
        }
    }

    protected abstract int getLayoutID();

    protected TitleBarProperty getTitleBarProperty() {
        return null;
    }

    protected void initWidgets() {
    }

    protected void initData() {
    }

    @Override
    public abstract Loader<P> onCreateLoader(int id, Bundle args);

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader<P> loader, P data) {
        presenter = data;
        presenter.attachView((V) this);
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        presenter = null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoading(String message) {
        if (!showLoading || isFinishing()) {
            return;
        }
        if (dialogHandler == null) {
            dialogHandler = new DialogHandler(this, null,
                    TextUtils.isEmpty(message) ? getString(R.string.kf5_loading) : message, true);
        }
        dialogHandler.sendEmptyMessage(1);
    }

    @Override
    public void hideLoading() {
        showLoading = false;
        if (dialogHandler != null) {
            dialogHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void showError(int code, String message) {
        hideLoading();
        showToast(message);
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(this, message);
        }
    }

    /**
     * The SDK's broadcasts stay inside the app. From Android 13 a receiver registered at run time
     * must say whether other apps may reach it, so the screens' plain calls are routed here.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return super.registerReceiver(receiver, filter);
    }

    /** Broadcasts of the SDK are addressed to this app only. */
    @Override
    public void sendBroadcast(Intent intent) {
        if (intent.getPackage() == null) {
            intent.setPackage(getPackageName());
        }
        super.sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        if (dialogHandler != null) {
            dialogHandler.removeCallbacksAndMessages(null);
            dialogHandler.handleMessage(android.os.Message.obtain(dialogHandler, 2));
            dialogHandler = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
