package com.cyvobex.sparkhub.eventbus;

/**
 * 当前查看的矿工已更换
 */

public class UpdateLocalMiner {
}
