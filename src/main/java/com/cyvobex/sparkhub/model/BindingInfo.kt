/*
 * Groups one phone string, two boolean flags and one model string; none nullable.
 */
package com.cyvobex.sparkhub.model

data class BindingInfo(
        val phone: String,
        val wechatBound: Boolean,
        val wechatSubscribe: Boolean,
        val phoneModel: String
)
