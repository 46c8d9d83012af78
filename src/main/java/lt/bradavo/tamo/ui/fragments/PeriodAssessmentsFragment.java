/*
 * Shows period assessments for the chosen filter with pull-to-refresh. Unlike the other list
 * fragments, it does not implement Listener itself. It passes the anonymous callback field to
 * dispatchResponse, and that callback drives the adapter, loading view, empty state, refresh
 * indicator and snackbar. A filter change loads with mode 3 after validation. A swipe, and the
 * completion of local data, reload the stored filter with mode 2. onCreateView must set binding
 * before onActivityCreated and onViewCreated use it.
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

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.DataStoreRepository;
import lt.bradavo.tamo.data.EmptyListener;
import lt.bradavo.tamo.data.Listener;
import lt.bradavo.tamo.databinding.EmptyRecyclerBinding;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.NonNullContext;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.PeriodAssessment;
import lt.bradavo.tamo.adapters.PeriodAssessmentAdapter;
import lt.bradavo.tamo.ui.decoration.PlainDecoration;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class PeriodAssessmentsFragment extends HiltPageFragment implements SwipeRefreshLayout.OnRefreshListener {
    private PeriodAssessmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    protected ActionDispatcher dispatcher;
    protected CachedRepository repository;
    protected NonNullContext provider;
    /**
     * Keyed by the selectedStudent value from the superclass; an entry is written only when
     * network status 1 arrives.
     */
    private Map<Integer, Boolean> expanded = new ArrayMap<>();
    private EmptyRecyclerBinding binding;
    private Filter filter;
    /**
     * Built when the fragment is constructed, but binding, adapter and layoutManager are read only
     * when the callbacks fire, so they may still be null at this point.
     */
    private Listener<List<PeriodAssessment>> callback = new EmptyListener<List<PeriodAssessment>>() {
        @Override
        public void onLocalComplete() {
            // Reloads the last stored filter with mode 2 once local data is complete.
            loadAssessments(filter, 2);
        }

        @Override
        public void onNetworkStatus(int status) {
            if (status == 1)
                expanded.put(selectedStudent, true);
        }

        @Override
        public void onError(Throwable t) {
            binding.loadingState.loadingView.setVisibility(View.GONE);
            // Errors hide the loading view and show the same empty state as onComplete.
            binding.emptyState.setEmpty(11);
        }

        @Override
        public void onLocalLoading() {
            // this::showRefresh refers to the callback's own private method; posting it keeps the
            // change on the UI thread.
            binding.swipeRefresh.post(this::showRefresh);
        }

        @Override
        public void onNetworkDone() {
            binding.swipeRefresh.post(this::hideRefresh);
        }

        private void showRefresh() {
            binding.swipeRefresh.setRefreshing(true);
        }

        private void hideRefresh() {
            binding.swipeRefresh.setRefreshing(false);
        }

        // A local error shows a short update_failed snackbar and leaves the list as it is.
        @Override
        public void onLocalError() {
            Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess() {
            binding.loadingState.loadingView.setVisibility(View.GONE);
            binding.emptyState.hide();
            // After a successful load the list scrolls back to its first item.
            layoutManager.scrollToPosition(0);
        }

        @Override
        public void onComplete() {
            binding.loadingState.loadingView.setVisibility(View.GONE);
            binding.emptyState.setEmpty(11);
        }

        @Override
        public void onResult(List<PeriodAssessment> payload) {
            // A null payload becomes an empty list, so the adapter never receives null.
            if (payload == null)
                payload = Collections.emptyList();

            // Whether to use setItems or updateItems depends on adapter.hasItems().
            if (adapter.hasItems())
                adapter.setItems(payload);
            else
                adapter.updateItems(payload);
        }
    };

    private void loadAssessments(Filter filter, int networkMode) {
        // The empty state is cleared even when the filter is then rejected.
        binding.emptyState.hide();
        // An invalid filter stops here, so neither the stored filter nor the repository is
        // touched.
        if (!DimensionUtils.isValid(filter))
            return;

        // Only a valid filter is stored, and onRefresh and onLocalComplete reuse it.
        this.filter = filter;

        repository.loadPeriodAssessments(filter, networkMode, r -> handleResponse(r));
    }

    private void handleResponse(DataStoreResponse response) {
        // Passes callback rather than this, because this fragment does not implement Listener.
        DataStoreRepository.dispatchResponse(response, adapter, callback);
    }


    public static PeriodAssessmentsFragment newInstance() {
        return new PeriodAssessmentsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The injected provider is handed to the adapter together with the context.
        adapter = new PeriodAssessmentAdapter(getContext(), provider);
        binding.recyclerView.setAdapter(adapter);
        // Registered after the adapter exists, so the first filter load already has an adapter to
        // fill.
        setFilterListener(filter -> onFilterChanged(filter));
    }

    private void onFilterChanged(Filter filter) {
        // Filter changes use mode 3, unlike the mode 2 reloads.
        loadAssessments(filter, 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_period_assessments, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A vertical list that is not reversed, so position 0 is at the top, where onSuccess
        // scrolls to.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new PlainDecoration(getContext()));
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the last valid filter with mode 2.
        loadAssessments(filter, 2);
    }
}
