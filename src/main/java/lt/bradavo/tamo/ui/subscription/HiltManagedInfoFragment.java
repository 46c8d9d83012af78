/*
 * Fills InfoFragment's dependencies when it first attaches, using a lazily built
 * FragmentComponentManager. Both onAttach overloads call injectIfNecessary2, which wraps the host
 * context once and then calls inject2. inject2 casts generatedComponent() to InfoFragmentInjector
 * and injects this as an InfoFragment, and the injected flag keeps that to a single run.
 * generatedComponent reaches the manager through injectIfNecessary, which creates it with inject()
 * only once, under componentLock. getContext returns the wrapper, so it is null until the first
 * attach.
 */
package lt.bradavo.tamo.ui.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import lt.bradavo.tamo.screens.ParentActivityFragment;

/**
 * Hilt base that injects the subscription info fragment once it is attached.
 */
abstract class HiltManagedInfoFragment extends ParentActivityFragment implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in injectIfNecessary publishes a fully built manager
     * to every thread.
     */
    private volatile FragmentComponentManager componentManagerField;

    private void injectIfNecessary2() {
        // A non-null wrapper means the first attach is done, so repeated attaches neither rewrap
        // nor reinject.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject2();
        }
    }

    /**
     * Despite its name, this returns the shared component manager, creating it on first call
     * through inject() inside the lock.
     */
    public final FragmentComponentManager injectIfNecessary() {
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = inject();
                }
            }
        }
        return componentManagerField;
    }

    /**
     * Factory for the manager; subclasses may override it to supply a different one.
     */
    protected FragmentComponentManager inject() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    protected void inject2() {
        if (!injected) {
            injected = true;
            InfoFragmentInjector infoFragmentInjector = (InfoFragmentInjector) generatedComponent();
            // Throws ClassCastException unless the instance is an InfoFragment and the component
            // implements InfoFragmentInjector.
            infoFragmentInjector.inject((InfoFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching a retained instance to a different activity fails here, because the old
        // wrapper still resolves to the first activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary2();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so inflated views can use this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return injectIfNecessary().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
