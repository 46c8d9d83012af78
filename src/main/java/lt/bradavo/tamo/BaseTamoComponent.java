package lt.bradavo.tamo;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide component: it injects the application and builds the retained component
 * of each activity and the component of each service.
 */
public abstract class BaseTamoComponent implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /**
     * Called from TamoApplication.onCreate before super.onCreate. It fills the realm
     * configuration, preferences and settings repository fields.
     */
    public abstract void inject(TamoApplication app);
}
