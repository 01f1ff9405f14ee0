/*
 * Pins the ordering of VersionCompareUtils.compareVersions. Dot-separated parts are compared as
 * numbers from left to right, a missing part counts as zero, and a null or empty version ranks
 * below any real one. Only the sign of the result is checked, except for equal versions, which
 * must give exactly 0.
 */
package com.cyvobex.sparkhub.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The version order behind the app-update prompt and the language-pack download. */
public class VersionCompareUtilsTest {

    @Test
    public void partsCompareAsNumbersFromTheLeft() {
        // Numeric, not text, order: 10 beats 9, even though "10" sorts before "9" as a string.
        assertTrue(VersionCompareUtils.compareVersions("1.10.0", "1.9.0") > 0);
        assertTrue(VersionCompareUtils.compareVersions("1.9.0", "1.10.0") < 0);
        assertTrue(VersionCompareUtils.compareVersions("2.0.0", "1.99.99") > 0);
        assertEquals(0, VersionCompareUtils.compareVersions("3.4.5", "3.4.5"));
    }

    @Test
    public void aMissingPartCountsAsZero() {
        // 1.2 is padded to 1.2.0, so the two compare equal.
        assertEquals(0, VersionCompareUtils.compareVersions("1.2", "1.2.0"));
        assertTrue(VersionCompareUtils.compareVersions("1.2.1", "1.2") > 0);
        assertTrue(VersionCompareUtils.compareVersions("1.2", "1.2.0.1") < 0);
    }

    @Test
    public void anUnknownVersionIsOlderThanAnyKnownOne() {
        // A config without versionAndroid must not announce an update.
        assertTrue(VersionCompareUtils.compareVersions(null, "1.0.0") < 0);
        assertTrue(VersionCompareUtils.compareVersions("0.0.1", "") > 0);
        // Null and empty are both unknown versions and compare equal.
        assertEquals(0, VersionCompareUtils.compareVersions("", null));
    }
}
