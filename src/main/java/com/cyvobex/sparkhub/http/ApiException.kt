package com.cyvobex.sparkhub.http

/**
 * 错误类
 */
class ApiException(val exception: Int, private val error: String = "") : Exception(exception.toString())
