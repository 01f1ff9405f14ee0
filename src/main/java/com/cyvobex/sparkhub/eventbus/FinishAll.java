package com.cyvobex.sparkhub.eventbus;

/**
 * 关闭Activity栈中全部页面
 */

public class FinishAll {
}
