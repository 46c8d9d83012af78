// Stand-in for CalendarView 1.x's com.kizitonwose.calendarview.model.CalendarMonth (the library is not served by any registry here).
package com.kizitonwose.calendarview.model;

import java.time.YearMonth;

/**
 * The month a page of the calendar shows.
 */
public class CalendarMonth {
    private final YearMonth yearMonth;

    public CalendarMonth(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }
}
