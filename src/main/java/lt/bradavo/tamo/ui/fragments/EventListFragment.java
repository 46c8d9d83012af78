/*
 * Shows a list of events for the current filter, with pull-to-refresh. Filter-bar changes and
 * swipes both go through loadEvents. It asks the cached repository for events, and
 * DataStoreRepository.dispatchResponse routes the response back to this fragment's Listener
 * callbacks. Those callbacks fill the adapter, toggle the refresh spinner, hide the progress view
 * and set the empty state. The adapter and layout manager are built in onActivityCreated, after
 * onCreateView has inflated the binding. The last accepted filter is kept so a refresh can repeat
 * it.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.DataStoreRepository;
import lt.bradavo.tamo.data.Listener;
import lt.bradavo.tamo.databinding.ListBase;
import lt.bradavo.tamo.helpers.FilterUtils;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Event;
import lt.bradavo.tamo.decor.DividerItemDecoration;
import lt.bradavo.tamo.adapters.EventAdapter;
import lt.bradavo.tamo.ui.decoration.PlainDecoration;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class EventListFragment extends InjectableListFragment implements SwipeRefreshLayout.OnRefreshListener, Listener<List<Event>> {

    /**
     * Assigned from outside by EventListFragmentInjector and used by every load, so it must be set
     * before the first filter or refresh arrives.
     */
    protected CachedRepository repository;
    protected ActionDispatcher dispatcher;

    private ListBase binding;
    private EventAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DividerItemDecoration itemDecoration;
    private Filter filter;

    /**
     * Clears the empty state first, even when the filter is rejected. Only a filter that passes
     * isFilterValid is stored and sent to the repository, so an invalid one leaves the previous
     * filter in place for later refreshes.
     */
    private void loadEvents(Filter filter, int mode) {
        binding.emptyState.reset();
        if (FilterUtils.isFilterValid(filter)) {
            this.filter = filter;
            repository.loadEvents(filter, mode, this::handleResponse);
        }
    }

    private void handleResponse(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, adapter, this);
    }

    private void applyFilter(Filter filter) {
        loadEvents(filter, 3);
    }

    private void hideRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void showRefreshing() {
        binding.swipeRefresh.setRefreshing(true);
    }

    public static EventListFragment newInstance() {
        return new EventListFragment();
    }

    /**
     * A null result is treated as an empty list. An adapter with no items yet gets setItems, and
     * one that already holds items gets setData.
     */
    @Override
    public void onResult(List<Event> events) {
        if (events == null) {
            events = Collections.emptyList();
        }
        if (adapter.hasItems()) {
            adapter.setData(events);
        } else {
            adapter.setItems(events);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The calendar and hasMultipleChildren come from the base class. handleResponse passes
        // this adapter with every response, so loads should only start after this point.
        adapter = new EventAdapter(getContext(), calendar, hasMultipleChildren());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        itemDecoration = new PlainDecoration(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(itemDecoration);

        binding.swipeRefresh.setOnRefreshListener(this);
        setFilterListener(this::applyFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        return binding.getRoot();
    }

    @Override
    public void onComplete() {
        binding.loadingLayout.progress.setVisibility(View.GONE);
        binding.emptyState.setEmpty(9);
    }

    @Override
    public void onLocalLoading() {
        // Posted to the view's message queue, so the spinner change runs on the main thread after
        // the current callback has returned.
        binding.swipeRefresh.post(this::showRefreshing);
    }

    @Override
    public void onNetworkDone() {
        binding.swipeRefresh.post(this::hideRefreshing);
    }

    @Override
    public void onError(Throwable throwable) {
        binding.loadingLayout.progress.setVisibility(View.GONE);
    }

    /**
     * Repeats the last accepted filter with mode 2. Before any filter has been accepted, the field
     * is still null and is handed to isFilterValid as is.
     */
    @Override
    public void onRefresh() {
        loadEvents(filter, 2);
    }

    @Override
    public void onNetworkStatus(int newStatus) {
        // Only status 1 is acted on; it marks the data as fetched through the base class, and any
        // other status is ignored.
        if (newStatus == 1) {
            setFetched(true);
        }
    }

    @Override
    public void onLocalError() {
        Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        binding.loadingLayout.progress.setVisibility(View.GONE);
        binding.emptyState.reset();
        // back to the top of the list
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onLocalStatus(int newStatus) {

    }

    @Override
    public void onLocalComplete() {

    }
}
