/*
 * Immutable pair of boolean flags, compared by content rather than identity.
 */
package com.cyvobex.sparkhub.model

data class AccountMiningPermissionConfigs(
    val privateView: Boolean,
    val hideBill: Boolean
)
