/*
 * Declares get/set pairs through which a Realm proxy reads and writes a contact's id, names,
 * person ids and group name.
 */
package io.realm;

public interface lt_bradavo_tamo_models_realm_ContactRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public long realmGet$personId();
    public void realmSet$personId(long value);
    /**
     * Boxed Long, unlike the primitive personId, so this value can be null.
     */
    public Long realmGet$childPersonId();
    public void realmSet$childPersonId(Long value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
}
