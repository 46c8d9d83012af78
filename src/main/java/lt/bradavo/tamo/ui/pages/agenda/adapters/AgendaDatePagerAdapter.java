/*
 * Maps a fixed run of consecutive days to pager pages, with startDate on the middle page, and
 * creates a daily list fragment for each page's date; getDate and getPosition convert between page
 * index and date in both directions.
 */
package lt.bradavo.tamo.ui.pages.agenda.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyListFragment;

public class AgendaDatePagerAdapter extends FragmentStateAdapter {

    private final LocalDate startDate;
    private final int halfRange;

    public AgendaDatePagerAdapter(Fragment fragment, LocalDate startDate, int halfRange) {
        super(fragment);
        this.startDate = startDate;
        this.halfRange = halfRange;
    }

    @Override
    public Fragment createFragment(int position) {
        return AgendaDailyListFragment.newInstance(getDate(position));
    }

    @Override
    public int getItemCount() {
        // The count is always odd, with halfRange pages on each side of startDate; halfRange 3
        // gives 7 pages, covering startDate minus 3 days to startDate plus 3 days.
        return halfRange * 2 + 1;
    }

    public LocalDate getDate(int position) {
        return startDate.plusDays(position - halfRange);
    }

    public int getPosition(LocalDate date) {
        // Inverse of getDate: with halfRange 3, startDate plus two days gives 2 + 3 = 5. A date
        // outside the range gives a position below 0 or at or above getItemCount.
        return (int) (ChronoUnit.DAYS.between(startDate, date) + halfRange);
    }
}
