/*
 * Hilt base class for AgendaFragment. On first attach it wraps the fragment's context with a
 * FragmentComponentManager wrapper and injects fields from the generated component. The component
 * manager is created lazily under a lock and reused afterwards. Layout inflaters and the default
 * ViewModel factory are also routed through Hilt, so views and view models created for this
 * fragment can reach the same component.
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

abstract class HiltAgendaFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile together with componentLock for double-checked creation in getComponentManager: one
     * manager per fragment, even if called from several threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Runs only while no wrapper exists yet, so injection happens on the first attach and
            // is not repeated on later ones.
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
            AgendaFragmentInjector generatedInjector = (AgendaFragmentInjector) generatedComponent();
            // Both casts assume the runtime class is AgendaFragment; any other subclass fails here
            // with a ClassCastException.
            generatedInjector.inject((AgendaFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper rather than the raw context, and null before the first attach.
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A fragment reattached to a different activity would keep a wrapper tied to the old one,
        // so this check stops it.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters handed out for this fragment's views carry the component wrapper, so views
        // inflated from them can reach injected dependencies.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory, so ViewModelProvider(this) in subclasses can create Hilt
        // view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
