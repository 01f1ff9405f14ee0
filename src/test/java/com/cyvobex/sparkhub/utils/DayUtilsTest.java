/*
 * Checks DayUtils.INSTANCE parsing of timestamps into Date: UTC times ending in Z, with or without
 * fractional seconds, and times with a numeric offset.
 */
package com.cyvobex.sparkhub.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DayUtilsTest {

    @Test
    public void parsesZuluTimesWithAnyFractionLength() {
        Date millis = DayUtils.INSTANCE.parseZuluDate("2024-03-01T12:00:00.250Z");
        Date seconds = DayUtils.INSTANCE.parseZuluDate("2024-03-01T12:00:00Z");
        // 1709294400000 ms is 2024-03-01T12:00:00Z, and the .250 fraction adds 250 ms to it.
        assertEquals(1709294400250L, millis.getTime());
        assertEquals(1709294400000L, seconds.getTime());
        // A string in another format gives null rather than an exception.
        assertNull(DayUtils.INSTANCE.parseZuluDate("01.03.2024"));
    }

    @Test
    public void parsesOffsetTimes() {
        Date date = DayUtils.INSTANCE.parseOffsetDate("2024-03-01T14:00:00+0200");
        // 14:00 at +0200 is 12:00 UTC, the same instant as the seconds-only Z case above.
        assertEquals(1709294400000L, date.getTime());
    }
}
