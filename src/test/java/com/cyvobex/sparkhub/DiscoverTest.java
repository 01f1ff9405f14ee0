package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyvobex.sparkhub.activity.CoinSearchActivity;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.activity.HotMinersActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.MinesGuidActivity;
import com.cyvobex.sparkhub.activity.ProfitComputerNormalActivity;
import com.cyvobex.sparkhub.activity.ShareMinerImageActivity;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.fragment.HomeDiscoverFragment;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.fragment.PoolMinerSoftsFragment;
import com.cyvobex.sparkhub.fragment.PoolServicesFragment;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.google.gson.JsonArray;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/**
 * The discover tab and its tools: the pool list, pool and network data, pool servers and
 * mining software, hot miners and their share image, the income calculator and the tutorials.
 */
public class DiscoverTest extends AppTest {

    // The tab shows the en banners, the three newest en notices and a row per pool currency;
    // a banner and a notice open their pages, and a row's income label switches to the 24 h mean.
    @Test
    public void discoverShowsBannersNoticesAndPools() {
        Activity main = discover();
        View root = fragment(main, HomeDiscoverFragment.class).requireView();
        assertTrue(server.requests().contains("GET main/v1/help/announcements?per_page=3&sort_by=created_at&locale=en&sort_order=desc"));
        assertEquals(Arrays.asList("Weekend maintenance", "ETH payout threshold lowered", "CKB node upgrade"), texts(root.findViewById(R.id.mv_notice)));
        RecyclerView pools = root.findViewById(R.id.rv_pow_pool);
        assertEquals(Arrays.asList("ETH", "ETC", "BEAM", "GRIN_29", "GRIN_32", "CKB"), column(pools, R.id.tv_currency));
        View eth = row(pools, R.id.tv_currency, "ETH");
        assertEquals("52.00", text(eth, R.id.tv_pool_hash));
        assertEquals("$1850.32", text(eth, R.id.tv_price));
        assertEquals("+2.1%", text(eth, R.id.tv_price_diff));
        // 0.00412 ETH a day per 100 MH/s at $1850.32.
        assertEquals(lang().getPow_expectincome_realtime(), text(eth, R.id.tv_day_profit));
        assertEquals("$7.62", text(eth, R.id.tv_value));
        assertEquals("/100M", text(eth, R.id.tv_value_unit));

        tap(eth.findViewById(R.id.tv_day_profit));
        eth = row(pools, R.id.tv_currency, "ETH");
        assertEquals(lang().getPow_expectincome_mean(), text(eth, R.id.tv_day_profit));
        assertEquals("$7.49", text(eth, R.id.tv_value));
        assertEquals("1", prefs().getOtherSetting("pool_adapter_show_type"));

        Banner banner = (Banner) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getRealCount());
        int shown = BannerUtils.getRealPosition(true, banner.getCurrentItem(), banner.getRealCount());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        Activity web = AppStart.follow(main, 3000);
        assertEquals(CommonWebViewActivity.class, web.getClass());
        assertEquals(server.url() + "web/" + (shown == 0 ? "guide" : "hot-miners") + "?lang=en", web.getIntent().getStringExtra("url"));

