package com.cyvobex.sparkhub.eventbus;

/**
 * 更新矿机列表
 */

public class UpdateMinerServers {
}
