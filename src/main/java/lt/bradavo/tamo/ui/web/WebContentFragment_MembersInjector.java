/*
 * Sets the api and preferences fields of WebContentFragment from outside the instance through two
 * static methods. injectMembers itself throws, so only the static entry points can be used.
 */
package lt.bradavo.tamo.ui.web;

import dagger.MembersInjector;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.helpers.AppPreferences;

public final class WebContentFragment_MembersInjector
        implements MembersInjector<WebContentFragment> {

    // Members are injected through the static methods below.
    @Override
    public void injectMembers(WebContentFragment instance) {
        throw new UnsupportedOperationException();
    }

    /**
     * These direct field writes need the same package as the fragment.
     */
    public static void injectMessageApi(WebContentFragment instance, MessageApi api) {
        instance.api = api;
    }

    public static void injectAppPreferences(WebContentFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
