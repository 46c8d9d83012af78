/*
 * Shows one day's events in a vertical list and is meant to be one page of the daily pager. The
 * day comes from the "extra.date" argument, and a fragment-scoped AgendaViewModel supplies that
 * day's events through LiveData. While the pager reports a non-idle scroll state, arriving events
 * are parked in pendingEvents and only shown once the state turns idle. All pages share one static
 * pool of row views, and a time indicator decoration plus the adapter are redrawn each time the
 * time provider emits.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.Collections;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.cache.TimeProvider;
import lt.bradavo.tamo.databinding.RecyclerListBinding;
import lt.bradavo.tamo.helpers.AppSettings;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.ScrollStates;
import lt.bradavo.tamo.models.data.DayEvents;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.view.AgendaViewModel;
import lt.bradavo.tamo.ui.pages.agenda.adapters.EventListAdapter;
import lt.bradavo.tamo.ui.pages.agenda.decorations.OverlapConnectorDecoration;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class AgendaDailyListFragment extends HiltFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Returns null when the fragment was created without arguments; onViewCreated then registers
     * no events observer.
     */
    private LocalDate getDateArgument() {
        Bundle args = getArguments();
        return args != null ? (LocalDate) args.getSerializable("extra.date") : null;
    }

    /**
     * Static, so every day page in the process reuses the same recycled rows; the per-type caps
     * below bound how many of each view type it keeps.
     */
    private static final RecyclerView.RecycledViewPool sharedViewPool = new RecyclerView.RecycledViewPool();
    static {
        sharedViewPool.setMaxRecycledViews(1, 30);
        sharedViewPool.setMaxRecycledViews(2, 5);
        sharedViewPool.setMaxRecycledViews(3, 3);
    }

    /**
     * Receives the display time gap from AppSettings and passes it to the adapter as its break
     * length in minutes.
     */
    private void scrollListTo(Integer gap) {
        eventsAdapter.setBreakMinutes(gap.intValue());
    }

    /**
     * Fires on every pager scroll-state change; only a switch to idle with parked events triggers
     * display, which flushes a day whose data arrived mid-swipe.
     */
    private void onPagerScrolled(ScrollStates.ScrollState state) {
        if (state.isIdle() && pendingEvents != null) {
            showEvents(pendingEvents);
        }
    }

    /**
     * The date is stored as a Serializable under "extra.date", the same key getDateArgument reads
     * back.
     */
    public static AgendaDailyListFragment newInstance(LocalDate date) {
        Bundle args = new Bundle();
        args.putSerializable("extra.date", date);
        AgendaDailyListFragment fragment = new AgendaDailyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerListBinding binding;
    private AgendaViewModel viewModel;
    private EventListAdapter eventsAdapter;
    private OverlapConnectorDecoration timeIndicatorDecoration;
    /**
     * Latest events received while the pager was moving; a newer delivery replaces an older one,
     * and the field is cleared once shown.
     */
    private DayEvents pendingEvents;

    /**
     * Injected fields are protected so AgendaDailyListMembersInjector in this package can assign
     * them directly.
     */
    protected ActionDispatcher actionDispatcher;
    protected TimeProvider timeProvider;
    protected AppSettings positionProvider;

    private void openEventDetails(Event event) {
        if (event != null) {
            actionDispatcher.dispatch(Action.create("open.calendar.details", event));
        }
    }

    // Events arriving while the pager is scrolling are kept until it is idle again.
    private synchronized void showEvents(DayEvents events) {
        ScrollStates.ScrollState scrollState = ScrollStates
                .getScrollStateLiveData("scroll.state.agenda.daily.list.pager")
                .getValue();
        if (!scrollState.isIdle()) {
            // Returns before the reset below, so the parked events survive until onPagerScrolled
            // sees the idle state.
            pendingEvents = events;
            return;
        } else if (events == null || events.getEvents() == null || events.getEvents().isEmpty()) {
            showEmptyState();
        } else {
            eventsAdapter.setEvents(events.getEvents() != null
                    ? events.getEvents()
                    : Collections.emptyList());
            updateTimeNow();

            // If every event is all-day, the frame is shown alongside the list; if at least one
            // event is timed, the frame is hidden.
            if (events.getEvents().stream().allMatch(Event::isAllDay)) {
                showAllDayEvents();
            } else {
                showEventsList();
            }

            binding.recyclerView.requestLayout();
        }

        pendingEvents = null;
    }

    /**
     * Sets the current time on both the decoration and the adapter, then invalidates so the
     * decoration redraws. Called by the time provider and after each list update.
     */
    private void updateTimeIndicator(ZonedDateTime now) {
        timeIndicatorDecoration.setCurrentTime(now);
        eventsAdapter.setDate(now);
        binding.recyclerView.invalidate();
    }

    private void showEventsList() {
        binding.frame.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingState.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void showAllDayEvents() {
        binding.frame.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingState.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingState.loadingView.setVisibility(View.GONE);
        binding.frame.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the refresh spinner alone. Every state that showEvents reaches (list, all-day, empty)
     * calls setRefreshing(false).
     */
    private void showLoadingState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.frame.setVisibility(View.GONE);
        binding.loadingState.loadingView.setVisibility(View.VISIBLE);
    }

    private void updateTimeNow() {
        updateTimeIndicator(DateUtils.getNow());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_daily_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Asks the view model to refresh this page's date; any new data comes back through the
        // getEvents observer registered in onViewCreated.
        viewModel.refreshEvents(getDateArgument());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeProvider.observeLive().observe(getViewLifecycleOwner(), this::updateTimeIndicator);
        timeIndicatorDecoration = new OverlapConnectorDecoration(getContext());
        eventsAdapter = new EventListAdapter(getContext(), this::openEventDetails);
        // Must come before setAdapter, because RecyclerView refuses to change stable-id mode once
        // the adapter has observers.
        eventsAdapter.setHasStableIds(true);
        positionProvider.getDisplayTimeGap().observe(getViewLifecycleOwner(), this::scrollListTo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setInitialPrefetchItemCount(6);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // Switches this list to the static pool shared across pages, which onDestroyView then
        // depends on.
        binding.recyclerView.setRecycledViewPool(sharedViewPool);
        binding.recyclerView.addItemDecoration(timeIndicatorDecoration);
        binding.recyclerView.setAdapter(eventsAdapter);

        ScrollStates.getScrollStateLiveData("scroll.state.agenda.daily.list.pager")
                .observe(getViewLifecycleOwner(), this::onPagerScrolled);

        // Scoped to this fragment, so each day page has its own view model instance.
        viewModel = new ViewModelProvider(this).get(AgendaViewModel.class);

        if (getDateArgument() != null) {
            viewModel.getEvents(getDateArgument())
                    .observe(getViewLifecycleOwner(), this::showEvents);
        }

        binding.swipeRefresh.setOnRefreshListener(this);
        // Runs last, so the loading view stays up until the first events delivery reaches
        // showEvents.
        showLoadingState();
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the shared pool clear itself once no day page holds one, so
        // it keeps no views of a destroyed activity.
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }
}
