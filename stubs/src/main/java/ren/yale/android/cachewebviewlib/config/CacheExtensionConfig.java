// Stand-in for CacheWebView (ren.yale.android.cachewebviewlib.config.CacheExtensionConfig): which
// file extensions the cache would keep. This stand-in caches nothing, so it holds no settings.
package ren.yale.android.cachewebviewlib.config;

public class CacheExtensionConfig {

    public CacheExtensionConfig() {
    }
}
