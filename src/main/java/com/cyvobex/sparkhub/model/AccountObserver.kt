/*
 * Immutable record of one observer entry; only the avatar may be null.
 */
package com.cyvobex.sparkhub.model

data class AccountObserver(
    val id: Int,
    val observerEmail: String,
    val observerNick: String,
    val avatar: String?,
    val createdAt: String,
    val status: Int
)
