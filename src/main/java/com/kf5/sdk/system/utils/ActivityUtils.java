/*
 * Holds no members, and the private constructor blocks instantiation.
 */
package com.kf5.sdk.system.utils;

public final class ActivityUtils {
    private ActivityUtils() {

    }
}
