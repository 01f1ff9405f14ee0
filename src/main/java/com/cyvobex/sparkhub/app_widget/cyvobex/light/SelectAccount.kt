/*
 * Serializable, so the chosen currency and name can travel as an Intent extra.
 */
package com.cyvobex.sparkhub.app_widget.cyvobex.light

import java.io.Serializable

data class SelectAccount (
    val currency : String,
    val name : String
) : Serializable
