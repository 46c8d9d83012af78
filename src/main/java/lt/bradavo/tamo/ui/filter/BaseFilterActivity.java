/*
 * Gives FilterActivity Dagger Hilt member injection. A lazily created ActivityComponentManager
 * supplies the component, which is cast to FilterActivityInjector and asked to fill the activity's
 * fields once the context becomes available. ViewModel creation is also routed through Hilt's
 * activity factory.
 */
package lt.bradavo.tamo.ui.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import lt.bradavo.tamo.base.BaseActivity;

abstract class BaseFilterActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile, together with the lock below, makes the double-checked creation in
     * getComponentManager publish a fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    BaseFilterActivity() { registerInjectListener(); }

    /**
     * Registered in the constructor so injection runs as soon as the activity's context is
     * available.
     */
    private void registerInjectListener() { addOnContextAvailableListener(new OnContextAvailableListener() { @Override public void onContextAvailable(Context context) { inject(); } }); }

    public final ActivityComponentManager getComponentManager(){
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() { return new ActivityComponentManager(this); }

    /**
     * The flag stops repeated context callbacks from injecting twice. The cast needs the component
     * to implement FilterActivityInjector and needs this object to be a FilterActivity.
     */
    protected void inject() {
        if (injected) return;

        injected = true;
        
        ((FilterActivityInjector) generatedComponent()).injectActivity(((FilterActivity) UnsafeCasts.unsafeCast(this)));
    }

    @Override public final Object generatedComponent() { return getComponentManager().generatedComponent(); }

    /**
     * Wraps the default factory so that Hilt-aware ViewModels can be created for this activity.
     */
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }

}
