// Stand-in for CacheWebView (ren.yale.android.cachewebviewlib.CacheType).
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL, FORCE
}
