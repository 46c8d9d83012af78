/*
 * Dialog that shows one day's events in two linked views: a horizontal strip of items and a pager
 * with one page per event. Both adapters receive the same event list, so a position refers to the
 * same event in each. A page change selects and centres the matching strip item and moves the
 * triangle indicator to it, and a strip tap moves the pager. The day is taken from the start of
 * the event passed as argument, and that event is the page opened first.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.time.LocalDate;
import java.time.ZonedDateTime;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.cache.TimeProvider;
import lt.bradavo.tamo.databinding.PagerRecyclerBinding;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.ViewUtils;
import lt.bradavo.tamo.models.data.DayEvents;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.view.AgendaViewModel;
import lt.bradavo.tamo.ui.pages.agenda.adapters.EventPagerAdapter;
import lt.bradavo.tamo.ui.pages.agenda.adapters.SelectableEventListAdapter;
import lt.bradavo.tamo.ui.pages.agenda.decorations.TriangleUpDecoration;

public class AgendaDetailsFragment extends HiltDialogFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null when there is no event argument or the event has no start; in that case no events are
     * requested.
     */
    private LocalDate getStartDate() {
        return (getEventArgument() != null && getEventArgument().getStart() != null)
                ? getEventArgument().getStart().toLocalDate()
                : null;
    }

    private Event getEventArgument() {
        Bundle args = getArguments();
        return args != null ? (Event) args.getParcelable("extra.event") : null;
    }

    protected TimeProvider timeProvider;

    public static AgendaDetailsFragment newInstance(Event event) {
        Bundle args = new Bundle();
        args.putParcelable("extra.event", event);
        AgendaDetailsFragment fragment = new AgendaDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private PagerRecyclerBinding binding;
    private EventPagerAdapter pagerAdapter;
    private SelectableEventListAdapter dayAdapter;
    private LinearLayoutManager layoutManager;
    private TriangleUpDecoration timeIndicatorDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeProvider.observeLive().observe(getViewLifecycleOwner(), this::updateTimeIndicator);
        timeIndicatorDecoration = new TriangleUpDecoration(getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Strip taps reach selectEvent, which changes the pager page and so triggers
        // onPageSelected below.
        dayAdapter = new SelectableEventListAdapter(this::selectEvent);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(timeIndicatorDecoration);
        binding.recyclerView.setAdapter(dayAdapter);
        binding.recyclerView.setHasFixedSize(true);
        pagerAdapter = new EventPagerAdapter(this);
        binding.pager.setAdapter(pagerAdapter);

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step with the pager. This runs for swipes and for
                // setCurrentItem calls coming from strip taps alike.
                dayAdapter.selectItem(position);
                timeIndicatorDecoration.setSelectedEvent(dayAdapter.getEvent(position));
                centerPagerAt(position);
            }
        });

        var viewModel = new ViewModelProvider(this).get(AgendaViewModel.class);
        if (getStartDate() != null) {
            viewModel.getEvents(getStartDate()).observe(getViewLifecycleOwner(), this::showDayEvents);
        }

        // Draws the indicator once immediately with the current time, without waiting for the time
        // provider's first emission.
        updateTimeIndicator(DateUtils.getNow());
    }

    private void selectEvent(Event event) {
        // Animated page change; the selection highlight follows through onPageSelected rather than
        // being set here.
        binding.pager.setCurrentItem(pagerAdapter.getPosition(event));
    }

    private boolean centerPage(int position) {
        return centerPagerAt(position);
    }

    // Scrolls the day strip so the item at the position sits in the middle.
    private boolean centerPagerAt(int position) {
        // Before layout the width is 0, so no scroll happens and false is returned.
        if (binding.recyclerView.getWidth() > 0) {
            // Half the strip width less 25 dp puts an item 50 dp wide in the middle. For example,
            // a strip 720 px wide at 2 px per dp gives 360 − 50 = 310 px from the left edge.
            int offset = (binding.recyclerView.getWidth() / 2) - DimensionUtils.dpToPx(getContext(), 25);
            layoutManager.scrollToPositionWithOffset(position, offset);
            return true;
        }
        return false;
    }

    private void showDayEvents(DayEvents events) {
        // Checked before the adapters are filled: an empty pager means this is the first delivery.
        boolean isFirstLoad = pagerAdapter.getItemCount() == 0;
        dayAdapter.setEvents(events.getEvents());
        pagerAdapter.setEvents(events.getEvents());

        // Only the first load jumps to the argument event. Later deliveries keep whatever page the
        // user is on.
        if (isFirstLoad) {
            int position = pagerAdapter.getPosition(getEventArgument());
            binding.pager.setCurrentItem(position, false);
            dayAdapter.selectItem(position);
            // Centring waits for the pre-draw pass, because centerPagerAt needs the strip's width.
            ViewUtils.doOnPreDraw(binding.recyclerView, () -> centerPage(position));
        }
    }

    /**
     * Sets the time on the decoration and the strip adapter, then invalidates the strip so the
     * indicator redraws.
     */
    private void updateTimeIndicator(ZonedDateTime now) {
        timeIndicatorDecoration.setCurrentTime(now);
        dayAdapter.setDate(now);
        binding.recyclerView.invalidate();
    }

    @Override
    public void onRefresh() {
    }
}
