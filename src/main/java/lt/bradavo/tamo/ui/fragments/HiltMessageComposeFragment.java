/*
 * Gives a fragment its own FragmentComponentManager and injects a MessageComposeFragment subclass
 * the first time it attaches. Both onAttach overloads go through injectIfNeeded. Its first call
 * wraps the host context, keeps the wrapper and runs inject, which casts generatedComponent to
 * MessageComposeInjector. getContext returns that wrapper, and onGetLayoutInflater rewraps the
 * inflater, so views and view models see the component-aware context.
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

/**
 * Holds the per-fragment component for MessageComposeFragment and injects its fields once, on the
 * first attach.
 */
abstract class HiltMessageComposeFragment extends BaseDateFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Volatile, together with the lock below, so getComponentManager's double-checked creation
     * publishes one fully built manager across threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach must be to the same activity as the kept wrapper; otherwise checkState
        // throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    /**
     * The injected flag makes this run at most once per instance. The cast requires the concrete
     * object to be a MessageComposeFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            MessageComposeInjector injector = (MessageComposeInjector)this.generatedComponent();
            injector.inject((MessageComposeFragment)this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        Context wrappedContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this);
        return LayoutInflater.from(wrappedContext);
    }

    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this class's getContext returns the wrapper itself,
            // which is still null at this point.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, and the wrapper from then on.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models created with this fragment's default factory go through the component's
        // fragment factory, falling back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
