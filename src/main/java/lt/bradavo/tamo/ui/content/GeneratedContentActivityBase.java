/*
 * Builds ContentActivity's dependency component on first demand and injects the activity's members
 * once, as soon as the activity has a context. The constructor registers a listener that calls
 * inject. inject asks generatedComponent, which goes through getComponentManager to the lazily
 * created ActivityComponentManager, then hands the activity to that component cast as
 * ContentActivityInjector.
 */
package lt.bradavo.tamo.ui.content;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import lt.bradavo.tamo.screens.BrowserActivity;

/**
 * Injection base for ContentActivity, following the same pattern as the shell bases.
 */
abstract class GeneratedContentActivityBase extends BrowserActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so a repeated context callback does nothing.
   */
  private boolean injected = false;

  GeneratedContentActivityBase() {
    super();
    setupInjection();
  }

  // Injects the activity's members as soon as a context becomes available.
  private void setupInjection() {
    // Members are injected before onCreate, which reads appPreferences and actionDispatcher.
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public final ActivityComponentManager getComponentManager() {
    // The volatile field lets this unlocked check skip the lock once the manager exists. The
    // second check inside the lock keeps two racing threads from creating two managers.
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
      ContentActivityInjector injector = (ContentActivityInjector) generatedComponent();
      injector.inject((ContentActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory to Hilt's activity factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
