/*
 * Connects the fragment to a Hilt fragment component and injects it on the first attach. Both
 * onAttach overloads call injectIfNecessary, which wraps the host context once and then calls
 * inject; a null wrapper is what marks the first attach. getContext returns that wrapper rather
 * than the raw context. onGetLayoutInflater wraps the inflater's context too, so views inflated
 * here see the fragment's component. The component manager is built lazily under a lock and shared
 * by generatedComponent and the ViewModel factory.
 */
package lt.bradavo.tamo.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import lt.bradavo.tamo.screens.BaseFragment;

/**
 * Hilt base of {@link WebContentFragment}: wraps the context and injects the fragment.
 */
abstract class BaseHiltFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach, so getContext returns null before then.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * The wrapper is built from super.getContext, because this class's own getContext would return
     * the still-null wrapper.
     */
    private void injectIfNecessary() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Keeps inject to one run even when both onAttach overloads fire during the same attach.
     */
    private boolean injected = false;

    // Created lazily once, guarded by double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            WebContentFragmentInjector injector =
                    (WebContentFragmentInjector) generatedComponent();

            // The cast fails for any subclass that is not a WebContentFragment.
            injector.injectFragment(((WebContentFragment) this));
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeated attach the wrapper already exists. The check then throws
        // IllegalStateException if the new activity differs from the one the wrapper was built on,
        // as happens when a retained fragment moves to a new activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper is built around the inflater on each call, separate from contextWrapper.
        LayoutInflater requireActivityLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(requireActivityLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
