package lt.bradavo.tamo.ui.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import h.b.b.c.c.a;
import h.b.c.c;

import lt.bradavo.tamo.screens.ParentActivityFragment;

/**
 * Hilt base that injects the subscription info fragment once it is attached.
 */
abstract class HiltManagedInfoFragment extends ParentActivityFragment implements c {

    private final Object componentLock = new Object();

    /**
     * Guards against a second injection if attach runs more than once.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManagerField;

    private void injectIfNecessary2() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.O(), this);
            inject2();
        }
    }

    /**
     * Despite the name, this only lazily creates the component manager using a double-checked
     * lock; it never injects.
     */
    public final FragmentComponentManager injectIfNecessary() {
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = inject();
                }
            }
        }
        return componentManagerField;
    }

    /**
     * Factory for the manager, called at most once under componentLock.
     */
    protected FragmentComponentManager inject() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context O() {
        // Null before attach; callers must not use it earlier.
        return contextWrapper;
    }

    protected void inject2() {
        if (!injected) {
            injected = true;
            // The component must implement InfoFragmentInjector or this cast throws.
            InfoFragmentInjector infoFragmentInjector = (InfoFragmentInjector) g();
            h.b.c.e_2.a(this);
            infoFragmentInjector.inject((InfoFragment) this);
        }
    }

    @Override
    public void R0(Activity activity) {
        super.R0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a later attach to a different activity; a retained Hilt fragment would break
        // this.
        h.b.c.d_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary2();
    }

    @Override
    public void S0(Context context) {
        super.S0(context);
        injectIfNecessary2();
    }

    @Override
    public LayoutInflater e1(Bundle savedInstanceState) {
        // Wraps the inflater context so views inflated here are bound to this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.e1(savedInstanceState), this));
    }

    @Override
    public final Object g() {
        return injectIfNecessary().g();
    }

    @Override
    public ViewModelProvider.Factory s() {
        return a.b(this, super.s());
    }
}
