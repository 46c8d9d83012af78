package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y;

import h.b.b.c.c.a;
import h.b.c.c;

/**
 * Same attach-time injection scheme as AssessmentsFragmentBase, but inject hands the fragment to
 * the MessageReadFragment injector.
 */
abstract class InjectedFragmentBase extends BaseDateFragment implements c {
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void R0(Activity activity) {
        super.R0(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one its wrapped
        // context was built for.
        h.b.c.d_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        // Double-checked locking with a volatile field, so only one component manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    @Override
    public void S0(Context context) {
        super.S0(context);
        this.injectIfNeeded();
    }

    protected void inject() {
        // The injected flag makes repeated calls to inject do nothing.
        if (!this.injected) {
            this.injected = true;
            MessageReadFragment_GeneratedInjector injector = (MessageReadFragment_GeneratedInjector)this.g();
            h.b.c.e_2.a(this);
            ((MessageReadFragment_GeneratedInjector)injector).injectMessageReadFragment((MessageReadFragment)this);
        }
    }

    @Override
    public LayoutInflater e1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.e1(savedInstanceState);
        Context wrappedContext = dagger.hilt.android.internal.managers.f_2.c(inflater, this);
        return LayoutInflater.from(wrappedContext);
    }

    private void injectIfNeeded() {
        // The context is wrapped and the fields injected only on the first attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.O(), this);
            this.inject();
        }
    }

    @Override
    public final Object g() {
        return this.getComponentManager().g();
    }

    @Override
    public Context O() {
        return this.contextWrapper;
    }

    @Override
    public y.b s() {
        return a.b(this, super.s());
    }

}
