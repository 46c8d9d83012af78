/*
 * Adds Hilt dependency injection to the agenda daily fragment. The first attach wraps the host
 * context and injects members once through the component, which componentManager creates lazily.
 * getContext, the layout inflater and the default ViewModel factory are all routed through Hilt's
 * wrappers. The concrete class must be AgendaDailyFragment, because injectMembers casts this to
 * that type.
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
import dagger.hilt.internal.Preconditions;

import lt.bradavo.tamo.screens.BaseFragment;

abstract class HiltAgendaDailyFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * volatile so a manager built inside the synchronized block is seen fully built by threads
     * that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set before injecting, so a repeated attach does not inject the fields a second time.
     */
    private boolean injected = false;

    /**
     * Runs on each attach, but only the first call creates the wrapper and injects members.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectMembers();
        }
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            // The component must implement AgendaDailyFragmentInjector, or this cast throws.
            AgendaDailyFragmentInjector injector = (AgendaDailyFragmentInjector) generatedComponent();
            injector.inject((AgendaDailyFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null until the first attach; after that the wrapped context is returned, since nothing
        // in this class resets it.
        if (contextWrapper == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come from the same activity the existing wrapper was built for, or
        // this check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater gets a wrapped context too, so views it inflates can reach this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so Hilt can create ViewModels requested through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
