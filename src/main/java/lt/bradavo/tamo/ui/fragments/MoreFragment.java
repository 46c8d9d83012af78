/*
 * Hosts the More tab as a child-fragment container. It starts with a cached menu fragment and
 * swaps in section screens when actions arrive from the ActionDispatcher. onAction maps each
 * action name to a numeric category, createFragment turns the category into a fragment, and
 * replaceFragment commits the swap synchronously into the more_container view. The dispatcher
 * subscription lives from onStart to onStop, and isReady and refresh return to the menu. The
 * navigation items given to newInstance travel in the arguments bundle to each menu fragment and
 * to createFragment.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.BaseFrameBinding;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.ui.content.ReadyCheck;
import lt.bradavo.tamo.ui.content.Refreshable;
import lt.bradavo.tamo.ui.subscription.SubscriptionInfoFragment;
import lt.bradavo.tamo.ui.web.WebContentFragment;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.ActionSubscription;

public class MoreFragment extends InjectableFragment
        implements ReadyCheck, ActionSubscription.ActionListener, Refreshable {

    private BaseFrameBinding binding;
    protected ActionDispatcher dispatcher;
    protected CachedRepository dataStore;
    protected MessageApi settings;
    /**
     * Set in onStart and unsubscribed in onStop, so actions are only handled while the fragment is
     * started.
     */
    private ActionSubscription actionDispatcher;
    /**
     * Created on first use from the arguments and then reused, so returning to the menu shows the
     * same instance rather than a new one.
     */
    private MoreMenuFragment moreSectionFragment;

    private Fragment getCurrentFragment() {
        // Looks up whichever child currently sits in more_container; this is null before the first
        // showFragment.
        return getChildFragmentManager().findFragmentById(R.id.more_container);
    }

    private Fragment getMoreSectionFragment() {
        if (moreSectionFragment == null) {
            moreSectionFragment = MoreMenuFragment.newInstance(getArguments());
        }
        return moreSectionFragment;
    }

    /**
     * Unknown categories, including 5, fall through to a new menu fragment; the diary (14) lists assessments.
     */
    private Fragment createFragment(int category, Bundle bundle) {
        switch (category) {
            case 3: {
                return ScheduleFragment.newInstance();
            }
            case 4: {
                return AwardsFragment.newInstance();
            }
            // Category 6 asks WorkFragment for class work; the type string goes into that
            // fragment's arguments.
            case 6: {
                return WorkFragment.newInstance("class");
            }
            case 7: {
                return LessonsFragment.newInstance();
            }
            case 9: {
                return PeriodAssessmentsFragment.newInstance();
            }
            case 10: {
                return EventListFragment.newInstance();
            }
            case 11: {
                return SettingsFragment.newInstance();
            }
            case 12:
            case 14: {
                return AssessmentsFragment.newInstance();
            }
            case 13: {
                return RatingsFragment.newInstance();
            }
            // Only this category hands the bundle to the section itself; the other sections ignore
            // it.
            case 15: {
                return DetailFragment.newInstance(bundle);
            }
            case 16: {
                return DebugFragment.newInstance();
            }
            case 17: {
                return TermsFragment.newInstance();
            }
            case 18: {
                return SubscriptionInfoFragment.newInstance();
            }
            default: {
                return MoreMenuFragment.newInstance(bundle);
            }
        }
    }

    @Override
    public void onAction(Action action) {
        // Action names not listed here are ignored. Every listed branch builds a fresh fragment
        // and replaces the current child with an open transition; for example, "open.ratings"
        // passes category 13 and shows a new RatingsFragment.
        switch (action.getName()) {
            case "open.menu.item": {
                // The action's data must be a MenuItem, or this cast throws ClassCastException.
                MenuItem menuItem = (MenuItem) action.getData();
                WebContentFragment fragment = WebContentFragment.newInstanceForMenuItem(menuItem);
                replaceFragment(fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.awards": {
                replaceFragment(createFragment(4, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.diary": {
                replaceFragment(createFragment(14, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.class.work": {
                replaceFragment(createFragment(6, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.home.work": {
                replaceFragment(createFragment(5, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.period.assessments": {
                replaceFragment(createFragment(9, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.assessments": {
                replaceFragment(createFragment(12, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.ratings": {
                replaceFragment(createFragment(13, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.schedule": {
                replaceFragment(createFragment(3, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.lesson": {
                replaceFragment(createFragment(7, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
            case "open.events": {
                replaceFragment(createFragment(10, getArguments()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean isReady() {
        // Returns false while the menu is showing; otherwise it swaps the cached menu back in with
        // a close transition and returns true.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof MoreMenuFragment) {
            return false;
        }
        if (currentFragment instanceof ReadyCheck && !((ReadyCheck) currentFragment).isReady()) {
            replaceFragment(getMoreSectionFragment(), FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        } else {
            replaceFragment(getMoreSectionFragment(), FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // ActionSubscription.subscribe registers this fragment as a listener on the injected
        // dispatcher, which must already be set when onStart runs.
        actionDispatcher = ActionSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onStop() {
        // Skips unsubscribing when onStart never subscribed or the subscription has already ended.
        if (actionDispatcher != null && actionDispatcher.isSubscribed()) {
            actionDispatcher.unsubscribe();
        }
        super.onStop();
    }

    private void showFragment(Fragment fragment) {
        replaceFragment(fragment, FragmentTransaction.TRANSIT_NONE);
    }

    /**
     * TRANSIT_NONE skips setTransition entirely. commitNow applies the replacement before
     * returning, so getCurrentFragment sees the new child right away. No back-stack entry is
     * added, which is why isReady and refresh bring the menu back by replacing again.
     */
    private void replaceFragment(Fragment fragment, int transition) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (transition != FragmentTransaction.TRANSIT_NONE) {
            transaction.setTransition(transition);
        }
        transaction.replace(R.id.more_container, fragment);
        transaction.commitNow();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first child is placed only once the view, and so more_container, exists.
        showFragment(getMoreSectionFragment());
    }

    @Override
    public void refresh() {
        // Unlike isReady, this only acts when a section is showing, and it reports nothing.
        Fragment fragment = getCurrentFragment();

        if (!(fragment instanceof MoreMenuFragment)) {
            replaceFragment(getMoreSectionFragment(), FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
    }

    public static MoreFragment newInstance(ArrayList<NavigationItem> items) {
        Bundle bundle = new Bundle();
        // Stored under "extra.navigation.items"; getArguments() passes this bundle on to the menu
        // fragment and to the section factories.
        bundle.putParcelableArrayList("extra.navigation.items", items);

        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
