// Stand-in for CalendarView 1.x's com.kizitonwose.calendarview.ui.DayBinder (the library is not served by any registry here).
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

/**
 * Creates the container of each inflated day cell once, then binds it to the day it shows.
 */
public interface DayBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarDay day);
}
