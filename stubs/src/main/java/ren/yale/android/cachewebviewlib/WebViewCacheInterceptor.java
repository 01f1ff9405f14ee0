// Stand-in for CacheWebView (ren.yale.android.cachewebviewlib.WebViewCacheInterceptor): only its
// Builder, which collects the cache settings handed to WebViewCacheInterceptorInst.init.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptor {

    private WebViewCacheInterceptor() {
    }

    public static class Builder {
        final Context context;
        /**
         * These fields start at Java defaults (null and 0) in this stub, unlike CacheWebView's
         * Builder, which starts with a default cache directory, a nonzero cache size and nonzero
         * timeouts.
         */
        File cachePath;
        long cacheSize;
        long connectTimeoutSecond;
        long readTimeoutSecond;
        CacheExtensionConfig cacheExtensionConfig;
        CacheType cacheType = CacheType.NORMAL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCachePath(File file) {
            this.cachePath = file;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setConnectTimeoutSecond(long seconds) {
            this.connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setReadTimeoutSecond(long seconds) {
            this.readTimeoutSecond = seconds;
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            this.cacheExtensionConfig = config;
            return this;
        }

        public Builder setCacheType(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }
    }
}
