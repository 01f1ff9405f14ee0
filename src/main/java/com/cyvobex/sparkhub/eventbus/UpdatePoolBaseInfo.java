package com.cyvobex.sparkhub.eventbus;

/**
 * 更新矿池情况
 */

public class UpdatePoolBaseInfo {
}
