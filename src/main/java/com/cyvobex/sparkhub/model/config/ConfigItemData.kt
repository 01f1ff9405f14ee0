/*
 * Describes one mutable configuration component with publishing flags, weight, expiry, localized
 * text and links. The nullable strings may be absent, while the Int and Boolean fields always hold
 * a value.
 */
package com.cyvobex.sparkhub.model.config

import com.google.gson.JsonElement

data class ConfigItem(
    var uuid: String?,
    var title: String?,
    var domain: String?,
    var cover: String?,
    var url: String?,
    var description: String?,
    var isPublish: Boolean,
    var isCanDelete: Boolean,
    var expire: Int,
    var weight: Int,
    var data: JsonElement?,
    var proxy: String?,
    var createBy: Int,
    var site: Int,
    var container: Int,
    var id: Int,
    var createdAt: String?,
    var updatedAt: String?,
    var description_en: String?,//英文描述
    var desc_zh: String?,//中文描述
    var desc_en: String?,//英文描述
    var url_en: String?,//英文链接
    var images: List<*>?,
    var fileName: String?,
)
