/*
 * Holds notification settings as integer codes, an optional custom time window and three channel
 * lists.
 */
package com.cyvobex.sparkhub.model

data class NotificationType(
        val exchange: Int,
        val offline: Int,
        val sendType: Int,
        val offlineDelay: Int,
        val offlineInterval: Int,
        val customTime: Int,
        val customTimeFrom: String?,
        val customTimeTo: String?,
        val offlineChannels: List<String>,
        val exchangeChannels: List<String>,
        val withdrawChannels: List<String>
)
