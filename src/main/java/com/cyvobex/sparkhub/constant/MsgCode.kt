/*
 * Singleton holding one private mutable code, initialised to 2.
 */
package com.cyvobex.sparkhub.constant

object MsgCode {

    private var defaultCode = 2

}
