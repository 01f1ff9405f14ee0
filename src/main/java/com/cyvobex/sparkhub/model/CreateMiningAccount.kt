/*
 * Carries a single integer id in an immutable, content-compared value.
 */
package com.cyvobex.sparkhub.model

data class CreateMiningAccount(
    val id: Int
)
