/*
 * Supplies one detail page per regular event to a ViewPager2; setEvents replaces the list and
 * refreshes every page. getEvent and getPosition convert between page index and event, matching
 * events by id.
 */
package lt.bradavo.tamo.ui.pages.agenda.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsContentFragment;

public class EventPagerAdapter extends FragmentStateAdapter {

    List<Event> events = Collections.emptyList();

    // ======================== Public methods ========================
    public EventPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    // ======================== Overrides ========================
    @Override
    public Fragment createFragment(int position) {
        return AgendaDetailsContentFragment.newInstance(getEvent(position));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public Event getEvent(int position) {
        // Out-of-range positions, including negative ones, give null instead of throwing.
        return position >= 0 && position < getItemCount() ?  events.get(position) : null;
    }

    /**
     * Returns the first page whose event has the same id. A null event and an id not in the list
     * both give 0, the same as a match on the first page.
     */
    public int getPosition(Event event) {
        if (event == null)
            return 0;
        for (int i = 0; i < getItemCount(); i++) {
            Event event1 = getEvent(i);
            if (event.getId() == event1.getId())
                return i;
        }
        return 0;
    }

    public void setEvents(List<Event> events) {
       // Keeps only regular events and refreshes every page, since the whole list is replaced.
       this.events = events.stream()
                .filter(Event::isRegular)
                .collect(Collectors.toList());
       notifyDataSetChanged();
    }
}
