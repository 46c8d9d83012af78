/*
 * Shows the agenda one day per page in a horizontal pager and keeps two header fragments in step
 * with it. onCreate builds the adapter from a date restored from saved state, or from today, so
 * the adapter exists before onViewCreated attaches it. The pager then opens on today. Selecting a
 * page pushes that page's date to the month header and the day strip, and taps in the day strip
 * move the pager back. Each scroll-state change is published under a shared key, which the per-day
 * list pages read so they can hold back updates while a swipe is in progress.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import java.time.LocalDate;

import lt.bradavo.tamo.AppDefaults;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.PagerBase;
import lt.bradavo.tamo.helpers.ScrollStates;
import lt.bradavo.tamo.helpers.ViewUtils;
import lt.bradavo.tamo.ui.pages.agenda.adapters.AgendaDatePagerAdapter;

public class AgendaDailyFragment extends HiltAgendaDailyFragment {
    /**
     * Size of the position range the adapter maps dates into and out of; getPosition and getDate
     * both work within it.
     */
    public static final int PAGE_COUNT = AppDefaults.PAGER_ITEMS_COUNT * 31;
    private PagerBase binding;
    private AgendaDatePagerAdapter adapter;
    private LocalDate currentDate = LocalDate.now();

    /**
     * Looked up in the child fragment manager, so day_header sits inside this fragment's own
     * layout; it stays null until the view is inflated.
     */
    private AgendaDailyHeaderFragment getDailyHeader() {
        return (AgendaDailyHeaderFragment) getChildFragmentManager()
                .findFragmentById(R.id.day_header);
    }

    /**
     * Looked up in the parent fragment manager, so the month header is a sibling fragment hosted
     * next to this one rather than inside it.
     */
    private AgendaHeaderFragment getHeader() {
        return (AgendaHeaderFragment) getParentFragmentManager()
                .findFragmentById(R.id.header);
    }

    /**
     * Jumps without animation. Registered as the day strip's click listener, so a tap moves the
     * pager, and onPageSelected then re-selects that same day in the strip.
     */
    private void scrollPagerToDate(LocalDate date) {
        binding.pager.setCurrentItem(adapter.getPosition(date), false);
    }

    /**
     * Registered as the day strip's date-selected listener, so choosing a day in the strip
     * switches the top header to that date in month mode.
     */
    private void setHeaderMonth(LocalDate date) {
        getHeader().setDateAndMode(date, AgendaHeaderFragment.ViewMode.MONTH);
    }

    public static AgendaDailyFragment newInstance() {
        return new AgendaDailyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restored date feeds only the adapter's construction; the pager position itself is
        // reset to today in onViewCreated.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CURRENT_DATE)) {
            currentDate = (LocalDate) savedInstanceState.getSerializable(STATE_CURRENT_DATE);
        }
        adapter = new AgendaDatePagerAdapter(this, currentDate, PAGE_COUNT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_daily, container, false);
        return binding.getRoot();
    }

    public void scrollToDate(LocalDate date) {
        binding.pager.setCurrentItem(adapter.getPosition(date), false);
    }

    private static final String STATE_CURRENT_DATE = "state.current.date";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before the super call so the date is in the bundle with everything the base
        // class saves.
        outState.putSerializable(STATE_CURRENT_DATE, currentDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        var today = LocalDate.now();
        int position = adapter.getPosition(today);

        // Margin between neighbouring day pages, in dp, applied before the adapter is set.
        ViewUtils.setPageMarginDp(binding.pager, 80);
        // Keeps one page built on each side of the visible one, so a swipe to the next or previous
        // day shows an already created list.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setAdapter(adapter);
        // Initial jump made before the callback below is registered; the headers are then set
        // directly near the end of this method.
        binding.pager.setCurrentItem(position, false);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The key must match the one AgendaDailyListFragment reads; the list pages defer
                // new events until this state is idle.
                ScrollStates.setScrollStateCode("scroll.state.agenda.daily.list.pager", state);
            }

            @Override
            public void onPageSelected(int position) {
                // Both headers follow the pager: the month header gets the page's date in MONTH
                // mode, and the day strip highlights the same date.
                getHeader().setDateAndMode(adapter.getDate(position), AgendaHeaderFragment.ViewMode.MONTH);
                getDailyHeader().selectDate(adapter.getDate(position));
            }
        });

        getDailyHeader().selectDate(today);
        // Strip taps and strip selections feed back into the pager and the month header, which
        // closes the loop with onPageSelected.
        getDailyHeader().setDayClickListener(this::scrollPagerToDate);
        getDailyHeader().setDateSelectedListener(this::setHeaderMonth);
        getHeader().setDate(today);

        // Repeats the jump to today just before the pager's first draw, when its layout exists, so
        // the opening page holds even if the earlier setCurrentItem came too soon.
        ViewUtils.doOnPreDraw(binding.pager, () -> scrollToDateConfirmed(today));
    }

    private boolean scrollToDateConfirmed(LocalDate date) {
        scrollToDate(date);
        return true;
    }
}
