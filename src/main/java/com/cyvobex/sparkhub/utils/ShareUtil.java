package com.cyvobex.sparkhub.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a link through the system share sheet.
 */
public class ShareUtil {

    /**
     * Shares a page: the title becomes the subject and leads the text, the url follows it.
     */
    public static void share(Activity activity, String url, String title) {
        String text = TextUtils.isEmpty(title) ? url : title + "\n" + url;
        send(activity, title, text);
    }

    /**
     * Shares a link with a describing text before it (for example the currency and the wallet).
     */
    public static void shareText(Activity activity, String url, String text) {
        send(activity, text, TextUtils.isEmpty(text) ? url : text + "\n" + url);
    }

    private static void send(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, subject));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
