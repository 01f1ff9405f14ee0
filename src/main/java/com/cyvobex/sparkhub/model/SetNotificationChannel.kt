/*
 * Mutable holder for three channel lists; a plain class without data-class equality.
 */
package com.cyvobex.sparkhub.model

class SetNotificationChannel (
        var offlineChannels: List<String>,
        var exchangeChannels: List<String>,
        var withdrawChannels: List<String>
)
