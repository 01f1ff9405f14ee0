package com.cyvobex.sparkhub.mvp.base;

/**
 * 作为展示UI的View层，不抽象方法
 * 使用者可约束自己的View实现BaseView接口作为自己View层的基类
 */
public interface BaseView {
}
