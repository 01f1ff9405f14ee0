/*
 * Declares an empty final class with no fields or methods.
 */
package com.kf5.sdk.system.utils;

public final class FileProviderUtil {
}
