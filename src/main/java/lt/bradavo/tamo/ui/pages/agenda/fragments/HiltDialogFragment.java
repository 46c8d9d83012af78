/*
 * Hooks dependency injection into the fragment lifecycle: on attach it wraps the host context
 * through FragmentComponentManager and injects once through the generated component. The component
 * manager is created lazily and serves generatedComponent, while the layout inflater and the
 * view-model factory are wrapped for this fragment. inject casts this to AgendaDetailsFragment, so
 * the class only works as a superclass of that fragment.
 */
package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import lt.bradavo.tamo.ui.fragments.BaseStudentFragment;

abstract class HiltDialogFragment extends BaseStudentFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * volatile lets the double-checked creation in componentManager publish the manager without
     * locking on later reads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Guards inject, so repeated attach calls never inject twice.
     */
    private boolean injected = false;

    /**
     * Runs only while no wrapper exists, so reaching it from both onAttach overloads sets up and
     * injects once.
     */
    private void initialize() {
        if (contextWrapper == null) {
            // super.getContext is used because this class's getContext returns the wrapper, which
            // is still null here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Returns null until initialize has run in onAttach, and the wrapper after that, not the raw
     * host context.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // A second attach is accepted only when the existing wrapper belongs to the same activity;
        // otherwise the precondition fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initialize();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initialize();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Subclasses may override this to provide a
     * custom implementation.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            AgendaDetailsInjector injector = (AgendaDetailsInjector) generatedComponent();
            injector.inject((AgendaDetailsFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context that FragmentComponentManager has wrapped
        // with this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory keeps the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
