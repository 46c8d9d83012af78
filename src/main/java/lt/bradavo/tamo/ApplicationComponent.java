/*
 * Builds and caches the objects that the app, its activities, fragments, custom views, view models
 * and push service receive, in nested scopes. The outer class holds application-wide singletons,
 * ActivityRetainedComponent holds a MessageApi and CachedRepository per retained component, and
 * ActivityComponent holds two helpers built from its Activity. The fragment, view, view-model and
 * service components keep no cached objects of their own and pull from the scopes around them.
 * Each cached object is created on first use by its getter, which calls the getters of its
 * dependencies, so one request can build a whole chain. Inner components reach outer getters
 * through Java inner-class access, so deeper levels share one ActionDispatcher, AppPreferences and
 * set of API clients.
 */
package lt.bradavo.tamo;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lt.bradavo.tamo.api.ContentApi;
import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.api.InstallationApi;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.screens.ActivityFieldInjector;
import lt.bradavo.tamo.screens.BrowserActivityInjector;
import lt.bradavo.tamo.base.BrowserHelperProvider;
import lt.bradavo.tamo.base.FragmentHelperProvider;
import lt.bradavo.tamo.ui.fragments.AwardsFragment;
import lt.bradavo.tamo.ui.fragments.AwardsFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.EventListFragment;
import lt.bradavo.tamo.ui.fragments.EventListFragmentInjector;
import lt.bradavo.tamo.ui.fragments.LessonsFragment;
import lt.bradavo.tamo.ui.fragments.LessonsFragmentInjector;
import lt.bradavo.tamo.ui.fragments.NotificationsFragment;
import lt.bradavo.tamo.ui.fragments.NotificationsFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.MessageBoxFragment;
import lt.bradavo.tamo.ui.fragments.MessageBoxFragmentInjector;
import lt.bradavo.tamo.ui.fragments.RatingsFragment;
import lt.bradavo.tamo.ui.fragments.ActionFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.WorkFragment;
import lt.bradavo.tamo.ui.fragments.WorkFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.AssessmentsFragment;
import lt.bradavo.tamo.ui.fragments.AssessmentsFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.PeriodAssessmentsFragment;
import lt.bradavo.tamo.ui.fragments.PeriodAssessmentsFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.PushNotificationSettingsFragment;
import lt.bradavo.tamo.ui.fragments.PushSettingsFragmentInjector;
import lt.bradavo.tamo.ui.fragments.FragmentHelperInjector;
import lt.bradavo.tamo.ui.fragments.ScheduleFragment;
import lt.bradavo.tamo.ui.fragments.MessageComposeMembersInjector;
import lt.bradavo.tamo.ui.fragments.MoreActionFragment;
import lt.bradavo.tamo.ui.fragments.MoreActionFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.MessageReadFragment;
import lt.bradavo.tamo.ui.fragments.MessageReadMembersInjector;
import lt.bradavo.tamo.ui.fragments.MessageComposeFragment;
import lt.bradavo.tamo.ui.fragments.MessageComposeFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.MoreFragment;
import lt.bradavo.tamo.ui.fragments.MoreFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.DebugFragment;
import lt.bradavo.tamo.ui.fragments.DebugFragmentMembersInjector;
import lt.bradavo.tamo.ui.fragments.TermsFragment;
import lt.bradavo.tamo.ui.fragments.SettingsFragment;
import lt.bradavo.tamo.ui.fragments.DispatcherFieldsInjector;
import lt.bradavo.tamo.ui.fragments.DetailFragment;
import lt.bradavo.tamo.ui.fragments.DetailFragmentMembersInjector;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.cache.EventRepository;
import lt.bradavo.tamo.data.cache.RoleSelector;
import lt.bradavo.tamo.data.cache.SettingsRepository;
import lt.bradavo.tamo.data.cache.SubscriptionRepository;
import lt.bradavo.tamo.data.cache.TimeProvider;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.AppSettings;
import lt.bradavo.tamo.helpers.NonNullContext;
import lt.bradavo.tamo.fcm.TamoFcmListenerService;
import lt.bradavo.tamo.fcm.TamoFcmListenerServiceMembersInjector;
import lt.bradavo.tamo.models.view.AgendaViewModel;
import lt.bradavo.tamo.models.view.AgendaViewModel_HiltModules_KeyModule_ProvideFactory;
import lt.bradavo.tamo.models.view.SubscriptionViewModel;
import lt.bradavo.tamo.models.view.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import lt.bradavo.tamo.models.view.UserViewModel;
import lt.bradavo.tamo.models.view.UserViewModel_HiltModules_KeyModule_ProvideFactory;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.ContentActivityMembersInjector;
import lt.bradavo.tamo.ui.content.container.ContainerMembersInjector;
import lt.bradavo.tamo.ui.content.container.SinglePageContentContainer;
import lt.bradavo.tamo.ui.filter.FilterActivity;
import lt.bradavo.tamo.ui.filter.FilterActivityMembersInjector;
import lt.bradavo.tamo.ui.filter.FilterBarFragment;
import lt.bradavo.tamo.ui.filter.FilterBarFragmentMembersInjector;
import lt.bradavo.tamo.ui.filter.FilterFragment;
import lt.bradavo.tamo.ui.filter.FilterFragmentMembersInjector;
import lt.bradavo.tamo.ui.login.ImpersonateActivity;
import lt.bradavo.tamo.ui.login.ImpersonateActivityMembersInjector;
import lt.bradavo.tamo.ui.login.LoginActivity;
import lt.bradavo.tamo.ui.login.LoginActivityMembersInjector;
import lt.bradavo.tamo.ui.pages.agenda.CalendarViewMembersInjector;
import lt.bradavo.tamo.ui.pages.agenda.MonthlyCalendarView;
import lt.bradavo.tamo.ui.pages.agenda.RoleSelectionDialog;
import lt.bradavo.tamo.ui.pages.agenda.RoleSelectionDialogMembersInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyHeaderFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyHeaderMembersInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyListFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyListMembersInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaHeaderFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaHeaderFragmentMembersInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsContentFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaFragmentMembersInjector;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDailyFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsFragment;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsMembersInjector;
import lt.bradavo.tamo.ui.shell.DialogShellFragment;
import lt.bradavo.tamo.ui.shell.MessageShellActivity;
import lt.bradavo.tamo.ui.shell.MessageShellActivity_MembersInjector;
import lt.bradavo.tamo.ui.shell.ShellActivity;
import lt.bradavo.tamo.ui.shell.ShellActivity_MembersInjector;
import lt.bradavo.tamo.ui.shell.ShellMembersInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionActivity;
import lt.bradavo.tamo.ui.subscription.SubscriptionActivityMembersInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionChooseFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionChooseFragment_MembersInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionHostFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionHostFragment_MembersInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionInfoFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionInfoFragment_MembersInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionStateFragment;
import lt.bradavo.tamo.ui.subscription.PaymentFragment;
import lt.bradavo.tamo.ui.subscription.PaymentFragmentMembersInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionStartFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionStartFragmentInjector;
import lt.bradavo.tamo.ui.subscription.InfoFragment;
import lt.bradavo.tamo.ui.subscription.InfoFragmentMembersInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionFragmentMembersInjector;
import lt.bradavo.tamo.ui.subscription.SubscriptionWebPayFragment;
import lt.bradavo.tamo.ui.subscription.BaseFragmentMembersInjector;
import lt.bradavo.tamo.ui.web.DomainAwareWebFragment;
import lt.bradavo.tamo.ui.web.DomainAwareWebFragment_MembersInjector;
import lt.bradavo.tamo.ui.web.WebContentActivity;
import lt.bradavo.tamo.ui.web.WebContentFragment;
import lt.bradavo.tamo.ui.web.WebContentFragment_MembersInjector;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.widgets.styleable.ContentViewMembersInjector;
import lt.bradavo.tamo.utils.widgets.styleable.ImageViewMembersInjector;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableImageView;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableTextView;
import lt.bradavo.tamo.utils.widgets.styleable.TextViewMembersInjector;

