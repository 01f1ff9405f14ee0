package com.cyvobex.sparkhub.eventbus;

/**
 * 从客服处发送订单消息
 */

public class ChatOnline {
}
