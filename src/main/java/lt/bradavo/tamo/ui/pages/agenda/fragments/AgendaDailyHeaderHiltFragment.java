package lt.bradavo.tamo.ui.pages.agenda.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import h.b.b.c.c.a;
import h.b.c.c;
import h.b.c.d_2;
import h.b.c.e_2;

import lt.bradavo.tamo.screens.BaseFragment;

/**
 * Same Hilt wiring as the other generated base fragments; injection runs once, on the first
 * attach.
 */
abstract class AgendaDailyHeaderHiltFragment extends BaseFragment implements c {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Creates the wrapper once and injects immediately, so injected fields are ready
            // before views are created.
            contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            injectMembers();
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field yields a single manager per fragment.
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
        // Guards against injecting again on a repeated onAttach.
        if (!injected) {
            injected = true;
            AgendaDailyHeaderInjector injector = (AgendaDailyHeaderInjector) g();
            e_2.a(this);
            // Needs the concrete subclass to be AgendaDailyHeaderFragment, or the cast fails.
            injector.inject((AgendaDailyHeaderFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Stays null until onAttach has created the wrapper.
        if (contextWrapper == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to another activity, since the wrapper keeps the first one.
        d_2.c(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater e1(Bundle bundle) {
        // Inflating through the wrapped context gives inflated views access to the injection
        // graph.
        return LayoutInflater.from(FragmentComponentManager.c(super.e1(bundle), this));
    }

    @Override
    public final Object g() {
        return componentManager().g();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through the injecting factory.
        return a.b(this, super.getDefaultViewModelProviderFactory());
    }
}
