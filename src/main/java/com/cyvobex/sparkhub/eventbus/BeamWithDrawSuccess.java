package com.cyvobex.sparkhub.eventbus;

/**
 * 提现成功
 */

public class BeamWithDrawSuccess {
}
