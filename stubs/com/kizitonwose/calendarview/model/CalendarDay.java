// Stand-in for CalendarView 1.x's com.kizitonwose.calendarview.model.CalendarDay (the library is not served by any registry here).
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;

/**
 * One day cell: its date and the month it belongs to.
 */
public class CalendarDay {
    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * The day of the month.
     */
    public int getDay() {
        return date.getDayOfMonth();
    }

    public DayOwner getOwner() {
        return owner;
    }
}