/** Root Dagger component of the app's dependency graph. */
public final class ApplicationComponent extends BaseTamoComponent {
    // Each slot holds a MemoizedSentinel marker until its singleton is created (double-checked locking).
    private volatile Object realmMigration = new MemoizedSentinel();
    /**
     * Holds the version code from VersionCodeProvider, kept as an Integer because every slot is
     * typed Object; it is read only through getVersionCode(), which unboxes it.
     */
    private volatile Object versionCode = new MemoizedSentinel();
    /**
     * Holds the RealmConfiguration that injectApplication() hands to the application; it is built
     * from the application Context, the version code and the migration.
     */
    private volatile Object realmConfiguration = new MemoizedSentinel();
    /**
     * Holds the SettingsRepository, built from the repository (ContentApi) and appSettings slots;
     * both the application and AppSettings receive this one object.
     */
    private volatile Object sessionManager = new MemoizedSentinel();
    /**
     * Holds the ContentApi client, one of three API clients built from the same AppPreferences,
     * OkHttpClient and Gson.
     */
    private volatile Object repository = new MemoizedSentinel();
    /**
     * Holds the TamoApi client, which feeds SubscriptionRepository, RoleSelector, each retained
     * component's MessageApi and the login and impersonation screens.
     */
    private volatile Object remoteDataSource = new MemoizedSentinel();
    /**
     * Holds the EventRepository; filling it first fills the repository, appSettings and
     * userRepository slots, and through userRepository most of the other slots.
     */
    private volatile Object subscriptionService = new MemoizedSentinel();
    /**
     * Holds the InstallationApi; in this class its only consumer is the FlagStore built by
     * getPreferences().
     */
    private volatile Object apiService = new MemoizedSentinel();
    /**
     * Holds the single ActionDispatcher; every dispatcher injection in this class, at activity,
     * fragment or view level, receives this one object.
     */
    private volatile Object dispatcher = new MemoizedSentinel();
    /**
     * Holds the Gson instance from SchedulerProvider, passed to all three API client providers.
     */
    private volatile Object scheduler = new MemoizedSentinel();
    /**
     * Holds the SubscriptionRepository, built from TamoApi and AppPreferences.
     */
    private volatile Object subscriptionRepository = new MemoizedSentinel();
    /**
     * Holds the one OkHttpClient passed to the InstallationApi, TamoApi and ContentApi providers.
     */
    private volatile Object httpClient = new MemoizedSentinel();
    /**
     * Holds the FlagStore, built from the application Context, AppPreferences and InstallationApi.
     */
    private volatile Object preferences = new MemoizedSentinel();
    /**
     * Holds the RoleSelector, the slot with the widest set of inputs in this class.
     */
    private volatile Object userRepository = new MemoizedSentinel();
    /**
     * Holds the AppPreferences, built from the application Context alone; nearly every other slot
     * and injector depends on it.
     */
    private volatile Object appSettings = new MemoizedSentinel();
    /**
     * Holds the TimeProvider, created with no arguments.
     */
    private volatile Object navigator = new MemoizedSentinel();
    /**
     * Holds the AppSettings object, which wraps the SettingsRepository.
     */
    private volatile Object analytics = new MemoizedSentinel();
    /**
     * Supplies the application Context and Application object; it is the only outside input the
     * graph needs, and being final, every getter reads the same module.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Stores the module and nothing else; no slot is filled here, so creating the component costs
     * little and each object appears only when its getter first runs.
     */
    private ApplicationComponent(ApplicationContextModule applicationContextModuleParam) {

        this.applicationContextModule = applicationContextModuleParam;
    }

    /**
     * The only way to get an instance, since both this class's constructor and the builder's
     * constructor are private.
     */
    public static ApplicationComponentBuilder newBuilder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * The returned builder needs no input, so build() can be called on it at once; the retained
     * component it makes reaches the application singletons through this instance.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    /**
     * Returns a builder for the service-level component that injects TamoFcmListenerService; a
     * Service must be passed to that builder before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new FcmServiceComponentBuilder();
    }

    /**
     * Entry point for the application object; all work happens in injectApplication, which is also
     * where the Realm objects are first built.
     */
    @Override
    public void inject(TamoApplication app) {
        injectApplication(app);
    }

