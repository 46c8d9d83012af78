// Stand-in for CalendarView 1.x's com.kizitonwose.calendarview.utils.Size (the library is not served by any registry here).
package com.kizitonwose.calendarview.utils;

/**
 * Size of a day cell in pixels. A width of Integer.MIN_VALUE shares the week's width among its
 * seven days; a height of Integer.MIN_VALUE makes the cell as high as it is wide.
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
