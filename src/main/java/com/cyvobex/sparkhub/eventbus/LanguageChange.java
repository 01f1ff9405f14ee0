package com.cyvobex.sparkhub.eventbus;

/**
 * 语言切换
 */

public class LanguageChange {
}
