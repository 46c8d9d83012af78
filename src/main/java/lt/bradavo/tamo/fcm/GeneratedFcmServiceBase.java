/*
 * Gives the push service its dependencies from the injection graph. onCreate injects the fields
 * before the superclass starts, so they are set before any callback. The component is created
 * lazily, once per service instance.
 */
package lt.bradavo.tamo.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Injection base for TamoFcmListenerService: its fields are set in onCreate, before any push is
 * handed to it.
 */
abstract class GeneratedFcmServiceBase extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag stops a second injection on repeated calls. The casts require that this object is a
    // TamoFcmListenerService and that the component implements its injector.
    if (!injected) {
      injected = true;
      TamoFcmListenerServiceInjector injector = (TamoFcmListenerServiceInjector) generatedComponent();
      injector.inject((TamoFcmListenerService) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
