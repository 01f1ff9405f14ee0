/*
 * Wraps a list of AnonymousAttentionAccountInfo items in a single value.
 */
package com.cyvobex.sparkhub.model

data class AnonymousAttentionAccountInfoList(
    val list: List<AnonymousAttentionAccountInfo>
)
