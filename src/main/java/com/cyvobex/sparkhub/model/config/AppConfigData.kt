/*
 * Groups three optional ConfigData sections, so callers must null-check each one.
 */
package com.cyvobex.sparkhub.model.config

data class AppConfigData(
    val config: ConfigData?,
    val lanuchImage: ConfigData?,
    val walletConfig: ConfigData?,
)
