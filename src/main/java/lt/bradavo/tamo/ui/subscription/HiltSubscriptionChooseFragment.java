/*
 * Adds Hilt injection to the subscription choose fragment. The first attach wraps the host context
 * and then injects once, through SubscriptionChooseFragmentComponent, into the fragment cast to
 * SubscriptionChooseFragment. A FragmentComponentManager is built lazily behind double-checked
 * locking and supplies the component. getContext, the layout inflater and the default ViewModel
 * factory are routed through Hilt wrappers. Before the first attach, getContext returns null.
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

abstract class HiltSubscriptionChooseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stays null until ensureContextWrapper runs from onAttach, and its null state is what makes
     * that method run only once.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set to true before the injection call, so a second inject() does nothing even if both
     * onAttach overloads reach it.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() would return the null
            // wrapper.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * The first test skips locking once the manager exists, and the second test inside the lock
     * stops two threads from each building a manager.
     */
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

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Requires the component to implement SubscriptionChooseFragmentComponent and this
            // instance to be a SubscriptionChooseFragment, or a ClassCastException follows.
            SubscriptionChooseFragmentComponent component = (SubscriptionChooseFragmentComponent) generatedComponent();
            component.inject((SubscriptionChooseFragment) this);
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
        // Rejects a second attach to a different activity than the one the existing wrapper was
        // built for.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
