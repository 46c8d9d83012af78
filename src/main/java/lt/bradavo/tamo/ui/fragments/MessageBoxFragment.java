/*
 * Shows either the received or the sent message folder, as chosen in the filter bar, with
 * pull-to-refresh and a compose button. Each load goes through loadReceived or loadSent, which
 * mark the previous pending request and then ask the cached repository for that folder. Responses
 * reach one of two near-identical listeners that fill the shared adapter, drive the spinner and
 * empty state, and record whether that folder has been fetched. The fetched flags and filter are
 * saved in onSaveInstanceState, restored in onViewCreated and applied in onActivityCreated, which
 * runs after it. Between onStart and onStop the fragment also listens on the dispatcher for a
 * header-update action.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.DataStoreRepository;
import lt.bradavo.tamo.data.EmptyListener;
import lt.bradavo.tamo.data.Listener;
import lt.bradavo.tamo.data.OneShotFlag;
import lt.bradavo.tamo.data.RequestKeys;
import lt.bradavo.tamo.databinding.PageListBinding;
import lt.bradavo.tamo.dialogs.ChildPickerDialog;
import lt.bradavo.tamo.helpers.FilterUtils;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Child;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.view.MessageComposeViewModel;
import lt.bradavo.tamo.ui.filter.FilterBarFragment;
import lt.bradavo.tamo.adapters.MessagesAdapter;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.decoration.PlainDecoration;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class MessageBoxFragment extends InjectableScreenFragment implements SwipeRefreshLayout.OnRefreshListener, DispatcherSubscription.ActionListener, MessagesAdapter.ChildNameResolver {

    /**
     * Set by MessageBoxFragmentInjector. Every load, the cache clear in onAction and the Realm
     * used by markMessageRead come from it.
     */
    protected CachedRepository repository;
    protected ActionDispatcher dispatcher;

    private PageListBinding binding;
    private MessagesAdapter adapter;
    private LinearLayoutManager layoutManager;
    private PlainDecoration itemDecoration;

    private DispatcherSubscription eventBusSubscription;

    /**
     * Set once that folder's network status reports 1, and saved in onSaveInstanceState so the next load can pass
     * mode 1 instead of 3.
     */
    private boolean receivedFetched = false;
    /**
     * Same role as receivedFetched, but for the sent folder; only sentListener sets it, and it is
     * saved under its own key.
     */
    private boolean sentFetched = false;

    /**
     * Only the latest load's handle is kept, and both folders share it. Each new load marks the
     * previous handle before replacing it, so a folder switch also marks the other folder's
     * request.
     */
    private OneShotFlag pendingRequest;
    private Filter filter;

    /**
     * Listener for the received folder. On completion it sets empty state 3, and it records a
     * network status of 1 in receivedFetched. sentListener differs only in using empty state 4 and
     * sentFetched.
     */
    private Listener<List<Message>> receivedListener = new EmptyListener<List<Message>>() {

        private void hideRefreshing() {
            binding.refreshLayout.setRefreshing(false);
        }

        private void showRefreshing() {
            binding.refreshLayout.setRefreshing(true);
        }

        @Override
        public void onResult(List<Message> foods) {
            // A null result counts as an empty list. setItems is used while the adapter holds
            // nothing, and setData once it has items.
            if (foods == null) {
                foods = Collections.emptyList();
            }
            if (adapter.hasItems()) {
                adapter.setData(foods);
            } else {
                adapter.setItems(foods);
            }
        }

        @Override
        public void onComplete() {
            binding.toolbar.progress.setVisibility(View.GONE);
            binding.emptyState.setEmpty(3);
        }

        @Override
        public void onLocalLoading() {
            // Posted so setRefreshing runs on the main thread after the current callback has
            // returned.
            binding.refreshLayout.post(this::showRefreshing);
        }

        @Override
        public void onNetworkDone() {
            binding.refreshLayout.post(this::hideRefreshing);
        }

        @Override
        public void onError(Throwable throwable) {
            binding.toolbar.progress.setVisibility(View.GONE);
        }

        @Override
        public void onNetworkStatus(int newStatus) {
            if (newStatus == 1) {
                receivedFetched = true;
            }
        }

        @Override
        public void onLocalError() {
            Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess() {
            binding.toolbar.progress.setVisibility(View.GONE);
            binding.emptyState.reset();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    };

    private Listener<List<Message>> sentListener = new EmptyListener<List<Message>>() {

        private void hideRefreshing() {
            binding.refreshLayout.setRefreshing(false);
        }

        private void showRefreshing() {
            binding.refreshLayout.setRefreshing(true);
        }

        @Override
        public void onResult(List<Message> foods) {
            if (foods == null) {
                foods = Collections.emptyList();
            }
            if (adapter.hasItems()) {
                adapter.setData(foods);
            } else {
                adapter.setItems(foods);
            }
        }

        @Override
        public void onComplete() {
            binding.toolbar.progress.setVisibility(View.GONE);
            binding.emptyState.setEmpty(4);
        }

        @Override
        public void onLocalLoading() {
            binding.refreshLayout.post(this::showRefreshing);
        }

        @Override
        public void onNetworkDone() {
            binding.refreshLayout.post(this::hideRefreshing);
        }

        @Override
        public void onError(Throwable throwable) {
            binding.toolbar.progress.setVisibility(View.GONE);
        }

        @Override
        public void onNetworkStatus(int newStatus) {
            if (newStatus == 1) {
                sentFetched = true;
            }
        }

        @Override
        public void onLocalError() {
            Snackbar.make(binding.getRoot(), getString(R.string.update_failed), Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess() {
            binding.toolbar.progress.setVisibility(View.GONE);
            binding.emptyState.reset();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    };

    /**
     * Resets the empty state, marks any earlier pending request, then starts the inbox load. The
     * flags are passed through unchanged: applyFilter sends 3 or 1 depending on the fetched flag,
     * while refresh and onAction send 2.
     */
    private void loadReceived(Filter filter, int flags) {
        binding.emptyState.reset();
        if (pendingRequest != null) {
            pendingRequest.mark();
        }
        pendingRequest = repository.loadInboxMessages(filter, flags, this::handleReceived);
    }

    private void loadSent(Filter filter, int flags) {
        binding.emptyState.reset();
        if (pendingRequest != null) {
            pendingRequest.mark();
        }
        pendingRequest = repository.loadOutboxMessages(filter, flags, this::handleSent);
    }

    // 1 for the sent folder, 0 for the received one
    private int folderType() {
        return filter.isFolderSent() ? 1 : 0;
    }

    /**
     * Each folder has its own handler so the response reaches that folder's listener, but both
     * feed the one shared adapter.
     */
    private void handleReceived(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, adapter, receivedListener);
    }

    private void handleSent(DataStoreResponse response) {
        DataStoreRepository.dispatchResponse(response, adapter, sentListener);
    }

    /**
     * Runs when the picker reports a child. The picker is dismissed first, then the compose action
     * is sent with arguments that carry the chosen child's id.
     */
    private void openCompose(DialogFragment dialog, Child child) {
        dialog.dismiss();
        dispatcher.dispatch(Action.withArgs("open.message.compose", MessageComposeFragment.createArguments(MessageComposeViewModel.create()
                .childPersonId(child.getChildId())
                .build())));
    }

    /**
     * With zero or one child, the compose action is sent with no child id. The child list is
     * copied into an ArrayList before it goes to the picker.
     */
    private void onComposeClicked(View v) {
        List<Child> children = children();
        // with several children the user picks the recipient's child first
        if (children.size() > 1) {
            ChildPickerDialog picker = ChildPickerDialog.newInstance(new ArrayList<>(children));
            picker.setChildSelectedListener(this::openCompose);
            picker.show(getChildFragmentManager(), null);
        } else {
            dispatcher.dispatch(Action.of("open.message.compose"));
        }
    }

    /**
     * Walks the items in order and removes the first Message that is either no longer valid or has
     * the given message id, then stops. The break also keeps the loop from reading past the cached
     * count once an item is gone. For example, with items [non-message item, invalid message,
     * message with id 5], a call with id 5 removes index 1 and leaves message 5 in the list. Null
     * items and non-Message items are skipped.
     */
    private void removeMessage(MessagesAdapter adapter, long id) {
        if (adapter == null) {
            return;
        }
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            SectionItem sectionItem = adapter.getItemAt(i);
            if (sectionItem == null) {
                continue;
            }

            Object object = sectionItem.getValue();
            if (object instanceof Message) {
                Message message = (Message) object;
                if (message == null) {
                    continue;
                }

                if (!message.isValid() || message.getMessageId() == id) {
                    adapter.removeItem(i);
                    break;
                }
            }
        }
    }

    /**
     * Matches on getId, whereas removeMessage compares getMessageId, and it skips invalid
     * messages. The matching message is marked read inside a Realm transaction taken from the
     * repository, the adapter is told that the position changed, and the scan stops. The index is
     * copied into a final local so the transaction lambda can use it.
     */
    private void markMessageRead(MessagesAdapter adapter, long id) {
        if (adapter == null) {
            return;
        }
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            SectionItem sectionItem = adapter.getItemAt(i);
            if (sectionItem == null) {
                continue;
            }

            Object object = sectionItem.getValue();
            if (object instanceof Message) {
                final int position = i;
                Message message = (Message) object;
                if (message == null || !message.isValid()) {
                    continue;
                }

                if (message.getId() == id) {
                    if (message.isValid()) {
                        Realm realm = repository.getRealm();
                        realm.executeTransaction(realm1 -> {
                            message.setRead(true);
                            adapter.notifyItemChanged(position);
                        });
                    } else {
                        message.setRead(true);
                        adapter.replaceItem(i, message);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Ignores invalid filters. A valid filter is stored, the list is cleared, and the chosen
     * folder loads with mode 1 if that folder has already been fetched and with mode 3 if not. For
     * example, switching to the sent folder after sentListener has seen status 1 calls loadSent
     * with 1.
     */
    private void applyFilter(Filter filter) {
        if (FilterUtils.isFilterValid(filter)) {
            this.filter = filter;

            adapter.clear();

            switch (folderType()) {
                case 0: {
                    loadReceived(filter, receivedFetched ? 1 : 3);
                    break;
                }
                case 1: {
                    loadSent(filter, sentFetched ? 1 : 3);
                    break;
                }
            }
        }
    }

    @Override
    public void onAction(Action action) {
        switch (action.getName()) {
            // With a stored filter, the received folder reloads with mode 2, even when the sent
            // folder is shown. Without a filter, the Message cache entry keyed by hashLongs(1L) is
            // cleared instead. Any other action name is ignored.
            case "misc.update.message.headers": {
                if (filter != null) {
                    loadReceived(filter, 2);
                } else {
                    repository.clearCacheKey(Message.class, RequestKeys.hashLongs(1L));
                }
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Passes this fragment as the child-name resolver, and passes the dispatcher, so the
        // dispatcher must already be injected here.
        adapter = new MessagesAdapter(getContext(), this, dispatcher, calendar);
        itemDecoration = new PlainDecoration(getContext());

        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(itemDecoration);

        binding.refreshLayout.setOnRefreshListener(this);

        // Uses the filter restored in onViewCreated, which runs before this method; on a first
        // start the field is still null. After this call, the filter-bar listener registered next
        // triggers any further loads.
        applyFilter(filter);

        ((FilterBarFragment) getChildFragmentManager().findFragmentById(R.id.filter_bar)).addListener(this::applyFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_box, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public String getChildName(long childId) {
        return getChildNameById(childId);
    }

    /**
     * Refreshes the current folder with mode 2; any folder type other than 0 is treated as the
     * sent folder.
     */
    @Override
    public void onRefresh() {
        if (FilterUtils.isFilterValid(filter)) {
            switch (folderType()) {
                case 0: {
                    loadReceived(filter, 2);
                    break;
                }
                default: loadSent(filter, 2);
            }
        }
    }

    /**
     * The three keys must match the ones read back in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("state.fetched.received", receivedFetched);
        outState.putBoolean("state.fetched.sent", sentFetched);
        outState.putParcelable("state.filter", filter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and released in onStop, so actions arrive only between those calls.
        eventBusSubscription = DispatcherSubscription.register(dispatcher, this);
    }

    public void removeMessageById(long id) {
        removeMessage(adapter, id);
    }

    @Override
    public void onStop() {
        // Only a subscription that exists and is still registered gets released.
        if (eventBusSubscription != null && eventBusSubscription.isRegistered()) {
            eventBusSubscription.unregister();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the state that onSaveInstanceState saved.
        if (savedInstanceState != null) {
            receivedFetched = savedInstanceState.getBoolean("state.fetched.received", false);
            sentFetched = savedInstanceState.getBoolean("state.fetched.sent", false);
            filter = savedInstanceState.getParcelable("state.filter");
        }
        binding.fab.setOnClickListener(this::onComposeClicked);
    }

    /**
     * Looks the message up by getId, unlike removeMessageById, which compares getMessageId.
     */
    public void markReadById(long id) {
        markMessageRead(adapter, id);
    }
}
