/*
 * Shows the "more" menu as a list built from two sources: navigation items passed in the arguments
 * and menu groups fetched through MessageApi. On each subscription-state change, the list is reset
 * to the navigation container (premium only) or to nothing, and the fetched groups are appended
 * when the request succeeds. Taps reach onAction through an ActionDispatcher subscription that is
 * live only between onStart and onStop, and they are turned into dispatched open actions. The
 * lifecycle order matters: onCreate builds the adapter, onCreateView inflates the binding, and
 * onViewCreated attaches them and starts observing.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.RxSchedulers;
import lt.bradavo.tamo.databinding.RecyclerBinding;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.stream.ListStream;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.models.other.MoreItem;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.MenuGroupResponse;
import lt.bradavo.tamo.models.state.SubscriptionState;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.models.view.SubscriptionViewModel;
import lt.bradavo.tamo.adapters.MoreMenuAdapter;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.ActionSubscription;

public class MoreActionFragment extends MoreActionFragmentBase implements ActionSubscription.ActionListener {

    /**
     * Injected through MoreActionFragmentMembersInjector; used to send actions and to receive them
     * in onAction.
     */
    protected ActionDispatcher dispatcher;

    /**
     * Holds the MessageApi set by injectEventSource; only onSubscriptionState uses it, to fetch
     * menu groups.
     */
    protected MessageApi dispatcherEvents;

    private RecyclerBinding binding;
    private MoreMenuAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ActionSubscription dispatcherSubscription;
    private SubscriptionViewModel subscriptionViewModel;

    /**
     * Wraps every navigation item in one container entry, so the result always has exactly one
     * element, even when there are no navigation items. For example, three navigation items give a
     * list of one container holding three items.
     */
    private List<MoreItem> buildMoreItems() {
        List<MoreItem> result = new ArrayList<>();
        List<MoreItem<Object>> group = ListStream.of(this.getNavigationItems())
                .map(item -> MoreItem.from(item))
                .toList();

        result.add(MoreItem.container(group));

        return result;
    }

    /**
     * Maps a navigation id to an action type, for example 12 to "open.assessments" and 9 to
     * "open.period.assessments". Ids with no case, such as 1, 5 or 8, dispatch nothing.
     */
    private void openNavigationItem(NavigationItem item) {
        switch (item.getId()) {
            case 3:
                dispatcher.dispatch(Action.create("open.schedule"));
            break;
            case 4:
                dispatcher.dispatch(Action.create("open.awards"));
            break;
            case 6:
                dispatcher.dispatch(Action.create("open.class.work"));
            break;
            case 7:
                dispatcher.dispatch(Action.create("open.lesson"));
            break;
            case 12:
                dispatcher.dispatch(Action.create("open.assessments"));
            break;
            case 13:
                dispatcher.dispatch(Action.create("open.ratings"));
            break;
            case 14:
                dispatcher.dispatch(Action.create("open.diary"));
            break;
            case 9:
                dispatcher.dispatch(Action.create("open.period.assessments"));
            break;
            case 10:
                dispatcher.dispatch(Action.create("open.events"));
            break;
        }
    }

    /**
     * Returns an empty list when there are no arguments or the "extra.navigation.items" key is
     * absent, so callers never see null.
     */
    private List<NavigationItem> getNavigationItems() {
        List<NavigationItem> items = Collections.emptyList();

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            items = arguments.getParcelableArrayList("extra.navigation.items");
            items = items != null ?
                    items : Collections.emptyList();
        }

        return items;
    }

    @Override
    public void onAction(Action action) {
        // Only "open.more.menu.item" is handled, and every other action type is ignored.
        // NavigationItem data goes through openNavigationItem, MenuItem data is re-dispatched as
        // "open.menu.item" with the same data, and any other data is dropped.
        switch (action.getType()) {
            case "open.more.menu.item":
                if (action.getData() instanceof NavigationItem) {
                    openNavigationItem((NavigationItem) action.getPayload());
                } else if (action.getData() instanceof MenuItem) {
                    dispatcher.dispatch(Action.createWithData("open.menu.item", action.getData()));
                }
            break;
        }
    }

    /**
     * Every emission resets the list and starts a new menu-group request. Premium users see the
     * navigation container at once, and non-premium users see an empty list until the groups
     * arrive.
     */
    private void onSubscriptionState(SubscriptionState state) {
        List<MoreItem> items;

        if (state.isPremium()) {
            items = this.buildMoreItems();
        } else {
            items = new ArrayList<>();
        }

        adapter.setItems(items);

        // Request failures are only logged, so the adapter keeps the list set just above.
        dispatcherEvents.getMenuGroups().compose(RxSchedulers.applySchedulers()).subscribe(
                (response -> onMenuGroupsLoaded(items, response)),
                throwable -> CrashReporter.logException(throwable));
    }

    /**
     * Appends to the same list object already given to the adapter, then sets it again. Example: a
     * premium state with 2 groups gives 1 container plus 2 group entries, 3 items in all. The
     * result must be a MenuGroupResponse, or the cast fails.
     */
    private void onMenuGroupsLoaded(List list, BaseResponse response) {
        MenuGroupResponse groupResponse = (MenuGroupResponse) response.getResult();
        list.addAll(ListStream.of(groupResponse.getGroups()).map(item -> MoreItem.from(item)).toList());
        adapter.setItems(list);
    }

    private void observeSubscription() {
        // Bound to the view lifecycle, so observation stops when the view is destroyed and starts
        // again from onViewCreated for a new view.
        subscriptionViewModel.getSubscriptionState().observe(getViewLifecycleOwner(), state -> onSubscriptionState(state));
    }

    /**
     * args should carry "extra.navigation.items"; without it the navigation container is empty.
     */
    public static MoreActionFragment newInstance(Bundle args) {
        MoreActionFragment fragment = new MoreActionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onError(Throwable e) {
        // Errors passed to this listener are logged only; nothing on screen changes.
        CrashReporter.logException(e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the adapter and layout manager exist before onViewCreated attaches them to the
        // RecyclerView.
        this.adapter = new MoreMenuAdapter(getContext(), dispatcher);
        // Orientation 1 is RecyclerView.VERTICAL; false keeps items in normal, non-reversed order.
        this.layoutManager = new LinearLayoutManager(getContext(), 1, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new dispatcher subscription is made in onStart and disposed in onStop, so actions are received
        // only between those two calls.
        this.dispatcherSubscription = ActionSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reuses the adapter and layout manager from onCreate, so a recreated view gets the same
        // adapter instance.
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);

        // Scoped to the fragment rather than its view, so the same SubscriptionViewModel survives
        // view recreation. It is created through the overridden
        // getDefaultViewModelProviderFactory.
        this.subscriptionViewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
        this.observeSubscription();
    }

    @Override
    public void onStop() {
        // The subscription is disposed before super.onStop runs. The null and isActive checks cover an
        // onStop call with no live subscription.
        if (dispatcherSubscription != null && dispatcherSubscription.isActive()) {
            dispatcherSubscription.dispose();
        }

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container; onViewCreated depends on this binding being
        // set.
        this.binding = (RecyclerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_more_action, container, false);
        return this.binding.getRoot();
    }

}
