/*
 * Static setters that each write one dependency into a field of a given BaseActivity: the event
 * repository, message API, preferences and cached repository. They do nothing else, so a field
 * stays unset until its setter has run, and BaseActivity code that reads it must run afterwards.
 */
package lt.bradavo.tamo.screens;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.cache.EventRepository;
import lt.bradavo.tamo.helpers.AppPreferences;

public final class ActivityFieldInjector {
    public static void injectEventRepository(BaseActivity instance, EventRepository navigator) {
        instance.eventRepository = navigator;
    }

    public static void injectMessageApi(BaseActivity instance, MessageApi settings) {
        instance.messageApi = settings;
    }

    public static void injectAppPreferences(BaseActivity instance,
                                         AppPreferences appSettings) {
        instance.appPreferences = appSettings;
    }

    public static void injectCachedRepository(BaseActivity instance,
                                       CachedRepository dataStore) {
        instance.dataStore = dataStore;
    }
}
