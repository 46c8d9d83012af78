/*
 * Hilt base for the role-selection dialog fragment. On attach it wraps the host context and
 * injects the fragment once. From then on it serves that wrapped context to getContext and to
 * layout inflation. The fragment component manager is created lazily under a lock, and default
 * ViewModels come from a Hilt-aware factory.
 */
package lt.bradavo.tamo.ui.pages.agenda;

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

abstract class HiltFragmentBase extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lazy creation in getComponentManager hands a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private ContextWrapper hiltContext;
    private boolean injected = false;

    private void initInjector() {
        // A fragment can pass through both onAttach overloads; the null check makes the wrapping
        // and the injection happen only once.
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectIfNeeded();
        }
    }

    @Override
    public Context getContext() {
        // Returns the wrapped context, which stays null until onAttach has run.
        return hiltContext;
    }

    public final FragmentComponentManager getComponentManager() {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = hiltContext;
        // A fragment that is attached again must belong to the same activity its existing wrapper
        // was built around.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initInjector();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast ties this base to RoleSelectionDialog; any other subclass would fail at
            // this point.
            RoleSelectionDialogInjector injector = (RoleSelectionDialogInjector) generatedComponent();
            injector.inject((RoleSelectionDialog) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so that views inflated for this fragment see the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
