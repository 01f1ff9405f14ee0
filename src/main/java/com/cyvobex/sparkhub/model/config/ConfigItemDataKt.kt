/*
 * Declares domain name constants; Java callers reach them through a class named ConfigItemDataKt.
 */
@file:JvmName("ConfigItemDataKt")

package com.cyvobex.sparkhub.model.config

const val MAINTENANCE_DOMAIN = "maintenance"
const val APP_UPDATE_DOMAIN = "app_update_prod"
