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
 * Base class that injects WorkFragment's members through a lazily created component manager.
 */
abstract class HiltWorkFragment extends FilterBarHostFragment implements c {
  // Context wrapper through which the fragment's dependencies are resolved.
  private ContextWrapper componentContext;
  // Created lazily and guarded by componentLock.
  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  private final Object componentLock = new Object();
  // Guards against injecting more than once.
  private boolean injected = false;

  /**
   * Runs once. The context wrapper must exist before inject() runs.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Fails when a repeat attach brings a different activity than the one already wrapped.
    h.b.c.d_2.c(
        wrappedContext == null || dagger.hilt.android.internal.managers.f_2.d(wrappedContext) == activity,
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
  public final dagger.hilt.android.internal.managers.f_2 componentManager() {
    // Double-checked locking with a volatile field.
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
  protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // g() creates the component manager on first use.
      WorkFragmentInjector injector = (WorkFragmentInjector) g();
      h.b.c.e_2.a(this);
      injector.inject((WorkFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflation uses a context wrapped with this fragment's component.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.f_2.c(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object g() {
    return componentManager().g();
  }

  @Override
  public y.b getDefaultViewModelProviderFactory() {
    return a.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
