/*
 * Adds Hilt injection to a fragment of this package. On first attach it wraps the host context,
 * then casts the fragment component to PaymentFragmentInjector and injects itself as a
 * PaymentFragment. The component manager is created lazily under double-checked locking.
 * getContext returns the wrapped context, and the layout inflater and the default ViewModel
 * factory are wrapped with Hilt's versions. Calls must run in this order: attach, wrapper
 * creation, then one-time injection.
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

abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first null test in componentManager() sees a fully built
     * instance.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Null until the first attach. getContext returns this field, so the fragment reports no
     * context before then.
     */
    private ContextWrapper contextWrapper;
    private boolean injected = false;

    /**
     * Reads super.getContext() because this class's getContext() returns the wrapper, which is
     * still null at this point. Both onAttach overloads call here, and the null check turns the
     * later calls into no-ops.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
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

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * The casts require the component to implement PaymentFragmentInjector and this object to be a
     * PaymentFragment. Otherwise a ClassCastException is thrown, after the flag is already set.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            PaymentFragmentInjector injector = (PaymentFragmentInjector) generatedComponent();
            injector.inject((PaymentFragment) this);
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
        // Fails when an existing wrapper belongs to a different activity than the one now
        // attaching, that is, when a kept fragment instance is re-attached to a new host.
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
        // Wraps the superclass inflater's context, so views inflated by this fragment see the
        // fragment-scoped Hilt context.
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
