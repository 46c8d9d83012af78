/*
 * Connects the month header fragment to Hilt's generated component through the fragment lifecycle.
 * Attaching creates a context wrapper bound to this fragment and fills the header's injected
 * fields once. The component manager is created on first request under a lock and then cached.
 * Overrides of getContext, the layout inflater and the default ViewModel factory all hand out
 * objects tied to that component.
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

import lt.bradavo.tamo.screens.BaseFragment;

/**
 * Same Hilt base as HiltAgendaFragment. The casts in inject() tie this one to
 * AgendaHeaderFragment.
 */
abstract class HiltAgendaHeaderBase extends BaseFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Wraps the context returned by the superclass; this class's own getContext returns
            // the wrapper made here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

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

    private boolean injected = false;

    // Field injection runs only once per instance.
    protected void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent can be called before attach, but injection itself only starts
            // from ensureComponentContext.
            AgendaHeaderFragmentInjector generatedInjector = (AgendaHeaderFragmentInjector) generatedComponent();
            generatedInjector.inject((AgendaHeaderFragment) this);
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Any previous wrapper must belong to the same activity; a retained header moved to a new
        // activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload skips the activity check and only makes sure the wrapper exists and
        // injection has run.
        ensureComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater afresh, so views inflated for the header resolve their
        // dependencies through this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback for view models Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
