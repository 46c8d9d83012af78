/*
 * Builds a FragmentComponentManager lazily and uses it to fill the subclass's dependencies when
 * the fragment first attaches. Both onAttach overloads call injectIfNecessary, which wraps the
 * host context once and then calls inject. inject casts generatedComponent() to
 * SubscriptionWebPayFragmentComponent and injects this, and the injected flag stops it from
 * running twice. Because getContext returns the wrapper, it returns null until the first attach.
 * Layout inflaters and the default ViewModel factory are also routed through the Hilt component.
 */
package lt.bradavo.tamo.ui.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import lt.bradavo.tamo.screens.BaseFragment;

/**
 * Hilt base that injects the subscription web payment fragment once it is attached.
 */
abstract class HiltManagedFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Private monitor for the double-checked creation in getBrowserActivity, so unrelated code
     * cannot lock on it.
     */
    private final Object componentLock = new Object();

    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that a manager created under the lock is seen fully constructed by threads that
     * skip the synchronized block.
     */
    private volatile FragmentComponentManager componentManagerField;

    private void injectIfNecessary() {
        // The wrapper doubles as the run-once marker: a later attach finds it set and skips both
        // wrapping and injection.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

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
            // This works only when the instance really is a SubscriptionWebPayFragment and the
            // component implements that interface; otherwise either cast throws
            // ClassCastException.
            SubscriptionWebPayFragmentComponent subscriptionWebPayFragmentComponent = (SubscriptionWebPayFragmentComponent) generatedComponent();
            subscriptionWebPayFragmentComponent.inject((SubscriptionWebPayFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper rather than the raw host context, so callers see null before
        // onAttach has run.
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity fails this check, because the
        // existing wrapper still resolves to the earlier activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context as well, so views inflated by this fragment can resolve
        // fragment-scoped bindings.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getBrowserActivity().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
