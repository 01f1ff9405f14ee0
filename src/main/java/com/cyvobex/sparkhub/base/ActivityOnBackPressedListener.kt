package com.cyvobex.sparkhub.base

interface ActivityOnBackPressedListener {
    /**
     *
     * @return 1、false 表示没有处理回退事件，交给上一层处理
     *         2、true 表示已经处理了回退事件，上一层不需要再处理
     */
    fun onBackPressed(): Boolean
}
