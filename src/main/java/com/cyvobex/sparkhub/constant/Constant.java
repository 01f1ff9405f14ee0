package com.cyvobex.sparkhub.constant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * App-wide constants: preference keys, file names, the option lists of the popups and the
 * built-in names of bill states and types.
 */
public class Constant {

    /**
     * The currencies the pool mines. Callers compare currency codes with name().
     */
    public enum TokenSymbol {
        ETH, BEAM, GRIN_29, GRIN_32, CKB
    }

    /**
     * Night-mode preference in "cyvobex_other_setting". The settings screen writes it and the
     * application reads it at start, so both names are the same key.
     */
    public static final String DARK_MODE = "night_mode";
    public static final String SHARED_OTHER_SETTING_NIGHT_MODEL = DARK_MODE;

    /**
     * True until the first-run guide has been shown.
     */
    public static final String OPEN_APP_FIRST = "open_app_first";

    /**
     * Update download folder (getExternalFilesDir type) and the file name of the downloaded apk;
     * the name starts with a separator because it is appended to the folder path.
     */
    public static final String UPDATE_DIR = "update";
    public static final String APK_NAME = "/sparkhub.apk";
    /**
     * Day on which the update prompt was last shown, so it shows at most once a day.
     */
    public static final String APP_UPDATE_PROMPT_DATE_KEY = "app_update_prompt_date";

    /**
     * Base names (without ".jpg") of the hot-miners share images in the external cache. The two
     * captures are saved as _1 and _2; the share screen previews the first and shares the second.
     */
    public static final String SHARE_IMAGE_NAME_1 = "hot_miners_share_1";
    public static final String SHARE_IMAGE_NAME_2 = "hot_miners_share_2";
    public static final String MINER_IMAGE_NAME = SHARE_IMAGE_NAME_1;
    public static final String SHARE_IMAGE_NAME = SHARE_IMAGE_NAME_2;

    /**
     * Phone country codes of the login screen, without "+".
     */
    public static final String[] areaCodes = {"86", "852", "853", "886", "1", "44", "49", "33", "7",
            "81", "82", "65", "60", "66", "84", "62", "63", "91", "61", "64", "55", "971"};

    /**
     * Options of the bottom popups; the chosen text itself is saved.
     */
    public static final String[] LANGUAGES = {"简体中文", "English"};
    public static final String[] COIN_TYPES = {"ETH", "BEAM", "GRIN_29", "GRIN_32", "CKB"};
    public static final String[] PAGE_SIZES = {"20", "50", "100"};
    /**
     * Values saved for the worker list's page-size rows (20, 50, 100), in row order.
     */
    public static final String[] PAGE_SIZE_TOOLS_VALUES = {"20", "50", "100"};

    /**
     * Comparison symbols of the worker filter (stale rate, invalid rate, hashrate difference).
     */
    public static final String[] MINER_FILTER_OPTIONS = {">=", "<="};

    /**
     * orderBy of the worker list, indexed by MinerOrderModel.getOrderValue(): 0 worker name, 1
     * hashrate, 2 24h mean hashrate, 3 stale rate, 4 invalid rate, 5 hashrate difference, 6 last
     * report time, 7 24h mean local hashrate.
     */
    public static final String[] MINER_ORDER_BY = {"worker", "hashrate", "meanHashrate24h", "staleRate",
            "invalidRate", "meanHashrateDiff", "lastReportTime", "meanLocalHashrate24h"};

    /**
     * Names of the wallet bill states, by language.
     */
    public static final Map<String, String> mapBillStatusZh;
    public static final Map<String, String> mapBillStatusEn;

    /**
     * Names of the wallet bill types, used when the server's bill-type config is not loaded.
     * "UNKNOW" is the name of a type missing here.
     */
    public static final Map<String, String> bizTypeNames;

    static {
        Map<String, String> zh = new HashMap<>();
        zh.put("INIT", "待处理");
        zh.put("PENDING", "等待中");
        zh.put("PROCESSING", "处理中");
        zh.put("AUDITING", "审核中");
        zh.put("SUCCESS", "已完成");
        zh.put("FAILED", "失败");
        zh.put("CANCEL", "已取消");
        mapBillStatusZh = Collections.unmodifiableMap(zh);

        Map<String, String> en = new HashMap<>();
        en.put("INIT", "Pending");
        en.put("PENDING", "Waiting");
        en.put("PROCESSING", "Processing");
        en.put("AUDITING", "Under review");
        en.put("SUCCESS", "Completed");
        en.put("FAILED", "Failed");
        en.put("CANCEL", "Cancelled");
        mapBillStatusEn = Collections.unmodifiableMap(en);

        Map<String, String> types = new HashMap<>();
        types.put("MINING_INCOME", "Mining income");
        types.put("DEPOSIT", "Deposit");
        types.put("IN", "Transfer in");
        types.put("INNER_TRANSFER", "Internal transfer");
        types.put("RED_POCKET", "Red packet");
        types.put("CURRENCY_EXCHANGE", "Exchange");
        types.put("WITHDRAW", "Withdrawal");
        types.put("OUT", "Transfer out");
        types.put("FEE", "Fee");
        types.put("UNKNOW", "Other");
        bizTypeNames = Collections.unmodifiableMap(types);
    }
}
