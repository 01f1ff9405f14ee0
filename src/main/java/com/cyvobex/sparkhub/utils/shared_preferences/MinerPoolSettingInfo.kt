/*
 * Holds a widget's chosen currency and type, saved as JSON per widget.
 */
package com.cyvobex.sparkhub.utils.shared_preferences

class MinerPoolSettingInfo(
        val currency: String,
        var type: Int
)
