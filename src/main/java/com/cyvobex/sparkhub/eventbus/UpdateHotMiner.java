package com.cyvobex.sparkhub.eventbus;

/**
 * 更新矿机
 */

public class UpdateHotMiner {
}
