/*
 * Sets the package-private prefs field of a Migration to an AppPreferences from a Dagger provider.
 * create wraps a provider, and injectMembers asks that provider for a value on each call, then
 * hands it to injectPrefs.
 */
package lt.bradavo.tamo.models;

import dagger.MembersInjector;

import javax.inject.Provider;

import lt.bradavo.tamo.helpers.AppPreferences;

public final class Migration_MembersInjector implements MembersInjector<Migration> {
  private final Provider<AppPreferences> prefsProvider;

  public Migration_MembersInjector(Provider<AppPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<Migration> create(Provider<AppPreferences> prefsProvider) {
    return new Migration_MembersInjector(prefsProvider);
  }

  public static void injectPrefs(Migration instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public void injectMembers(Migration instance) {
    injectPrefs(instance, prefsProvider.get());
  }
}
