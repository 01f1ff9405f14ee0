package com.cyvobex.sparkhub.eventbus;

/**
 * 更新矿机软件
 */

public class UpdateMinerSoft {
}
