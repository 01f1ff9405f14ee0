/*
 * Declares an empty class with no fields or methods.
 */
package com.kf5.sdk.system.utils;

public class FilePathUtils {
}
