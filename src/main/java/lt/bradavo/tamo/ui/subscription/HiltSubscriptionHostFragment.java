/*
 * Adds Hilt injection to the subscription host fragment. On the first attach it wraps the host
 * context, then casts the lazily created fragment component to SubscriptionHostFragmentComponent
 * and injects this object as a SubscriptionHostFragment. The component manager is built once under
 * double-checked locking. getContext returns the wrapper, which is null before attach, and the
 * inflater and ViewModel factory go through Hilt wrappers.
 */
package lt.bradavo.tamo.ui.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import lt.bradavo.tamo.screens.BaseFragment;

abstract class HiltSubscriptionHostFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the lock-free read in componentManager() never sees a half-built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Ensures injection runs at most once per instance, because both onAttach paths end in
     * ensureContextWrapper.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is created before inject(), so getContext() already returns it while
            // dependencies are being injected.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
     * Protected so that a subclass can return a different manager. componentManager() calls it at
     * most once per instance.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements
            // SubscriptionHostFragmentComponent and this instance is a SubscriptionHostFragment.
            SubscriptionHostFragmentComponent component = (SubscriptionHostFragmentComponent) generatedComponent();
            component.inject((SubscriptionHostFragment) this);
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching. Any other case fails with the given message.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is used for ViewModels it can provide, and the superclass factory is
        // passed as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
