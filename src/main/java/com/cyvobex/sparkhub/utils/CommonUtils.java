package com.cyvobex.sparkhub.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

/**
 * Small helpers shared by the screens: empty-list checks, the two-part health labels and the
 * short form of a wallet address.
 */
public class CommonUtils {

    /**
     * A label holds a title and a value, for example "Health: Excellent"; they are separated by
     * the first ":", "：", "|" or line break (also the two characters "\n" as the language files
     * write it).
     */
    private static final String LABEL_SEPARATOR = "[:：|]|\\\\n|\n";

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }

    /**
     * Part 0 is the title and part 1 the value of a two-part label. A label without separator
     * gives its whole text as the title and an empty value.
     */
    public static String formatHealthText(String healthText, int part) {
        if (TextUtils.isEmpty(healthText)) {
            return "";
        }
        String[] parts = healthText.split(LABEL_SEPARATOR, 2);
        if (part < parts.length) {
            return parts[part].trim();
        }
        return part == 0 ? healthText : "";
    }

    public static String getSplitItem(String healthText, int part) {
        return formatHealthText(healthText, part);
    }

    /**
     * The address with its middle left out, for example "0x12ab...9f3c". Account names and other
     * short names are returned whole. ETH and CKB keep 6 leading and 4 trailing characters, other
     * currencies (long BEAM and GRIN addresses) 8 and 8.
     */
    public static String shortenWallet(String wallet, String currency) {
        if (wallet == null || wallet.length() <= 20) {
            return wallet;
        }
        boolean shortForm = "ETH".equals(currency) || "CKB".equals(currency);
        int head = shortForm ? 6 : 8;
        int tail = shortForm ? 4 : 8;
        return wallet.substring(0, head) + "..." + wallet.substring(wallet.length() - tail);
    }

    public static String formatWallet(String wallet, String currency) {
        return shortenWallet(wallet, currency);
    }
}
