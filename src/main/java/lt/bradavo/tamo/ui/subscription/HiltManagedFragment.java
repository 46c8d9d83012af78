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

import lt.bradavo.tamo.screens.BaseFragment;

/**
 * Hilt base that injects the subscription web payment fragment once it is attached.
 */
abstract class HiltManagedFragment extends BaseFragment implements c {

    private final Object componentLock = new Object();

    /**
     * Set before the inject call so that re-attaching never injects twice.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManagerField;

    /**
     * The context wrapper is created only once; once non-null it signals that attach work is
     * already done.
     */
    private void injectIfNecessary() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.O(), this);
            inject();
        }
    }

    /**
     * Double-checked lazy creation; the volatile field makes the finished manager visible to other
     * threads without locking every time.
     */
    public final FragmentComponentManager getBrowserActivity() {
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = createComponentManager();
                }
            }
        }
        return componentManagerField;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    protected void inject() {
        if (!injected) {
            injected = true;
            // Fails with ClassCastException if the generated component does not implement this
            // interface.
            SubscriptionWebPayFragmentComponent subscriptionWebPayFragmentComponent = (SubscriptionWebPayFragmentComponent) g();
            h.b.c.e_2.a(this);
            subscriptionWebPayFragmentComponent.inject((SubscriptionWebPayFragment) this);
        }
    }

    /**
     * Returns null until the fragment is attached and the wrapper exists.
     */
    @Override
    public Context O() {
        return contextWrapper;
    }

    @Override
    public void R0(Activity activity) {
        super.R0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment must not be attached again to a different activity; the check passes on the
        // first attach, when the wrapper is still null.
        h.b.c.d_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void S0(Context context) {
        super.S0(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater e1(Bundle savedInstanceState) {
        // Inflated views get the Hilt-wrapped context so their own injection resolves against this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.e1(savedInstanceState), this));
    }

    @Override
    public final Object g() {
        return getBrowserActivity().g();
    }

    @Override
    public ViewModelProvider.Factory s() {
        return a.b(this, super.s());
    }
}
