package lt.bradavo.tamo;

import lt.bradavo.tamo.helpers.AppPreferences;
import server.DiaryServer;

/**
 * The app as it starts after its server addresses were set to a server stand-in of its own
 * (what the debug screen does), so that every client is built against that server.
 */
public class TestDiaryApplication extends TamoApplication {

    public DiaryServer server;

    @Override
    public void onCreate() {
        server = DiaryServer.start(0);
        AppPreferences preferences = new AppPreferences(this);
        preferences.setServiceUrl(server.baseUrl());
        preferences.setServerUrl(server.baseUrl());
        preferences.setMessagingPageUrl(server.baseUrl() + "messaging");
        // Stored before super.onCreate(), so the clients it builds read these addresses and not
        // the ones stored earlier.
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        server.stop();
        super.onTerminate();
    }
}
