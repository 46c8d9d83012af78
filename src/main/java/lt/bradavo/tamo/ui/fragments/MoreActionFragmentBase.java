/*
 * Provides MoreActionFragment with a lazily created FragmentComponentManager and runs its field
 * injection once, on the first attach. Either onAttach overload calls injectIfNeeded, which wraps
 * the host context only while no wrapper exists and then calls inject. getContext returns the
 * wrapper, so subclass code that calls getContext in onCreate gets the component-aware context,
 * and gets null before attach. Layout inflaters and default view-model factories are rewrapped the
 * same way, on top of ParentActivityFragment.
 */
package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import lt.bradavo.tamo.screens.ParentActivityFragment;

abstract class MoreActionFragmentBase extends ParentActivityFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field makes concurrent callers share one manager
        // instance.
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
     * Overrides the fragment context with the wrapper, which stays null until injectIfNeeded first
     * runs.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    /**
     * The injected flag limits this to one call. The component must be a
     * MoreActionFragmentInjector, which fills dispatcher and dispatcherEvents before onCreate uses
     * dispatcher.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            MoreActionFragmentInjector injector =
                    ((MoreActionFragmentInjector) generatedComponent());
            injector.inject((MoreActionFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException if the instance is attached again to a different
        // activity than the one behind the kept wrapper.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The superclass inflater is rewrapped so inflated views get this fragment's
        // component-aware context.
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            // Uses super.getContext because the override returns this field, which is null at this
            // point.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view-model creation through the component's fragment factory, with the
        // superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
