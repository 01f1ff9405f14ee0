/*
 * Shows a web page in a WebView whose first load and every resource request go through a cache
 * interceptor, with a title bar, a progress bar and back, close and "more" buttons. Page scripts
 * talk to the app through a JavaScript object named appJS. Its postMessage method sorts each JSON
 * string by the words it contains, saves miner or token data to preferences, and sends a Message
 * with a numeric what code to the main-thread handler. The handler then posts EventBus events,
 * finishes the activity or starts WeChat binding or opening. The shared field currentUrl is
 * updated by the navigation callbacks and read by the bridge, the copy and share actions and
 * open-in-browser.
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
import android.webkit.CookieManager;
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
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.eventbus.ReflushAccountList;
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment;
import com.cyvobex.sparkhub.eventbus.SwitchMainTab;
import com.cyvobex.sparkhub.eventbus.UpdateUserInfo;
import com.cyvobex.sparkhub.model.WXCode;
import com.cyvobex.sparkhub.model.web.H5DefaultAccount;
import com.cyvobex.sparkhub.model.web.H5ErrorResult;
import com.cyvobex.sparkhub.model.web.H5MinerResult;
import com.cyvobex.sparkhub.model.web.H5Register;
import com.cyvobex.sparkhub.model.web.H5Result;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.CommonWebViewContract;
import com.cyvobex.sparkhub.mvp.presenter.CommonWebViewPresenter;
import com.cyvobex.sparkhub.native_plugin.BaseNativePlugin;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.ShareUtil;
import com.cyvobex.sparkhub.widget.WebProgress;
import com.cyvobex.sparkhub.widget.popup.BottomWebViewPopupWindowView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class FromSplashWebViewActivity extends BaseMvpActivity<CommonWebViewContract.View, CommonWebViewPresenter> implements CommonWebViewContract.View {

  /**
   * The start URL from the "url" extra, with locale parameters added by
   * ConstantUrl.appendLocaleParams.
   */
  private String url;
  /**
   * Tracks the page last navigated to. shouldOverrideUrlLoading and onPageStarted write it; the
   * bridge check, shareUrl and open-in-browser read it.
   */
  private String currentUrl;
  /**
   * The "title" extra. When it is empty, the page's own title fills the header. It also decides
   * whether back and close post ReflushAccountList.
   */
  private String titleValue;

  @BindView(R.id.web_content)
  WebView webContent;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.progress_bar)
  WebProgress progressBar;
  @BindView(R.id.tv_title)
  TextView tvTitle1;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.iv_more)
  ImageView ivMore;
  private IWXAPI iwxapi;

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_web_view;
  }

  @Override
  public CommonWebViewPresenter initPresenter() {
    return new CommonWebViewPresenter();
  }

  @Override
  public void initView() {
    setBack(DEFAULT_BLACK_BACK);
    ivBack.setPadding(0, 14, 10, 14);
    url = getIntent().getStringExtra("url");
    url = ConstantUrl.appendLocaleParams(this, url);
    currentUrl = url;
    titleValue = getIntent().getStringExtra("title");
    tvTitle1.setText(titleValue);
    // "sp_hidden_menu=1" anywhere in the URL hides the more button. INVISIBLE here keeps its
    // layout space, while later navigations use GONE.
    if (url.contains("sp_hidden_menu=1")) {
      ivMore.setVisibility(View.INVISIBLE);
    } else {
      ivMore.setVisibility(View.VISIBLE);
    }
    progressBar.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
    initWebView();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  private void initWebView() {
    // On the main thread runOnUiThread runs the block at once, so the settings, the client and the
    // first load are all in place before the chrome client below is set.
    runOnUiThread(() -> {
      WebSettings webSettings = webContent.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
      webSettings.setAllowFileAccess(true);
      webSettings.setUseWideViewPort(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setSupportZoom(true);
      webSettings.setBuiltInZoomControls(false);
      webSettings.setDisplayZoomControls(false);
      webSettings.setDefaultTextEncodingName("UTF-8");
      // Exposes the @JavascriptInterface methods of WebAppInterface (getString, postMessage) to
      // page scripts as window.appJS.
      webContent.addJavascriptInterface(new WebAppInterface(webContent), "appJS");
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The result is unused; the call only makes sure the cookie manager singleton exists
        // before pages load.
        CookieManager.getInstance();
      }

      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // them all.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }

      webSettings.setUseWideViewPort(true);
      webSettings.setLoadWithOverviewMode(true);
      webContent.requestFocusFromTouch();
      /**
       * 设置User-Agent
       */
      String ua = webSettings.getUserAgentString();
      // Appends "/cyvobex/<versionName>" to the default user agent, so pages can tell they run
      // inside this app and which app version it is.
      webSettings.setUserAgentString(ua + "/cyvobex/" + DeviceUtil.getVersionName(FromSplashWebViewActivity.this));

      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }
      webContent.setWebViewClient(webViewClient);
      // The first load goes through the cache interceptor library rather than webContent.loadUrl,
      // so cached resources can be served.
      WebViewCacheInterceptorInst.getInstance().loadUrl(webContent, url);

    });
    webContent.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page title is used only when the caller passed no title extra.
        if (TextUtils.isEmpty(titleValue)) {
          tvTitle1.setText(title);
        }
      }
    });

  }


  /**
   * Presenter callback that posts the same login (1) and miner-fragment (2) events as handler code
   * 3, but leaves the activity open.
   */
  @Override
  public void loadUserInfoSuccess() {
    EventBus.getDefault().post(new LoginOrExit(1));
    EventBus.getDefault().post(new ReplaceMinerFragment(2));
  }


  /**
   * Created as a field initializer, so it already exists when initWebView installs it.
   */
  private WebViewClient webViewClient = new WebViewClient() {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Sends the request's URL through the string overload and always returns true, so the
      // WebView never loads the request itself.
      shouldOverrideUrlLoading(view, request.getUrl().toString());
      return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // "https" also starts with "http", so only schemes other than http(s) and ftp (for example
      // "tel:" or "mailto:") are handed to another app through ACTION_VIEW. If no app can handle
      // the scheme, the error is only logged.
      if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          LogUtils.e(e);
        }
        return true;
      } else {
        // Loads the URL through the cache interceptor and records it as currentUrl before the page
        // starts.
        WebViewCacheInterceptorInst.getInstance().loadUrl(webContent, url);
        currentUrl = url;
        if (url.contains("sp_hidden_menu=1")) {
          ivMore.setVisibility(View.GONE);
        } else {
          ivMore.setVisibility(View.VISIBLE);
        }
        // Below API 26 the method reports the URL as handled; from API 26 on it returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          return true;
        }
        return false;
      }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      // Every resource request is offered to the cache interceptor; a null response lets the
      // WebView fetch it normally.
      return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      // On finish, the progress bar is hidden here only when there is no network connection.
      if (!NetworkUtils.isConnected()) {
        progressBar.hide();
      }
      // The close button appears once there is back history and is never hidden again in this
      // class.
      if (webContent.canGoBack())
        ivClose.setVisibility(View.VISIBLE);
      super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Also updates currentUrl for redirects and back-history navigation, which do not pass
      // through shouldOverrideUrlLoading.
      currentUrl = url;
      progressBar.show();
    }
  };


  @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_more})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.iv_close:
        KeyboardUtils.hideSoftInput(this);
        // titleValue is compared with two localized strings from the language model. If it matches
        // either one, the account list is refreshed before leaving.
        if (!TextUtils.isEmpty(titleValue) && (titleValue.equals(BaseApplication.getInstance().getLanguageModel().getSettings_title_attention()) || titleValue.equals(BaseApplication.getInstance().getLanguageModel().getAccountchange_type_create())))
          EventBus.getDefault().post(new ReflushAccountList());
        // Close ignores web history and always returns to AppMainActivity.
        startActivity(new Intent(this, AppMainActivity.class));
        finish();
        break;
      case R.id.iv_more:
        clickMore();
        break;
    }
  }

  @Override
  public void languageSwitch() {

  }

  @Override
  public void withDrawSuccess(boolean breakDraw, int code) {

  }

  @Override
  public void onBackPressed() {
    KeyboardUtils.hideSoftInput(this);
    if (!TextUtils.isEmpty(titleValue) && (titleValue.equals(BaseApplication.getInstance().getLanguageModel().getSettings_title_attention()) || titleValue.equals(BaseApplication.getInstance().getLanguageModel().getAccountchange_type_create())))
      EventBus.getDefault().post(new ReflushAccountList());
    // Back walks the WebView history first. At the first page it opens AppMainActivity and
    // finishes, instead of the default back behaviour.
    if (webContent.canGoBack()) {
      webContent.goBack();
    } else {
      startActivity(new Intent(this, AppMainActivity.class));
      finish();
    }
  }

  private void clickMore() {
    BottomWebViewPopupWindowView bottomWebViewPopupWindowView = new BottomWebViewPopupWindowView(this);
    bottomWebViewPopupWindowView.setOnMenuClickListener(new BottomWebViewPopupWindowView.OnMenuClickListener() {
      @Override
      public void onReflush() {
        webContent.reload();
      }

      @Override
      public void onCopyLink() {
        DeviceUtil.copyToClipboard(FromSplashWebViewActivity.this, shareUrl());
        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_copy_success());
      }

      @Override
      public void onOpenInExplorer() {
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(currentUrl);
        action.setData(uri);
        startActivity(action);
      }

      @Override
      public void onShareMore() {
        ShareUtil.share(FromSplashWebViewActivity.this, shareUrl(), tvTitle1.getText().toString());
      }

      @Override
      public void onDismiss() {

      }
    });
    new XPopup.Builder(this)
        .asCustom(bottomWebViewPopupWindowView)
        .show();
  }

  private String shareUrl() {
    String token = "token=" + BaseApplication.getInstance().getLoginToken() + "&";
    String url = currentUrl.replace(token, "");
    token = "token=" + BaseApplication.getInstance().getLoginToken();
    return url.replace(token, "");
  }

  public class WebAppInterface extends BaseNativePlugin {
    /**
     * The raw string from the latest postMessage call, returned to scripts by getString.
     */
    private String lastMessage;

    public WebAppInterface(WebView mContext) {
      super(mContext);
    }

    @JavascriptInterface
    public String getString() {
      return lastMessage;
    }

    @JavascriptInterface
    public void postMessage(String msg) {
      lastMessage = msg;
      // Ignores empty strings, the literal "undefined" and any page that isAppPage does not accept
      // for currentUrl.
      if (!TextUtils.isEmpty(msg) && !"undefined".equals(msg) && isAppPage(currentUrl)) {
        Gson gson = new Gson();
        Message message = new Message();
        // Checks run in order and the first match wins, so a message holding both "currency" and
        // "code" is parsed as H5MinerResult. If neither wallet nor miner is set, what stays 0 and
        // the handler ignores it.
        if (msg.contains("currency")) {
          H5MinerResult h5Result = gson.fromJson(msg, H5MinerResult.class);
          if (!TextUtils.isEmpty(h5Result.getData().getWallet())) {
            SharePreferenceUtils.getInstance(FromSplashWebViewActivity.this).setLocalMiner(h5Result.getData().getCurrency(), h5Result.getData().getWallet(), 2);
            message.obj = h5Result;
            message.what = 2;
          } else if (!TextUtils.isEmpty(h5Result.getData().getMiner())) {
            SharePreferenceUtils.getInstance(FromSplashWebViewActivity.this).setLocalMiner(h5Result.getData().getCurrency(), h5Result.getData().getMiner(), 2);
            message.obj = h5Result;
            message.what = 4;
          }
        } else if (msg.contains("register") || msg.contains("forgetPwd") || lastMessage.contains("modifyPwdByEmail")) {
          H5Register h5Register = gson.fromJson(msg, H5Register.class);
          if (h5Register.getRes() != null && h5Register.getRes().getCode() == 200) {
            SharePreferenceUtils.getInstance(FromSplashWebViewActivity.this).putOtherSetting("login_token", h5Register.getRes().getData().getAuthToken());
            BaseApplication.getInstance().setLoginToken(h5Register.getRes().getData().getAuthToken());
          }
          message.obj = h5Register;
          message.what = 3;
        } else if (msg.contains("accountName")) {
          H5DefaultAccount h5Result = gson.fromJson(msg, H5DefaultAccount.class);
          // The account name is saved as the ETH miner only on a 200 reply with data, and only
          // when no address is selected or the selected wallet equals the fixed string. Otherwise
          // what stays 0.
          if (h5Result.getData() != null && h5Result.getCode() == 200
              && (SharePreferenceUtils.getInstance(FromSplashWebViewActivity.this).getSelectAddressInfo() == null
              || "b8cce10ed49eb46918dc7894afa69982d31a5d14".equals(SharePreferenceUtils.getInstance(FromSplashWebViewActivity.this).getSelectAddressInfo().getWallet()))
          ) {
            SharePreferenceUtils.getInstance(FromSplashWebViewActivity.this).setLocalMiner("ETH", h5Result.getData().getAccountName(), 2);
            message.obj = h5Result;
            message.what = 2;
          }
        } else if (msg.contains("bind-wechat")) {
          message.what = 7;
        } else if (msg.contains("open-wechat")) {
          message.what = 8;
        } else {
          // Any remaining message containing "code" goes to H5ErrorResult (code 6); all others go
          // to H5Result (code 1), which closes the page.
          if (msg.contains("code")) {
            H5ErrorResult h5Result = gson.fromJson(msg, H5ErrorResult.class);
            message.obj = h5Result;
            message.what = 6;
          } else {
            H5Result h5Result = gson.fromJson(msg, H5Result.class);
            message.obj = h5Result;
            message.what = 1;
          }
        }
        // Sent even when what is still 0, in which case handleMessage takes no branch.
        handler.sendMessage(message);
      }
    }
  }

  /**
   * The no-argument Handler binds to the looper of the thread that builds the activity, which is
   * the main thread. Codes: 1 updates user info and finishes; 2 switches to tab 0, replaces the
   * miner fragment and finishes; 3 posts login events and finishes; 4 refreshes accounts and
   * replaces the miner fragment but stays; 6 updates user info only on code 200; 7 and 8 start
   * WeChat binding or opening.
   */
  final Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        EventBus.getDefault().post(new UpdateUserInfo());
        finish();
      } else if (msg.what == 2) {
        EventBus.getDefault().post(new SwitchMainTab(0));
        jumpRnMinerPage();
        finish();
      } else if (msg.what == 3) {
        EventBus.getDefault().post(new LoginOrExit(1));
        EventBus.getDefault().post(new ReplaceMinerFragment(2));
        finish();
      } else if (msg.what == 4) {
        EventBus.getDefault().post(new ReflushAccountList());
        jumpRnMinerPage();
      } else if (msg.what == 6) {
        H5ErrorResult h5Result = (H5ErrorResult) msg.obj;
        if (h5Result.getCode() == 200) {
          EventBus.getDefault().post(new UpdateUserInfo());
        }
      } else if (msg.what == 7) {
        bindWeChat();
      } else if (msg.what == 8) {
        openWeChat();
      }
    }
  };


  private void jumpRnMinerPage() {
    EventBus.getDefault().post(new ReplaceMinerFragment(2));
  }

  @Override
  protected void onDestroy() {
    // clearCache(true) also deletes the WebView's disk cache before the view is destroyed and
    // dropped.
    webContent.clearCache(true);
    webContent.destroy();
    webContent = null;
    super.onDestroy();
    // Drops messages still queued from the bridge so that no handler code runs after teardown.
    handler.removeCallbacksAndMessages(null);
  }

  private void bindWeChat() {
    // The WeChat API object is created and registered once, then reused for later bind requests.
    if (iwxapi == null) {
      iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
      iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // The auth reply is expected back as a WXCode event handled by wxLoginCallback.
    req.state = "wechat_sdk_bind";
    iwxapi.sendReq(req);
  }

  private void openWeChat() {
    try {
      Intent intent = new Intent();
      // Launches WeChat's launcher activity by explicit component. If WeChat is not installed,
      // starting it throws, and the catch shows a toast instead.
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

  /**
   * Receives the WeChat auth code on the main thread and passes it to the presenter's
   * unfollowMinerAccount.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void wxLoginCallback(WXCode wxCode) {
    LogUtils.e(wxCode + "------" + wxCode.getCode());
    mPresenter.unfollowMinerAccount(wxCode.getCode());
  }

  public void bindSucces() {
    webContent.reload();
  }
}
