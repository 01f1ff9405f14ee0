package com.cyvobex.sparkhub.eventbus;

/**
 * 出块记录状态需要从ing修改到finish的
 */

public class BillStatusFinish {
}
