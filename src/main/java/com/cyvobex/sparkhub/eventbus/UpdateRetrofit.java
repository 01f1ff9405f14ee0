package com.cyvobex.sparkhub.eventbus;

/**
 * 更新retrofit请求接口
 */

public class UpdateRetrofit {
}
