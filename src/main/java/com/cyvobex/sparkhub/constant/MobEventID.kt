package com.cyvobex.sparkhub.constant

/**
 * Mob Event Id
 */

object MobEventID {

}
