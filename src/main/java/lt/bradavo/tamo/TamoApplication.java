package lt.bradavo.tamo;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import lt.bradavo.tamo.data.cache.SettingsRepository;
import lt.bradavo.tamo.helpers.AppPreferences;

/**
 * The application, root of the dependency graph: activities, fragments, views and services get
 * their components from it. On creation it injects itself and opens the local store with the
 * injected configuration.
 */
public class TamoApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Package-private so the members injector can assign them. They are null until onCreate has
     * run the injection.
     */
    RealmConfiguration realmConfiguration;
    AppPreferences appPreferences;
    SettingsRepository settingsRepository;

    // Builds the component once, on first use, with this application as its context.
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return ApplicationComponent.newBuilder()
                            .applicationContextModule(new ApplicationContextModule(TamoApplication.this))
                            .build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection resolves the configuration, so it comes before Realm is set up with it.
        ((BaseTamoComponent) generatedComponent()).inject(this);
        super.onCreate();
        // Realm.init already ran while the injected configuration was built; this repeats it with
        // the application.
        Realm.init(this);
        // Realm.getDefaultInstance() uses this configuration. Nothing may open the default Realm
        // before onCreate reaches here.
        Realm.setDefaultConfiguration(realmConfiguration);
    }
}
