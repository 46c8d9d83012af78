/*
 * Base class that lets SettingsFragment take part in Hilt injection. On the first onAttach,
 * initComponentContext wraps the host context, stores it and calls inject(). inject() gets the
 * generated component through componentManager(), casts it to SettingsFragmentInjector and fills
 * the fragment's fields. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups
 * and inflated views go through the component. Attaching again to a different activity fails a
 * state check.
 */
package lt.bradavo.tamo.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltSettingsFragment extends BaseDateFragment implements GeneratedComponentManager<Object> {
  // Context wrapper through which the fragment's dependencies are resolved.
  private ContextWrapper componentContext;
  // Created lazily and guarded by componentLock.
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  // Guards against injecting more than once.
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // super.getContext() is needed because this class's getContext returns componentContext,
      // which is still null at this point.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Because of the null check above, injection runs only on the first attach. The injected
      // flag blocks any other caller from injecting twice.
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the first onAttach, since componentContext is only set there.
    return componentContext;
  }

  /** Returns the component manager, creating it on first use. */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists. The second check inside the lock
    // makes two racing threads create only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager; subclasses may override it. */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach, when nothing is wrapped yet, or when the same activity attaches
    // again; any other activity throws.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() resolves through componentManager(), which creates the manager on first use.
      SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
      // The cast requires this object to be a SettingsFragment; any other subclass would throw
      // ClassCastException here.
      injector.injectSettingsFragment((SettingsFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the superclass's inflater so that views inflated by this fragment see the
    // component-aware context.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built with the superclass factory passed in as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
