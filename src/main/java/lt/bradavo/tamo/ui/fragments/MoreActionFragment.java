package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.y;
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

/**
 * Lists navigation items and server menu groups in a "More" menu, and turns menu clicks into
 * dispatcher actions.
 */
public class MoreActionFragment extends MoreActionFragmentBase implements ActionSubscription.ActionListener {

    protected ActionDispatcher dispatcher;

    protected MessageApi dispatcherEvents;

    private RecyclerBinding binding;
    private MoreMenuAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ActionSubscription dispatcherSubscription;
    private SubscriptionViewModel subscriptionViewModel;

    /**
     * All navigation items are wrapped in one container entry. With no items, the result still
     * holds one empty container.
     */
    private List<MoreItem> buildMoreItems() {
        List<MoreItem> result = new ArrayList<>();
        List<MoreItem> group = ListStream.of(this.getNavigationItems())
                .map(item -> MoreItem.from(item))
                .toList();

        result.add(MoreItem.container(group));

        return result;
    }

    private void openNavigationItem(NavigationItem item) {
        // Ids without a case are ignored and nothing is dispatched.
        switch (item.getId()) {
            case 3:
                dispatcher.dispatch(Action.create("open.schedule"));
            break;
            case 4:
                dispatcher.dispatch(Action.create("open.awards"));
            break;
            case 7:
                dispatcher.dispatch(Action.create("open.lesson"));
            break;
            case 12:
                dispatcher.dispatch(Action.create("open.assessments"));
            break;
            case 9:
                dispatcher.dispatch(Action.create("open.period.assessments"));
            break;
            case 10:
                dispatcher.dispatch(Action.create("open.events"));
            break;
        }
    }

    private List<NavigationItem> getNavigationItems() {
        // Returns an empty list, never null, when there are no arguments or no
        // "extra.navigation.items" list.
        List<NavigationItem> items = Collections.emptyList();

        Bundle arguments = this.M();
        if (arguments != null) {
            items = arguments.getParcelableArrayList("extra.navigation.items");
            items = items != null ?
                    items : Collections.emptyList();
        }

        return items;
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "open.more.menu.item":
                // NavigationItem clicks are mapped to screen actions here. MenuItem clicks are
                // passed on as "open.menu.item" with the same data.
                if (action.getData() instanceof NavigationItem) {
                    openNavigationItem((NavigationItem) action.getPayload());
                } else if (action.getData() instanceof MenuItem) {
                    dispatcher.dispatch(Action.createWithData("open.menu.item", action.getData()));
                }
            break;
        }
    }

    private void onSubscriptionState(SubscriptionState state) {
        List<MoreItem> items;

        // Only premium users get the navigation container. Others start with an empty list, which
        // the menu groups are then added to.
        if (state.isPremium()) {
            items = this.buildMoreItems();
        } else {
            items = new ArrayList<>();
        }

        // Shows the local items at once, before the menu groups request returns.
        adapter.setItems(items);

        // The same list is later extended with the groups. A failed request is only logged and the
        // local items stay shown.
        dispatcherEvents.getMenuGroups().a(RxSchedulers.applySchedulers()).w(
                (response -> onMenuGroupsLoaded(items, response)),
                throwable -> CrashReporter.logException(throwable));
    }

    private void onMenuGroupsLoaded(List list, BaseResponse response) {
        // Assumes the result is a MenuGroupResponse. Groups are added after any items already in
        // the list.
        MenuGroupResponse groupResponse = (MenuGroupResponse) response.getResult();
        list.addAll(ListStream.of(groupResponse.getGroups()).map(item -> MoreItem.from(item)).toList());
        adapter.setItems(list);
    }

    private void observeSubscription() {
        subscriptionViewModel.getSubscriptionState().h(w0(), state -> onSubscriptionState(state));
    }

    public static MoreActionFragment newInstance(Bundle args) {
        MoreActionFragment fragment = new MoreActionFragment();
        fragment.f2(args);

        return fragment;
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.logException(e);
    }

    @Override
    public void V0(Bundle savedInstanceState) {
        super.V0(savedInstanceState);
        // Created in V0 so the adapter and layout manager exist before u1 attaches them to the
        // RecyclerView.
        this.adapter = new MoreMenuAdapter(O(), dispatcher);
        this.layoutManager = new LinearLayoutManager(O(), 1, false);
    }

    @Override
    public void s1() {
        super.s1();
        // A new dispatcher subscription is made in s1 and disposed in t1, so actions are received
        // only between those two calls.
        this.dispatcherSubscription = ActionSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void u1(View view, Bundle savedInstanceState) {
        super.u1(view, savedInstanceState);

        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);

        this.subscriptionViewModel = new y(this).a(SubscriptionViewModel.class);
        this.observeSubscription();
    }

    @Override
    public void t1() {
        // The subscription is disposed before super.t1 runs. The null and isActive checks cover a
        // t1 call with no live subscription.
        if (dispatcherSubscription != null && dispatcherSubscription.isActive()) {
            dispatcherSubscription.dispose();
        }

        super.t1();
    }

    @Override
    public View Z0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (RecyclerBinding) androidx.databinding.e_2.h(inflater, R.layout.fragment_more_action, container, false);
        return this.binding.y();
    }

}
