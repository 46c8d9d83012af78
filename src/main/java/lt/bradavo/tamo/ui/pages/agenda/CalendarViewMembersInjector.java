/*
 * Static helper that writes the event repository straight into a MonthlyCalendarView's field,
 * which therefore cannot be private.
 */
package lt.bradavo.tamo.ui.pages.agenda;


import lt.bradavo.tamo.data.cache.EventRepository;

public final class CalendarViewMembersInjector {
  public static void injectEventRepository(MonthlyCalendarView instance, EventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }
}
