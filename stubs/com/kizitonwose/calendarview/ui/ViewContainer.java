// Stand-in for CalendarView 1.x's com.kizitonwose.calendarview.ui.ViewContainer (the library is not served by any registry here).
package com.kizitonwose.calendarview.ui;

import android.view.View;

/**
 * Holds the view of one day cell or month header, as a binder created it.
 */
public class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
