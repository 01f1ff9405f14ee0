// Stand-in for an OpenInstall SDK internal (io.openinstall.j.a_2, named a_2 as in the SDK pieces
// in src/main/java/io/openinstall/a): decodes Base64 text with android.util.Base64 flags.
package io.openinstall.j;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class a_2 {

    private a_2() {
    }

    /** The decoded text, or "" when text is not Base64 under these flags. */
    public static String a(String text, int flags) {
        try {
            return new String(Base64.decode(text, flags), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
