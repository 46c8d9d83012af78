package lt.bradavo.tamo.fcm;

/**
 * Injection entry point for TamoFcmListenerService.
 */
public interface TamoFcmListenerServiceInjector {
    /**
     * Called once per service instance from GeneratedFcmServiceBase.inject.
     */
    void inject(TamoFcmListenerService service);
}
