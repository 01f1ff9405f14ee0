package com.cyvobex.sparkhub.eventbus;

/**
 * 添加收益地址
 */

public class AddressAdd {
}
