/*
 * Hilt fragment base that lazily builds a component manager, wraps the host context on attach and
 * injects the concrete container once. Either onAttach overload calls initContextWrapper, which
 * creates the wrapper on the first attach and then runs injectOnce. injectOnce casts the generated
 * component to ContainerInjector and passes itself cast to SinglePageContentContainer, so only
 * that subclass can extend this base. getContext returns the wrapper, and layout inflaters are
 * wrapped the same way, so the fragment and its views resolve through the component.
 */
package lt.bradavo.tamo.ui.content.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import lt.bradavo.tamo.screens.BaseFragment;

abstract class InjectedContainerBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    //#region Fields

    // ContextWrapper for Hilt.
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set before injecting, so a second attach never injects again.
     */
    private boolean injected = false;

    //#endregion

    //#region Private

    // Wraps the host context once and injects the fields.
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectOnce();
        }
    }
    //#endregion

    //#region Public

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

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // The cast requires the generated component to implement ContainerInjector.
            ContainerInjector injector = (ContainerInjector) generatedComponent();

            injector.inject((SinglePageContentContainer) this);
        }
    }

    //#endregion

    //#region Overrides

    @Override
    public Context getContext() {
        // Null until the first onAttach has run, because the wrapper is created only there.
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A repeat attach is allowed only to the activity the existing wrapper was built on; any
        // other activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                +
                "Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Generated component implementation.
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    //#endregion

}
