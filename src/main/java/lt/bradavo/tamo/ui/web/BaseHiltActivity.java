/*
 * Ties the activity to a Hilt activity component and injects it as soon as a context becomes
 * available. The constructor registers a context-available listener that calls inject. inject
 * casts the lazily built component to WebContentActivityInjector and hands it the activity as a
 * WebContentActivity, so only that subclass can be injected. The component manager is created once
 * and shared by generatedComponent. The default ViewModel factory is wrapped so that view models
 * resolve from the same component.
 */
package lt.bradavo.tamo.ui.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import lt.bradavo.tamo.base.BaseActivity;

/**
 * Hilt base of {@link WebContentActivity}: creates the component and injects the activity.
 */
abstract class BaseHiltActivity extends BaseActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * from any thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps inject to a single run if the context-available callback fires again.
     */
    private boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before onCreate makes the context
     * available.
     */
    BaseHiltActivity() { registerInjectionListener(); }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Created lazily once, guarded by double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; the lock in getComponentManager
     * means it runs once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast holds only if this activity's component implements
            // WebContentActivityInjector; the cast of this to WebContentActivity throws
            // ClassCastException for any other subclass.
            WebContentActivityInjector injector = (WebContentActivityInjector) generatedComponent();

            injector.injectActivity(
                    ((WebContentActivity) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models get their dependencies, while other
        // view models fall back to the default factory.
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
