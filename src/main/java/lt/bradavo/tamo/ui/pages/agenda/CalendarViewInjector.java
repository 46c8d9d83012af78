/*
 * Component contract that fills the injected fields of a MonthlyCalendarView.
 */
package lt.bradavo.tamo.ui.pages.agenda;

public interface CalendarViewInjector {
    void inject(MonthlyCalendarView view);
}
