// Stand-in for the KF5 customer-service SDK's CustomTextView (library not served by any registry):
// puts rich text, the HTML of a ticket comment or plain text with links, into a TextView and makes
// its links tappable.
package com.kf5.sdk.system.utils;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.util.regex.Pattern;

public class CustomTextView {

    private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>");

    private CustomTextView() {
    }

    /**
     * Content that holds HTML tags is read as HTML, keeping its own links. Other content is plain
     * text in which the kinds of link named by linkMask (Linkify flags, for example 3 for web
     * addresses and e-mail addresses) are made tappable.
     */
    public static void setRichText(Context context, TextView textView, String content, int linkMask) {
        String text = content == null ? "" : content;
        Spannable spannable;
        if (HTML_TAG.matcher(text).find()) {
            Spanned spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT);
            spannable = new SpannableString(trimTrailingWhitespace(spanned));
        } else {
            spannable = new SpannableString(text);
            if (linkMask != 0) {
                Linkify.addLinks(spannable, linkMask);
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(RichTextMovementMethod.getInstance());
    }

    private static CharSequence trimTrailingWhitespace(Spanned spanned) {
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return spanned.subSequence(0, end);
    }

    /** Link movement whose highlighted selection can be cleared, for example before a menu opens. */
    public static class RichTextMovementMethod extends LinkMovementMethod {

        private static RichTextMovementMethod instance;

        public static RichTextMovementMethod getInstance() {
            if (instance == null) {
                instance = new RichTextMovementMethod();
            }
            return instance;
        }

        public void resetSelection(Spannable buffer) {
            Selection.removeSelection(buffer);
        }
    }
}
