/*
 * Empty class with no fields or members; it carries only its type.
 */
package com.cyvobex.sparkhub.model

class NullRsp
