/*
 * Injects RatingsFragment and hands it a wrapped, component-aware context. The first onAttach
 * wraps the superclass context with this fragment and calls inject once. inject asks a lazily
 * created FragmentComponentManager for the component and passes this, cast to RatingsFragment, to
 * its inject method. Later attaches reuse the wrapper. Inflaters and the default ViewModel factory
 * are routed through the same Hilt helpers.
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

/**
 * Base class that injects RatingsFragment's members through a lazily created component manager.
 */
abstract class HiltRatingsFragment extends BaseStudentFragment implements GeneratedComponentManager<Object> {
  // Context wrapper through which the fragment's dependencies are resolved.
  private ContextWrapper componentContext;
  // Created lazily and guarded by componentLock.
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  // Guards against injecting more than once.
  private boolean injected = false;

  /**
   * Acts only when no wrapper exists yet, so the wrap and the injection each happen on the first
   * attach and are skipped afterwards.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since the wrapper does not exist yet.
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // The existing wrapper, if any, must belong to the same activity being attached. A first
    // attach passes because the wrapper is still null.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }

  /** Returns the component manager, creating it on first use. */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Entered only while the manager is missing. The repeated check under the lock stops two
      // racing threads from each creating a manager.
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

  protected void inject() {
    // Marking the flag first means a nested call during injection finds it set and does nothing.
    if (!injected) {
      injected = true;
      // generatedComponent() creates the component manager on first use.
      ComponentInjector injector = (ComponentInjector) generatedComponent();
      injector.inject((RatingsFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context like the attach context, so inflated views resolve through this
    // fragment's component.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
