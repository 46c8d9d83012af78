package lt.bradavo.tamo.ui.shell;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y;

import h.b.b.c.c.a;
import lt.bradavo.tamo.base.BaseDialogFragment;

/**
 * Injection base for DialogShellFragment that wraps the attached context for Hilt.
 */
abstract class GeneratedFragmentBase extends BaseDialogFragment implements h.b.c.c {
  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public Context O() {
    return contextWrapper;
  }

  @Override
  public void R0(Activity activity) {
    super.R0(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching to a different activity fails here, because the wrapped context would point at
    // the old activity.
    h.b.c.d_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    setupContext();
  }

  @Override
  public void S0(Context context) {
    super.S0(context);
    setupContext();
  }

  // Wraps the attached context once and injects the fragment's members.
  private void setupContext() {
    // The context is wrapped and members injected only on the first attach; later attaches keep
    // the same wrapper.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.O(), this);
      inject();
    }
  }

  private ContextWrapper contextWrapper;

  /**
   * Lazily created under double-checked locking, so there is exactly one manager.
   */
  public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  protected void inject() {
    // The guard keeps injection to a single run per fragment.
    if (!injected) {
      injected = true;
      ShellInjector2 injector = (ShellInjector2) g();
      h.b.c.e_2.a(this);
      injector.inject((DialogShellFragment) this);
    }
  }

  @Override
  public LayoutInflater e1(Bundle savedInstanceState) {
    // Inflated views get the wrapped context, so Hilt views inside this fragment can be injected.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.f_2.c(super.e1(savedInstanceState), this));
  }

  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  @Override
  public y.b s() {
    return a.b(this, super.s());
  }
}
