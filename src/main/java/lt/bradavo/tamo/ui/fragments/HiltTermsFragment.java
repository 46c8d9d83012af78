/*
 * Base class that hooks TermsFragment into Hilt. The first onAttach wraps the host context in
 * componentContext and calls inject(). inject() takes the generated component from the lazily
 * built manager, casts it to TermsFragmentInjector and injects the fragment once. The wrapped
 * context is what getContext returns and what layout inflation uses. The view-model factory is
 * routed through Hilt's default fragment factory.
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

abstract class HiltTermsFragment extends BaseDateFragment implements GeneratedComponentManager<Object> {
  // Context wrapper through which the fragment's dependencies are resolved.
  private ContextWrapper componentContext;
  // Created lazily and guarded by componentLock.
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  // Guards against injecting more than once.
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because this class's own getContext would return the still-null
      // wrapper.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Called only when componentContext was null, so only the first attach reaches injection.
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Null before the first onAttach, because componentContext is assigned there.
    return componentContext;
  }

  /** Returns the component manager, creating it on first use. */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field means only one manager is ever stored, even
    // when threads race on first use.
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
    // Fails with the given message when an earlier attach wrapped a different activity; the first
    // attach always passes because the wrapper is still null.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() creates the component manager if it does not exist yet.
      TermsFragmentInjector injector = (TermsFragmentInjector) generatedComponent();
      // The cast means this base class works only when the concrete instance is a TermsFragment.
      injector.inject((TermsFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call builds a fresh wrapper around the superclass inflater, so inflated views resolve
    // through the component.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate of Hilt's default fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
