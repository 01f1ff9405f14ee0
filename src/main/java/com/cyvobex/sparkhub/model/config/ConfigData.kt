/*
 * Wraps an optional list of ConfigItem entries; a null list is not the same as an empty one.
 */
package com.cyvobex.sparkhub.model.config

data class ConfigData(
    val components: List<ConfigItem>?,
)
