// Stand-in for the KF5 customer-service SDK's ImageBase (library not served by any registry):
// builds and reads the image URIs that ImageLoaderManager shows, "file://<path>",
// "drawable://<resource id>" and the like.
package com.kf5.sdk.im.expression.utils;

import android.content.Context;

import java.util.Locale;

public class ImageBase {

    private ImageBase() {
    }

    public static String getImagePath(Scheme scheme, Context context, String path) {
        return scheme.wrap(path);
    }

    public enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String uriPrefix;

        Scheme(String scheme) {
            this.uriPrefix = scheme + "://";
        }

        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s != UNKNOWN && s.belongsTo(uri)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }

        private boolean belongsTo(String uri) {
            return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
        }

        /** Adds this scheme to a path; a path that already has it is returned as it is. */
        public String wrap(String path) {
            if (this == UNKNOWN || path == null || belongsTo(path)) {
                return path;
            }
            return uriPrefix + path;
        }

        /** Takes this scheme off a URI. */
        public String crop(String uri) {
            if (this == UNKNOWN || uri == null || !belongsTo(uri)) {
                return uri;
            }
            return uri.substring(uriPrefix.length());
        }
    }
}
