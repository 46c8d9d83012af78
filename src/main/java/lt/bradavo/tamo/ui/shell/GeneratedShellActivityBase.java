package lt.bradavo.tamo.ui.shell;

import android.content.Context;

import androidx.lifecycle.y;

import dagger.hilt.android.internal.managers.a;

import lt.bradavo.tamo.screens.BrowserActivity;

/**
 * Injection base for ShellActivity, following the same pattern as the message base.
 */
abstract class GeneratedShellActivityBase extends BrowserActivity implements h.b.c.c {
  private volatile a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  GeneratedShellActivityBase() {
    super();
    setupInjection();
  }

  // Injects the activity's members as soon as a context becomes available.
  private void setupInjection() {
    // Members are injected when a context becomes available, before onCreate reads actionBus.
    n(
        new androidx.activity.d.b() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  /**
   * Double-checked locking on a volatile field, so only one component manager is created.
   */
  public final a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a createComponentManager() {
    return new a(this);
  }

  protected void inject() {
    // This guard makes injection happen only once for each instance.
    if (!injected) {
      injected = true;
      ShellInjector injector = (ShellInjector) g();
      h.b.c.e_2.a(this);
      injector.injectShell((ShellActivity) this);
    }
  }

  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  @Override
  public y.b s() {
    return h.b.b.c.c.a.a(this, super.s());
  }
}
