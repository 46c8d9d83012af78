package lt.bradavo.tamo.ui.shell;

import android.content.Context;

import androidx.lifecycle.y;

import dagger.hilt.android.internal.managers.a;

import lt.bradavo.tamo.screens.BaseActivity;

/**
 * Injection base for MessageShellActivity; its component manager is built lazily on first use.
 */
abstract class GeneratedActivityBase extends BaseActivity implements h.b.c.c {
  private volatile a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  GeneratedActivityBase() {
    super();
    setupInjection();
  }

  // Injects the activity's members as soon as a context becomes available.
  private void setupInjection() {
    // The listener runs once a context is available, before onCreate, so injected fields such as
    // actionBus are set by then.
    n(
        new androidx.activity.d.b() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  /**
   * Double-checked locking, with the field declared volatile, ensures that only one manager is
   * ever created.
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
    // The flag makes injection run only once, even if the callback fires again.
    if (!injected) {
      injected = true;
      MessageShellInjector injector = (MessageShellInjector) g();
      h.b.c.e_2.a(this);
      injector.injectMessageShell((MessageShellActivity) this);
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
