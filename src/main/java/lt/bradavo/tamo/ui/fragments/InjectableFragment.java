/*
 * Hilt plumbing for MoreFragment. On first attach it wraps the base context in a Hilt context
 * wrapper and injects the fragment once through the generated component. The component manager is
 * created lazily with double-checked locking. Layout inflaters and the default ViewModel factory
 * are routed through Hilt, so views and view models see the fragment's component.
 */
package lt.bradavo.tamo.ui.fragments;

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

abstract class InjectableFragment extends BaseDateFragment
        implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper, which is null until onAttach has created it.
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        // The null check makes the work run once, even though both onAttach overloads call here.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // componentManager is volatile, so the unsynchronized first check sees a fully built
        // manager; the second check inside the lock stops two threads from each creating one.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The fragment must not be re-attached to a different activity, because the wrapper and
        // the injected component are tied to the first one; this check throws
        // IllegalStateException otherwise.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
    }

    protected void injectFragment() {
        // The injected flag keeps a second attach from injecting the fields again.
        if (!injected) {
            injected = true;
            MoreFragmentInjector injector = (MoreFragmentInjector) generatedComponent();
            injector.inject((MoreFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState),
                        this
                ));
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