        tap(((ViewGroup) root.findViewById(R.id.mv_notice)).getChildAt(0));
        web = AppStart.follow(main, 3000);
        assertTrue(web.getIntent().getStringExtra("url").contains("/article/1006?"));
    }

    // A pool without an income hashrate still shows its row in the pool list.
    @Test
    public void poolListShowsARowWithoutIncomeHashrate() {
        state(st -> find(st, "poolStats", "currency", "ETH").addProperty("incomeHashrate", ""));
        Activity main = discover();
        RecyclerView pools = fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.rv_pow_pool);
        assertEquals("$1850.32", text(row(pools, R.id.tv_currency, "ETH"), R.id.tv_price));
    }

    // The entries open their screens; on this tab the search opens the coin search, and
    // "experience" watches the demo ETH miner on the miner tab.
    @Test
    public void discoverEntriesOpenTheirScreens() {
        Activity main = discover();
        View root = fragment(main, HomeDiscoverFragment.class).requireView();
        assertEquals(CoinSearchActivity.class, open(main, root.findViewById(R.id.iv_search)).getClass());
        Activity detail = open(main, root.findViewById(R.id.layout_all_net));
        assertEquals(CurrencyDetailActivity.class, detail.getClass());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_content)).getCurrentItem());
        assertEquals(HotMinersActivity.class, open(main, root.findViewById(R.id.layout_hot_miner)).getClass());
        assertEquals(MinesGuidActivity.class, open(main, root.findViewById(R.id.tv_to_see_pow_guid)).getClass());

        tap(root.findViewById(R.id.tv_to_see_pow_pool));
        AppStart.idle(500);
        RNSeachHistoryEntity miner = prefs().getSelectAddressInfo();
        assertEquals("ETH", miner.getCurrency());
        assertEquals("b8cce10ed49eb46918dc7894afa69982d31a5d14", miner.getWallet());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main_content)).getCurrentItem());
        assertNotNull(fragment(main, HomeMinerLoginFragment.class));
    }

    // A pool row opens its currency on pool data; the income toggles to the 24 h mean; the
    // network page, a server (copied) and a mining program (its page) follow.
    @Test
    public void poolDetailShowsItsFourPages() {
        Activity main = discover();
        RecyclerView pools = fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.rv_pow_pool);
        Activity detail = open(main, row(pools, R.id.tv_currency, "ETH").findViewById(R.id.layout_to_more_about_currency));
        assertEquals(CurrencyDetailActivity.class, detail.getClass());
        assertEquals("ETH", text(detail, R.id.tv_title));
        assertEquals("61", text(visible(detail, R.id.tv_pool_out_block_value)));
        assertEquals("1%", text(visible(detail, R.id.tv_fee_value)));
        assertEquals("0.00412", text(visible(detail, R.id.tv_predict_profit_value)));
        assertEquals("ETH /100M", text(visible(detail, R.id.tv_predict_profit_unit)));
        tap(visible(detail, R.id.iv_predict_profit_switch));
        assertEquals("0.00405", text(visible(detail, R.id.tv_predict_profit_value)));
        assertEquals(lang().getPow_expectincome_mean(), text(visible(detail, R.id.tv_preditc_profit_title)));

        ViewPager pager = detail.findViewById(R.id.view_content);
        pager.setCurrentItem(1, false);
        AppStart.idle(500);
        assertEquals("910.00", text(visible(detail, R.id.tv_all_net_hash_value)));
        assertEquals("2 ETH", text(visible(detail, R.id.tv_block_reword_value)));
        assertEquals("13500 ETH", text(visible(detail, R.id.tv_day_product_value)));
        // 1850.32 USD x 120.2 M coins, in hundred millions.
        assertEquals("$ 2224.08", text(visible(detail, R.id.tv_total_value_money)));
        assertTrue(server.requests().contains("GET main/v1/bill/allRewardHistory?currency=ETH"));
        assertEquals(View.VISIBLE, visible(detail, R.id.allReward).getVisibility());

        pager.setCurrentItem(2, false);
        AppStart.idle(300);
        RecyclerView servers = fragment(detail, PoolServicesFragment.class).requireView().findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("eth-asia.pool.example", "eth-eu.pool.example"), column(servers, R.id.tv_server_addr));
        tap(row(servers, R.id.tv_server_addr, "eth-eu.pool.example"));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("eth-eu.pool.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(lang().getToast_copy_success(), toast());

        pager.setCurrentItem(3, false);
        AppStart.idle(300);
        RecyclerView softs = fragment(detail, PoolMinerSoftsFragment.class).requireView().findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("T-Rex", "lolMiner", "SparkOS"), column(softs, R.id.tv_soft_name));
        Activity web = open(detail, row(softs, R.id.tv_soft_name, "lolMiner"));
        assertEquals(server.url() + "web/soft/lolminer", web.getIntent().getStringExtra("url"));
        assertEquals("lolMiner", web.getIntent().getStringExtra("title"));
    }

    // The title's currency list switches every page to the chosen currency; the title's icon
    // opens that currency's tutorial.
    @Test
    public void poolDetailSwitchesCurrencyFromTitle() {
        Activity main = discover();
        Activity detail = open(main, fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.layout_pool_data));
        switchCurrency(detail, "CKB");
        assertEquals("CKB", text(detail, R.id.tv_title));
        assertEquals("CKB", prefs().getDefaultSetting("default_pool_currency"));
        assertTrue(server.requests().contains("GET main/v1/currency/stats?currency=CKB"));
        assertEquals("930", text(visible(detail, R.id.tv_pool_out_block_value)));
        ViewPager pager = detail.findViewById(R.id.view_content);
        pager.setCurrentItem(2, false);
        AppStart.idle(300);
        assertEquals(Arrays.asList("ckb.pool.example"), column(fragment(detail, PoolServicesFragment.class).requireView().findViewById(R.id.rv_list), R.id.tv_server_addr));

        Activity tutorial = open(detail, detail.findViewById(R.id.iv_right));
        assertEquals(server.url() + "web/tutorial/ckb", tutorial.getIntent().getStringExtra("url"));
        assertEquals("CKB " + lang().getTutorial_title(), tutorial.getIntent().getStringExtra("title"));
    }

    // The network page fills in the pool's weekly reward also when the day before earned nothing.
    @Test
    public void networkPageShowsRewardsAfterADayWithout() {
        state(st -> st.getAsJsonObject("rewards").getAsJsonObject("ETH").addProperty("daily", 0));
        Activity main = discover();
        Activity detail = open(main, fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.layout_pool_data));
        ((ViewPager) detail.findViewById(R.id.view_content)).setCurrentItem(1, false);
        AppStart.idle(500);
        assertEquals("2 ETH", text(visible(detail, R.id.tv_block_reword_value)));
        assertEquals("0", text(visible(detail, R.id.tvTotalDailyReward)));
        assertEquals("0", text(visible(detail, R.id.tvTotalWeekReward)));
        assertEquals("0%", text(visible(detail, R.id.tvWeekRewardValue)));
    }

    // Switching the pool detail to a currency without currency info leaves its network fields empty.
    @Test
    public void poolDetailSwitchClearsInfoOfThePreviousCurrency() {
        Activity main = discover();
        Activity detail = open(main, fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.layout_pool_data));
        ((ViewPager) detail.findViewById(R.id.view_content)).setCurrentItem(1, false);
        AppStart.idle(500);
        assertEquals("2 ETH", text(visible(detail, R.id.tv_block_reword_value)));
        switchCurrency(detail, "ETC");
        assertEquals("ETC", text(detail, R.id.tv_title));
        assertEquals("", text(visible(detail, R.id.tv_block_reword_value)));
        assertEquals("", text(visible(detail, R.id.tv_day_product_value)));
    }

    // A config that comes back with no servers (or no softwares) leaves that page without rows. A
    // switch asks for the config again while either list is empty.
    @Test
    public void poolDetailShowsNoServersOrSoftsWhenTheConfigHasNone() {
        config(cms -> cms.add("miners", new JsonArray()));
        Activity main = discover();
        Activity detail = open(main, fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.layout_pool_data));
        RecyclerView servers = fragment(detail, PoolServicesFragment.class).requireView().findViewById(R.id.rv_list);
        RecyclerView softs = fragment(detail, PoolMinerSoftsFragment.class).requireView().findViewById(R.id.rv_list);
        ViewPager pager = detail.findViewById(R.id.view_content);
        pager.setCurrentItem(2, false);
        AppStart.idle(300);
        assertEquals(Arrays.asList("eth-asia.pool.example", "eth-eu.pool.example"), column(servers, R.id.tv_server_addr));

        config(cms -> {
            cms.add("nodes", new JsonArray());
            cms.add("miners", seed.getAsJsonObject("cms").get("miners").deepCopy());
        });
        switchCurrency(detail, "BEAM");
        assertEquals(Collections.emptyList(), column(servers, R.id.tv_server_addr));
        pager.setCurrentItem(3, false);
        AppStart.idle(300);
        assertEquals(Arrays.asList("lolMiner", "SparkOS"), column(softs, R.id.tv_soft_name));

        config(cms -> cms.add("miners", new JsonArray()));
        switchCurrency(detail, "CKB");
        assertEquals(Collections.emptyList(), column(softs, R.id.tv_soft_name));
    }

    // Hot miners open on ETH with its price; each model shows its hashrate in its unit and
    // its figures; a currency tab, the sort headers and the income badge change the table.
    @Test
    public void hotMinersListModelsByCurrency() {
        Activity hot = hotMiners();
        assertEquals("1850.3", text(hot, R.id.et_currency_price));
        assertEquals("0.05", text(hot, R.id.et_electrovalence));
        RecyclerView list = hot.findViewById(R.id.rv_list);
        // Daily profit, highest first.
        assertEquals(Arrays.asList("Antminer E9", "RTX 3080", "RX 6800"), column(list, R.id.tv_miner_type));
        View rtx = row(list, R.id.tv_miner_type, "RTX 3080");
        assertEquals("98 MH/s", text(rtx, R.id.tv_miner_hash));
        assertEquals("2.4 GH/s", text(row(list, R.id.tv_miner_type, "Antminer E9"), R.id.tv_miner_hash));
        assertEquals("230 w | ", text(rtx, R.id.tv_power));

        tap(hot.findViewById(R.id.layout_hash11));
        tap(hot.findViewById(R.id.layout_hash11));
        assertEquals(Arrays.asList("RX 6800", "RTX 3080", "Antminer E9"), column(list, R.id.tv_miner_type));
        assertEquals("2", prefs().getDefaultSetting("hot_miner_default_order_type"));

        tap(row(list, R.id.tv_miner_type, "RTX 3080").findViewById(R.id.tv_day_earn));
        assertEquals(lang().getStr_rigclose(), text(hot, R.id.tv_day_profit11));
        assertEquals("1", prefs().getDefaultSetting("hot_miner_is_show_price"));

        tap(row(hot.findViewById(R.id.rv_currency), R.id.tv_miner_type, "CKB"));
        assertEquals("CKB", prefs().getDefaultSetting("hot_miner_default_miner"));
        assertEquals("0.00310", text(hot, R.id.et_currency_price));
        assertEquals(Arrays.asList("Goldshell CK6"), column(list, R.id.tv_miner_type));
        assertEquals("19.3 TH/s", text(row(list, R.id.tv_miner_type, "Goldshell CK6"), R.id.tv_miner_hash));
    }

    // The share icon saves both table images and opens the share screen; QQ gets the image in
    // a send intent, WeChat through its SDK, and "save" puts it into the album.
    @Test
    public void hotMinerTableSharesAsImage() throws Exception {
        Activity hot = hotMiners();
        Activity share = open(hot, hot.findViewById(R.id.iv_right));
        assertEquals(ShareMinerImageActivity.class, share.getClass());
        assertEquals("1850.3", share.getIntent().getStringExtra("currencyPrice"));
        assertEquals("ETH", share.getIntent().getStringExtra("selectCurrency"));
        File image = new File(hot.getExternalCacheDir(), Constant.SHARE_IMAGE_NAME + ".jpg");
        assertTrue(image.length() > 0);
        assertTrue(new File(hot.getExternalCacheDir(), Constant.MINER_IMAGE_NAME + ".jpg").length() > 0);
        assertEquals("ETH " + lang().getPow_hotrig(), text(share, R.id.tv_titles));

        tap(share.findViewById(R.id.iv_share_qq));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mobileqq", send.getComponent().getPackageName());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));

        tap(share.findViewById(R.id.iv_share_wechat));
        assertEquals(lang().getToast_wxapp_not_installed(), toast());
        // With WeChat installed (its package name and the signature the SDK checks), the SDK hands
        // the image request to it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(share.findViewById(R.id.iv_share_wechat));
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertTrue(toWeChat.getStringExtra("_mmessage_content").startsWith("weixin://sendreq?appid="));

        // The album: a media store that keeps what is put into it (Robolectric's own takes no
        // "image/*").
        List<ContentValues> album = new ArrayList<>();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) {
                album.add(values);
                Uri item = ContentUris.withAppendedId(uri, album.size());
                shadowOf(share.getContentResolver()).registerOutputStream(item, saved);
                return item;
            }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        });
        tap(share.findViewById(R.id.iv_share_down));
        assertEquals(lang().getToast_pic_saved(), toast());
        assertEquals(1, album.size());
        // A JPEG's start-of-image marker.
        byte[] jpeg = saved.toByteArray();
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    // The calculator starts on ETH and gives 1, 7 and 30 days of income for the typed
    // hashrate; another currency takes its own unit; "my farm" asks a logged-out user to log in.
    @Test
    public void calculatorEstimatesIncome() {
        Activity calc = calculator();
        assertEquals("ETH", text(calc, R.id.tv_currency));
        assertEquals("MH/s", text(calc, R.id.tv_unit));
        // 200 MH/s earn 2 x 0.00405 ETH a day (the 24 h mean per 100 MH/s), at $1850.32.
        type(calc, R.id.et_number, "200");
        assertEquals("0.00810 ETH", text(calc, R.id.tv_day_one_number));
        assertEquals("0.05670 ETH", text(calc, R.id.tv_day_seven_number));
        assertEquals("0.24300 ETH", text(calc, R.id.tv_day_thirty_number));
        assertEquals("≈ $ 14.98", text(calc, R.id.tv_day_one_cny));

        tap(calc.findViewById(R.id.layout_currency_choose));
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), R.id.tv_value, "CKB").findViewById(R.id.layout_root));
        assertEquals("CKB", text(calc, R.id.tv_currency));
        assertEquals("TH/s", text(calc, R.id.tv_unit));
        type(calc, R.id.et_number, "2");
        // 2 TH/s earn 2 x 208.1 CKB a day.
        assertEquals("416.2 CKB", text(calc, R.id.tv_day_one_number));

        assertEquals(LoginActivity.class, open(calc, calc.findViewById(R.id.to_my_farm)).getClass());
    }

    // The tutorials list the configured currencies; a tap opens that currency's en tutorial.
    @Test
    public void tutorialsOpenTheCurrencyTutorial() {
        Activity main = discover();
        Activity guide = open(main, fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.tv_to_see_pow_guid));
        RecyclerView list = guide.findViewById(R.id.rv_miners_guid);
        String title = lang().getTutorial_title();
        assertEquals(Arrays.asList("ETH " + title, "BEAM " + title, "GRIN_29 " + title, "CKB " + title), column(list, R.id.tv_title_currency));
        Activity web = open(guide, row(list, R.id.tv_title_currency, "BEAM " + title));
        assertEquals(CommonWebViewActivity.class, web.getClass());
        assertEquals(server.url() + "web/tutorial/beam?lang=en", web.getIntent().getStringExtra("url"));
        assertEquals("BEAM " + title, web.getIntent().getStringExtra("title"));
    }

    // Rules: a model's daily power cost is power x 24 h x the power price, its income the coins its
    // hashrate earns a day (live income per 100 MH/s) times the coin price, its power ratio the cost
    // over the income, and its shutdown price the coin price where the two meet.
    @Test
    public void hotMinerFiguresFollowTypedPrices() {
        Activity hot = hotMiners();
        typeAndDone(hot, R.id.et_currency_price, "2500");
        typeAndDone(hot, R.id.et_electrovalence, "0.5");
        View rtx = row(hot.findViewById(R.id.rv_list), R.id.tv_miner_type, "RTX 3080");
        // 230 W x 24 h x $0.5/kWh = $2.76; 0.98 x 0.00412 = 0.00403 ETH (cut to 5 places) x $2500 =
        // $10.07; profit $7.31; 2.76 / 10.07 = 27.40 %.
        assertEquals("$2.76", text(rtx, R.id.tv_day_electric_charge));
        assertEquals("$7.31", text(rtx, R.id.tv_day_earn));
        assertEquals("27.40%", text(rtx, R.id.tv_percent_electric_charge));
        assertEquals("0.5", prefs().getDefaultSetting("hot_miner_electrovalence_value"));

        tap(rtx.findViewById(R.id.tv_day_earn));
        // $2.76 / 0.00403 ETH.
        assertEquals("$684.86", text(row(hot.findViewById(R.id.rv_list), R.id.tv_miner_type, "RTX 3080"), R.id.tv_day_earn));
    }

    // An input mistake: a doubled decimal point in the calculator is cut to one and the estimate
    // follows the number before it.
    @Test
    public void calculatorCutsADoubledPoint() {
        Activity calc = calculator();
        type(calc, R.id.et_number, "200..");
        assertEquals("200.", text(calc, R.id.et_number));
        assertEquals("0.00810 ETH", text(calc, R.id.tv_day_one_number));
    }

    // A chart's period switch asks for that period: the pool income chart for a day, the network
    // difficulty chart for a year.
    @Test
    public void chartPeriodSwitchRequestsItsPeriod() {
        Activity main = discover();
        Activity detail = open(main, fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.layout_pool_data));
        assertTrue(server.requests().contains("GET main/v1/currency/statsHistory?currency=ETH&zoom=m"));
        tap(visible(detail, R.id.timeSelect).findViewById(R.id.tvTime1));
        AppStart.idle(500);
        assertTrue(server.requests().contains("GET main/v1/currency/statsHistory?currency=ETH&zoom=d"));
        ((ViewPager) detail.findViewById(R.id.view_content)).setCurrentItem(1, false);
        AppStart.idle(300);
        tap(visible(detail, R.id.timeSelectDiff).findViewById(R.id.tvTime3));
        AppStart.idle(500);
        assertTrue(server.requests().contains("GET main/v1/currency/statsHistory?currency=ETH&zoom=y"));
    }

    /** The main screen on the discover tab, as a tap on its tab button shows it, with the pools loaded. */
    private static Activity discover() {
        Activity main = main();
        tap(main.findViewById(R.id.tv_tab_pool));
        RecyclerView pools = fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.rv_pow_pool);
        AppStart.until(() -> pools.getChildCount() > 0, 5000);
        AppStart.idle(300);
        return main;
    }

    private static Activity hotMiners() {
        Activity main = discover();
        Activity hot = open(main, fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.layout_hot_miner));
        RecyclerView list = hot.findViewById(R.id.rv_list);
        AppStart.until(() -> list.getChildCount() > 0, 5000);
        return hot;
    }

    private static Activity calculator() {
        Activity main = discover();
        Activity calc = open(main, fragment(main, HomeDiscoverFragment.class).requireView().findViewById(R.id.layout_profit_computer));
        assertEquals(ProfitComputerNormalActivity.class, calc.getClass());
        return calc;
    }

    /** Types into a field and presses the keyboard's done key. */
    private static void typeAndDone(Activity activity, int id, String value) {
        type(activity, id, value);
        ((EditText) activity.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppStart.idle(100);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The shown row of a list whose view with this id shows this text. */
    /** Picks a currency from the pool detail's title list. */
    private static void switchCurrency(Activity detail, String currency) {
        tap(detail.findViewById(R.id.layout_title1));
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), R.id.tv_value, currency).findViewById(R.id.layout_root));
        AppStart.idle(1000);
    }

    private static View row(RecyclerView list, int id, String value) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(id) != null && value.equals(text(child, id))) {
                return child;
            }
        }
        throw new AssertionError("no row showing " + value + " in " + column(list, id));
    }

    /** The texts of one view per shown row, top to bottom. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(text(group.getChildAt(i)));
        }
        return out;
    }
}
