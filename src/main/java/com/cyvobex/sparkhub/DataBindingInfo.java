/*
 * Declares an empty class with no fields or methods.
 */
package com.cyvobex.sparkhub;

public class DataBindingInfo {
}
