/*
 * Keeps a single clipboard helper per process. It reads the first clipboard item and checks its
 * HTML and text for the marker io.openinstall.j.b.d. Reads wait on a one-shot latch that a()
 * releases. c() schedules a b task two seconds later on a Handler created in the constructor. Each
 * result is a new c object, which stays in its initial state when nothing matches.
 */
package io.openinstall.a;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import io.openinstall.j.d;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class a_2 {
    private d a = d.a(a_2.class);

    private static volatile a_2 e;

    private ClipboardManager b_3;

    private CountDownLatch c = new CountDownLatch(1);

    private Handler d_3;

    private Runnable f = new b(this);

    private a_2(Context context) {
        b_3 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        d_3 = new Handler();
    }

    /**
     * Double-checked locking on the volatile field creates the instance once. Only the first
     * call's Context is used; later calls ignore it.
     */
    public static a_2 a(Context context) {
        if (e == null) {
            synchronized (a_2.class) {
                if (e == null) {
                    e = new a_2(context);
                }
            }
        }
        return e;
    }

    public c b() {
        c clipboard = new c();
        ClipData clipData = d();
        if (clipData == null || clipData.getItemCount() <= 0) {
            return clipboard;
        }
        ClipData.Item item = clipData.getItemAt(0);
        if (item == null) {
            return clipboard;
        }
        String html = null;
        // HTML is read only on API 16 and above; on older versions only the text is checked.
        if (Build.VERSION.SDK_INT >= 16) {
            html = item.getHtmlText();
        }
        String text = item.getText() == null ? null : item.getText().toString();
        return a(html, text);
    }

    public void c() {
        d_3.postDelayed(f, 2000);
    }

    public void a() {
        c.countDown();
    }

    // waits up to 3 seconds for the latch before reading the clipboard
    final ClipData d() {
        try {
            // The timeout result of await is ignored, so the clipboard is read after 3 seconds
            // even if a() was never called. Once a() has run, reads no longer wait.
            c.await(3, TimeUnit.SECONDS);
            return b_3.getPrimaryClip();
        } catch (Exception e) {
            return null;
        }
    }

    void a(ClipData clipData) {
        try {
            b_3.setPrimaryClip(clipData);
        } catch (Exception ignored) {
        }
    }

    public c a(String htmlText, String text) {
        c clipboard = new c();

        if (htmlText != null && htmlText.contains(io.openinstall.j.b.d)) {
            clipboard.b(htmlText);
            clipboard.b(2);
        }

        // Text is tested after passing through io.openinstall.j.a_2.a with argument 8. If both
        // HTML and text match, the later b(1) call replaces the b(2) value.
        if (text != null && io.openinstall.j.a_2.a(text, 8).contains(io.openinstall.j.b.d)) {
            clipboard.a(text);
            clipboard.b(1);
        }
        return clipboard;
    }

}
