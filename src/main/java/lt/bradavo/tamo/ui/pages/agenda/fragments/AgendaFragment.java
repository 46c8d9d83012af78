/*
 * Hosts the agenda page: a header fragment and one content slot that shows either the daily agenda
 * or one event's details. showFragment swaps the slot synchronously. It hides the daily agenda
 * instead of removing it so the same instance can be shown again, while details are built fresh
 * for each event. Details open on the "open.calendar.details" action received between onStart and
 * onStop. Header date changes, reload and role changes return to the daily agenda, and isReady
 * steps back from details to it.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import java.time.LocalDate;

import javax.inject.Inject;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.FrameContentBinding;
import lt.bradavo.tamo.data.cache.RoleSelector;
import lt.bradavo.tamo.data.cache.SubscriptionRepository;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.data.Role;
import lt.bradavo.tamo.models.view.UserViewModel;
import lt.bradavo.tamo.ui.content.ReadyCheck;
import lt.bradavo.tamo.ui.content.Reloadable;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class AgendaFragment extends HiltAgendaFragment implements DispatcherSubscription.ActionListener, ReadyCheck, Reloadable {

    @Inject
    protected ActionDispatcher dispatcher;

    @Inject
    protected SubscriptionRepository eventRouter;

    @Inject
    protected RoleSelector dataRouter;

    private FrameContentBinding binding;
    private DispatcherSubscription dispatcherRegistration;

    // ======================== Public methods ========================

    public AgendaFragment() {
        super();
    }
    public static AgendaFragment newInstance() {
        return new AgendaFragment();
    }

    // ======================== Private methods ========================
    private Fragment showFragment(@Nullable String fragmentTag, @Nullable Object data) {
        // Custom animations apply only to operations added after them, so they are set before any
        // add, hide, show or remove.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.agenda_content);
        Fragment newFragment = findOrCreateFragment(fragmentTag, data);
        // For a tag with no matching fragment the slot is left as it is, the empty transaction is
        // still committed, and null is returned.
        if (newFragment != null) {
            if (currentFragment != null && currentFragment.isAdded()) {
                // The daily agenda is only hidden, keeping its state for the next showDailyAgenda;
                // any other fragment, such as an earlier details page, is removed.
                if ("tag.fragment.agenda.daily".equals(currentFragment.getTag())) {
                    transaction.hide(currentFragment);
                } else {
                    transaction.remove(currentFragment);
                }
            }
            // A hidden daily agenda found by tag is shown again; a new fragment is added under its
            // tag so later findFragmentByTag calls find it.
            if (newFragment.isAdded())
                transaction.show(newFragment);
            else
                transaction.add(R.id.agenda_content, newFragment, fragmentTag);
        }
        // commitNow applies the transaction before returning, which lets showDailyAgenda call
        // scrollToDate on the returned fragment right away.
        transaction.commitNow();
        return newFragment;
    }

    private Fragment createFragment(@Nullable String fragmentTag, @Nullable Object data) {
        // Maps the two known tags to new fragments; the details fragment takes data as its Event,
        // and any other tag gives null.
        switch (fragmentTag) {
            case "tag.fragment.agenda.daily":
                return AgendaDailyFragment.newInstance();
            case "tag.fragment.agenda.details":
                return AgendaDetailsFragment.newInstance((Event) data);
        }
        return null;
    }

    private Fragment findOrCreateFragment(@Nullable String fragmentTag, @Nullable Object data) {
        // Details are never reused, so each event gets a fresh fragment built with that event; the
        // daily agenda is reused while the child manager still holds it.
        if ("tag.fragment.agenda.details".equals(fragmentTag))
            return createFragment(fragmentTag, data);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null)
            fragment = createFragment(fragmentTag, data);
        return fragment;
    }

    private AgendaHeaderFragment headerFragment() {
        // The header sits in R.id.header of the child fragment manager and must be present before
        // any method that calls this runs.
        return (AgendaHeaderFragment) getChildFragmentManager().findFragmentById(R.id.header);
    }

    /**
     * Details count as showing only if a fragment with the details tag exists and passes the isVisible
     * check.
     */
    private boolean isDetailsShowing() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("tag.fragment.agenda.details");
        return fragment != null && fragment.isVisible();
    }

    private void onRoleChanged(Role role) {
        showDefaultAgenda();
    }

    private void showEventDetails(Event event) {
        showFragment("tag.fragment.agenda.details", event);
        // Switches the header to day mode on the event's start date, which must be non-null.
        headerFragment().setDateAndMode(event.getStart().toLocalDate(), AgendaHeaderFragment.ViewMode.DAY);
    }
    private void showDefaultAgenda() {
        showDailyAgenda(null);
    }

    private void showDailyAgenda(LocalDate date) {
        AgendaDailyFragment dailyAgenda = (AgendaDailyFragment) showFragment("tag.fragment.agenda.daily", null);
        // Going back to the daily list puts the header in month mode and collapses it.
        headerFragment().setViewMode(AgendaHeaderFragment.ViewMode.MONTH);
        headerFragment().collapseHeader();
        // With a null date, as from showDefaultAgenda, no scroll is requested.
        if (date != null)
            dailyAgenda.scrollToDate(date);
    }

    // ======================== Overrides ========================

    @Override
    public void onAction(Action action) {
        // Only "open.calendar.details" is handled, and only when the action carries data; the data
        // must be an Event or the cast throws.
        switch (action.getType()) {
            case "open.calendar.details":
                if (action.getData() != null)
                    showEventDetails((Event) action.getData());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_agenda through DataBindingUtil and keeps the binding; the cast
        // requires that layout's binding to be a FrameContentBinding.
        return (binding = (FrameContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_agenda, container, false)).getRoot();
    }

    @Override
    public boolean isReady() {
        // Returns true only after switching from a visible details page back to the default
        // agenda; with no details showing it changes nothing and returns false.
        if (isDetailsShowing()) {
            showDefaultAgenda();
            return true;
        }
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is kept so onStop can end it; without that, actions would keep arriving
        // after the fragment stops.
        dispatcherRegistration = DispatcherSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onStop() {
        // The isActive check skips a subscription that has already ended, and unsubscribing
        // happens before super.onStop.
        if (dispatcherRegistration != null && dispatcherRegistration.isActive())
            dispatcherRegistration.unsubscribe();
        super.onStop();
    }

    @Override
    public void reload() {
        // Shows the daily agenda and scrolls it to today's date.
        showDailyAgenda(LocalDate.now());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observes role changes with the view lifecycle owner, and a change resets the page to the
        // default agenda.
        new ViewModelProvider(this)
                .get(UserViewModel.class)
                .onRoleChange()
                .observe(getViewLifecycleOwner(), this::onRoleChanged);
        // Shows the daily agenda first, then sends every later header date change to
        // showDailyAgenda with that date.
        showDefaultAgenda();
        headerFragment().setDateChangedListener(this::showDailyAgenda);
    }
}
