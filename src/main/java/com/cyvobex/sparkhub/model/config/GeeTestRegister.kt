/*
 * Holds a captcha registration reply: a success code plus the challenge, gt and new_captcha
 * strings.
 */
package com.cyvobex.sparkhub.model.config

data class GeeTestRegister(
    val success: Int,
    val challenge: String,
    val gt: String,
    val new_captcha: String
)
