/*
 * Sets up Hilt field injection for MessageShellActivity. The constructor registers a context
 * listener; when a context arrives, inject() builds the component manager on first use, casts its
 * component to MessageShellInjector and injects the activity once. The default ViewModel factory
 * is also wrapped with Hilt's activity factory.
 */
package lt.bradavo.tamo.ui.shell;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import lt.bradavo.tamo.screens.BaseActivity;

abstract class GeneratedActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked lock in getComponentManager gives every thread one fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so a second context callback does not inject again.
   */
  private boolean injected = false;

  GeneratedActivityBase() {
    super();
    setupInjection();
  }

  // Injects the activity's members as soon as a context becomes available.
  private void setupInjection() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      MessageShellInjector injector = (MessageShellInjector) generatedComponent();
      // Any subclass other than MessageShellActivity would fail this cast.
      injector.injectMessageShell((MessageShellActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
