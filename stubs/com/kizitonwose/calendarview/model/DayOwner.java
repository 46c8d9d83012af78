// Stand-in for CalendarView 1.x's com.kizitonwose.calendarview.model.DayOwner (the library is not served by any registry here).
package com.kizitonwose.calendarview.model;

/**
 * Which month a day cell's date belongs to, relative to the month the cell is shown in.
 */
public enum DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
