/*
 * Works out the app language code, "zh" or "en", from saved settings or the device locale, and
 * loads the matching text into BaseApplication's caches. loadAppLanguageModel is the entry point:
 * it refills stringCache with the bill status map, loads error strings into intStringCache, and
 * returns a parsed AppLanguageModel. When no language version is stored, or the running version
 * name compares greater than it, both come straight from the bundled assets under language/.
 * Otherwise JSON files in the app's external files directory are preferred, with the assets used
 * when a file is missing, too short or fails to parse.
 */
package com.cyvobex.sparkhub.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.model.i18n.AppLanguageModel
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object LanguageUtils {
  /**
   * Returns the saved "default_language". Only when that is empty does it derive a language,
   * saving the code, its display name and, if none is saved yet, a currency, so later calls take
   * the early return. A null context falls back to the application context. Example: a device
   * locale of "fr" gives "en", "English", "USD" and "$"; "zh" gives "zh", "CNY" and "¥".
   */
  @JvmStatic
  fun getDefaultLanguage(context: Context?): String {
    val appContext = if (context != null) context else BaseApplication.instance.applicationContext
    var language = SharePreferenceUtils.getInstance(appContext).getDefaultSetting("default_language")
    if (TextUtils.isEmpty(language)) {
      // Only the language part of the configuration's locale is used, and any code starting with
      // "zh" counts as Chinese.
      val locale = appContext.resources.configuration.locale
      val lan = locale.language
      val type = SharePreferenceUtils.getInstance(appContext).getDefaultSetting("default_money_type")
      language = "zh"
      val moneyType: String
      val moneyUnit: String
      if (lan.startsWith("zh")) {
        SharePreferenceUtils.getInstance(appContext).putDefaultSetting("default_language_value", "简体中文")
        moneyType = "CNY"
        moneyUnit = "¥"
      } else {
        SharePreferenceUtils.getInstance(appContext).putDefaultSetting("default_language_value", "English")
        language = "en"
        moneyType = "USD"
        moneyUnit = "$"
      }
      // 仅在未设置货币类型时写入默认货币
      if (StringUtils.isEmpty(type)) {
        SharePreferenceUtils.getInstance(appContext).putDefaultSetting("default_money_type", moneyType)
        SharePreferenceUtils.getInstance(appContext).putDefaultSetting("default_money_unit", moneyUnit)
      }
      SharePreferenceUtils.getInstance(appContext).putDefaultSetting("default_language", language)
    }
    return language
  }

  /**
   * Chooses a source for each of the two resources separately, so the error map can come from an
   * external file while the app model comes from assets, or the other way round. The check reads
   * "default_language_version" and compares AppUtils' version name against it. A positive
   * compareVersion result, or no stored value, skips the external files entirely.
   */
  @JvmStatic
  fun loadAppLanguageModel(context: Context): AppLanguageModel? {
    val language = getDefaultLanguage(context)
    if ("zh" == language) {
      // The cache is cleared before filling, so no bill status text from the other language
      // remains.
      BaseApplication.stringCache.clear()
      BaseApplication.stringCache.putAll(Constant.mapBillStatusZh)
    } else {
      BaseApplication.stringCache.clear()
      BaseApplication.stringCache.putAll(Constant.mapBillStatusEn)
    }
    val oldVersion = SharePreferenceUtils.getInstance(BaseApplication.instance).getDefaultSetting("default_language_version")
    if (oldVersion == null || VersionCompareUtils.compareVersion(AppUtils.getAppVersionName(), oldVersion) > 0) {
      loadAssetErrorMap(context, language)
      return loadAssetAppModel(context, language)
    } else {
      if (hasExternalErrorFile(context, language)) {
        loadExternalErrorLanguage(context, language)
      } else {
        loadAssetErrorMap(context, language)
      }
      return if (hasExternalAppFile(context, language)) {
        loadExternalAppModel(context, language)
      } else {
        loadAssetAppModel(context, language)
      }
    }
  }

  /**
   * Gives null when external storage is unavailable. Otherwise it checks the file again and falls
   * back to the bundled model when the file is absent.
   */
  private fun loadExternalAppModel(context: Context, language: String): AppLanguageModel? {
    val sdDir = context.getExternalFilesDir("") ?: return null
    var file: File
    file = if ("zh" == language) {
      File(sdDir.absolutePath + File.separator + "app.zh.json")
    } else {
      File(sdDir.absolutePath + File.separator + "app.en.json")
    }
    return if (file.exists()) {
      readAppLanguageModel(context, language)
    } else {
      loadAssetAppModel(context, language)
    }
  }

  private fun loadExternalErrorLanguage(context: Context, language: String) {
    val sdDir = context.getExternalFilesDir("") ?: return
    var file: File
    file = if ("zh" == language) {
      File(sdDir.absolutePath + File.separator + "error.zh.json")
    } else {
      File(sdDir.absolutePath + File.separator + "error.en.json")
    }
    if (file.exists()) {
      loadExternalErrorMap(context, language)
    } else {
      loadAssetErrorMap(context, language)
    }
  }

  /**
   * A file of ten characters or fewer counts as empty. In that case the current version name is
   * stored as "default_language_version" and the bundled model is returned, just as it is when
   * Gson throws. The stored version then feeds the check in loadAppLanguageModel on the next call.
   */
  private fun readAppLanguageModel(context: Context, language: String): AppLanguageModel? {
    val fileName = if ("zh" == language) {
      "app.zh.json"
    } else {
      "app.en.json"
    }
    val readJson = readExternalFile(context, fileName)
    return if (null == readJson || TextUtils.isEmpty(readJson) || readJson.length <= 10) {
      SharePreferenceUtils.getInstance(context).putDefaultSetting("default_language_version", VersionCompareUtils.getVersionName(context))
      loadAssetAppModel(context, language)
    } else {
      val gson = Gson()
      try {
        gson.fromJson(readJson, AppLanguageModel::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
        loadAssetAppModel(context, language)
      }
    }
  }

  /**
   * Uses the same length rule as readAppLanguageModel but stores no version. intStringCache is
   * cleared only once the text passes that check. If parsing then fails, loadAssetErrorMap refills
   * the cache and the return skips the putAll below.
   */
  private fun loadExternalErrorMap(context: Context, language: String) {
    val fileName = if ("zh" == language) {
      "error.zh.json"
    } else {
      "error.en.json"
    }
    val readJson = readExternalFile(context, fileName)
    if (null == readJson || TextUtils.isEmpty(readJson) || readJson.length <= 10) {
      loadAssetErrorMap(context, language)
    } else {
      BaseApplication.intStringCache.clear()
      val gson = Gson()
      // The TypeToken carries the generic Map type, so Gson converts the JSON object keys to Int.
      val type = object : TypeToken<Map<Int?, String?>?>() {}.type
      val errorMap: Map<Int, String> = try {
        gson.fromJson<Map<Int, String>>(readJson, type)
      } catch (e: Exception) {
        e.printStackTrace()
        loadAssetErrorMap(context, language)
        return
      }
      BaseApplication.intStringCache.putAll(errorMap)
    }
  }

  /**
   * Joins the file's lines with no separators. Returns null only when the external files directory
   * is unavailable. A missing or unreadable file is logged and yields an empty or partial string,
   * which callers then test by length.
   */
  private fun readExternalFile(context: Context, fileName: String): String? {
    var inputStreamReader: BufferedReader? = null
    val sb = StringBuilder()
    val sdDir = context.getExternalFilesDir("")
    if (sdDir != null) {
      try {
        inputStreamReader = BufferedReader(InputStreamReader(FileInputStream(sdDir.absolutePath + File.separator + fileName)))
        var temp: String? = ""
        // also stores each line in temp before the null test that ends the loop.
        while (inputStreamReader.readLine().also({ temp = it }) != null) {
          sb.append(temp)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      try {
        inputStreamReader?.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
      return sb.toString()
    }
    return null
  }

  /**
   * Returns an empty string when the asset cannot be opened or read. An IOException is logged, and
   * any other Throwable is dropped silently. Lines are joined without separators.
   */
  private fun readAssetAppJson(context: Context, language: String): String {
    val sb = StringBuilder()
    try {
      try {
        val inputStream: InputStream = if ("zh" == language) {
          context.resources.assets.open("language/app.zh.json")
        } else {
          context.resources.assets.open("language/app.en.json")
        }
        val inputStreamReader = BufferedReader(InputStreamReader(inputStream))
        var temp: String? = ""
        while (inputStreamReader.readLine().also({ temp = it }) != null) {
          sb.append(temp)
        }
        inputStreamReader.close()
        inputStream.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    } catch (e: Throwable) {
    }
    return sb.toString()
  }

  /**
   * Reads the same way as readAssetAppJson, for the error asset of the given language.
   */
  private fun readAssetErrorJson(context: Context, language: String): String {
    val sb = StringBuilder()
    try {
      try {
        val inputStream: InputStream = if ("zh" == language) {
          context.resources.assets.open("language/error.zh.json")
        } else {
          context.resources.assets.open("language/error.en.json")
        }
        val inputStreamReader = BufferedReader(InputStreamReader(inputStream))
        var temp: String? = ""
        while (inputStreamReader.readLine().also({ temp = it }) != null) {
          sb.append(temp)
        }
        inputStreamReader.close()
        inputStream.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    } catch (e: Throwable) {
    }
    return sb.toString()
  }

  /**
   * Gives null for empty asset text. Gson exceptions are not caught here and reach the caller.
   */
  private fun loadAssetAppModel(context: Context, language: String): AppLanguageModel? {
    var model: AppLanguageModel? = null
    val readJson = readAssetAppJson(context, language)
    if (!TextUtils.isEmpty(readJson)) {
      val gson = Gson()
      model = gson.fromJson(readJson, AppLanguageModel::class.java)
    }
    return model
  }

  /**
   * Clears intStringCache and refills it from the bundled error JSON, converting keys to Int as in
   * loadExternalErrorMap.
   */
  private fun loadAssetErrorMap(context: Context, language: String) {
    val readJson = readAssetErrorJson(context, language)
    BaseApplication.intStringCache.clear()
    val gson = Gson()
    val type = object : TypeToken<Map<Int?, String?>?>() {}.type
    val errorMap: Map<Int, String> = gson.fromJson<Map<Int, String>>(readJson, type)
    BaseApplication.intStringCache.putAll(errorMap)
  }

  /**
   * Any language beginning with "zh" selects the Chinese file. Also returns false when external
   * storage is unavailable.
   */
  private fun hasExternalAppFile(context: Context, language: String): Boolean {
    val sdDir = context.getExternalFilesDir("") ?: return false
    var file: File
    file = if (language.startsWith("zh")) {
      File(sdDir.absolutePath + File.separator + "app.zh.json")
    } else {
      File(sdDir.absolutePath + File.separator + "app.en.json")
    }
    return file.exists()
  }

  private fun hasExternalErrorFile(context: Context, language: String): Boolean {
    val sdDir = context.getExternalFilesDir("") ?: return false
    var file: File
    file = if (language.startsWith("zh")) {
      File(sdDir.absolutePath + File.separator + "error.zh.json")
    } else {
      File(sdDir.absolutePath + File.separator + "error.en.json")
    }
    return file.exists()
  }
}
