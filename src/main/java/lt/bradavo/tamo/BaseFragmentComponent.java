/*
 * Declares one abstract inject overload per fragment or dialog for a generated subclass to
 * implement, so one component object can stand in for every fragment injector and callback
 * interface listed. A fragment's Hilt base casts the component to its interface and calls it. An
 * interface method already named inject with the fragment's type is met by the abstract
 * declaration itself. The ten final methods at the end translate other names, such as
 * onAwardsScreen or injectFragment, into those declarations. The two entry points expose the
 * default view-model factory and the builder for views inside fragments.
 */
package lt.bradavo.tamo;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import lt.bradavo.tamo.ui.content.container.ContainerInjector;
import lt.bradavo.tamo.ui.content.container.SinglePageContentContainer;
import lt.bradavo.tamo.ui.filter.FilterBarFragment;
import lt.bradavo.tamo.ui.filter.FilterBarFragmentInjector;
import lt.bradavo.tamo.ui.filter.FilterFragment;
import lt.bradavo.tamo.ui.filter.FilterFragmentInjector;
import lt.bradavo.tamo.ui.fragments.AssessmentsFragment;
import lt.bradavo.tamo.ui.fragments.AssessmentsFragmentInjector;
import lt.bradavo.tamo.ui.fragments.AwardsCallback;
import lt.bradavo.tamo.ui.fragments.AwardsFragment;
import lt.bradavo.tamo.ui.fragments.ComponentInjector;
import lt.bradavo.tamo.ui.fragments.DebugFragment;
import lt.bradavo.tamo.ui.fragments.DebugFragmentComponent;
import lt.bradavo.tamo.ui.fragments.DetailFragment;
import lt.bradavo.tamo.ui.fragments.DetailFragmentComponent;
import lt.bradavo.tamo.ui.fragments.EventListFragment;
import lt.bradavo.tamo.ui.fragments.EventListListener;
import lt.bradavo.tamo.ui.fragments.LessonsFragment;
import lt.bradavo.tamo.ui.fragments.LessonsFragmentComponent;
import lt.bradavo.tamo.ui.fragments.MessageBoxFragment;
import lt.bradavo.tamo.ui.fragments.MessageBoxListener;
import lt.bradavo.tamo.ui.fragments.MessageComposeFragment;
import lt.bradavo.tamo.ui.fragments.MessageComposeFragmentInjector;
import lt.bradavo.tamo.ui.fragments.MessageComposeInjector;
import lt.bradavo.tamo.ui.fragments.MessageReadFragment;
import lt.bradavo.tamo.ui.fragments.MessageReadFragmentInjector;
import lt.bradavo.tamo.ui.fragments.MoreActionFragment;
import lt.bradavo.tamo.ui.fragments.MoreActionFragmentInjector;
import lt.bradavo.tamo.ui.fragments.MoreFragment;
import lt.bradavo.tamo.ui.fragments.MoreFragmentInjector;
import lt.bradavo.tamo.ui.fragments.NotificationsFragment;
import lt.bradavo.tamo.ui.fragments.NotificationsFragmentComponent;
import lt.bradavo.tamo.ui.fragments.PeriodAssessmentsFragment;
import lt.bradavo.tamo.ui.fragments.PeriodAssessmentsFragmentComponent;
import lt.bradavo.tamo.ui.fragments.PushNotificationSettingsFragment;
import lt.bradavo.tamo.ui.fragments.PushSettingsListener;
import lt.bradavo.tamo.ui.fragments.RatingsFragment;
import lt.bradavo.tamo.ui.fragments.ScheduleFragment;
import lt.bradavo.tamo.ui.fragments.SettingsFragment;
import lt.bradavo.tamo.ui.fragments.SettingsFragmentInjector;
import lt.bradavo.tamo.ui.fragments.TermsFragment;
import lt.bradavo.tamo.ui.fragments.TermsFragmentInjector;
import lt.bradavo.tamo.ui.fragments.WorkFragment;
import lt.bradavo.tamo.ui.fragments.WorkFragmentInjector;
import lt.bradavo.tamo.ui.pages.agenda.RoleSelectionDialog;
import lt.bradavo.tamo.ui.pages.agenda.RoleSelectionDialogInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyFragmentInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyHeaderFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyHeaderInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyListFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyListFragmentInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsContentFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsContentInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaFragmentInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaHeaderFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaHeaderFragmentInjector;
import lt.bradavo.tamo.ui.shell.DialogShellFragment;
import lt.bradavo.tamo.ui.shell.DialogShellFragmentInjector;
import lt.bradavo.tamo.ui.subscription.InfoFragment;
import lt.bradavo.tamo.ui.subscription.InfoFragmentInjector;
import lt.bradavo.tamo.ui.subscription.PaymentFragment;
import lt.bradavo.tamo.ui.subscription.PaymentFragmentInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionChooseFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionChooseFragmentComponent;
import lt.bradavo.tamo.ui.subscription.SubscriptionFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionFragmentInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionHostFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionHostFragmentComponent;
import lt.bradavo.tamo.ui.subscription.SubscriptionStateFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionInfoFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionInfoFragmentComponent;
import lt.bradavo.tamo.ui.subscription.SubscriptionInfoFragmentInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionStartFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionStartFragmentComponent;
import lt.bradavo.tamo.ui.subscription.SubscriptionWebPayFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionWebPayFragmentComponent;
import lt.bradavo.tamo.ui.web.DomainAwareWebFragment;
import lt.bradavo.tamo.ui.web.DomainAwareWebFragmentInjector;
import lt.bradavo.tamo.ui.web.WebContentFragment;
import lt.bradavo.tamo.ui.web.WebContentFragmentInjector;

