/*
 * Shows a miner image scaled to the screen, next to electricity price, coin price, title and
 * slogan texts, and lets the user send a second cached JPEG to QQ or WeChat or save it to the
 * gallery. initView reads the intent extras and builds both file paths under the external cache
 * dir. It fills the texts through initLanguageValue, which languageSwitch runs again, and loads
 * the shown image with Glide. The QQ, WeChat and save buttons all read the file at path, which
 * initView sets first. On API 26, onCreate and setRequestedOrientation use reflection so a
 * translucent or floating window does not keep a fixed orientation.
 */
package com.cyvobex.sparkhub.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.WechatShareManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * ProjectName: sparkhub
 * ClassName: ShareMinerImageActivity
 * Description: 活跃矿机界面分享图片效果
 */

public class ShareMinerImageActivity extends BaseMvpActivity {


    @BindView(R.id.tv_electrovalence)
    TextView tvElectrovalence;
    @BindView(R.id.tv_electrovalence_value)
    TextView tvElectrovalenceValue;
    @BindView(R.id.tv_currency_price_title)
    TextView tvCurrencyPriceTitle;
    @BindView(R.id.et_currency_price)
    TextView tvCurrencyPrice;
    @BindView(R.id.iv_share_image)
    ImageView ivShareImage;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.iv_share_qq)
    ImageView ivShareQq;
    @BindView(R.id.iv_share_wechat)
    ImageView ivShareWechat;
    @BindView(R.id.iv_share_down)
    ImageView ivShareDown;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollLayout;
    @BindView(R.id.layout_image_top)
    LinearLayout layoutImageTop;
    @BindView(R.id.layout_image_bottom)
    LinearLayout layoutImageBottom;
    @BindView(R.id.tv_titles)
    TextView tvTitles;

    /**
     * Absolute path of the JPEG that is shared and saved. initView sets it; it stays null when the
     * activity finishes early because there is no cache dir.
     */
    private String path;
    private WechatShareManager mShareManager;
    private String selectCurrency;
    private String shareImageName;
    private String currencyPrice;

    @Override
    public void initView() {
        selectCurrency = getIntent().getStringExtra("selectCurrency");
        shareImageName = getIntent().getStringExtra("shareImageName");
        currencyPrice = getIntent().getStringExtra("currencyPrice");
        // getExternalCacheDir returns null when shared storage is unavailable. Neither path can
        // then be built, so the screen closes.
        if (null != getExternalCacheDir()) {
            // The shown image and the shared image are two files. The shown one is loaded with
            // memory and disk caching off, so Glide reads it from disk on each load rather than
            // reusing an earlier copy of the same path.
            String imageName = getExternalCacheDir().getAbsolutePath() + File.separator + Constant.MINER_IMAGE_NAME + ".jpg";
            path = getExternalCacheDir().getAbsolutePath() + File.separator + Constant.SHARE_IMAGE_NAME + ".jpg";
            //语言值
            initLanguageValue();
            //设置分享的图片
            Glide.with(this)
                    .asBitmap()
                    .load(imageName)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        // Nothing is released here; the bitmap was handed to ivShareImage in
                        // onResourceReady.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ivShareImage.setImageBitmap(resource);
                            // Scales the bitmap to 90% of the screen width and keeps its aspect
                            // ratio. For example, with a 1080 px screen and a 1200×2400 bitmap:
                            // scale = 972 / 1200 = 0.81, so the view becomes 972×1944. The int
                            // casts truncate any fraction.
                            float scale = (DeviceUtil.getScreenWidth(ShareMinerImageActivity.this) * 0.9f) / resource.getWidth();
                            int bitmapWidth = (int) (resource.getWidth() * scale);
                            int bitmapHeight = (int) (resource.getHeight() * scale);
                            ViewGroup.LayoutParams params2 = ivShareImage.getLayoutParams();
                            params2.width = bitmapWidth;
                            params2.height = bitmapHeight;
                            ivShareImage.setLayoutParams(params2);
                        }
                    });
            //设置依赖滚动可以消费事件
            scrollLayout.setOnTouchListener((view, motionEvent) -> true);
        } else {
            finish();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_miner_image;
    }

    @Override
    public void languageSwitch() {
        initLanguageValue();
    }

    /**
     * Sets every localized text from the language model and the stored money unit. initView and
     * languageSwitch both call it, so all text depends only on stored settings and the extras read
     * in initView.
     */
    private void initLanguageValue() {
        tvTitles.setText(selectCurrency + " " + BaseApplication.getInstance().getLanguageModel().getPow_hotrig());
        tvElectrovalence.setText(BaseApplication.getInstance().getLanguageModel().getStr_electricity() + "(" + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") + ")");
        tvCurrencyPriceTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_currencyprice() + "(" + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") + ")");
        String electrovalence = SharePreferenceUtils.getInstance(this).getDefaultSetting("hot_miner_electrovalence_value");
        // With no saved electricity price, the default depends on the unit: 0.4 for ¥ and 0.05 for
        // $. Any other unit gets 0.05 divided by the exchange rate; a rate of 2, for example,
        // shows 0.025 through formatWithOptionalGroup.
        if (TextUtils.isEmpty(electrovalence)) {
            if ("¥".equals(SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit"))) {
                tvElectrovalenceValue.setText("0.4");
            } else if ("$".equals(SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit"))) {
                tvElectrovalenceValue.setText("0.05");
            } else {
                tvElectrovalenceValue.setText(MinerMathUtils.formatWithOptionalGroup(0.05 / BaseApplication.getExchangeRate(), true));
            }
        } else {
            tvElectrovalenceValue.setText(electrovalence);
        }
        // Shows the intent extra as it was passed, without formatting.
        tvCurrencyPrice.setText(currencyPrice);
        tvContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_sp_solgan());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because on API 26 the platform checks during Activity
        // creation whether a translucent or floating activity requests a fixed orientation.
        // Clearing it first keeps that check from failing.
        if(android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if(isTranslucentOrFloating()){
                fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, a translucent or floating window drops orientation requests instead of
        // passing them on, for the same platform check.
        if(android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if(isTranslucentOrFloating()){
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }
    /**
     * Reads the hidden Window styleable array and the hidden ActivityInfo.isTranslucentOrFloating
     * through reflection, then evaluates the theme's attributes. Any reflection failure is logged
     * and yields false, which leaves orientation handling untouched.
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try{
            int [] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null,ta);
            ta.recycle();
            m.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();;
        }
        return isTranslucentOrFloating;
    }
    /**
     * Sets the private mActivityInfo.screenOrientation to unspecified so no fixed orientation
     * stays attached to this activity. Returns true only when the field was found and written.
     */
    private boolean fixOrientation(){
        try{
            Field field = Activity.class.getDeclaredField("mActivityInfo") ;
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return  true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * Routes the four bound buttons by view id. QQ goes through shareFileForWhichApp with way 1,
     * and WeChat through WechatShareManager. Save decodes the file at path and stores it in the
     * album.
     */
    @OnClick({R.id.iv_share_qq, R.id.iv_share_wechat, R.id.iv_share_down, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_qq:
                shareFileForWhichApp(this, path, 1);
                break;
            case R.id.iv_share_wechat:
                shareToWeChat();
                break;
            case R.id.iv_share_down:
                // try-with-resources closes the stream; a missing or unreadable file is only
                // logged, and nothing is saved.
                try (FileInputStream in = new FileInputStream(path)) {
                    saveImageToGallery(this, BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 分享图片到指定应用
     *
     * @param context
     * @param filePath 文件路径
     * @param shareWay 分享方式：1 QQ / 2 微信
     */
    public void shareFileForWhichApp(Context context, String filePath, int shareWay) {
        // TextUtils.isEmpty also covers null, so a missing path shows a toast and no intent is
        // sent.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showLong("文件不存在，请重新选择");
            return;
        }
        LogUtils.e("---------filePath----------" + filePath);
        File file = new File(filePath);
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Way 2 targets the WeChat share component and way 1 the QQ one. Any other value sets no
        // component, so the chooser offers every app that accepts image/jpeg.
        if (shareWay == 2) {
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(componentName);
        } else if (shareWay == 1) {
            ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(componentName);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("image/jpeg");
        // Wrapped in a chooser with an empty title; NEW_TASK lets the start work from a
        // non-activity context.
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * Installs a VM policy built from a fresh builder. The policy in force afterwards is the one
     * built here, with no detections.
     */
    private void checkFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 保存为图片到相册
     *
     * @param context
     * @param bmp
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Writes the bitmap to the album as JPEG through ImageUtils, then shows the localized
        // saved toast.
        ImageUtils.save2Album(bmp, Bitmap.CompressFormat.JPEG);
        ToastUtils.showLong(BaseApplication.getInstance().getLanguageModel().getToast_pic_saved());
    }

    /**
     * Checks for the WeChat app and toasts when it is absent. It then decodes the share file and
     * passes both the bitmap and its path to WechatShareManager.shareImage.
     */
    public void shareToWeChat() {
        mShareManager = WechatShareManager.getInstance(this);
        if (!isWeixinAvilible(this)) {
            ToastUtils.showLong(BaseApplication.getInstance().getLanguageModel().getToast_wxapp_not_installed());
        }
        try (FileInputStream in = new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            mShareManager.shareImage("111", true, bitmap, path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //判断微信客户端是否存在
    public static boolean isWeixinAvilible(Context context) {
        // Scans the names of all installed packages for the WeChat package; a null list gives
        // false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
