package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y;

import h.b.b.c.c.a;
import h.b.c.c;

import lt.bradavo.tamo.screens.ParentActivityFragment;

/**
 * Holds MoreActionFragment's component and injects its fields once, on the first attach.
 */
abstract class MoreActionFragmentBase extends ParentActivityFragment implements c {
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        // Double-checked locking with a volatile field, so only one component manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    @Override
    public Context O() {
        return contextWrapper;
    }

    protected void inject() {
        // The injected flag makes repeated calls to inject do nothing.
        if (!injected) {
            injected = true;
            MoreActionFragmentInjector injector =
                    ((MoreActionFragmentInjector) g());
            h.b.c.e_2.a(this);
            ((MoreActionFragmentInjector) injector).inject((MoreActionFragment) this);
        }
    }

    @Override
    public void R0(Activity activity) {
        super.R0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one its wrapped
        // context was built for.
        h.b.c.d_2.c(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void S0(Context context) {
        super.S0(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater e1(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.e1(savedInstanceState);
        // Inflation goes through the wrapped context, so inflated views can reach the fragment's
        // component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.f_2.c(cloneInContext, this));
    }

    private void injectIfNeeded() {
        // The context is wrapped and the fields injected only once. Later attaches keep the first
        // wrapper.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.O(), this);
            inject();
        }
    }

    @Override
    public y.b s() {
        return a.b(this, super.s());
    }

}
