/*
 * Shows the weekly timetable in a sectioned list loaded through the cached repository. It reloads
 * when the filter bar changes or the user pulls to refresh. Each load passes its response, the
 * adapter and this fragment as the Listener to DataStoreRepository.handleResponse. The Listener
 * callbacks below drive the spinner, the refresh indicator, the empty view and the list contents.
 * On first layout and after each success, the list scrolls to today's day when the selected date
 * is in the same week as calendar.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.tonicartos.superslim.LayoutManager;

import androidx.collection.ArrayMap;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.DataStoreRepository;
import lt.bradavo.tamo.data.Listener;
import lt.bradavo.tamo.databinding.ListScreenBinding;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.ViewUtils;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.ScheduleDay;
import lt.bradavo.tamo.ui.filter.FilterBarFragment;
import lt.bradavo.tamo.adapters.ScheduleDayAdapter;
import lt.bradavo.tamo.ui.decoration.PlainDecoration;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class ScheduleFragment extends HiltScheduleFragment implements SwipeRefreshLayout.OnRefreshListener,
		Listener
{
	protected ActionDispatcher dispatcher;
	protected CachedRepository repository;
	protected MessageApi messageApi;
	
	private ListScreenBinding binding;
	private ScheduleDayAdapter adapter;
	private LayoutManager layoutManager;
	private PlainDecoration decoration;
	
	/**
	 * The last filter accepted by loadSchedule; pull-to-refresh reuses it.
	 */
	private Filter filter;

	private int year;
	private int week;

	private Calendar selectedDate = Calendar.getInstance();

	/**
	 * Maps weekKey strings to true for weeks whose network status came back as state 1.
	 */
	private Map<String, Boolean> loadedWeeks = new ArrayMap<>(3);

	public ScheduleFragment()
	{
	}

	private void loadSchedule(long[] stateIds, Filter filter, int source)
	{
		// An invalid filter is ignored entirely, so the previous filter and list stay as they are.
		if (!DimensionUtils.isValid(filter))
			return;
		
		this.filter = filter;
		selectedDate.setTime(DateUtils.parseDate(filter.getDateRangeFrom(), "yyyy-MM-dd"));
		
		binding.emptyView.hide();
		binding.progress.progressBar.setVisibility(View.VISIBLE);

		// year and week are read from calendar; onNetworkStatus uses them to key the loaded week.
		year = calendar.get(Calendar.YEAR);
		week = calendar.get(Calendar.WEEK_OF_YEAR);
		repository.getSchedule(stateIds, filter, source, this::onScheduleLoaded);
	}

	/**
	 * Joins year and week without padding, so week 7 gives a key ending in -7 rather than -07.
	 */
	private String weekKey(int year, int week)
	{
		return year + "-" + week;
	}

	private void onScheduleLoaded(DataStoreResponse response)
	{
		DataStoreRepository.handleResponse(response, adapter, this);
	}

	private void onFilterChanged(Filter filter)
	{
		// Filter changes load with source 3, as the first load does; a refresh passes 2.
		loadSchedule(getStateIds(), filter, 3);
	}

	private void hideRefreshing()
	{
		binding.swipeRefresh.setRefreshing(false);
	}

	private void showRefreshing()
	{
		binding.swipeRefresh.setRefreshing(true);
	}
	
	public static ScheduleFragment newInstance()
	{
		return new ScheduleFragment();
	}

	@Override
	public void onRefresh()
	{
		loadSchedule(getStateIds(), filter, 2);
	}
	
	@Override
	public void onResult(Object item)
	{
		// The delivered item is cast to a list of ScheduleDay.
		showSchedule((List<ScheduleDay>) item);
	}
	
	@Override
	public void onComplete()
	{
		binding.progress.progressBar.setVisibility(View.GONE);
		binding.emptyView.setEmpty(10);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		loadSchedule(getStateIds(), filter, 3);

		// The filter bar is a child fragment found by id; listening starts only after the first
		// load is requested.
		FilterBarFragment filterBar = (FilterBarFragment) getChildFragmentManager().findFragmentById(R.id.filter_bar);
		filterBar.addListener(this::onFilterChanged);
	}

	@Override
	public void onError(Throwable error)
	{
		binding.progress.progressBar.setVisibility(View.GONE);
	}
	
	public void showSchedule(List<ScheduleDay> days)
	{
		if (days == null)
			days = Collections.emptyList();

		// Null becomes an empty list. An empty adapter gets the whole list, and an adapter that
		// already has items is updated in place.
		if (adapter.isEmpty())
			adapter.setItems(days);
		else
			adapter.updateItems(days);
	}

	private void scrollToToday()
	{
		binding.recyclerView.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@Override
					public void onGlobalLayout()
					{
						// The listener removes itself, so the scroll runs on one layout pass only.
						ViewUtils.removeGlobalLayoutListener(binding.recyclerView, this);

						// Calendar.DAY_OF_WEEK counts Sunday as 1, so subtracting one gives Sunday
						// 0 and Wednesday (4) 3. When the selected date is outside calendar's
						// week, the list goes to the top.
						layoutManager.scrollToPosition((DateUtils.isSameWeek(calendar, selectedDate.getTime())) ?
								adapter.findDayPosition(calendar.get(Calendar.DAY_OF_WEEK) - 1) : 0);
					}
				});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = (ListScreenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);
		
		return binding.getRoot();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		adapter = new ScheduleDayAdapter(getContext(), getViewMode());
		decoration = new PlainDecoration(getContext());

		layoutManager = new LayoutManager(getContext());
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addItemDecoration(decoration);

		binding.swipeRefresh.setOnRefreshListener(this);
		
		scrollToToday();
	}
	
	@Override
	public void onNetworkStatus(int state)
	{
		// Only state 1 marks the data as fetched and records the week.
		if (state == 1)
		{
			setFetched(true);
			loadedWeeks.put(weekKey(year, week), true);
		}
	}
	
	@Override
	public void onNetworkDone()
	{
		// Posted to the refresh view's message queue rather than set directly.
		binding.swipeRefresh.post(this::hideRefreshing);
	}
	
	@Override
	public void onLocalStatus(int state)
	{
	}
	
	@Override
	public void onLocalComplete()
	{
	}
	
	@Override
	public void onLocalLoading()
	{
		binding.swipeRefresh.post(this::showRefreshing);
	}
	
	@Override
	public void onLocalError()
	{
		Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
	}
	
	@Override
	public void onSuccess()
	{
		binding.progress.progressBar.setVisibility(View.GONE);
		binding.emptyView.hide();
		// Scrolls again so the newly filled list opens at today when the selected date is in
		// calendar's week.
		scrollToToday();
	}
}
