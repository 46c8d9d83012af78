/*
 * Adds Hilt injection to the subscription activity. The constructor registers a context-available
 * listener whose callback casts the activity component to SubscriptionActivityInjector and injects
 * this object as a SubscriptionActivity, once. The ActivityComponentManager is created lazily
 * under double-checked locking, and the default ViewModel factory is wrapped with Hilt's activity
 * factory.
 */
package lt.bradavo.tamo.ui.subscription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import lt.bradavo.tamo.screens.BrowserActivity;

abstract class SubscriptionActivityBase extends BrowserActivity implements
        GeneratedComponentManager<Object> {

    /**
     * Volatile for the double-checked locking in componentManager(), where the first null test
     * runs without holding the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    SubscriptionActivityBase() {
        // Registering here, in the constructor, ties injection to the moment the activity first
        // gets a context, so no subclass code needs to trigger it.
        registerInjection();
    }

    private void registerInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a repeated context callback leaves the members
        // untouched.
        if (!injected) {
            injected = true;
            // The cast requires the component to implement SubscriptionActivityInjector and this
            // instance to be a SubscriptionActivity.
            SubscriptionActivityInjector injector = (SubscriptionActivityInjector) generatedComponent();
            injector.inject((SubscriptionActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
