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
 * Base class that gives SettingsFragment its injected members through a per-fragment component
 * manager.
 */
abstract class HiltSettingsFragment extends BaseDateFragment implements c {
  // Context wrapper through which the fragment's dependencies are resolved.
  private ContextWrapper componentContext;
  // Created lazily and guarded by componentLock.
  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  private final Object componentLock = new Object();
  // Guards against injecting more than once.
  private boolean injected = false;

  /**
   * Runs once, on the first attach only. The wrapped context is built before inject(), because
   * injection resolves its dependencies through it.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the fragment has been attached.
    return componentContext;
  }

  /** Returns the component manager, creating it on first use. */
  public final dagger.hilt.android.internal.managers.f_2 componentManager() {
    // Double-checked locking. The volatile field ensures other threads see a fully built manager.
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Fails when a later attach brings a different activity than the one the stored context wraps,
    // as happens with a retained fragment.
    h.b.c.d_2.c(
        wrappedContext == null || dagger.hilt.android.internal.managers.f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // g() resolves through componentManager(), which creates the manager on first use.
      SettingsFragmentInjector injector = (SettingsFragmentInjector) g();
      h.b.c.e_2.a(this);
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
    // The inflater is wrapped with this fragment, so inflated views resolve their dependencies
    // through the fragment's component.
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
