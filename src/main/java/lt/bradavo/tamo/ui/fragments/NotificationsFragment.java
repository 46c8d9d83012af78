/*
 * Lists notifications with pull-to-refresh; no filter is involved. onViewCreated sets up the
 * layout manager, divider and refresh listener, and onActivityCreated, which runs after it,
 * creates the adapter. Each onResume loads with mode 1 or 3 depending on the fetched flag, which
 * onPause clears and network status 1 sets. Responses pass through
 * DataStoreRepository.dispatchResponse into this fragment's Listener callbacks. When local data
 * has completed, onLocalComplete starts a second load with mode 2.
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
import lt.bradavo.tamo.databinding.RecyclerRefreshBinding;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.realm.Notification;
import lt.bradavo.tamo.adapters.NotificationsAdapter;
import lt.bradavo.tamo.ui.decoration.TopDividerDecoration;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class NotificationsFragment extends HiltNotificationsFragment
        implements SwipeRefreshLayout.OnRefreshListener, Listener<List<Notification>> {
    private NotificationsAdapter adapter;
    private LayoutManager layoutManager;
    protected ActionDispatcher dispatcher;
    protected CachedRepository repository;
    private RecyclerRefreshBinding binding;

    private void loadNotifications(int networkMode) {
        // The empty state is cleared before each request, so a stale empty message never stays
        // over new results.
        binding.emptyState.hide();

        // The response is routed through handleResponse into dispatchResponse together with the
        // adapter.
        repository.loadNotifications(networkMode, r -> handleResponse(r));
    }

    private void handleResponse(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, adapter, this);
    }

    private void hideRefresh() {
        binding.refreshLayout.setRefreshing(false);
    }

    private void showRefresh() {
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onLocalComplete() {
        // Once local data has completed, a further load with mode 2 is started.
        loadNotifications(2);
    }

    @Override
    public void onNetworkStatus(int status) {
        if (status == 1)
            setFetched(true);
        // Every network status scrolls the list back to the top, not only status 1.
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onError(Throwable t) {
        binding.contentInclude.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // calendar and hasMultipleChildren() come from the superclass; the layout manager is
        // already set, because onViewCreated runs first.
        adapter = new NotificationsAdapter(getContext(), dispatcher, calendar, hasMultipleChildren());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccess() {
        binding.contentInclude.loadingView.setVisibility(View.GONE);
        binding.emptyState.hide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        return binding.getRoot();
    }

    @Override
    public void onComplete() {
        binding.contentInclude.loadingView.setVisibility(View.GONE);
        // Shows the empty state after completion; onSuccess hides it again.
        binding.emptyState.setEmpty(1);
    }

    @Override
    public void onResult(List<Notification> notifications) {
        // A null result becomes an empty list, so the adapter is never given null.
        if (notifications == null)
            notifications = Collections.emptyList();

        // If the adapter already holds items it gets setItems; otherwise it gets updateItems.
        if (adapter.hasItems())
            adapter.setItems(notifications);
        else
            adapter.updateItems(notifications);
    }

    @Override
    public void onLocalLoading() {
        // Posted to the refresh layout's queue, so the spinner changes on the UI thread.
        binding.refreshLayout.post(this::showRefresh);
    }

    @Override
    public void onNetworkDone() {
        binding.refreshLayout.post(this::hideRefresh);
    }

    @Override
    public void onLocalError() {
        // A local error keeps the current list and shows a short update_failed snackbar.
        Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onLocalStatus(int status) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new TopDividerDecoration(getContext()));
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        loadNotifications(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: after onPause has cleared the flag, the next resume loads with mode 3, unless
        // something sets the flag in between; with the flag set, it loads with mode 1.
        loadNotifications(isFetched() ? 1 : 3);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here makes the next onResume choose mode 3.
        setFetched(false);
    }
}
