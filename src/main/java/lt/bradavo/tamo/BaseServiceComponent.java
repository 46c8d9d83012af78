package lt.bradavo.tamo;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import lt.bradavo.tamo.fcm.TamoFcmListenerService;
import lt.bradavo.tamo.fcm.TamoFcmListenerServiceInjector;

/**
 * The component of a service; the push service's Hilt base casts it to its injector.
 */
public abstract class BaseServiceComponent implements ServiceComponent, GeneratedComponent,
        TamoFcmListenerServiceInjector {

    /**
     * The push service is the only service injected here; its Hilt base reaches it through the
     * injector.
     */
    public abstract void inject(TamoFcmListenerService instance);
}
