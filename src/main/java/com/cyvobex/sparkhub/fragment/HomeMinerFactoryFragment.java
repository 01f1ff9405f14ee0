/*
 * Shows a web page for the miner saved in shared preferences, or one of two placeholder layouts
 * (no farm, must log in), inside an MVP fragment whose presenter answers farm and permission
 * queries. initView reads the saved miner. Wallets starting with "sp_" first ask the presenter
 * whether a farm exists, while other wallets need only a login token before the page loads.
 * Presenter callbacks and EventBus events all lead either to loadMinerFactory, which builds the
 * page URL, or to the activity's login and no-permission prompts. Each state change sets all three
 * of refreshLayout, layoutNoFactory and layoutNeedLogin, so that one of them is visible. Page
 * scripts can post messages back through the "appJS" bridge, and a login message opens a confirm
 * dialog.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cyvobex.sparkhub.AppMainActivity;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.AlertMustLogin;
import com.cyvobex.sparkhub.eventbus.AlertNoPermission;
import com.cyvobex.sparkhub.eventbus.SwitchMoneyType;
import com.cyvobex.sparkhub.eventbus.UpdateLocalMiner;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.MinerFactoryContract;
import com.cyvobex.sparkhub.mvp.presenter.MinerFactoryPresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.widget.WebProgress;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class HomeMinerFactoryFragment extends BaseMvpFragment<MinerFactoryContract.View, MinerFactoryPresenter> implements MinerFactoryContract.View {


    /**
     * The bound fields below are filled by the generated binding in onCreateView and set back to
     * null by unbind in onDestroyView, which is why several callbacks check them for null.
     */
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.web_content)
    WebView webContent;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_no_factory_title)
    TextView tvNoFactoryTitle;
    @BindView(R.id.tv_no_factory_content)
    TextView tvNoFactoryContent;
    @BindView(R.id.layout_no_factory)
    LinearLayout layoutNoFactory;
    @BindView(R.id.tv_need_login_title)
    TextView tvNeedLoginTitle;
    @BindView(R.id.tv_need_login_content)
    TextView tvNeedLoginContent;
    @BindView(R.id.layout_need_login)
    LinearLayout layoutNeedLogin;
    @BindView(R.id.progress_bar)
    WebProgress progressBar;
    @BindView(R.id.layout_webview)
    RelativeLayout layoutWebview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Built with no explicit Looper, so it runs messages on the thread that created the fragment.
     * WebAppInterface posts here because JavaScript bridge calls arrive on a background thread.
     * Code 1 opens the login dialog, and other codes are ignored.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                login();
            }
        }
    };
    /**
     * Routes navigation: web URLs go through the cache library into webContent, and any other
     * scheme is offered to the system as an ACTION_VIEW intent.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Anything not starting with "http" or "ftp" (https passes the first test) goes to the
            // string overload, which launches an external activity for it.
            if (!url.startsWith("http") && !url.startsWith("ftp")) {
                return shouldOverrideUrlLoading(view, url);
            }
            // Loading it here and returning true stops the WebView from also starting the same
            // request itself.
            WebViewCacheInterceptorInst.getInstance().loadUrl(webContent, url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http开头的链接让WebView自己处理，其他交由系统处理
            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                WebViewCacheInterceptorInst.getInstance().loadUrl(webContent, url);//使用缓存
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return false;
                } else {
                    return true;
                }
            } else {
                // If no app can handle the scheme, the error is only logged; true is still
                // returned, so the WebView does not try to load it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtils.e(e);
                }
                return true;
            }
        }

        // 拦截
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Hands every resource request to the cache library; if that returns null, the WebView
            // fetches the resource itself.
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
        }

        // 拦截
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The same hook in the form that passes only the URL string.
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The bar is hidden here only when the device is offline; while connected, this method
            // leaves it as it is.
            if(!NetworkUtils.isConnected() && progressBar != null){
                progressBar.hide();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Null-checked because page events can still arrive after onDestroyView has cleared
            // the bound views.
            if (progressBar != null) {
                progressBar.show();
            }
        }

    };
    /**
     * The miner saved in shared preferences. It is re-read on each initView and is null when none
     * is saved. Its wallet must be non-null, because several methods call startsWith on it without
     * checking.
     */
    private RNSeachHistoryEntity mLocalMiner;

    @Override
    public MinerFactoryPresenter initPresenter() {
        return new MinerFactoryPresenter();
    }

    /**
     * Also rerun by updateLocalMiner. Each call re-reads the miner, reapplies the WebView settings
     * and replaces the refresh listener.
     */
    @Override
    public void initView() {
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();

        initWebView();
        // With no saved miner nothing loads; a later swipe only stops the spinner in
        // isCheckPermission.
        if (mLocalMiner != null) {
            // "sp_" wallets start by asking the presenter whether a farm exists; the answer
            // arrives in getAccountMinerFactorySuccess.
            if (mLocalMiner.getWallet().startsWith("sp_")) {
                accountMining();
            } else {
                anonymityMining();
            }
        }
        refreshLayout.setOnRefreshListener(this::isCheckPermission);
        initLanguageValue();
    }

    /**
     * Reapplies the texts and, when the page is showing, reloads it so the lng parameter follows
     * the new language.
     */
    @Override
    public void languageSwitch() {
        initLanguageValue();
        if (refreshLayout.getVisibility() == View.VISIBLE) {
            loadMinerFactory();
        }
    }

    private void initLanguageValue() {
        tvNoFactoryTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_no_create_farm());
        tvNoFactoryContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_only_ower_can_create_farm());
        tvNeedLoginTitle.setText(BaseApplication.getInstance().getLanguageModel().getAlert_login_title());
        tvNeedLoginContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_farm_permission_warn_content());
        tvLogin.setText(BaseApplication.getInstance().getLanguageModel().getStr_login());
    }

    /**
     * Non-"sp_" wallets need only a login token; without one, the must-login layout replaces the
     * page.
     */
    private void anonymityMining() {
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            refreshLayout.setVisibility(View.GONE);
            layoutNoFactory.setVisibility(View.GONE);
            layoutNeedLogin.setVisibility(View.VISIBLE);
        } else {
            isCheckPermission();
        }
    }

    /**
     * Serves as both the swipe-to-refresh handler and a shared re-check step. "sp_" wallets go to
     * the presenter's permission query, whose answer arrives in getAccountMinerPermissionSuccess;
     * other wallets load the page directly.
     */
    private void isCheckPermission() {
        if (mLocalMiner == null) {
            finishLoadData();
            return;
        }
        if (mLocalMiner.getWallet().startsWith("sp_")) {
            mPresenter.getMinerPermission(mLocalMiner.getWallet());
        } else {
            loadMinerFactory();
        }
    }

    private void accountMining() {
        if (mLocalMiner != null) {
            mPresenter.getMinerFactory(mLocalMiner.getCurrency(), mLocalMiner.getWallet());
        }
    }

    /**
     * Reloads only when the page is visible, so the fiat query parameter picks up the new money
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushMoneyType(SwitchMoneyType type) {
        if (refreshLayout.getVisibility() == View.VISIBLE) {
            loadMinerFactory();
        }
    }

    /**
     * The saved miner has changed, so the activity's login and permission prompts are cleared and
     * the whole view is set up again for the new miner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLocalMiner(UpdateLocalMiner miner) {
        ((AppMainActivity) requireActivity()).hideMustLogin();
        ((AppMainActivity) requireActivity()).hideNoVisitPermission();
        initView();
    }

    /**
     * Stops the spinner, then asks the activity to show its no-permission prompt when the rules
     * below allow it.
     */
    public void noViewVisitPermission() {
        if(refreshLayout !=null){
            refreshLayout.setRefreshing(false);
        }
        // Wallets that are non-empty and don't start with "sp_" never get the prompt; a null miner
        // or an empty wallet still does.
        if (mLocalMiner != null && !TextUtils.isEmpty(mLocalMiner.getWallet()) && !mLocalMiner.getWallet().startsWith("sp_")) {
            return;
        }
        // Also skipped unless this fragment's tab is the stored selection.
        if (!isCurrentFragment()) {
            return;
        }
        ((AppMainActivity) requireActivity()).noViewVisitPermission();
    }

    /**
     * Reached from the presenter and from AlertMustLogin events. It stops the spinner and shows
     * the activity's login prompt only while this tab is selected.
     */
    @Override
    public void mustLogin() {
        if(refreshLayout !=null){
            refreshLayout.setRefreshing(false);
        }
        if (!isCurrentFragment()) {
            return;
        }
        ((AppMainActivity) requireActivity()).mustLogin();
    }

    /**
     * Also stops the refresh spinner as a side effect. Returns true only when the stored
     * "miner_select_tab" setting equals the string "3"; a missing setting gives false.
     */
    private boolean isCurrentFragment() {
        if(refreshLayout !=null){
            refreshLayout.setRefreshing(false);
        }
        return "3".equals(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab"));
    }

    /**
     * 无权限
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alertNoPermission(AlertNoPermission alertNoPermission) {
        noViewVisitPermission();
    }

    /**
     * 需要登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alertMustLogin(AlertMustLogin alertMustLogin) {
        mustLogin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_miner_factory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the view from the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, so late WebView or presenter callbacks must
        // check for null before using them.
        unbinder.unbind();
    }


    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        // Opens the same login screen as the OK button of the login dialog.
        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("isNeedSetUserAccount",false));
    }

    /**
     * Answer to the farm query from accountMining. It relies on mLocalMiner being non-null, since
     * accountMining only queries when it is. Ownership means the wallet equals the name of an
     * entry in BaseApplication.mineMinerAccounts. With a farm, a logged-in owner loads at once and
     * everyone else goes through isCheckPermission. Without a farm, a logged-out user sees
     * must-login, a logged-in owner still loads, and a logged-in non-owner sees the no-farm
     * layout.
     */
    @Override
    public void getAccountMinerFactorySuccess(boolean hasFactory) {
        if (hasFactory) {
            if(! TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())){
                boolean isOwner = false;
                if(!CommonUtils.isEmpty(BaseApplication.mineMinerAccounts)){
                    for (MineMinerAccountInfo mineMinerAccountInfo : BaseApplication.mineMinerAccounts) {
                        if (mLocalMiner.getWallet().equals(mineMinerAccountInfo.getName())) {
                            isOwner = true;
                            break;
                        }
                    }
                }
                if(isOwner){
                    loadMinerFactory();
                }else{
                    isCheckPermission();
                }
            }else{
                isCheckPermission();
            }
        } else {
            if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                refreshLayout.setVisibility(View.GONE);
                layoutNoFactory.setVisibility(View.GONE);
                layoutNeedLogin.setVisibility(View.VISIBLE);
            }else{
                boolean isOwner = false;
                if(!CommonUtils.isEmpty(BaseApplication.mineMinerAccounts)){
                    for (MineMinerAccountInfo mineMinerAccountInfo : BaseApplication.mineMinerAccounts) {
                        if (mLocalMiner.getWallet().equals(mineMinerAccountInfo.getName())) {
                            isOwner = true;
                            break;
                        }
                    }
                }
                if(isOwner){
                    loadMinerFactory();
                }else{
                    refreshLayout.setVisibility(View.GONE);
                    layoutNoFactory.setVisibility(View.VISIBLE);
                    layoutNeedLogin.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void finishLoadData() {
        if(refreshLayout !=null){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getAccountMinerPermissionSuccess(boolean hasPermission) {
        // Answer to the permission query from isCheckPermission: allowed loads the page, denied
        // goes to the no-permission prompt.
        if(refreshLayout !=null){
            refreshLayout.setRefreshing(false);
        }
        if (hasPermission) {
            loadMinerFactory();
        } else {
            noViewVisitPermission();
        }
    }

    /**
     * Shows the web page state, then builds the URL. Example: owner wallet "sp_a", currency "ETH",
     * English, fiat "USD" gives miningFarmUrl +
     * "?miner=sp_a&currency=ETH&isOwner=true&lng=en&fiat=USD". Ownership is only tested for "sp_"
     * wallets.
     */
    private void loadMinerFactory() {
        // The page layout is shown even when mLocalMiner turns out to be null below; in that case
        // nothing is loaded.
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.VISIBLE);
        layoutNoFactory.setVisibility(View.GONE);
        layoutNeedLogin.setVisibility(View.GONE);
        boolean isOwner = false;
        // Wallets not starting with "sp_" never count as owners, so their URL never carries
        // isOwner.
        if(mLocalMiner != null && mLocalMiner.getWallet().startsWith("sp_")){
            if(!CommonUtils.isEmpty(BaseApplication.mineMinerAccounts)){
                for (MineMinerAccountInfo mineMinerAccountInfo : BaseApplication.mineMinerAccounts) {
                    if (mLocalMiner.getWallet().equals(mineMinerAccountInfo.getName())) {
                        isOwner = true;
                        break;
                    }
                }
            }
        }

        if (mLocalMiner == null) {
            return;
        }
        String url = null;
        if(isOwner) {
            url = ConstantUrl.miningFarmUrl + "?miner=" +
                    mLocalMiner.getWallet() + "&currency=" + mLocalMiner.getCurrency() +
                    "&isOwner=true";
        }else{
            url = ConstantUrl.miningFarmUrl + "?miner=" +
                    mLocalMiner.getWallet() + "&currency=" + mLocalMiner.getCurrency();
        }
        // Example: non-owner wallet "w1", currency "ETH", language "zh" and money type "CNY" give
        // miningFarmUrl + "?miner=w1&currency=ETH&lng=zh&fiat=CNY". If the URL contained
        // "/hc/zh-cn", no lng would be added for Chinese; for other languages that path is
        // switched to "/hc/en-us" instead of adding lng=en.
        if ("zh".equals(LanguageUtils.getDefaultLanguage(getActivity()))) {
            if (!url.contains("/hc/zh-cn")) {
                url = url + "&lng=zh";
            }
        } else {
            if (url.contains("/hc/zh-cn")) {
                url = url.replace("/hc/zh-cn", "/hc/en-us");
            } else {
                url = url + "&lng=en";
            }
        }
        // The stored money type is appended exactly as saved.
        url = url + "&fiat=" + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_type");
        // Goes through the cache library, like link navigation in webViewClient.
        WebViewCacheInterceptorInst.getInstance().loadUrl(webContent, url);

    }

    /**
     * Called from initView before anything is loaded, so every page gets these settings, the
     * bridge and both clients.
     */
    private void initWebView() {
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // File access is allowed, but the next two settings stop pages loaded from file URLs from
        // reading other files or other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Exposes WebAppInterface to page scripts under the name appJS; scripts can call it
        // because JavaScript is enabled above.
        webContent.addJavascriptInterface(new WebAppInterface(), "appJS");
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webContent.requestFocusFromTouch();
        String ua = webSettings.getUserAgentString();
        // Appends "/cyvobex/" and the app version name to the default agent, e.g.
        // "/cyvobex/x.y".
        webSettings.setUserAgentString(ua + "/cyvobex/" + DeviceUtil.getVersionName(requireContext()));
        webContent.setWebViewClient(webViewClient);
        // Only progress is handled, and it feeds the bar, which is null-checked for the same
        // reason as in the web client.
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

        });
    }

    /**
     * Shown when the page posts a login message. OK opens LoginActivity with isNeedSetUserAccount
     * false, as the login text does.
     */
    public void login() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(requireContext());
        builder.setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_login_title());
        builder.setContent(BaseApplication.getInstance().getLanguageModel().getAlert_login_action_msg());
        builder.setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_login());
        builder.setOnOkClickListener(di -> {
            startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("isNeedSetUserAccount",false));
            return null;
        });
        builder.build().show();
    }

    /**
     * Bridge object for page scripts: postMessage records a message and signals handler, and
     * getString hands the last message back to the page.
     */
    public class WebAppInterface {

        /**
         * The last message posted from the page, kept even when it is empty; null until the first
         * post.
         */
        private String lastMessage;

        @JavascriptInterface
        public String getString() {
            return lastMessage;
        }

        /**
         * Runs on the bridge thread, so the dialog work is passed to handler. Matching is by
         * substring: '{"type":"login"}' contains both "type" and "login" and gives code 1; a
         * message with "login" but no "type" gives code 0, which handleMessage ignores.
         */
        @JavascriptInterface
        public void postMessage(String msg) {
            LogUtils.e(msg + "----setString-------" + this.lastMessage);
            this.lastMessage = msg;
            if (!TextUtils.isEmpty(msg)) {
                Message message = new Message();
                if (msg.contains("type")) {
                    if (msg.contains("login")) {
                        message.what = 1;
                    }
                }
                handler.sendMessage(message);
            }
        }
    }
}
