/*
 * Plain JUnit checks of DateUtils' formatting and calendar helpers. The current-period cases build
 * their expected values from the clock, so they hold on any day.
 */
package com.elrivio.fastremittance.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The date rules of DateUtils that the date pickers and records branch on. */
public class DateRulesTest {

    @Test
    public void daysMonthsAndYears() {
        // formatYMD takes a zero-based month: 2 gives March.
        assertEquals("2024-03-05", DateUtils.formatYMD(2024, 2, 5));
        // getDaysByYM takes a one-based month: 2 is February, with 29 days in 2024 and 28 in 2023.
        assertEquals(29, DateUtils.getDaysByYM(2024, 2, "日").size());
        assertEquals("28日", DateUtils.getDaysByYM(2023, 2, "日").get(27));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(Arrays.asList((year - 1) + "年", year + "年"), DateUtils.getRecentYears(2, "年"));
    }

    @Test
    public void serverTimesAndTheCurrentPeriod() {
        // Six months after 29 August 2023 is 29 February 2024, a day that exists only in a leap
        // year.
        assertEquals("2024-02-29", DateUtils.addHalfYear("2023-08-29 10:00:00"));
        assertEquals("07-09", DateUtils.parseMonthDay("2024-07-09 08:30:00"));
        // Text that is not a server time passes through unchanged.
        assertEquals("昨天", DateUtils.parseMonthDay("昨天"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), DateUtils.getCurrentDay());
        assertTrue(DateUtils.isCurrentMonth(new SimpleDateFormat("yyyy-MM").format(new Date())));
        assertFalse(DateUtils.isCurrentMonth("1999-01"));
        assertTrue(DateUtils.isCurrentYear(DateUtils.getCurrentYear() + "年"));
    }
}
