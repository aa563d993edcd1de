/*
 * Splits a millisecond timestamp into calendar fields in the GMT zone, using the current time when
 * the timestamp is null.
 */
package com.zaldavik.drama;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

public abstract class GmtDateConverter {

    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");


    public static final GmtDate toDateParts(Long timestampMillis) {
        Calendar calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT);
        if (timestampMillis != null) {
            calendar.setTimeInMillis(timestampMillis.longValue());
        }
        // Fields 15 and 16 are the zone and daylight offsets, both zero in GMT, so the amount
        // added to the millis is 0 here.
        int i = calendar.get(15) + calendar.get(16);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Adding 5 mod 7 maps Monday (2) to 0
        // and Sunday (1) to 6, which fits the Monday-first WeekDay order. MONTH (field 2) is
        // zero-based and matches the Month array directly.
        return new GmtDate(
                calendar.get(13),
                calendar.get(12),
                calendar.get(11),
                WeekDay.values()[(calendar.get(7) + 5) % 7],
                calendar.get(5),
                calendar.get(6),
                Month.values()[calendar.get(2)],
                calendar.get(1),
                calendar.getTimeInMillis() + ((long) i)
        );
    }
}