/**
 * The component of one fragment. The fragments' Hilt bases cast it to their injectors; the
 * injectors named otherwise than inject pass on to it.
 */
public abstract class BaseFragmentComponent implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        AwardsCallback, EventListListener, LessonsFragmentComponent, NotificationsFragmentComponent,
        MessageBoxListener, ComponentInjector, WorkFragmentInjector, AssessmentsFragmentInjector,
        PeriodAssessmentsFragmentComponent, PushSettingsListener, MessageComposeFragmentInjector,
        MoreFragmentInjector, MessageReadFragmentInjector, MessageComposeInjector,
        MoreActionFragmentInjector, DebugFragmentComponent, DetailFragmentComponent,
        SettingsFragmentInjector, TermsFragmentInjector, ContainerInjector,
        FilterBarFragmentInjector, FilterFragmentInjector, RoleSelectionDialogInjector,
        AgendaFragmentInjector, AgendaHeaderFragmentInjector, AgendaDailyFragmentInjector,
        AgendaDailyHeaderInjector, AgendaDailyListFragmentInjector, AgendaDetailsInjector,
        AgendaDetailsContentInjector, DialogShellFragmentInjector, SubscriptionHostFragmentComponent,
        SubscriptionInfoFragmentComponent, SubscriptionInfoFragmentInjector,
        SubscriptionChooseFragmentComponent, SubscriptionFragmentInjector, PaymentFragmentInjector,
        InfoFragmentInjector, SubscriptionStartFragmentComponent,
        SubscriptionWebPayFragmentComponent, WebContentFragmentInjector,
        DomainAwareWebFragmentInjector {

    /**
     * Reached from onAwardsScreen below; because an abstract class cannot be instantiated, the
     * component handed to fragments is always a concrete subclass that supplies this body.
     */
    public abstract void inject(AwardsFragment instance);

    /**
     * The target of onEventListReady below.
     */
    public abstract void inject(EventListFragment instance);

    public abstract void inject(LessonsFragment instance);

    /**
     * No bridge below targets this overload, so it is reached only by calling inject with a
     * NotificationsFragment.
     */
    public abstract void inject(NotificationsFragment instance);

    /**
     * The target of onMessageBoxReady below.
     */
    public abstract void inject(MessageBoxFragment instance);

    public abstract void inject(RatingsFragment instance);

    public abstract void inject(WorkFragment instance);

    public abstract void inject(AssessmentsFragment instance);

    public abstract void inject(PeriodAssessmentsFragment instance);

    /**
     * The target of onPushSettingsReady below.
     */
    public abstract void inject(PushNotificationSettingsFragment instance);

    /**
     * Reached through injectMessageComposeFragment, whose ScheduleFragment parameter is what
     * selects this overload.
     */
    public abstract void inject(ScheduleFragment instance);

    /**
     * The target of injectMessageReadFragment below.
     */
    public abstract void inject(MoreFragment instance);

    public abstract void inject(MessageReadFragment instance);

    /**
     * No bridge below leads here; the bridge named injectMessageComposeFragment goes to the
     * ScheduleFragment overload instead.
     */
    public abstract void inject(MessageComposeFragment instance);

    public abstract void inject(MoreActionFragment instance);

    public abstract void inject(DebugFragment instance);

    public abstract void inject(DetailFragment instance);

    /**
     * The target of injectSettingsFragment below.
     */
    public abstract void inject(SettingsFragment instance);

    public abstract void inject(TermsFragment instance);

    public abstract void inject(SinglePageContentContainer instance);

    /**
     * FilterBarFragment, FilterFragment and WebContentFragment share the bridge name
     * injectFragment, and each bridge's parameter type routes it to its own declaration here.
     */
    public abstract void inject(FilterBarFragment instance);

    public abstract void inject(FilterFragment instance);

    public abstract void inject(RoleSelectionDialog instance);

    /**
     * The agenda fragments that follow each have an overload of their own and no bridge below.
     */
    public abstract void inject(AgendaFragment instance);

    public abstract void inject(AgendaHeaderFragment instance);

    public abstract void inject(AgendaDailyFragment instance);

    public abstract void inject(AgendaDailyHeaderFragment instance);

    public abstract void inject(AgendaDailyListFragment instance);

    public abstract void inject(AgendaDetailsFragment instance);

    public abstract void inject(AgendaDetailsContentFragment instance);

    public abstract void inject(DialogShellFragment instance);

    /**
     * The subscription fragments that follow likewise have no bridge below.
     */
    public abstract void inject(SubscriptionHostFragment instance);

    public abstract void inject(SubscriptionInfoFragment instance);

    public abstract void inject(SubscriptionStateFragment instance);

    public abstract void inject(SubscriptionChooseFragment instance);

    public abstract void inject(SubscriptionFragment instance);

    public abstract void inject(PaymentFragment instance);

    public abstract void inject(InfoFragment instance);

    public abstract void inject(SubscriptionStartFragment instance);

    public abstract void inject(SubscriptionWebPayFragment instance);

    public abstract void inject(WebContentFragment instance);

    /**
     * Bridges exist only for the types they name; every other type declared here is injected by
     * calling inject with that type directly.
     */
    public abstract void inject(DomainAwareWebFragment instance);

    /**
     * Final, like every bridge below, so the generated subclass implements only the inject
     * overloads and this mapping cannot be overridden. The call resolves to inject(AwardsFragment)
     * because that is the argument's declared type.
     */
    @Override
    public final void onAwardsScreen(AwardsFragment instance) {
        inject(instance);
    }

    /**
     * Forwards to inject(EventListFragment): the method name satisfies the overridden interface
     * method, and the parameter type picks the overload.
     */
    @Override
    public final void onEventListReady(EventListFragment instance) {
        inject(instance);
    }

    /**
     * Forwards to inject(MessageBoxFragment) under the interface's callback name.
     */
    @Override
    public final void onMessageBoxReady(MessageBoxFragment instance) {
        inject(instance);
    }

    /**
     * Forwards to inject(PushNotificationSettingsFragment) under the interface's callback name.
     */
    @Override
    public final void onPushSettingsReady(PushNotificationSettingsFragment instance) {
        inject(instance);
    }

    /**
     * The overload is chosen by the parameter type, not the method name. This call therefore goes
     * to inject(ScheduleFragment), and inject(MessageComposeFragment) is not reached from here.
     */
    @Override
    public final void injectMessageComposeFragment(ScheduleFragment instance) {
        inject(instance);
    }

    /**
     * Forwards to inject(MessageReadFragment).
     */
    @Override
    public final void injectMessageReadFragment(MessageReadFragment instance) {
        inject(instance);
    }

    /**
     * Forwards to inject(SettingsFragment).
     */
    @Override
    public final void injectSettingsFragment(SettingsFragment instance) {
        inject(instance);
    }

    /**
     * First of three injectFragment overloads that Java tells apart only by parameter type; this
     * FilterBarFragment one forwards to inject(FilterBarFragment).
     */
    @Override
    public final void injectFragment(FilterBarFragment instance) {
        inject(instance);
    }

    /**
     * The FilterFragment overload of injectFragment.
     */
    @Override
    public final void injectFragment(FilterFragment instance) {
        inject(instance);
    }

    /**
     * The WebContentFragment overload of injectFragment. Another fragment type using this name
     * would need its own overload here and a matching inject declaration above.
     */
    @Override
    public final void injectFragment(WebContentFragment instance) {
        inject(instance);
    }
}
