/*
 * Provides Hilt dependency injection for a fragment by hand. On the first attach it wraps the host
 * context in a component context and injects the fragment once through the generated component.
 * getContext and the layout inflater then expose that wrapped context. The component manager is
 * created lazily and shared between threads. It must stay attached to one activity for its whole
 * life.
 */
package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class BaseHiltFragment
    extends BaseStudentFragment
    implements GeneratedComponentManager<Object>
{
    /**
     * Stays null until the first onAttach, so getContext returns null before attach. Once set, it
     * also marks that injection has already run.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager
     * without taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * The null check makes wrapping and injection happen once per instance, even though both
     * onAttach overloads call this.
     */
    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Once a wrapper exists, a second attach must be to the same activity. Reattaching a
        // retained fragment to a new activity fails here instead of keeping a stale component.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is unset, and the
        // second check stops two threads from both creating one.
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

    protected void inject() {
        // Guards against injecting twice if subclasses or repeated attaches call inject again.
        if (!injected) {
            injected = true;
            ((AssessmentsFragmentInjector) generatedComponent())
                    .inject((AssessmentsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated with this inflater get the fragment's component context instead of the
        // bare activity context.
        return LayoutInflater.from(FragmentComponentManager
                .createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels can be created through Hilt, with the default
        // factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
