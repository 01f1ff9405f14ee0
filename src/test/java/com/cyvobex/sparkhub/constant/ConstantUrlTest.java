/*
 * Checks, under Robolectric, that ConstantUrl.appendLocaleParams adds the app language to a page
 * address as a lang query parameter. Each case first stores the language in the default settings
 * through appIn, then passes the application and the address.
 */
package com.cyvobex.sparkhub.constant;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app language added to a web page address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstantUrlTest {

    /**
     * Stores the language under default_language before the call. The expected results assume
     * appendLocaleParams takes the language from this setting, since it is given only the
     * application and the address.
     */
    private static Application appIn(String language) {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.getInstance(app).putDefaultSetting("default_language", language);
        return app;
    }

    @Test
    public void addsTheLanguageAsAFirstOrFurtherQueryParameter() {
        assertEquals("http://h/web/exchange?lang=en",
                ConstantUrl.appendLocaleParams(appIn("en"), "http://h/web/exchange"));
        // When a query is already present, the parameter is joined with & rather than ?.
        assertEquals("http://h/web/bind-exchange?currency=ETH&lang=zh",
                ConstantUrl.appendLocaleParams(appIn("zh"), "http://h/web/bind-exchange?currency=ETH"));
    }

    @Test
    public void keepsTheFragmentLastAndAnAddressThatNamesItsLanguage() {
        // lang goes after the existing id=3 and before the #top fragment.
        assertEquals("http://h/web/help?id=3&lang=en#top",
                ConstantUrl.appendLocaleParams(appIn("en"), "http://h/web/help?id=3#top"));
        // The stored language is en, yet the address keeps its own lang=zh and gains no second
        // lang.
        assertEquals("http://h/web/gasnow?lang=zh",
                ConstantUrl.appendLocaleParams(appIn("en"), "http://h/web/gasnow?lang=zh"));
    }
}
