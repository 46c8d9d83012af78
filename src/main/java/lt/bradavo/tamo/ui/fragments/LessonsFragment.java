/*
 * Shows lessons for the current filter in a sectioned list with pull-to-refresh. onActivityCreated
 * builds the layout manager, adapter and decoration, then registers a filter listener. Each filter
 * change loads with network mode 3, and a swipe reloads the last valid filter with mode 2. Replies
 * from the repository go through DataStoreRepository.dispatchResponse, which calls back into this
 * fragment's Listener methods to update the adapter, refresh indicator, loading view and empty
 * state. onCreateView must have set binding before onActivityCreated uses it.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.tonicartos.superslim.LayoutManager;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.DataStoreRepository;
import lt.bradavo.tamo.data.Listener;
import lt.bradavo.tamo.databinding.SwipeRecyclerStateBinding;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Lesson;
import lt.bradavo.tamo.adapters.LessonAdapter;
import lt.bradavo.tamo.ui.decoration.PlainDecoration;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class LessonsFragment extends HiltLessonsFragment
        implements SwipeRefreshLayout.OnRefreshListener, Listener<List<Lesson>> {
    private LessonAdapter adapter;
    private LayoutManager layoutManager;
    private PlainDecoration itemDecoration;
    protected ActionDispatcher dispatcher;
    protected CachedRepository repository;
    private SwipeRecyclerStateBinding binding;
    private Filter filter;

    private void loadLessons(Filter filter, int networkMode) {
        // The empty state is hidden before the validity check, so even a rejected filter clears
        // it.
        binding.emptyState.hide();
        if (!DimensionUtils.isValid(filter))
            return;

        // Stored only after validation, so onRefresh always reuses the last filter that passed
        // isValid.
        this.filter = filter;

        // The response is handed to handleResponse, which routes it through dispatchResponse.
        repository.loadLessons(filter, networkMode, r -> handleResponse(r));
    }

    private void handleResponse(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, adapter, this);
    }

    private void onFilterChanged(Filter filter) {
        // Filter changes load with mode 3, while a manual refresh uses mode 2.
        loadLessons(filter, 3);
    }

    private void hideRefresh() {
        binding.swipeContainer.setRefreshing(false);
    }

    private void showRefresh() {
        binding.swipeContainer.setRefreshing(true);
    }

    public static LessonsFragment newInstance() {
        return new LessonsFragment();
    }

    @Override
    public void onLocalComplete() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LayoutManager(getContext());
        // calendar and hasMultipleChildren() come from the superclass.
        adapter = new LessonAdapter(getContext(), dispatcher, calendar, hasMultipleChildren());
        itemDecoration = new PlainDecoration(getContext());
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(itemDecoration);
        binding.swipeContainer.setOnRefreshListener(this);
        // Registered last, so the adapter that handleResponse passes on already exists when the
        // first filter arrives.
        setFilterListener(filter -> onFilterChanged(filter));
    }

    @Override
    public void onNetworkStatus(int status) {
        // Only status 1 marks the data as fetched; other statuses leave the flag unchanged.
        if (status == 1)
            setFetched(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lesson, container, false);
        return binding.getRoot();
    }

    @Override
    public void onComplete() {
        binding.loading.loadingView.setVisibility(View.GONE);
        // Completion hides the loading view and shows the empty state; onSuccess, or a non-null
        // onResult, hides it again.
        binding.emptyState.setEmpty(7);
    }

    @Override
    public void onLocalLoading() {
        // Posted to the swipe container's message queue, so the indicator changes on the UI thread
        // after the pending layout.
        binding.swipeContainer.post(this::showRefresh);
    }

    @Override
    public void onLocalStatus(int status) {

    }

    @Override
    public void onNetworkDone() {
        binding.swipeContainer.post(this::hideRefresh);
    }

    @Override
    public void onResult(List<Lesson> lessons) {
        // A non-null list hides the empty state; a null one leaves it as it is.
        if (lessons != null)
            binding.emptyState.hide();

        // A null result becomes an empty list, so the adapter is never given null.
        if (lessons == null)
            lessons = Collections.emptyList();

        // An adapter that already has items gets setItems; an empty one gets updateItems.
        if (adapter.hasItems())
            adapter.setItems(lessons);
        else
            adapter.updateItems(lessons);
    }

    @Override
    public void onError(Throwable t) {
        binding.loading.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        loadLessons(filter, 2);
    }

    @Override
    public void onLocalError() {
        // A local error keeps the current list and shows a short update_failed snackbar instead.
        Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        binding.loading.loadingView.setVisibility(View.GONE);
        binding.emptyState.hide();
        // After a successful load the list scrolls back to its first item.
        layoutManager.scrollToPosition(0);
    }
}
