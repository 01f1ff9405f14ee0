/*
 * Builds help-center links that follow the app's language. Each getter asks LanguageUtils for the
 * default language of BaseApplication.instance on every call, so a link reflects the current
 * setting. Only the exact value "zh" selects the Chinese link; any other language gets English.
 */
package com.cyvobex.sparkhub.constant

import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.utils.LanguageUtils

/**
 * Help-center URLs, localized by the app language.
 */
object ConstantWebUrl {


    // Builds the help-center article URL for the given article ID.
    fun getArticleUrl(id: String): String {
        // Appends lang=cn for "zh" and lang=en otherwise, and inserts id exactly as given, so "42"
        // yields .../article/42?lang=en.
        return ("https://help.acme.example/hc/kb/article/" + id + "?lang="
                + if (LanguageUtils.getDefaultLanguage(BaseApplication.instance)
                == "zh"
            ) "cn" else "en")
    }

    /**
     * Both languages open the same article number; only the lang query (zh_cn or en) differs.
     */
    fun getGettingStartedUrl(): String {
        return if (LanguageUtils.getDefaultLanguage(BaseApplication.instance) == "zh") {
            "https://help.acme.example/hc/kb/article/1413422/?lang=zh_cn"
        } else {
            "https://help.acme.example/hc/kb/article/1413422/?lang=en"
        }
    }

    fun getMiningGuideUrl(): String {
        return if (LanguageUtils.getDefaultLanguage(BaseApplication.instance) == "zh") {
            "https://help.acme.example/hc/kb/article/1413421/?lang=zh_cn"
        } else {
            "https://help.acme.example/hc/kb/article/1413421/?lang=en"
        }
    }

    fun getFaqUrl(): String {
        return if (LanguageUtils.getDefaultLanguage(BaseApplication.instance) == "zh") {
            "https://help.acme.example/hc/kb/article/1413438/?lang=zh_cn"
        } else {
            "https://help.acme.example/hc/kb/article/1413438/?lang=en"
        }
    }

    /**
     * The Chinese and English variants open different article numbers, not just a different lang
     * parameter.
     */
    fun getWithdrawalHelpUrl(): String {
        return if (LanguageUtils.getDefaultLanguage(BaseApplication.instance) == "zh") {
            "https://help.acme.example/hc/kb/article/1413628/?lang=zh_cn"
        } else {
            "https://help.acme.example/hc/kb/article/1413546/?lang=en"
        }
    }

    /**
     * As with withdrawal help, each language has its own article number.
     */
    fun getPayoutHelpUrl(): String {
        return if (LanguageUtils.getDefaultLanguage(BaseApplication.instance) == "zh") {
            "https://help.acme.example/hc/kb/article/1413638/?lang=zh_cn"
        } else {
            "https://help.acme.example/hc/kb/article/1413501/?lang=en"
        }
    }

    /**
     * Returns a section page rather than an article, with a different section number per language.
     */
    fun getHelpSectionUrl(): String {
        return if (LanguageUtils.getDefaultLanguage(BaseApplication.instance) == "zh") {
            "https://help.acme.example/hc/kb/section/1179158/?lang=zh_cn"
        } else {
            "https://help.acme.example/hc/kb/section/1179160/?lang=en"
        }
    }
}
