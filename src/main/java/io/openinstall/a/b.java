/*
 * Runs the delayed clipboard check that a_2.c() schedules. It reads the first clipboard item the
 * same way a_2.b does, and overwrites the clipboard when the result's c() is non-zero.
 */
package io.openinstall.a;

import android.content.ClipData;
import android.os.Build;

class b implements Runnable {

    final a_2 a;

    b(a_2 owner) {
        this.a = owner;
    }

    @Override
    public void run() {
        // d() can block this Handler's thread for up to 3 seconds while it waits for a_2.a() to
        // release the latch.
        ClipData clipData = a.d();
        if (clipData == null || clipData.getItemCount() <= 0) {
            return;
        }
        ClipData.Item item = clipData.getItemAt(0);
        if (item == null) {
            return;
        }
        String html = null;
        if (Build.VERSION.SDK_INT >= 16) {
            html = item.getHtmlText();
        }
        String text = item.getText() == null ? null : item.getText().toString();
        c result = a.a(html, text);
        // clear the clipboard once it holds recognised data
        if (result.c() != 0) {
            // ClipData.newHtmlText exists only from API 16, so older versions get an empty
            // plain-text clip instead.
            if (Build.VERSION.SDK_INT >= 16) {
                a.a(ClipData.newHtmlText(null, null, null));
            } else {
                a.a(ClipData.newPlainText(null, null));
            }
        }
    }
}
