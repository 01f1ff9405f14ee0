/*
 * Hosts a web page inside the app and connects it to the native side. initView reads the "url",
 * "title" and "fromView" extras. It then either asks the user to log in or loads the page through
 * the WebView cache interceptor, and the WebViewClient keeps currentUrl and the top-bar buttons in
 * step with each navigation. Pages send JSON strings to the "appJS" bridge. postMessage sorts each
 * string by keywords into a Message code, storing login and miner data in preferences on the way,
 * and the main-thread handler turns that code into EventBus posts, dialogs, WeChat calls or
 * closing the screen.
 */
package com.cyvobex.sparkhub.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.cyvobex.sparkhub.AppMainActivity;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.AddressAdd;
import com.cyvobex.sparkhub.eventbus.BeamWithDrawSuccess;
import com.cyvobex.sparkhub.eventbus.FinishLogin;
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.eventbus.ReflushAccountList;
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment;
import com.cyvobex.sparkhub.eventbus.SwitchMainTab;
import com.cyvobex.sparkhub.eventbus.SwitchTitleTab;
import com.cyvobex.sparkhub.eventbus.UpdateUserInfo;
import com.cyvobex.sparkhub.eventbus.WithDrawSuccess;
import com.cyvobex.sparkhub.model.WXCode;
import com.cyvobex.sparkhub.model.web.H5DefaultAccount;
import com.cyvobex.sparkhub.model.web.H5ErrorResult;
import com.cyvobex.sparkhub.model.web.H5InOper;
import com.cyvobex.sparkhub.model.web.H5MinerResult;
import com.cyvobex.sparkhub.model.web.H5Register;
import com.cyvobex.sparkhub.model.web.H5Result;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.CommonWebViewContract;
import com.cyvobex.sparkhub.mvp.presenter.CommonWebViewPresenter;
import com.cyvobex.sparkhub.native_plugin.BaseNativePlugin;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.ShareUtil;
import com.cyvobex.sparkhub.widget.WebProgress;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;
import com.cyvobex.sparkhub.widget.popup.BottomWebViewPopupWindowView;
import com.cyvobex.sparkhub.widget.popup.CustomOneButtonPopupView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * Layout views are bound by ButterKnife in onCreate, so they are usable from initView onward. The
 * presenter reports back through the CommonWebViewContract.View callbacks below.
 */
