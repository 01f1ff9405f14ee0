/*
 * Holds one user's income figures for one currency as Float values.
 */
package com.cyvobex.sparkhub.model

import com.google.gson.annotations.SerializedName

data class DepositIncome (
        val userId: Int,
        val currency: String,
        val value: Float,
        val expectedValue: Float,
        @SerializedName("yestodayValue")  val yesterdayValue: Float,
        val monthValues: Float,
        val sevenDays: Float
)
