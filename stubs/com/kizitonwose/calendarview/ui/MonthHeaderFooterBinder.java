// Stand-in for CalendarView 1.x's com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder (the library is not served by any registry here).
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarMonth;

/**
 * Creates the container of each inflated month header once, then binds it to the month shown.
 */
public interface MonthHeaderFooterBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarMonth month);
}