public class CommonWebViewActivity extends BaseMvpActivity<CommonWebViewContract.View, CommonWebViewPresenter> implements
        CommonWebViewContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.progress_bar)
    WebProgress progressBar;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Start address from the intent; locale parameters are appended unless OPEN_URL_DIRECT is
     * true.
     */
    private String url;
    /**
     * Chooses which event, if any, is posted when the screen is left with no web history left.
     */
    private String fromView;
    /**
     * Fixed title from the intent; when empty, the page's own title is shown instead.
     */
    private String titleValue;
    /**
     * Latest page address, updated on each navigation and page start; copy, share, open-in-browser
     * and the bridge's isAppPage check all read it.
     */
    private String currentUrl;

    /**
     * Set on every intercepted navigation; when true, back finishes the screen instead of stepping
     * back in history.
     */
    private boolean isOverrideUrl = false;
    /**
     * Used as the intent extra key and read with a default of false.
     */
    public static String OPEN_URL_DIRECT = "OPEN_URL_DIRECT";//true： 直接用H5链接， false：要把国际化参数带上

    @Override
    public CommonWebViewPresenter initPresenter() {
        return new CommonWebViewPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        //黑色返回键
        setBack(DEFAULT_BLACK_BACK);
        ivBack.setPadding(0, 14, 10, 14);

        // The "url" extra must be present: with a null url the contains call below throws.
        url = getIntent().getStringExtra("url");
        fromView = getIntent().getStringExtra("fromView");
        boolean openUrlDirect = getIntent().getBooleanExtra(OPEN_URL_DIRECT, false);

        progressBar.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // A page marked sp_login_required=1 is never loaded without a login token. The dialog's
        // confirm opens LoginActivity with the same url, and every other choice just closes this
        // screen.
        if (url.contains("sp_login_required=1") && TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            new ConfirmDialog.Builder(this)
                    .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_login_title())
                    .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_login_action_msg())
                    .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_login()).setOnOkClickListener(dialog -> {
                         startActivity(new Intent(this, LoginActivity.class).putExtra("url", url).putExtra("fromTag", "common_webview"));
                         this.finish();
                         return null;
                     })
                     .setOnCancelClickListener(dialog -> {
                         this.finish();
                         return null;
                     })
                     .setOnCloseClickListener(dialog -> {
                         this.finish();
                         return null;
                     }).build().show();
        } else {

            if (!openUrlDirect) {
                // For example, a plain link gets the app's locale query parameters added before
                // loading, so the page opens in the app language.
                url = ConstantUrl.appendLocaleParams(this, url);
            }
            LogUtils.e("请求链接地址为---> " + url);
            currentUrl = url;
            titleValue = getIntent().getStringExtra("title");
            tvTitle1.setText(titleValue);

            // The menu button keeps its space (INVISIBLE) here, but navigation later removes it
            // with GONE.
            if (url.contains("sp_hidden_menu=1")) {
                ivMore.setVisibility(View.INVISIBLE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
            }

            initWebView();
        }

    }

    private void initWebView() {
        // All settings and the first load run in one UI-thread block, so the bridge and client are
        // attached before any page starts.
        runOnUiThread(() -> {
            WebSettings ws = webContent.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setDomStorageEnabled(true);
            // File access is on, but file-scheme pages get no access to other files or origins
            // through the two calls that follow.
            ws.setAllowFileAccess(true);
            ws.setUseWideViewPort(true);
            ws.setLoadWithOverviewMode(true);
            ws.setSupportZoom(true);
            ws.setBuiltInZoomControls(false);
            ws.setDisplayZoomControls(false);
            ws.setDefaultTextEncodingName("UTF-8");

            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Pages call the bridge as appJS.postMessage(jsonString); see WebAppInterface.
            webContent.addJavascriptInterface(new WebAppInterface(webContent), "appJS");
            ws.setUseWideViewPort(true);
            ws.setLoadWithOverviewMode(true);
            webContent.requestFocusFromTouch();


            // Appends "/cyvobex/" plus the app version to the user agent. For example, a version
            // of 2.1 gives "...Mobile Safari/537.36/cyvobex/2.1".
            ws.setUserAgentString(ws.getUserAgentString() + "/cyvobex/" + DeviceUtil.getAppVersionName(this));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            }


            webContent.setWebViewClient(webViewClient);

            // Loading through the cache interceptor lets it serve cached resources;
            // shouldInterceptRequest routes later requests through it as well.
            WebViewCacheInterceptorInst.getInstance().loadUrl(webContent, url);
        });
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            // The page title is used only when no title came with the intent.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(titleValue)) {
                    tvTitle1.setText(title);
                }

            }
        });
    }

    /**
     * Shared client for every navigation in this WebView. It records the current address, toggles
     * the menu and close buttons, and drives the progress bar.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request form delegates to the string form and always reports the load as
            // handled.
            shouldOverrideUrlLoading(view, request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // When the hit test is null or finds nothing known under the last touch, the
            // navigation counts as not tapped, and back will then finish the screen.
            isOverrideUrl = hitTestResult == null || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE;

            // Web schemes stay in the WebView and are loaded through the cache interceptor; any
            // other scheme is handed to the system as a view intent.
            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                currentUrl = url;
                // The menu is re-evaluated for each new address. For example, a link carrying
                // sp_hidden_menu=1 removes the menu button until a later page lacks it.
                if (url.contains("sp_hidden_menu=1")) {
                    ivMore.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                }

                WebViewCacheInterceptorInst.getInstance().loadUrl(webContent, url);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return false;
                } else {
                    return true;
                }
            } else {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    LogUtils.e("no activity for url ---> " + url);
                }
                return true;
            }

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The progress bar is hidden here only when offline; online it follows
            // onProgressChanged.
            if (!NetworkUtils.isConnected()) {
                progressBar.hide();
            }

            // The close button appears once there is history to step back through. Nothing in this
            // class hides it again.
            if (webContent.canGoBack()) {
                ivClose.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Redirects and in-page loads also pass through here, so currentUrl reflects what
            // actually started loading.
            currentUrl = url;
            progressBar.show();
        }
    };

    /**
     * Runs on the main thread whenever a WXCode event is posted, and hands its code to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginCallback(WXCode code) {

        mPresenter.unfollowMinerAccount(code.getCode());

    }

    /**
     * Posts the same two events as handler code 3, without finishing this screen.
     */
    @Override
    public void loadUserInfoSuccess() {
        EventBus.getDefault().post(new LoginOrExit(1));
        EventBus.getDefault().post(new ReplaceMinerFragment(2));

    }

    /**
     * Reloads so the page shows the new binding state.
     */
    public void bindSucces() {
        webContent.reload();
    }

    @Override
    public void withDrawSuccess(boolean success, int type) {
        // The result popup can only be closed by its button. Only a successful result posts
        // BeamWithDrawSuccess and reloads the page.
        CustomOneButtonPopupView popupView = new CustomOneButtonPopupView(this);
        popupView.setAll(success, () -> {
            if (success) {
                EventBus.getDefault().post(new BeamWithDrawSuccess());
                webContent.reload();
            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(popupView).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Close leaves the screen at once, ignoring web history, but posts the same refresh
            // and fromView events as a back press with no history.
            case R.id.iv_close:
                KeyboardUtils.hideSoftInput(this);
                // The account list is refreshed only when the fixed title equals either of the two
                // localized titles.
                if (!TextUtils.isEmpty(titleValue) && (titleValue.equals(BaseApplication.getInstance().getLanguageModel().getSettings_title_attention()) || titleValue.equals(BaseApplication.getInstance().getLanguageModel().getAccountchange_type_create()))) {
                    EventBus.getDefault().post(new ReflushAccountList());
                }
                if (!TextUtils.isEmpty(fromView)) {
                    switch (fromView) {
                        case "withDraw":
                            EventBus.getDefault().post(new WithDrawSuccess());
                            break;
                        case "address":
                            EventBus.getDefault().post(new AddressAdd());
                            break;
                        case "splash":
                            // Coming from the splash screen, the main screen is started before
                            // this one finishes, so the app does not close.
                            startActivity(new Intent(this, AppMainActivity.class));
                            break;
                    }
                }
                finish();

                break;
            case R.id.iv_more:
                clickMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideSoftInput(this);
        if (!TextUtils.isEmpty(titleValue) && (titleValue.equals(BaseApplication.getInstance().getLanguageModel().getSettings_title_attention()) || titleValue.equals(BaseApplication.getInstance().getLanguageModel().getAccountchange_type_create()))) {
            EventBus.getDefault().post(new ReflushAccountList());
        }
        // With history, back steps back unless the last navigation was not a tap, in which case
        // the whole screen closes.
        if (webContent.canGoBack()) {
            if (isOverrideUrl) {
                finish();
            } else {
                webContent.goBack();
            }
        } else {


            if (!TextUtils.isEmpty(fromView)) {
                switch (fromView) {
                    case "withDraw":
                        EventBus.getDefault().post(new WithDrawSuccess());
                        break;
                    case "address":
                        EventBus.getDefault().post(new AddressAdd());
                        break;
                    case "splash":
                        startActivity(new Intent(this, AppMainActivity.class));
                        break;
                }
            }
            finish();
        }
    }

    /**
     * Each menu action reads currentUrl at tap time, so it acts on the page now shown rather than
     * the start address.
     */
    private void clickMore() {
        BottomWebViewPopupWindowView menuPopup = new BottomWebViewPopupWindowView(this);
        menuPopup.setOnMenuClickListener(new BottomWebViewPopupWindowView.OnMenuClickListener() {


            @Override
            public void onReflush() {

                webContent.reload();

            }

            @Override
            public void onCopyLink() {
                // The copied link is shareUrl(), with the login token removed.
                DeviceUtil.copyToClipboard(CommonWebViewActivity.this, shareUrl());
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_copy_success());
            }

            @Override
            public void onOpenInExplorer() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // This opens the raw currentUrl, token included, unlike copy and share.
                Uri content_url = Uri.parse(currentUrl);
                intent.setData(content_url);
                startActivity(intent);
            }

            @Override
            public void onShareMore() {
                ShareUtil.share(CommonWebViewActivity.this, shareUrl(), tvTitle1.getText().toString());
            }

            @Override
            public void onDismiss() {

            }
        });

        new XPopup.Builder(this)
                .asCustom(menuPopup)
                .show();
    }

    //url 分享时去掉当前的 token 再分享
    private String shareUrl() {
        return currentUrl.replace("token=" + BaseApplication.getInstance().getLoginToken() + "&", "").replace("token=" + BaseApplication.getInstance().getLoginToken(), "");
    }

    private void beamPost() {
        // Proceeds only when a saved address exists and its currency contains "BEAM"; otherwise
        // the bill-withdraw message does nothing.
        RNSeachHistoryEntity entity = SharePreferenceUtils.getInstance(CommonWebViewActivity.this).getSelectAddressInfo();
        if (entity == null || !entity.getCurrency().contains("BEAM")) {
            return;
        }
        // The dialog has no cancel button. Confirming sends pool, currency and miner (the saved
        // wallet) to the presenter's submitWithdraw.
        new ConfirmDialog.Builder(this)
                .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_withdraw_title())
                .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_withdraw_msg())
                .setConfirm(BaseApplication.getInstance().getLanguageModel().getAlert_withdraw_btn())
                .setCancelVisible(false)
                .setOnOkClickListener(dialog -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("pool", "SPARK_POOL_CN");
                    params.put("currency", entity.getCurrency());
                    params.put("miner", entity.getWallet());
                    mPresenter.submitWithdraw(params);
                    return null;
                }).build().show();
    }

    private void openExplorer(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }


    /**
     * JavaScript bridge registered as "appJS". Its calls arrive on a WebView thread, not the main
     * thread, so postMessage only parses and stores data and leaves UI work to the handler.
     */
    public class WebAppInterface extends BaseNativePlugin {

        /**
         * Holds the previous message only until postMessage overwrites it with the current one.
         */
        private String lastMessage;

        public WebAppInterface(WebView webView) {
            super(webView);
        }

        @JavascriptInterface
        public void postMessage(String setString) {
            LogUtils.e(setString + "----setString-------" + lastMessage);
            lastMessage = setString;
            // Empty strings, the literal "undefined", and messages sent while isAppPage rejects
            // currentUrl are all dropped without sending a Message.
            if (!TextUtils.isEmpty(setString) && !"undefined".equals(setString) && isAppPage(currentUrl)) {

                Gson gson = new Gson();
                // what starts at 0. A branch that sets no code (for example, "currency" with both
                // wallet and miner empty) still sends the Message, and the handler ignores code 0.
                Message msg = new Message();


                // Branches are tried in order by substring, and the first match wins. For example,
                // a string containing both "currency" and "code" is taken as a miner result, and
                // any string containing "bind" never reaches the later "unbind" test.
                if (setString.contains("currency")) {
                    H5MinerResult minerResult = gson.fromJson(setString, H5MinerResult.class);
                    if (!TextUtils.isEmpty(minerResult.getData().getWallet())) {
                        // The page segment picks the miner tab stored under miner_select_tab: data
                        // 0, rigs 1, income 2, farm 3, and anything else 0. For example, "income"
                        // stores "2", and handler code 2 later posts SwitchTitleTab(2).
                        if(!TextUtils.isEmpty(minerResult.getData().getSegment())){
                            if("data".equals(minerResult.getData().getSegment())){
                                SharePreferenceUtils.getInstance(CommonWebViewActivity.this).putOtherSetting("miner_select_tab", "0");
                            }else if("rigs".equals(minerResult.getData().getSegment())){
                                SharePreferenceUtils.getInstance(CommonWebViewActivity.this).putOtherSetting("miner_select_tab", "1");
                            }else if("income".equals(minerResult.getData().getSegment())){
                                SharePreferenceUtils.getInstance(CommonWebViewActivity.this).putOtherSetting("miner_select_tab", "2");
                            }else if("farm".equals(minerResult.getData().getSegment())){
                                SharePreferenceUtils.getInstance(CommonWebViewActivity.this).putOtherSetting("miner_select_tab", "3");
                            } else{
                                SharePreferenceUtils.getInstance(CommonWebViewActivity.this).putOtherSetting("miner_select_tab", "0");
                            }
                        }
                        // A wallet selects code 2, which opens the miner page and closes this
                        // screen. A miner name selects code 4, which refreshes the account list
                        // and keeps the screen open.
                        SharePreferenceUtils.getInstance(CommonWebViewActivity.this).setLocalMiner(minerResult.getData().getCurrency(), minerResult.getData().getWallet(), 2);
                        msg.obj = minerResult;
                        msg.what = 2;
                    } else if (!TextUtils.isEmpty(minerResult.getData().getMiner())) {
                        SharePreferenceUtils.getInstance(CommonWebViewActivity.this).setLocalMiner(minerResult.getData().getCurrency(), minerResult.getData().getMiner(), 2);
                        msg.obj = minerResult;
                        msg.what = 4;
                    }

                } else if (setString.contains("register")
                        || setString.contains("forgetPwd")
                        || lastMessage.contains("modifyPwdByEmail")) {

                    H5Register loginToken = gson.fromJson(setString, H5Register.class);
                    // A token is saved to preferences and the application only for a response code
                    // of 200, but code 3 is sent either way.
                    if (loginToken.getRes() != null && loginToken.getRes().getCode() == 200) {
                        SharePreferenceUtils.getInstance(CommonWebViewActivity.this).putOtherSetting("login_token", loginToken.getRes().getData().getAuthToken());
                        BaseApplication.getInstance().setLoginToken(loginToken.getRes().getData().getAuthToken());
                    }

                    msg.obj = loginToken;
                    msg.what = 3;

                } else if (setString.contains("accountName")) {
                    H5DefaultAccount h5DefaultAccount = gson.fromJson(setString, H5DefaultAccount.class);
                    // The default account is stored as an ETH miner only when the response is 200
                    // with data and no address is saved or the saved wallet equals that fixed
                    // string; otherwise no code is set.
                    if (h5DefaultAccount.getData() != null && h5DefaultAccount.getCode() == 200 && (SharePreferenceUtils.getInstance(CommonWebViewActivity.this).getSelectAddressInfo() == null
                            || "b8cce10ed49eb46918dc7894afa69982d31a5d14".equals(SharePreferenceUtils.getInstance(CommonWebViewActivity.this).getSelectAddressInfo().getWallet()))){

                        SharePreferenceUtils.getInstance(CommonWebViewActivity.this).setLocalMiner("ETH", h5DefaultAccount.getData().getAccountName(), 2);

                        msg.obj = h5DefaultAccount;
                        msg.what = 2;
                    }

                } else if (setString.contains("bind-wechat")) {
                    msg.what = 7;
                } else if (setString.contains("open-wechat")) {
                    msg.what = 8;
                } else if (setString.contains("unbindPhone")
                        || setString.contains("bindPhone")
                        || setString.contains("bind")
                        || setString.contains("unbind")
                        || setString.contains("authenticator")) {
                    //如果是绑定解绑操作
                    msg.what = 1;

                } else if (setString.contains("bill-withdraw")) {
                    msg.what = 9;
                } else if (setString.contains("open-transaction")) {
                    msg.what = 10;
                    H5InOper inOper = gson.fromJson(setString, H5InOper.class);
                    msg.obj = inOper;


                } else if (setString.contains("code")) {
                    H5ErrorResult errorResult = gson.fromJson(setString, H5ErrorResult.class);
                    msg.obj = errorResult;
                    msg.what = 6;

                } else {
                    // Anything left over is parsed as a generic result and closes the screen
                    // through code 1.
                    H5Result h5Result = gson.fromJson(setString, H5Result.class);
                    msg.obj = h5Result;
                    msg.what = 1;

                }
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Created with the activity, so handleMessage runs on the main thread and can touch views,
     * start activities and finish.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                EventBus.getDefault().post(new UpdateUserInfo());
                //处理后关闭
                finish();
            } else if (msg.what == 2) {
                EventBus.getDefault().post(new SwitchMainTab(0));
                jumpRnMinerPage();
                // A missing or non-numeric stored tab makes Integer.valueOf throw. The catch keeps
                // the finish() below running.
                try {
                    H5MinerResult minerResult = (H5MinerResult) msg.obj;
                    if (minerResult != null && minerResult.getData() != null && !TextUtils.isEmpty(minerResult.getData().getSegment())){
                        EventBus.getDefault().post(new SwitchTitleTab(Integer.valueOf(SharePreferenceUtils.getInstance(CommonWebViewActivity.this).getOtherSetting("miner_select_tab"))));
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                //处理后关闭
                finish();
            } else if (msg.what == 3) {
                EventBus.getDefault().post(new LoginOrExit(1));
                EventBus.getDefault().post(new ReplaceMinerFragment(2));
                EventBus.getDefault().post(new FinishLogin());
                //处理后关闭
                finish();
            } else if (msg.what == 4) {
                EventBus.getDefault().post(new ReflushAccountList());
                jumpRnMinerPage();
            } else if (msg.what == 6) {
                H5ErrorResult errorResult = (H5ErrorResult) msg.obj;
                // User info is refreshed only for code 200; other codes are ignored.
                if (errorResult.getCode() == 200){
                    EventBus.getDefault().post(new UpdateUserInfo());
                }
            } else if (msg.what == 7) {
                bindWeChat();
            } else if (msg.what == 8) {
                openWeChat();
            } else if (msg.what == 9) {
                beamPost();
            } else if (msg.what == 10) {
                H5InOper inOper = (H5InOper) msg.obj;
                // An empty transaction address opens nothing.
                if (inOper != null && !TextUtils.isEmpty(inOper.getData())) {
                    openExplorer(inOper.getData());
                }
            }
        }
    };
    private IWXAPI iwxapi;

    /**
     * 跳rn 的矿机管理页面
     */
    private void jumpRnMinerPage() {
        EventBus.getDefault().post(new ReplaceMinerFragment(2));

    }


    /**
     * The WebView is torn down before the activity, and queued bridge messages are dropped
     * afterwards, so none is handled once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        webContent.clearCache(true);
        webContent.destroy();
        webContent = null;
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 修改用户信息-绑定
     */

    private void bindWeChat() {
        // The API object is created and registered once, then reused for later bind requests.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        //微信授权：
        SendAuth.Req req = new SendAuth.Req();
        // Requests user-info scope; the state string tags the reply as a bind request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind";
        iwxapi.sendReq(req);
    }

    private void openWeChat() {
        try {
            Intent intent = new Intent();
            // Targets the WeChat launcher activity directly. If it is not installed, starting the
            // activity throws, and the catch shows a toast instead.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_wxapp_not_installed());
        }

    }

    @Override
    public void languageSwitch() {

    }
}
