package com.cyvobex.sparkhub.eventbus;

/**
 * 刷新页面
 */

public class ReflushFragment {

}
