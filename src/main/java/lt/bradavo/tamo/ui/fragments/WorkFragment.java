/*
 * Lists class work or home work in a swipe-to-refresh recycler, choosing which by the
 * "extra.work.type" argument. Filter changes and swipe refreshes call loadWork, which sends the
 * filter and a method code to the cached repository's class-work or home-work loader.
 * DataStoreRepository.dispatchResponse then feeds the adapter and this fragment's Listener
 * callbacks, which manage the spinner, progress bar, empty state and offline mode. workType is
 * read in onViewCreated, which runs before onActivityCreated builds the adapter with it.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import lt.bradavo.tamo.databinding.SwipeRecyclerBaseBinding;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Work;
import lt.bradavo.tamo.adapters.WorkAdapter;
import lt.bradavo.tamo.ui.decoration.PlainDecoration;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class WorkFragment extends HiltWorkFragment
        implements SwipeRefreshLayout.OnRefreshListener, Listener<List<Work>> {

    private SwipeRecyclerBaseBinding binding;
    protected ActionDispatcher dispatcher;
    protected CachedRepository dataStore;
    private WorkAdapter adapter;
    private LayoutManager layoutManager;
    private PlainDecoration itemDecoration;
    /**
     * Defaults to "home" when there are no arguments or no type; only "class" and "home" lead to a
     * load.
     */
    private String workType = "home";
    /**
     * Last filter accepted by DimensionUtils.isValid; swipe refreshes reuse it, and it is null
     * until one has been accepted.
     */
    private Filter filter;

    private void loadWork(Filter filter, int method) {
        binding.emptyState.clear();

        if (DimensionUtils.isValid(filter)) {
            this.filter = filter;

            // A workType other than "class" or "home" matches no case, so nothing is requested,
            // although the empty state was already cleared.
            switch (workType) {
                case "class": {
                    dataStore.loadClassWork(filter, method, (response) -> onClassWorkLoaded(response));
                    break;
                }
                case "home": {
                    dataStore.loadHomeWork(filter, method, (response) -> onHomeWorkLoaded(response));
                    break;
                }
            }
        }
    }

    private void onHomeWorkLoaded(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, adapter, this);
    }

    private void onClassWorkLoaded(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, adapter, this);
    }

    private void onFilterChanged(Filter filter) {
        loadWork(filter, 3);
    }

    private void hideRefreshing() {
        binding.swipeContainer.setRefreshing(false);
    }

    private void showRefreshing() {
        binding.swipeContainer.setRefreshing(true);
    }

    public static WorkFragment newInstance(String workType) {
        WorkFragment fragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra.work.type", workType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A student count of 0 or 1 hides the divider and zeroes the swipe container's margins;
        // with 2 or more, both stay as laid out.
        boolean hasMultiple = getStudentCount() > 1;

        if (!hasMultiple) {
            binding.divider.setVisibility(View.GONE);
            // The cast requires the swipe container's parent in fragment_work to be a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.swipeContainer.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            binding.swipeContainer.setLayoutParams(layoutParams);
        }
        // The adapter receives the dispatcher, the superclass's dateFormatter, the work type and
        // the multiple-student flag.
        adapter = new WorkAdapter(getContext(), dispatcher, dateFormatter, workType, hasMultiple);

        layoutManager = new LayoutManager(getContext());
        itemDecoration = new PlainDecoration(getContext());

        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(itemDecoration);
        binding.swipeContainer.setOnRefreshListener(this);
        setOnFilterChangedListener((filter) -> onFilterChanged(filter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_work, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResult(List<Work> work) {
        // Null becomes an empty list; setData is used once the adapter holds data, and setItems
        // before that.
        if (work == null) work = Collections.emptyList();

        if (adapter.hasData()) {
            adapter.setData(work);
        } else {
            adapter.setItems(work);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // A missing key falls back to "home", and a fragment without a bundle keeps the
            // field's "home" default too.
            workType = bundle.getString("extra.work.type", "home");
        }
    }

    @Override
    public void onRefresh() {
        loadWork(filter, 2);
    }

    @Override
    public void onLocalLoading() {
        // Posted so the spinner change runs on the main thread in a later pass of the view's
        // queue.
        binding.swipeContainer.post(() -> showRefreshing());
    }

    @Override
    public void onNetworkDone() {
        binding.swipeContainer.post(() -> hideRefreshing());
    }

    @Override
    public void onError(Throwable error) {
        binding.loading.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        binding.loading.progressBar.setVisibility(View.GONE);
        // The empty-state code depends on the work type: "home" gives 5, and any other type gives
        // 6.
        binding.emptyState.setEmpty("home".equals(workType) ? 5 : 6);
    }

    @Override
    public void onNetworkStatus(int status) {
        // Status 1 turns offline mode on; nothing here turns it off.
        if (status == 1) {
            setOfflineMode(true);
        }
    }

    @Override
    public void onLocalStatus(int status) {
    }

    @Override
    public void onSuccess() {
        binding.loading.progressBar.setVisibility(View.GONE);
        binding.emptyState.clear();
        // Returns to the first item once a load succeeds.
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onLocalError() {
        Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onLocalComplete() {
    }
}