    /**
     * Builds the EventRepository on first call. The RoleSelector argument pulls in the dispatcher,
     * FlagStore, InstallationApi, ContentApi, TamoApi, OkHttpClient and Gson, so a cold first call
     * fills most slots of this component; later calls return the cached object.
     */
    private EventRepository getSubscriptionService() {
        // Reads the volatile slot once into a local, so the common case, where the object already
        // exists, costs one volatile read and takes no lock.
        Object localInstance = this.subscriptionService;
        if (localInstance instanceof MemoizedSentinel) {
            // Locks the sentinel object itself rather than the component, so each slot has its own
            // lock and different slots can be filled at the same time on different threads.
            synchronized (localInstance) {
                // Reads the slot again under the lock because another thread may have filled it
                // while this one waited. Example: threads A and B both see the sentinel; A locks
                // first and stores the EventRepository; B then enters, rereads, finds the
                // repository and skips construction, so both return the same instance.
                localInstance = this.subscriptionService;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = new EventRepository(getRepository(), this.getAppSettings(), getUserRepository());
                    // Dagger's check receives the slot's current content: if a recursive call on
                    // this same thread (Java monitors are reentrant) has already stored a
                    // different object, it throws IllegalStateException rather than keep two
                    // instances.
                    DoubleCheck.reentrantCheck(this.subscriptionService, localInstance);
                    // The volatile write publishes the finished object to other threads; after it,
                    // the instanceof test fails for every caller and this slot's lock is never
                    // taken again.
                    this.subscriptionService = localInstance;
                }
            }
        }
        // The cast holds because the only value other than the sentinel ever written to this slot
        // is the EventRepository built above.
        return (EventRepository) localInstance;
    }

    /**
     * Gets the shared Gson from SchedulerProvider; it has no inputs, so its first call never fills
     * another slot.
     */
    private Gson getScheduler() {
        Object localInstance = this.scheduler;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.scheduler;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = SchedulerProvider.provide();
                    DoubleCheck.reentrantCheck(this.scheduler, localInstance);
                    this.scheduler = localInstance;
                }
            }
        }
        return (Gson) localInstance;
    }

    /**
     * Builds AppPreferences from the application Context; most getters and injectors in every
     * scope call this one, and it never calls another getter.
     */
    private AppPreferences getAppSettings() {
        Object localInstance = this.appSettings;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.appSettings;
                if (localInstance instanceof MemoizedSentinel) {
                    // provideContext reads the Context held by applicationContextModule; no other
                    // component state is touched.
                    localInstance = new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
                    DoubleCheck.reentrantCheck(this.appSettings, localInstance);
                    this.appSettings = localInstance;
                }
            }
        }
        return (AppPreferences) localInstance;
    }

    /**
     * Builds the InstallationApi from AppPreferences, the shared OkHttpClient and the shared Gson,
     * so it uses the same client object as ContentApi and TamoApi.
     */
    private InstallationApi getInstallationApi() {
        Object localInstance = this.apiService;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.apiService;
                if (localInstance instanceof MemoizedSentinel) {
                    // Java evaluates arguments left to right, so a cold call fills the
                    // appSettings, httpClient and scheduler slots in that order before the
                    // provider runs.
                    localInstance = InstallationApiProvider.provide(getAppSettings(), getHttpClient(), getScheduler());
                    DoubleCheck.reentrantCheck(this.apiService, localInstance);
                    this.apiService = localInstance;
                }
            }
        }
        return (InstallationApi) localInstance;
    }

    /**
     * Builds FlagStore from the application Context, AppPreferences and InstallationApi.
     * RoleSelector, CachedRepository, ContentActivity, PushNotificationSettingsFragment,
     * SinglePageContentContainer and TamoFcmListenerService all receive this same instance.
     */
    private FlagStore getPreferences() {
        Object localInstance = this.preferences;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.preferences;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = new FlagStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), this.getAppSettings(), getInstallationApi());
                    DoubleCheck.reentrantCheck(this.preferences, localInstance);
                    this.preferences = localInstance;
                }
            }
        }
        return (FlagStore) localInstance;
    }

    /**
     * Gets the RealmMigration from RealmMigrationProvider; in this class only
     * getRealmConfiguration asks for it.
     */
    private RealmMigration getRealmMigration() {
        Object localInstance = this.realmMigration;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.realmMigration;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = RealmMigrationProvider.provide();
                    DoubleCheck.reentrantCheck(this.realmMigration, localInstance);
                    this.realmMigration = localInstance;
                }
            }
        }
        return (RealmMigration) localInstance;
    }

    /**
     * Creates the TimeProvider with no arguments; it is injected only into AgendaDailyListFragment
     * and AgendaDetailsFragment.
     */
    private TimeProvider getNavigator() {
        Object localInstance = this.navigator;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.navigator;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = new TimeProvider();
                    DoubleCheck.reentrantCheck(this.navigator, localInstance);
                    this.navigator = localInstance;
                }
            }
        }
        return (TimeProvider) localInstance;
    }

    /**
     * Builds the SettingsRepository from ContentApi and AppPreferences; it reaches the application
     * through injectApplication and the agenda list through the AppSettings from getAnalytics.
     */
    private SettingsRepository getSessionManager() {
        Object localInstance = this.sessionManager;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.sessionManager;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = new SettingsRepository(getRepository(), this.getAppSettings());
                    DoubleCheck.reentrantCheck(this.sessionManager, localInstance);
                    this.sessionManager = localInstance;
                }
            }
        }
        return (SettingsRepository) localInstance;
    }

    /**
     * Builds the TamoApi client from the same AppPreferences, OkHttpClient and Gson as the other
     * two API clients, so all three share one client and one Gson.
     */
    private TamoApi getRemoteDataSource() {
        Object localInstance = this.remoteDataSource;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.remoteDataSource;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = TamoApiProvider.provide(getAppSettings(), getHttpClient(),
                            getScheduler());
                    DoubleCheck.reentrantCheck(this.remoteDataSource, localInstance);
                    this.remoteDataSource = localInstance;
                }
            }
        }
        return (TamoApi) localInstance;
    }

    /**
     * Builds the RealmConfiguration from the application Context, the version code and the
     * migration; a cold call fills the versionCode slot and then the realmMigration slot before
     * the provider runs.
     */
    private RealmConfiguration getRealmConfiguration() {
        Object localInstance = this.realmConfiguration;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.realmConfiguration;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = RealmConfigurationProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                            getVersionCode(), getRealmMigration());
                    DoubleCheck.reentrantCheck(this.realmConfiguration, localInstance);
                    this.realmConfiguration = localInstance;
                }
            }
        }
        return (RealmConfiguration) localInstance;
    }

    /**
     * Caches the version code the same way as the object slots: the value is kept as an Integer in
     * the Object slot and unboxed on return. Example: if the provider yields 42, the slot holds
     * Integer 42 and every later call returns 42 without calling the provider again.
     */
    private int getVersionCode() {
        Object localInstance = this.versionCode;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.versionCode;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = VersionCodeProvider.provide();
                    DoubleCheck.reentrantCheck(this.versionCode, localInstance);
                    this.versionCode = localInstance;
                }
            }
        }
        return ((Integer) localInstance).intValue();
    }

    /**
     * Builds the ContentApi client; it feeds SettingsRepository, EventRepository, RoleSelector and
     * each retained component's MessageApi.
     */
    private ContentApi getRepository() {
        Object localInstance = this.repository;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.repository;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = ContentApiProvider.provide(getAppSettings(), getHttpClient(),
                            getScheduler());
                    DoubleCheck.reentrantCheck(this.repository, localInstance);
                    this.repository = localInstance;
                }
            }
        }
        return (ContentApi) localInstance;
    }

    /**
     * Gets the OkHttpClient from HttpClientProvider with no inputs; as the single client passed to
     * all three API providers, its connection pool and settings are shared by them.
     */
    private OkHttpClient getHttpClient() {
        Object localInstance = this.httpClient;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.httpClient;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = HttpClientProvider.provide();
                    DoubleCheck.reentrantCheck(this.httpClient, localInstance);
                    this.httpClient = localInstance;
                }
            }
        }
        return (OkHttpClient) localInstance;
    }

    /**
     * Builds SubscriptionRepository from TamoApi and AppPreferences; SubscriptionViewModel,
     * AgendaFragment and RoleSelectionDialog all receive this same object.
     */
    private SubscriptionRepository getSubscriptionRepository() {
        Object localInstance = this.subscriptionRepository;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.subscriptionRepository;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = new SubscriptionRepository(getRemoteDataSource(), this.getAppSettings());
                    DoubleCheck.reentrantCheck(this.subscriptionRepository, localInstance);
                    this.subscriptionRepository = localInstance;
                }
            }
        }
        return (SubscriptionRepository) localInstance;
    }

    /**
     * Builds RoleSelector from the dispatcher, FlagStore, ContentApi, TamoApi and AppPreferences.
     * Because FlagStore needs InstallationApi, a cold call fills the dispatcher, appSettings,
     * httpClient, scheduler, apiService, preferences, repository and remoteDataSource slots, in
     * that order.
     */
    private RoleSelector getUserRepository() {
        Object localInstance = this.userRepository;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.userRepository;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = new RoleSelector(getDispatcher(), getPreferences(), getRepository(), getRemoteDataSource(), this.getAppSettings());
                    DoubleCheck.reentrantCheck(this.userRepository, localInstance);
                    this.userRepository = localInstance;
                }
            }
        }
        return (RoleSelector) localInstance;
    }

    /**
     * Gets the ActionDispatcher from ActionDispatcherProvider with no inputs; activities,
     * fragments and views in every scope share it.
     */
    private ActionDispatcher getDispatcher() {
        Object localInstance = this.dispatcher;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.dispatcher;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = ActionDispatcherProvider.provide();
                    DoubleCheck.reentrantCheck(this.dispatcher, localInstance);
                    this.dispatcher = localInstance;
                }
            }
        }
        return (ActionDispatcher) localInstance;
    }

    /**
     * Wraps the SettingsRepository in an AppSettings object; the agenda list fragment's position
     * provider is its only consumer in this class.
     */
    private AppSettings getAnalytics() {
        Object localInstance = this.analytics;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.analytics;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = new AppSettings(getSessionManager());
                    DoubleCheck.reentrantCheck(this.analytics, localInstance);
                    this.analytics = localInstance;
                }
            }
        }
        return (AppSettings) localInstance;
    }

    /**
     * Fills the application's fields in a fixed order: the RealmConfiguration first, which creates
     * the version code and migration, then AppPreferences, then SettingsRepository, which reuses
     * that AppPreferences and builds ContentApi over the shared OkHttpClient and Gson.
     */
    private TamoApplication injectApplication(TamoApplication instance) {
        TamoApplication_MembersInjector.injectRealmConfiguration(instance, getRealmConfiguration());
        TamoApplication_MembersInjector.injectAppPreferences(instance, getAppSettings());
        TamoApplication_MembersInjector.injectSettingsRepository(instance, getSessionManager());
        return instance;
    }

    /**
     * Needs no input, so build() cannot fail for a missing value; each call returns a separate
     * component whose three slots start as sentinels.
     */
    private final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        public BaseActivityRetainedComponent build() {
            return new ActivityRetainedComponent();
        }
    }

    /**
     * Collects the one module the root component needs before it can be built.
     */
    public static final class ApplicationComponentBuilder {
        private ApplicationContextModule applicationContextModule;

        /**
         * Throws NullPointerException on a null module at once, so the error shows at the setter
         * rather than at build(); calling it again replaces the earlier module.
         */
        public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            Preconditions.checkNotNull(applicationContextModule);
            this.applicationContextModule = (ApplicationContextModule) applicationContextModule;
            return this;
        }

        /**
         * Throws IllegalStateException if the module was never set. Each build() makes a separate
         * ApplicationComponent with its own slots, so objects from two builds are never the same
         * instance.
         */
        public BaseTamoComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new ApplicationComponent(applicationContextModule);
        }

        /**
         * Private, so a builder can only be had from newBuilder().
         */
        private ApplicationComponentBuilder() {
        }
    }

    /**
     * Holds the MessageApi, the CachedRepository and the object cached in hiltManager. Each is
     * created once for this component instance. Each call to ApplicationComponent.retainedComponentBuilder() yields a
     * builder that makes a new ActivityRetainedComponent, so these are not shared across such
     * instances. The application-level singletons are shared.
     */
    private final class ActivityRetainedComponent extends BaseActivityRetainedComponent {
        /**
         * Holds the retained-lifecycle object from the library's lifecycle factory, kept as a
         * plain Object and cast only when getActivityRetainedLifecycle() exposes it.
         */
        private volatile Object hiltManager = new MemoizedSentinel();
        /**
         * Holds this retained component's MessageApi.
         */
        private volatile Object roomManager = new MemoizedSentinel();
        /**
         * Holds this retained component's CachedRepository, which is built over the MessageApi in
         * roomManager.
         */
        private volatile Object notificationHelper = new MemoizedSentinel();

        /**
         * Stores nothing; the enclosing ApplicationComponent supplies every application-level
         * dependency.
         */
        private ActivityRetainedComponent() {
        }

        /**
         * Each call yields a new builder; every ActivityComponent built from it is an inner object
         * of this retained component, so those activities share its MessageApi and
         * CachedRepository.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl();
        }

        /**
         * The cast relies on getHiltManager() only ever storing the object made by the lifecycle
         * factory.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) getHiltManager();
        }

        /**
         * Creates the lifecycle object once per retained component with the same double-checked
         * scheme as the application slots.
         */
        private Object getHiltManager() {
            Object localInstance = this.hiltManager;
            if (localInstance instanceof MemoizedSentinel) {
                synchronized (localInstance) {
                    localInstance = this.hiltManager;
                    if (localInstance instanceof MemoizedSentinel) {
                        localInstance = dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(this.hiltManager, localInstance);
                        this.hiltManager = localInstance;
                    }
                }
            }
            return localInstance;
        }

        /**
         * Builds the MessageApi from the application-level TamoApi, ContentApi and AppPreferences,
         * so two retained components get two MessageApi objects over the same clients.
         */
        private MessageApi getRoomManager() {
            Object localInstance = this.roomManager;
            if (localInstance instanceof MemoizedSentinel) {
                synchronized (localInstance) {
                    localInstance = this.roomManager;
                    if (localInstance instanceof MemoizedSentinel) {
                        localInstance = new MessageApi(getRemoteDataSource(), getRepository(), getAppSettings());
                        DoubleCheck.reentrantCheck(this.roomManager, localInstance);
                        this.roomManager = localInstance;
                    }
                }
            }
            return (MessageApi) localInstance;
        }

        /**
         * Builds CachedRepository from this component's MessageApi plus the application FlagStore,
         * AppPreferences and dispatcher; since MessageApi is the first argument, a cold call fills
         * roomManager before anything else.
         */
        private CachedRepository getNotificationHelper() {
            Object localInstance = this.notificationHelper;
            if (localInstance instanceof MemoizedSentinel) {
                synchronized (localInstance) {
                    localInstance = this.notificationHelper;
                    if (localInstance instanceof MemoizedSentinel) {
                        localInstance = new CachedRepository(getRoomManager(), getPreferences(), getAppSettings(), getDispatcher());
                        DoubleCheck.reentrantCheck(this.notificationHelper, localInstance);
                        this.notificationHelper = localInstance;
                    }
                }
            }
            return (CachedRepository) localInstance;
        }

        /**
         * Collects the SavedStateHandle for one ViewModelComponent;
         * ActivityComponent.getHiltInternalFactoryFactory makes a new one of these for each
         * factory it returns.
         */
        private final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            private SavedStateHandle savedStateHandle;

            /**
             * The interface setter forwards to d(), so both routes share one null check and one
             * field write.
             */
            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle arg0) {
                return this.d(arg0);
            }

            /**
             * Building requires d() or savedStateHandle() to have supplied the saved-state handle first.
             */
            @Override
            public BaseViewModelComponent build() {
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                return new ViewModelComponent(savedStateHandle);
            }

            /**
             * Throws NullPointerException on a null handle; a second call overwrites the first.
             */
            public ViewModelComponentBuilder d(SavedStateHandle handle) {
                Preconditions.checkNotNull(handle);
                this.savedStateHandle = (SavedStateHandle) handle;
                return this;
            }
        }

        /**
         * Supplies view models without caching them: each provider builds a new instance on every
         * get(), while the repositories it passes in are the application-level singletons.
         */
        private final class ViewModelComponent extends BaseViewModelComponent {
            /**
             * Caches the provider, not the view model; it stays null until
             * agendaViewModelProvider() first runs.
             */
            private volatile Provider<AgendaViewModel> agendaProvider;

            /**
             * Keeps nothing from the handle, as none of the three view model constructors below
             * takes one.
             */
            private ViewModelComponent(SavedStateHandle savedStateHandle) {
            }

            /**
             * Builds a new three-entry map on each call, keyed by the fully qualified class names
             * written out as string literals; the key set from getViewMap() comes from the
             * key-module factories instead, so both must spell the same names for a view model to
             * be found.
             */
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                return (Map) MapBuilder.newMapBuilder(3).put("lt.bradavo.tamo.models.view.AgendaViewModel", this.agendaViewModelProvider()).put("lt.bradavo.tamo.models.view.SubscriptionViewModel", this.subscriptionViewModelProvider()).put("lt.bradavo.tamo.models.view.UserViewModel", this.userViewModelProvider()).build();
            }

            /**
             * Caches a provider whose id 0 makes get() call createAgendaViewModel(); the provider
             * holds nothing but that id.
             */
            private Provider<AgendaViewModel> agendaViewModelProvider() {
                Provider localInstance = this.agendaProvider;
                if (localInstance == null) {
                    localInstance = new ViewModelFactoryProvider<>(0);
                    this.agendaProvider = localInstance;
                }
                return localInstance;
            }

            /**
             * Each call makes a new AgendaViewModel over the application-level EventRepository.
             */
            private AgendaViewModel createAgendaViewModel() {
                return new AgendaViewModel(getSubscriptionService());
            }

            /**
             * Routes get() by its id to one of the three create methods; the ids 0, 1 and 2 passed
             * by the three accessors must match the branches below.
             */
            private final class ViewModelFactoryProvider<T> implements Provider<T> {
                private final int id;

                ViewModelFactoryProvider(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    // Example: subscriptionViewModelProvider() passes 1, so get() takes the second
                    // branch and returns a new SubscriptionViewModel over the shared
                    // SubscriptionRepository.
                    int i = this.id;
                    if (i == 0) {
                        return (T) createAgendaViewModel();
                    } else if (i == 1) {
                        return (T) createSubscriptionViewModel();
                    } else if (i == 2) {
                        return (T) createUserViewModel();
                    } else {
                        // The three accessors only ever pass 0, 1 or 2, so any other id fails with
                        // an AssertionError that carries the id.
                        throw new AssertionError(this.id);
                    }
                }
            }

            /**
             * Same lazy caching as agendaProvider, for the provider with id 1.
             */
            private volatile Provider<SubscriptionViewModel> subscriptionProvider;

            /**
             * A new SubscriptionViewModel per call, over the application-level
             * SubscriptionRepository.
             */
            private SubscriptionViewModel createSubscriptionViewModel() {
                return new SubscriptionViewModel(getSubscriptionRepository());
            }

            /**
             * Creates the id-1 provider on first call and returns the cached one after that.
             */
            private Provider<SubscriptionViewModel> subscriptionViewModelProvider() {
                Provider localInstance = this.subscriptionProvider;
                if (localInstance == null) {
                    localInstance = new ViewModelFactoryProvider<>(1);
                    this.subscriptionProvider = localInstance;
                }
                return localInstance;
            }

            /**
             * Same lazy caching, for the provider with id 2.
             */
            private volatile Provider<UserViewModel> userProvider;

            /**
             * A new UserViewModel per call, over the application-level RoleSelector.
             */
            private UserViewModel createUserViewModel() {
                return new UserViewModel(getUserRepository());
            }

            /**
             * Creates the id-2 provider on first call and returns the cached one after that.
             */
            private Provider<UserViewModel> userViewModelProvider() {
                Provider localInstance = this.userProvider;
                if (localInstance == null) {
                    localInstance = new ViewModelFactoryProvider<>(2);
                    this.userProvider = localInstance;
                }
                return localInstance;
            }
        }

        /**
         * Collects the Activity for one ActivityComponent; activity() and c() both store it after
         * a null check.
         */
        private final class ActivityComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            private Activity activity;

            /**
             * Throws NullPointerException on a null activity; a later call replaces the stored
             * one.
             */
            public ActivityComponentBuilderImpl c(Activity activity) {
                Preconditions.checkNotNull(activity);
                this.activity = (Activity) activity;
                return this;
            }

            @Override
            public BaseActivityComponent build() {
                // Building requires an Activity to have been supplied through activity() or c() first.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityComponent(activity);
            }

            /**
             * Forwards to c() and returns this builder, so the interface setter and c() behave the
             * same.
             */
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity) {
                c(activity);
                return this;
            }
        }

        /**
         * Per-activity scope: holds the activity and two objects built from it, and reaches the
         * retained and application slots through its enclosing instances. Each of its activity
         * injectors starts with the same four base-activity fields before adding fields of its
         * own.
         */
        private final class ActivityComponent extends BaseActivityComponent {
            /**
             * The activity given to the builder; it is the only input to the ActivityTitleHelper
             * and NonNullContext below.
             */
            private final Activity activity;
            /**
             * Holds this activity's ActivityTitleHelper.
             */
            private volatile Object fragmentManagerHolder = new MemoizedSentinel();
            /**
             * Holds this activity's NonNullContext.
             */
            private volatile Object fragmentHelper = new MemoizedSentinel();

            /**
             * Stores only the activity; both per-activity slots start as sentinels and are filled
             * on demand.
             */
            private ActivityComponent(Activity activityParam) {

                this.activity = activityParam;
            }

            /**
             * Builds one ActivityTitleHelper per ActivityComponent; every fragment under this
             * activity that gets a navigator or tracker receives this same helper.
             */
            private ActivityTitleHelper getFragmentManagerHolder() {
                Object localInstance = this.fragmentManagerHolder;
                if (localInstance instanceof MemoizedSentinel) {
                    synchronized (localInstance) {
                        localInstance = this.fragmentManagerHolder;
                        if (localInstance instanceof MemoizedSentinel) {
                            localInstance = new ActivityTitleHelper(this.activity);
                            DoubleCheck.reentrantCheck(this.fragmentManagerHolder, localInstance);
                            this.fragmentManagerHolder = localInstance;
                        }
                    }
                }
                return (ActivityTitleHelper) localInstance;
            }

            /**
             * Each overload routes one activity type to its private injector; Java picks the
             * overload from the argument's static type.
             */
            @Override
            public void inject(ContentActivity instance) {
                injectContentActivity(instance);
            }

            @Override
            public void inject(MessageShellActivity instance) {
                injectMessageShellActivity(instance);
            }

            @Override
            public void inject(FilterActivity instance) {
                injectFilterActivity(instance);
            }

            @Override
            public void inject(ShellActivity instance) {
                injectShellActivity(instance);
            }

            @Override
            public void inject(LoginActivity instance) {
                injectLoginActivity(instance);
            }

            @Override
            public void inject(ImpersonateActivity instance) {
                injectImpersonateActivity(instance);
            }

            @Override
            public void inject(WebContentActivity instance) {
                injectWebContentActivity(instance);
            }

            @Override
            public void inject(SubscriptionActivity instance) {
                injectSubscriptionActivity(instance);
            }

            /**
             * Hands the library's default view model factory the Application, the set of allowed
             * view model keys and a new ViewModelComponentBuilder; each call makes a new factory
             * object and a new builder.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), this.getViewMap(), new ViewModelComponentBuilder());
            }

            /**
             * Returns a new builder each time; view components built from it inject from this
             * activity's enclosing scopes.
             */
            @Override
            public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
                return new ViewComponentBuilder();
            }

            /**
             * Returns a new builder each time; fragments injected through it share this activity's
             * ActivityTitleHelper and NonNullContext.
             */
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder();
            }

            /**
             * After the four base fields and a browser helper, ContentActivity's own injector sets
             * AppPreferences and MessageApi again; both getters are memoized, so base and subclass
             * fields get the same objects. The browser helper comes from
             * BrowserHelperProvider.provide() on each injection, with no caching here.
             */
            private ContentActivity injectContentActivity(ContentActivity instance) {
                ActivityFieldInjector.injectAppPreferences(instance, getAppSettings());
                ActivityFieldInjector.injectCachedRepository(instance, getNotificationHelper());
                ActivityFieldInjector.injectMessageApi(instance, getRoomManager());
                ActivityFieldInjector.injectEventRepository(instance, getSubscriptionService());
                BrowserActivityInjector.injectBrowserHelper(instance, BrowserHelperProvider.provide());
                ContentActivityMembersInjector.injectAppPreferences(instance, getAppSettings());
                ContentActivityMembersInjector.injectMessageApi(instance, getRoomManager());
                ContentActivityMembersInjector.injectFlagStore(instance, getPreferences());
                ContentActivityMembersInjector.injectActionDispatcher(instance, getDispatcher());
                return instance;
            }

            /**
             * The four base-activity fields plus the shared dispatcher; no browser helper is
             * injected here.
             */
            private MessageShellActivity injectMessageShellActivity(MessageShellActivity instance) {
                ActivityFieldInjector.injectAppPreferences(instance, getAppSettings());
                ActivityFieldInjector.injectCachedRepository(instance, getNotificationHelper());
                ActivityFieldInjector.injectMessageApi(instance, getRoomManager());
                ActivityFieldInjector.injectEventRepository(instance, getSubscriptionService());
                MessageShellActivity_MembersInjector.injectDispatcher(instance, getDispatcher());
                return instance;
            }

            /**
             * Same shape as injectMessageShellActivity: the four base fields, then the dispatcher.
             */
            private FilterActivity injectFilterActivity(FilterActivity instance) {
                ActivityFieldInjector.injectAppPreferences(instance, getAppSettings());
                ActivityFieldInjector.injectCachedRepository(instance, getNotificationHelper());
                ActivityFieldInjector.injectMessageApi(instance, getRoomManager());
                ActivityFieldInjector.injectEventRepository(instance, getSubscriptionService());
                FilterActivityMembersInjector.injectDispatcher(instance, getDispatcher());
                return instance;
            }

            /**
             * Base fields, then a browser helper, then the dispatcher, in the same order as
             * injectSubscriptionActivity.
             */
            private ShellActivity injectShellActivity(ShellActivity instance) {
                ActivityFieldInjector.injectAppPreferences(instance, getAppSettings());
                ActivityFieldInjector.injectCachedRepository(instance, getNotificationHelper());
                ActivityFieldInjector.injectMessageApi(instance, getRoomManager());
                ActivityFieldInjector.injectEventRepository(instance, getSubscriptionService());
                BrowserActivityInjector.injectBrowserHelper(instance, BrowserHelperProvider.provide());
                ShellActivity_MembersInjector.injectDispatcher(instance, getDispatcher());
                return instance;
            }

            /**
             * LoginActivity's own injector sets MessageApi and CachedRepository again after the
             * base injector did; the same memoized objects end up in both places. It also receives
             * the TamoApi client and a browser helper.
             */
            private LoginActivity injectLoginActivity(LoginActivity instance) {
                ActivityFieldInjector.injectAppPreferences(instance, getAppSettings());
                ActivityFieldInjector.injectCachedRepository(instance, getNotificationHelper());
                ActivityFieldInjector.injectMessageApi(instance, getRoomManager());
                ActivityFieldInjector.injectEventRepository(instance, getSubscriptionService());
                LoginActivityMembersInjector.injectTamoApi(instance, getRemoteDataSource());
                LoginActivityMembersInjector.injectMessageApi(instance, getRoomManager());
                LoginActivityMembersInjector.injectCachedRepository(instance, getNotificationHelper());
                LoginActivityMembersInjector.injectBrowserHelper(instance, BrowserHelperProvider.provide());
                return instance;
            }

            /**
             * Adds the TamoApi client and the dispatcher to the four base fields.
             */
            private ImpersonateActivity injectImpersonateActivity(ImpersonateActivity instance) {
                ActivityFieldInjector.injectAppPreferences(instance, getAppSettings());
                ActivityFieldInjector.injectCachedRepository(instance, getNotificationHelper());
                ActivityFieldInjector.injectMessageApi(instance, getRoomManager());
                ActivityFieldInjector.injectEventRepository(instance, getSubscriptionService());
                ImpersonateActivityMembersInjector.injectTamoApi(instance, getRemoteDataSource());
                ImpersonateActivityMembersInjector.injectActionDispatcher(instance, getDispatcher());
                return instance;
            }

            /**
             * Only the four base-activity fields; nothing specific to WebContentActivity is set
             * here.
             */
            private WebContentActivity injectWebContentActivity(WebContentActivity instance) {
                ActivityFieldInjector.injectAppPreferences(instance, getAppSettings());
                ActivityFieldInjector.injectCachedRepository(instance, getNotificationHelper());
                ActivityFieldInjector.injectMessageApi(instance, getRoomManager());
                ActivityFieldInjector.injectEventRepository(instance, getSubscriptionService());
                return instance;
            }

            /**
             * Base fields, a browser helper and the dispatcher, matching injectShellActivity.
             */
            private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
                ActivityFieldInjector.injectAppPreferences(instance, getAppSettings());
                ActivityFieldInjector.injectCachedRepository(instance, getNotificationHelper());
                ActivityFieldInjector.injectMessageApi(instance, getRoomManager());
                ActivityFieldInjector.injectEventRepository(instance, getSubscriptionService());
                BrowserActivityInjector.injectBrowserHelper(instance, BrowserHelperProvider.provide());
                SubscriptionActivityMembersInjector.injectDispatcher(instance, getDispatcher());
                return instance;
            }

            /**
             * Lists the view-model keys this activity may request. It must contain the same three
             * classes as the map keys in ViewModelComponent.getHiltViewModelMap().
             */
            public Set<String> getViewMap() {
                // Builds a new set on each call from the three key-module factories.
                return SetBuilder.<String>newSetBuilder(3).add(AgendaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
            }

            /**
             * Builds one NonNullContext per ActivityComponent; AssessmentsFragment and
             * PeriodAssessmentsFragment under this activity receive this same object.
             */
            private NonNullContext getFragmentHelper() {
                Object localInstance = this.fragmentHelper;
                if (localInstance instanceof MemoizedSentinel) {
                    synchronized (localInstance) {
                        localInstance = this.fragmentHelper;
                        if (localInstance instanceof MemoizedSentinel) {
                            localInstance = new NonNullContext(this.activity);
                            DoubleCheck.reentrantCheck(this.fragmentHelper, localInstance);
                            this.fragmentHelper = localInstance;
                        }
                    }
                }
                return (NonNullContext) localInstance;
            }

            /**
             * Collects the Fragment for one FragmentComponent; fragment() and d() store it the
             * same way.
             */
            private final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                private Fragment fragment;

                /**
                 * Throws NullPointerException on a null fragment; a later call overwrites the
                 * stored one.
                 */
                public FragmentComponentBuilder d(Fragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    this.fragment = (Fragment) fragment;
                    return this;
                }

                @Override
                public BaseFragmentComponent build() {
                    // Building requires a Fragment to have been supplied through fragment() or d() first.
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentComponent(fragment);
                }

                /**
                 * Forwards to d(), which already returns this builder.
                 */
                @Override
                public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment) {
                    return d(fragment);
                }
            }

            /**
             * Holds no state of its own; each injector reads the activity, retained and
             * application slots of its enclosing instances, so fragments in one activity share its
             * helpers and fragments under one retained component share MessageApi and
             * CachedRepository.
             */
            private final class FragmentComponent extends BaseFragmentComponent {
                /**
                 * The fragment is accepted but not stored, since none of the injectors below uses
                 * it.
                 */
                private FragmentComponent(Fragment fragment) {

                }

                /**
                 * Gives SubscriptionInfoFragment the activity's ActivityTitleHelper as navigator,
                 * the retained MessageApi as repository and CachedRepository as error handler,
                 * plus the shared dispatcher and AppPreferences.
                 */
                private SubscriptionInfoFragment injectSubscriptionInfoFragment(SubscriptionInfoFragment instance) {
                    SubscriptionInfoFragment_MembersInjector.injectNavigator(instance, getFragmentManagerHolder());
                    SubscriptionInfoFragment_MembersInjector.injectRepository(instance, getRoomManager());
                    SubscriptionInfoFragment_MembersInjector.injectErrorHandler(instance, getNotificationHelper());
                    SubscriptionInfoFragment_MembersInjector.injectDispatcher(instance, getDispatcher());
                    SubscriptionInfoFragment_MembersInjector.injectState(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Mixes three scopes: navigator from the activity, MessageApi and CachedRepository
                 * from the retained component, AppPreferences and dispatcher from the application.
                 */
                private PaymentFragment injectSubscriptionPaymentFragment(PaymentFragment instance) {
                    PaymentFragmentMembersInjector.injectNavigator(instance, getFragmentManagerHolder());
                    PaymentFragmentMembersInjector.injectSettings(instance, getAppSettings());
                    PaymentFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    PaymentFragmentMembersInjector.injectService(instance, getRoomManager());
                    PaymentFragmentMembersInjector.injectErrorHandler(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * Reached through inject(TermsFragment); sets only a fragment helper, taken from
                 * FragmentHelperProvider.provide() on every injection.
                 */
                private TermsFragment injectSimplePageFragment(TermsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    return instance;
                }

                /**
                 * The same five objects as SubscriptionInfoFragment, set in a different order.
                 */
                private SubscriptionChooseFragment injectSubscriptionChooseFragment(SubscriptionChooseFragment instance) {
                    SubscriptionChooseFragment_MembersInjector.injectNavigator(instance, getFragmentManagerHolder());
                    SubscriptionChooseFragment_MembersInjector.injectDispatcher(instance, getDispatcher());
                    SubscriptionChooseFragment_MembersInjector.injectRepository(instance, getRoomManager());
                    SubscriptionChooseFragment_MembersInjector.injectErrorHandler(instance, getNotificationHelper());
                    SubscriptionChooseFragment_MembersInjector.injectState(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Sets WebContentFragment's two fields: the retained MessageApi and the shared
                 * AppPreferences.
                 */
                private WebContentFragment injectWebContentFragment(WebContentFragment instance) {
                    WebContentFragment_MembersInjector.injectMessageApi(instance, getRoomManager());
                    WebContentFragment_MembersInjector.injectAppPreferences(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Reuses WebContentFragment's injector for the inherited fields first, then sets
                 * the dispatcher declared through DomainAwareWebFragment's own injector.
                 */
                private DomainAwareWebFragment injectDomainAwareWebFragment(DomainAwareWebFragment instance) {
                    WebContentFragment_MembersInjector.injectMessageApi(instance, getRoomManager());
                    WebContentFragment_MembersInjector.injectAppPreferences(instance, getAppSettings());
                    DomainAwareWebFragment_MembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Reached through inject(RatingsFragment); sets a fragment helper, the dispatcher
                 * and the retained CachedRepository as its api.
                 */
                private RatingsFragment injectCachedSectionFragment(RatingsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    ActionFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    ActionFragmentMembersInjector.injectApi(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * The daily header reads only application-level objects: AppPreferences, the
                 * EventRepository and the RoleSelector.
                 */
                private AgendaDailyHeaderFragment injectAgendaDailyHeaderFragment(AgendaDailyHeaderFragment instance) {
                    AgendaDailyHeaderMembersInjector.injectLocaleProvider(instance, getAppSettings());
                    AgendaDailyHeaderMembersInjector.injectRoleRepository(instance, getSubscriptionService());
                    AgendaDailyHeaderMembersInjector.injectUserRoleProvider(instance, getUserRepository());
                    return instance;
                }

                /**
                 * Reached through inject(AgendaDailyListFragment); the AppSettings given as
                 * position provider has no other consumer in this class.
                 */
                private AgendaDailyListFragment injectAgendaDayFragment(AgendaDailyListFragment instance) {
                    AgendaDailyListMembersInjector.injectActionDispatcher(instance, getDispatcher());
                    AgendaDailyListMembersInjector.injectTimeProvider(instance, getNavigator());
                    AgendaDailyListMembersInjector.injectPositionProvider(instance, getAnalytics());
                    return instance;
                }

                /**
                 * Reached through inject(AgendaDetailsFragment); adds the shared TimeProvider to
                 * the fragment helper.
                 */
                private AgendaDetailsFragment injectAgendaTimeFragment(AgendaDetailsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    AgendaDetailsMembersInjector.injectTimeProvider(instance, getNavigator());
                    return instance;
                }

                /**
                 * Reached through inject(AgendaFragment); the RoleSelector goes in as data router
                 * and the SubscriptionRepository as event router.
                 */
                private AgendaFragment injectAgendaRoleFragment(AgendaFragment instance) {
                    AgendaFragmentMembersInjector.injectDataRouter(instance, getUserRepository());
                    AgendaFragmentMembersInjector.injectEventRouter(instance, getSubscriptionRepository());
                    AgendaFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Sets only AppPreferences, as the locale provider.
                 */
                private AgendaHeaderFragment injectAgendaHeaderFragment(AgendaHeaderFragment instance) {
                    AgendaHeaderFragmentMembersInjector.injectLocaleProvider(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Reached through inject(AssessmentsFragment); its store is the per-activity
                 * NonNullContext, while its repository is the retained CachedRepository.
                 */
                private AssessmentsFragment injectContextContentFragment(AssessmentsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    AssessmentsFragmentMembersInjector.injectStore(instance, getFragmentHelper());
                    AssessmentsFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    AssessmentsFragmentMembersInjector.injectAssessmentRepository(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * Reached through inject(AwardsFragment); sets a helper, the dispatcher and the
                 * CachedRepository as data store.
                 */
                private AwardsFragment injectCachedContentFragment(AwardsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    AwardsFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    AwardsFragmentMembersInjector.injectDataStore(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * Reached through inject(DebugFragment); sets AppPreferences as debug settings and
                 * the dispatcher.
                 */
                private DebugFragment injectPreferencesFragment(DebugFragment instance) {
                    DebugFragmentMembersInjector.injectDebugSettings(instance, getAppSettings());
                    DebugFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Reached through inject(DetailFragment); sets the activity's ActivityTitleHelper,
                 * AppPreferences and the dispatcher.
                 */
                private DetailFragment injectTitledPreferencesFragment(DetailFragment instance) {
                    DetailFragmentMembersInjector.injectNavigator(instance, getFragmentManagerHolder());
                    DetailFragmentMembersInjector.injectPreferences(instance, getAppSettings());
                    DetailFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Reached through inject(LessonsFragment); sets a helper, the dispatcher and the
                 * CachedRepository.
                 */
                private LessonsFragment injectCachedPageFragment(LessonsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    LessonsFragmentInjector.injectDispatcher(instance, getDispatcher());
                    LessonsFragmentInjector.injectRepository(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * Sets the CachedRepository and dispatcher; injectFilterFragment sets the same
                 * pair in the same order.
                 */
                private FilterBarFragment injectFilterBarFragment(FilterBarFragment instance) {
                    FilterBarFragmentMembersInjector.injectRepository(instance, getNotificationHelper());
                    FilterBarFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Same pair as the filter bar, so both filter screens under one retained component
                 * read one CachedRepository.
                 */
                private FilterFragment injectFilterFragment(FilterFragment instance) {
                    FilterFragmentMembersInjector.injectRepository(instance, getNotificationHelper());
                    FilterFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Reached through inject(MessageBoxFragment); sets a helper, the dispatcher and
                 * the CachedRepository.
                 */
                private MessageBoxFragment injectCachedScreenFragment(MessageBoxFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    MessageBoxFragmentInjector.injectDispatcher(instance, getDispatcher());
                    MessageBoxFragmentInjector.injectRepository(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * Reached through inject(EventListFragment); sets a helper, the dispatcher and the
                 * CachedRepository.
                 */
                private EventListFragment injectCachedListFragment(EventListFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    EventListFragmentInjector.injectDispatcher(instance, getDispatcher());
                    EventListFragmentInjector.injectRepository(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * Reached through inject(MessageReadFragment); the retained CachedRepository goes
                 * in through injectApiService and the MessageApi through injectPreferences, next
                 * to AppPreferences and the dispatcher.
                 */
                private MessageReadFragment injectMessagePreferencesFragment(MessageReadFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    MessageReadMembersInjector.injectUnreadCounter(instance, getAppSettings());
                    MessageReadMembersInjector.injectApiService(instance, getNotificationHelper());
                    MessageReadMembersInjector.injectPreferences(instance, getRoomManager());
                    MessageReadMembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Reached through inject(MessageComposeFragment); CachedRepository serves as
                 * contact repository and AppPreferences as session, next to MessageApi and the
                 * dispatcher.
                 */
                private MessageComposeFragment injectMessagePreferencesPanelFragment(MessageComposeFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    MessageComposeFragmentMembersInjector.injectContactRepository(instance, getNotificationHelper());
                    MessageComposeFragmentMembersInjector.injectMessageApi(instance, getRoomManager());
                    MessageComposeFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    MessageComposeFragmentMembersInjector.injectSession(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Reached through inject(MoreActionFragment); gets the dispatcher and the
                 * MessageApi as event source, with no fragment helper.
                 */
                private MoreActionFragment injectMessageDispatchFragment(MoreActionFragment instance) {
                    MoreActionFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    MoreActionFragmentMembersInjector.injectEventSource(instance, getRoomManager());
                    return instance;
                }

                /**
                 * Reached through inject(ScheduleFragment); uses MessageComposeMembersInjector to
                 * set the dispatcher, CachedRepository and MessageApi.
                 */
                private ScheduleFragment injectMessageContentFragment(ScheduleFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    MessageComposeMembersInjector.injectDispatcher(instance, getDispatcher());
                    MessageComposeMembersInjector.injectRepository(instance, getNotificationHelper());
                    MessageComposeMembersInjector.injectMessageApi(instance, getRoomManager());
                    return instance;
                }

                /**
                 * Reached through inject(MoreFragment); the MessageApi goes in through
                 * injectSettings and the CachedRepository as data store.
                 */
                private MoreFragment injectMessageSectionFragment(MoreFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    MoreFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    MoreFragmentMembersInjector.injectDataStore(instance, getNotificationHelper());
                    MoreFragmentMembersInjector.injectSettings(instance, getRoomManager());
                    return instance;
                }

                /**
                 * Reached through inject(NotificationsFragment); sets a helper, the dispatcher and
                 * the CachedRepository.
                 */
                private NotificationsFragment injectCachedPanelFragment(NotificationsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    NotificationsFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    NotificationsFragmentMembersInjector.injectRepository(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * SubscriptionStartFragment takes the ActivityTitleHelper as tracker and the
                 * MessageApi as payment api, plus error handler, dispatcher and AppPreferences as
                 * config.
                 */
                private SubscriptionStartFragment injectSubscriptionStartFragment(SubscriptionStartFragment instance) {
                    SubscriptionStartFragmentInjector.injectTracker(instance, getFragmentManagerHolder());
                    SubscriptionStartFragmentInjector.injectPaymentApi(instance, getRoomManager());
                    SubscriptionStartFragmentInjector.injectErrorHandler(instance, getNotificationHelper());
                    SubscriptionStartFragmentInjector.injectDispatcher(instance, getDispatcher());
                    SubscriptionStartFragmentInjector.injectConfig(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Reached through inject(PeriodAssessmentsFragment); its provider is the same
                 * per-activity NonNullContext that AssessmentsFragment receives.
                 */
                private PeriodAssessmentsFragment injectContextSectionFragment(PeriodAssessmentsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    PeriodAssessmentsFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    PeriodAssessmentsFragmentMembersInjector.injectRepository(instance, getNotificationHelper());
                    PeriodAssessmentsFragmentMembersInjector.injectProvider(instance, getFragmentHelper());
                    return instance;
                }

                /**
                 * Reached through inject(PushNotificationSettingsFragment); its FlagStore is the
                 * same instance that injectFcmService gives TamoFcmListenerService.
                 */
                private PushNotificationSettingsFragment injectFlagsFragment(PushNotificationSettingsFragment instance) {
                    PushSettingsFragmentInjector.injectSettings(instance, getAppSettings());
                    PushSettingsFragmentInjector.injectRepository(instance, getPreferences());
                    return instance;
                }

                /**
                 * Reached through inject(WorkFragment); sets a helper, the dispatcher and the
                 * CachedRepository as data store.
                 */
                private WorkFragment injectCachedViewFragment(WorkFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    WorkFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    WorkFragmentMembersInjector.injectDataStore(instance, getNotificationHelper());
                    return instance;
                }

                /**
                 * The dialog gets the RoleSelector as session store and the SubscriptionRepository
                 * as preferences store, both application-level.
                 */
                private RoleSelectionDialog injectRoleSelectionDialog(RoleSelectionDialog instance) {
                    RoleSelectionDialogMembersInjector.injectSessionStore(instance, getUserRepository());
                    RoleSelectionDialogMembersInjector.injectPreferencesStore(instance, getSubscriptionRepository());
                    return instance;
                }

                /**
                 * Reached through inject(SettingsFragment); the ActivityTitleHelper goes in as
                 * event source and AppPreferences as secondary source.
                 */
                private SettingsFragment injectTitledContentFragment(SettingsFragment instance) {
                    FragmentHelperInjector.injectFragmentHelper(instance, FragmentHelperProvider.provide());
                    DispatcherFieldsInjector.injectEventSource(instance, getFragmentManagerHolder());
                    DispatcherFieldsInjector.injectSecondarySource(instance, getAppSettings());
                    DispatcherFieldsInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Only the shared dispatcher.
                 */
                private DialogShellFragment injectDialogShellFragment(DialogShellFragment instance) {
                    ShellMembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * The container gets the dispatcher, the retained CachedRepository and the
                 * application FlagStore.
                 */
                private SinglePageContentContainer injectSinglePageContentContainer(SinglePageContentContainer instance) {
                    ContainerMembersInjector.injectDispatcher(instance, getDispatcher());
                    ContainerMembersInjector.injectApiService(instance, getNotificationHelper());
                    ContainerMembersInjector.injectPreferences(instance, getPreferences());
                    return instance;
                }

                /**
                 * Only the shared dispatcher.
                 */
                private SubscriptionHostFragment injectSubscriptionHostFragment(SubscriptionHostFragment instance) {
                    SubscriptionHostFragment_MembersInjector.injectDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Uses BaseFragmentMembersInjector for the same five objects the other
                 * subscription screens receive.
                 */
                private SubscriptionWebPayFragment injectSubscriptionWebPayFragment(SubscriptionWebPayFragment instance) {
                    BaseFragmentMembersInjector.injectNavigator(instance, getFragmentManagerHolder());
                    BaseFragmentMembersInjector.injectService(instance, getRoomManager());
                    BaseFragmentMembersInjector.injectErrorHandler(instance, getNotificationHelper());
                    BaseFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    BaseFragmentMembersInjector.injectSettings(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Reached through inject(InfoFragment); same five objects as the other
                 * subscription screens.
                 */
                private InfoFragment injectSubscriptionSummaryFragment(InfoFragment instance) {
                    InfoFragmentMembersInjector.injectNavigator(instance, getFragmentManagerHolder());
                    InfoFragmentMembersInjector.injectService(instance, getRoomManager());
                    InfoFragmentMembersInjector.injectErrorHandler(instance, getNotificationHelper());
                    InfoFragmentMembersInjector.injectDispatcher(instance, getDispatcher());
                    InfoFragmentMembersInjector.injectSettings(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Reached through inject(SubscriptionFragment); MessageApi goes in as settings
                 * repository and AppPreferences as preferences.
                 */
                private SubscriptionFragment injectSubscriptionTermsFragment(SubscriptionFragment instance) {
                    SubscriptionFragmentMembersInjector.injectTracker(instance, getFragmentManagerHolder());
                    SubscriptionFragmentMembersInjector.injectSettingsRepository(instance, getRoomManager());
                    SubscriptionFragmentMembersInjector.injectErrorHandler(instance, getNotificationHelper());
                    SubscriptionFragmentMembersInjector.injectActionDispatcher(instance, getDispatcher());
                    SubscriptionFragmentMembersInjector.injectPreferences(instance, getAppSettings());
                    return instance;
                }

                /**
                 * Each inject overload below forwards to the private injector for that fragment
                 * type; several private names differ from the class they handle, so the overload's
                 * parameter type is what decides.
                 */
                @Override
                public void inject(DebugFragment instance) {
                    injectPreferencesFragment(instance);
                }

                @Override
                public void inject(AwardsFragment instance) {
                    injectCachedContentFragment(instance);
                }

                @Override
                public void inject(SubscriptionInfoFragment instance) {
                    injectSubscriptionInfoFragment(instance);
                }

                @Override
                public void inject(MoreActionFragment instance) {
                    injectMessageDispatchFragment(instance);
                }

                @Override
                public void inject(SubscriptionChooseFragment instance) {
                    injectSubscriptionChooseFragment(instance);
                }

                @Override
                public void inject(NotificationsFragment instance) {
                    injectCachedPanelFragment(instance);
                }

                @Override
                public void inject(AssessmentsFragment instance) {
                    injectContextContentFragment(instance);
                }

                @Override
                public void inject(AgendaDetailsFragment instance) {
                    injectAgendaTimeFragment(instance);
                }

                @Override
                public void inject(RatingsFragment instance) {
                    injectCachedSectionFragment(instance);
                }

                @Override
                public void inject(PushNotificationSettingsFragment instance) {
                    injectFlagsFragment(instance);
                }

                @Override
                public void inject(WebContentFragment instance) {
                    injectWebContentFragment(instance);
                }

                @Override
                public void inject(AgendaDailyListFragment instance) {
                    injectAgendaDayFragment(instance);
                }

                @Override
                public void inject(DetailFragment instance) {
                    injectTitledPreferencesFragment(instance);
                }

                @Override
                public void inject(LessonsFragment instance) {
                    injectCachedPageFragment(instance);
                }

                @Override
                public void inject(AgendaHeaderFragment instance) {
                    injectAgendaHeaderFragment(instance);
                }

                @Override
                public void inject(MessageBoxFragment instance) {
                    injectCachedScreenFragment(instance);
                }

                @Override
                public void inject(DomainAwareWebFragment instance) {
                    injectDomainAwareWebFragment(instance);
                }

                @Override
                public void inject(SubscriptionStartFragment instance) {
                    injectSubscriptionStartFragment(instance);
                }

                /**
                 * Fragments reuse the enclosing activity's factory, so their view models see the
                 * same Application and key set; each call still gets a new
                 * ViewModelComponentBuilder.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return ActivityComponent.this.getHiltInternalFactoryFactory();
                }

                @Override
                public void inject(MessageReadFragment instance) {
                    injectMessagePreferencesFragment(instance);
                }

                @Override
                public void inject(PeriodAssessmentsFragment instance) {
                    injectContextSectionFragment(instance);
                }

                @Override
                public void inject(AgendaDailyHeaderFragment instance) {
                    injectAgendaDailyHeaderFragment(instance);
                }

                @Override
                public void inject(PaymentFragment instance) {
                    injectSubscriptionPaymentFragment(instance);
                }

                @Override
                public void inject(WorkFragment instance) {
                    injectCachedViewFragment(instance);
                }

                @Override
                public void inject(FilterBarFragment instance) {
                    injectFilterBarFragment(instance);
                }

                @Override
                public void inject(SubscriptionHostFragment instance) {
                    injectSubscriptionHostFragment(instance);
                }

                @Override
                public void inject(SubscriptionWebPayFragment instance) {
                    injectSubscriptionWebPayFragment(instance);
                }

                @Override
                public void inject(MessageComposeFragment instance) {
                    injectMessagePreferencesPanelFragment(instance);
                }

                @Override
                public void inject(AgendaFragment instance) {
                    injectAgendaRoleFragment(instance);
                }

                @Override
                public void inject(DialogShellFragment instance) {
                    injectDialogShellFragment(instance);
                }

                @Override
                public void inject(MoreFragment instance) {
                    injectMessageSectionFragment(instance);
                }

                /**
                 * Returns a new builder each time; it needs a View before build().
                 */
                @Override
                public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
                    return new ViewWithFragmentComponentBuilder();
                }

                @Override
                public void inject(FilterFragment instance) {
                    injectFilterFragment(instance);
                }

                @Override
                public void inject(InfoFragment instance) {
                    injectSubscriptionSummaryFragment(instance);
                }

                @Override
                public void inject(SettingsFragment instance) {
                    injectTitledContentFragment(instance);
                }

                @Override
                public void inject(SinglePageContentContainer instance) {
                    injectSinglePageContentContainer(instance);
                }

                @Override
                public void inject(ScheduleFragment instance) {
                    injectMessageContentFragment(instance);
                }

                @Override
                public void inject(SubscriptionFragment instance) {
                    injectSubscriptionTermsFragment(instance);
                }

                @Override
                public void inject(TermsFragment instance) {
                    injectSimplePageFragment(instance);
                }

                @Override
                public void inject(EventListFragment instance) {
                    injectCachedListFragment(instance);
                }

                @Override
                public void inject(RoleSelectionDialog instance) {
                    injectRoleSelectionDialog(instance);
                }

                // These fragments have no fields to inject.
                @Override
                public void inject(AgendaDailyFragment instance) {}

                @Override
                public void inject(SubscriptionStateFragment instance) {}

                @Override
                public void inject(AgendaDetailsContentFragment instance) {}

                /**
                 * Declares no inject methods, so views built under a fragment receive nothing
                 * through it.
                 */
                private final class ViewWithFragmentComponent extends BaseViewWithFragmentComponent {

                    /**
                     * The view is accepted and not stored.
                     */
                    private ViewWithFragmentComponent(View view) {

                    }
                }

                /**
                 * Collects the View for one ViewWithFragmentComponent; view() and d() store it the
                 * same way.
                 */
                private final class ViewWithFragmentComponentBuilder implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
                    private View view;

                    /**
                     * Forwards to d(), which returns this builder.
                     */
                    @Override
                    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View arg0) {
                        return this.d(arg0);
                    }

                    @Override
                    public BaseViewWithFragmentComponent build() {
                        // Building requires a View to have been supplied through view() or d() first.
                        Preconditions.checkBuilderRequirement(view, View.class);
                        return new ViewWithFragmentComponent(view);
                    }

                    /**
                     * Throws NullPointerException on a null view; a later call overwrites it.
                     */
                    public ViewWithFragmentComponentBuilder d(View view) {
                        Preconditions.checkNotNull(view);
                        this.view = (View) view;
                        return this;
                    }
                }
            }

            /**
             * Injects four custom view types, each from application-level slots only; it keeps no
             * state of its own.
             */
            private final class ViewComponent extends BaseViewComponent {
                /**
                 * The view is accepted and not stored.
                 */
                private ViewComponent(View view) {

                }

                /**
                 * MonthlyCalendarView gets the application-level EventRepository, the same one
                 * AgendaViewModel and the agenda header use.
                 */
                private MonthlyCalendarView injectMonthlyCalendarView(MonthlyCalendarView instance) {
                    CalendarViewMembersInjector.injectEventRepository(instance, getSubscriptionService());
                    return instance;
                }

                /**
                 * This and the next two injectors give each styleable view only the shared
                 * dispatcher.
                 */
                private StyleableContentView injectStyleableContentView(StyleableContentView instance) {
                    ContentViewMembersInjector.injectActionDispatcher(instance, getDispatcher());
                    return instance;
                }

                private StyleableImageView injectStyleableImageView(StyleableImageView instance) {
                    ImageViewMembersInjector.injectActionDispatcher(instance, getDispatcher());
                    return instance;
                }

                private StyleableTextView injectStyleableTextView(StyleableTextView instance) {
                    TextViewMembersInjector.injectActionDispatcher(instance, getDispatcher());
                    return instance;
                }

                /**
                 * Each overload routes one view type to its private injector by the argument's
                 * static type.
                 */
                @Override
                public void inject(StyleableContentView arg0) {
                    injectStyleableContentView(arg0);
                }

                @Override
                public void inject(MonthlyCalendarView arg0) {
                    injectMonthlyCalendarView(arg0);
                }

                @Override
                public void inject(StyleableImageView arg0) {
                    injectStyleableImageView(arg0);
                }

                @Override
                public void inject(StyleableTextView arg0) {
                    injectStyleableTextView(arg0);
                }
            }

            /**
             * Collects the View for one ViewComponent; view() and d() store it the same way.
             */
            private final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
                private View view;

                /**
                 * Forwards to d(), which returns this builder.
                 */
                @Override
                public dagger.hilt.android.internal.builders.ViewComponentBuilder view(View arg0) {
                    return this.d(arg0);
                }

                /**
                 * Throws NullPointerException on a null view; a later call overwrites it.
                 */
                public ViewComponentBuilder d(View view) {
                    Preconditions.checkNotNull(view);
                    this.view = (View) view;
                    return this;
                }

                @Override
                public BaseViewComponent build() {
                    // Building requires a View to have been supplied through view() or d() first.
                    Preconditions.checkBuilderRequirement(view, View.class);
                    return new ViewComponent(view);
                }
            }
        }
    }

    /**
     * Collects the Service for the service-level component; a new builder comes from each
     * serviceComponentBuilder() call.
     */
    private final class FcmServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private Service service;

        @Override
        public BaseServiceComponent build() {
            // Building requires a Service to have been supplied through service() or d() first.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new FcmServiceComponent(service);
        }

        /**
         * Forwards to d(), so both setters share one null check.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service arg0) {
            return this.d(arg0);
        }

        /**
         * Throws NullPointerException on a null service; a later call overwrites it.
         */
        public FcmServiceComponentBuilder d(Service service) {
            Preconditions.checkNotNull(service);
            this.service = (Service) service;
            return this;
        }
    }

    /**
     * Keeps no state of its own; it injects TamoFcmListenerService from application-level slots
     * only.
     */
    private final class FcmServiceComponent extends BaseServiceComponent {
        /**
         * The service is accepted and not stored.
         */
        private FcmServiceComponent(Service service) {

        }

        /**
         * Forwards to injectFcmService for the only service type this component handles.
         */
        @Override
        public void inject(TamoFcmListenerService arg0) {
            injectFcmService(arg0);
        }

        /**
         * Sets the FlagStore and AppPreferences; a cold call fills AppPreferences,
         * InstallationApi, OkHttpClient and Gson as part of building the FlagStore.
         */
        private TamoFcmListenerService injectFcmService(TamoFcmListenerService instance) {
            TamoFcmListenerServiceMembersInjector.injectFlagStore(instance, getPreferences());
            TamoFcmListenerServiceMembersInjector.injectAppPreferences(instance, getAppSettings());
            return instance;
        }
    }
}
