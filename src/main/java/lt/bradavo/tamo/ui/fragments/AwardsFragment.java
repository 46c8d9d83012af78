/*
 * Shows the award list in a swipe-to-refresh recycler. Filter changes and swipe refreshes call
 * loadAwards, which passes the filter and a method code to the cached repository. The response
 * goes through DataStoreRepository.dispatchResponse, which drives the adapter and this fragment's
 * Listener callbacks. Those callbacks toggle the refresh spinner, progress bar, empty state and
 * offline mode. Views are created in onCreateView and wired in onActivityCreated, so loading
 * relies on both having run.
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
import lt.bradavo.tamo.databinding.EmptyListBaseBinding;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Award;
import lt.bradavo.tamo.decor.DividerItemDecoration;
import lt.bradavo.tamo.adapters.AwardAdapter;
import lt.bradavo.tamo.ui.decoration.PlainDecoration;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class AwardsFragment extends HiltContextFragment
        implements SwipeRefreshLayout.OnRefreshListener, Listener<List<Award>> {

    private EmptyListBaseBinding binding;
    protected ActionDispatcher dispatcher;
    protected CachedRepository dataStore;
    private AwardAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DividerItemDecoration itemDecoration;
    /**
     * Last filter accepted by DimensionUtils.isValid; swipe refreshes reload with it, and it is
     * null until one has been accepted.
     */
    private Filter filter;

    /**
     * The empty state is cleared even when the filter is rejected; in that case the stored filter
     * stays as it was and nothing loads. Filter changes pass method 3 and refreshes pass 2, and
     * the repository decides what each means.
     */
    private void loadAwards(Filter filter, int method) {
        binding.emptyState.clear();

        if (DimensionUtils.isValid(filter)) {
            this.filter = filter;
            dataStore.loadAwards(filter, method, (response) -> onAwardsLoaded(response));
        }
    }

    private void onAwardsLoaded(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, adapter, this);
    }

    private void onFilterChanged(Filter filter) {
        loadAwards(filter, 3);
    }

    private void hideRefreshing() {
        binding.swipeContainer.setRefreshing(false);
    }

    private void showRefreshing() {
        binding.swipeContainer.setRefreshing(true);
    }

    public static AwardsFragment newInstance() {
        return new AwardsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter receives the superclass's dateFormatter and its hasMultipleStudents value.
        adapter = new AwardAdapter(getContext(), dateFormatter, hasMultipleStudents());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        itemDecoration = new PlainDecoration(getContext());

        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(itemDecoration);
        binding.recycler.setHasFixedSize(false);
        binding.swipeContainer.setOnRefreshListener(this);
        setOnFilterChangedListener((filter) -> onFilterChanged(filter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_awards, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResult(List<Award> awards) {
        // A null result is shown as an empty list; an adapter that already holds data gets
        // setData, and an empty one gets setItems.
        if (awards == null) awards = Collections.emptyList();

        if (adapter.hasData()) {
            adapter.setData(awards);
        } else {
            adapter.setItems(awards);
        }
    }

    @Override
    public void onRefresh() {
        loadAwards(filter, 2);
    }

    @Override
    public void onLocalLoading() {
        // Posted to the swipe container's queue, so the spinner change runs on the main thread in
        // a later pass rather than inside the repository callback.
        binding.swipeContainer.post(() -> showRefreshing());
    }

    @Override
    public void onNetworkDone() {
        binding.swipeContainer.post(() -> hideRefreshing());
    }

    @Override
    public void onError(Throwable error) {
        binding.loadingLayout.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        binding.loadingLayout.progressBar.setVisibility(View.GONE);
        // Hides the progress bar and shows the empty state with code 8, which the empty-state view
        // interprets.
        binding.emptyState.setEmpty(8);
    }

    @Override
    public void onNetworkStatus(int status) {
        // Status 1 turns offline mode on; no status handled here turns it back off.
        if (status == 1) {
            setOfflineMode(true);
        }
    }

    @Override
    public void onLocalStatus(int status) {
    }

    @Override
    public void onSuccess() {
        binding.loadingLayout.progressBar.setVisibility(View.GONE);
        binding.emptyState.clear();
        // Scrolls back to the first item with no offset, so new data is seen from the top.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onLocalError() {
        Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onLocalComplete() {
    }
}
