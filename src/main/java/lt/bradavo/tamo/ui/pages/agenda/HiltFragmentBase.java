package lt.bradavo.tamo.ui.pages.agenda;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y;

import dagger.hilt.android.internal.managers.f_2;

import h.b.b.c.c.a;
import h.b.c.c;
import h.b.c.d_2;
import h.b.c.e_2;

/**
 * Wraps the fragment context so Hilt can inject it, and injects once on first attach.
 */
abstract class HiltFragmentBase extends androidx.fragment.app.d_2 implements c {
    private volatile f_2 componentManager;
    private final Object lock = new Object();
    private ContextWrapper hiltContext;
    private boolean injected = false;

    /**
     * The context is wrapped only on the first attach; later attaches reuse it.
     */
    private void initInjector() {
        if (hiltContext == null) {
            hiltContext = f_2.b(super.O(), this);
            injectIfNeeded();
        }
    }

    /**
     * Returns null until the fragment has been attached.
     */
    @Override
    public Context O() {
        return hiltContext;
    }

    /**
     * Double-checked locking; the volatile field makes the lazily built manager visible across
     * threads.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void R0(Activity activity) {
        super.R0(activity);

        ContextWrapper contextWrapper = hiltContext;
        // Fails if the fragment is re-attached to a different activity, as happens when a retained
        // fragment outlives its activity.
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initInjector();
    }

    @Override
    public void S0(Context context) {
        super.S0(context);
        initInjector();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            RoleSelectionDialogInjector injector = (RoleSelectionDialogInjector) g();
            e_2.a(this);
            // The cast means RoleSelectionDialog is the only subclass this injection supports.
            injector.inject((RoleSelectionDialog) this);
        }
    }

    @Override
    public LayoutInflater e1(Bundle bundle) {
        LayoutInflater inflater = super.e1(bundle);
        // Inflated views get the Hilt-wrapped context so they can be injected too.
        return LayoutInflater.from(f_2.c(inflater, this));
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public y.b s() {
        return a.b(this, super.s());
    }
}
