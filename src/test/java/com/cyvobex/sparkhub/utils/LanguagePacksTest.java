/*
 * Loads the bundled Chinese and English language packs the way the app does after a language
 * change: store default_language, then call LanguageUtils.loadAppLanguageModel. One test walks
 * every instance String field of AppLanguageModel by reflection and requires a non-blank value in
 * both packs. The other compares the error-code messages found in the static
 * BaseApplication.intStringCache after each load.
 */
package com.cyvobex.sparkhub.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.model.i18n.AppLanguageModel;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled language packs, loaded the way the app loads them when its language is set. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePacksTest {

    /** As the language screen does: store the choice, then reload the model. */
    private static AppLanguageModel load(String language) {
        Context app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.getInstance(app).putDefaultSetting("default_language", language);
        return LanguageUtils.loadAppLanguageModel(app);
    }

    @Test
    public void everyLabelIsFilledInBothLanguages() throws Exception {
        AppLanguageModel zh = load("zh");
        AppLanguageModel en = load("en");
        for (AppLanguageModel model : new AppLanguageModel[] {zh, en}) {
            List<String> empty = new ArrayList<>();
            // getDeclaredFields covers only fields declared on AppLanguageModel itself, not
            // inherited ones. Static fields are skipped because they belong to no loaded pack.
            for (Field f : AppLanguageModel.class.getDeclaredFields()) {
                if (f.getType() == String.class && !Modifier.isStatic(f.getModifiers())) {
                    // Makes private fields readable without going through getters.
                    f.setAccessible(true);
                    String label = (String) f.get(model);
                    // Whitespace-only labels count as empty.
                    if (label == null || label.trim().isEmpty()) {
                        empty.add(f.getName());
                    }
                }
            }
            // All empty field names are gathered first, so a single failure lists every gap of
            // that language.
            assertTrue((model == zh ? "zh" : "en") + " lacks " + empty, empty.isEmpty());
        }
        // Guards against both loads returning the same pack: at least this one label must differ
        // between zh and en.
        assertNotEquals(zh.getTabbar_miner(), en.getTabbar_miner());
    }

    @Test
    public void errorCodesHaveMessagesInBothLanguages() {
        load("zh");
        // Copied into a new map because the next load works on the same static cache.
        Map<Integer, String> zh = new HashMap<>(BaseApplication.intStringCache);
        load("en");
        Map<Integer, String> en = new HashMap<>(BaseApplication.intStringCache);
        // Both packs must define exactly the same error codes.
        assertEquals(zh.keySet(), en.keySet());
        // Spot-checks two codes for a non-empty message that differs between the languages.
        for (int code : new int[] {310, 626}) {
            assertFalse(zh.get(code) == null || zh.get(code).isEmpty());
            assertFalse(en.get(code) == null || en.get(code).isEmpty());
            assertNotEquals(zh.get(code), en.get(code));
        }
    }
}
