/*
 * Wires SubscriptionStateFragment into dependency injection. On first attach it wraps the host
 * context and casts the component from a lazily created FragmentComponentManager to
 * SubscriptionInfoFragmentInjector, injecting the fragment through it once. Both getContext and
 * the layout inflater return wrappers bound to this fragment, so lookups from the fragment and its
 * views use the same component. The context is null before attach, and a re-attach to another
 * activity fails the state check.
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

abstract class HiltSubscriptionStateFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  /**
   * Context wrapper returned by getContext()
   */
  private ContextWrapper componentContext;

  /**
   * lazily created component manager
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Serialises only the first construction of componentManager.
   */
  private final Object lock = new Object();
  /**
   * Set before calling the injector, so injection runs at most once.
   */
  private boolean injected = false;

  /**
   * Inject if needed based on componentManager
   */
  private void injectIfNeeded() {
    // A null wrapper means not yet attached. Because both onAttach overloads call here, the check
    // prevents double wrapping and double injection.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The first check avoids the lock after publication through the volatile field. The second
    // check stops two threads that both read null from each creating a manager.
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
    if (!injected) {
      injected = true;
      // The generated component has to implement SubscriptionInfoFragmentInjector, otherwise this
      // cast throws ClassCastException.
      SubscriptionInfoFragmentInjector injector = ((SubscriptionInfoFragmentInjector) generatedComponent());
      injector.inject((SubscriptionStateFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // This wrapper is null until attach has happened.
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper Hilt_FragmentContextWrapper = componentContext;
    // a fragment must not be attached again to a different activity
    dagger.hilt.internal.Preconditions.checkState(Hilt_FragmentContextWrapper == null
            || FragmentComponentManager.findActivity(Hilt_FragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so inflated views see the fragment-bound context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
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
