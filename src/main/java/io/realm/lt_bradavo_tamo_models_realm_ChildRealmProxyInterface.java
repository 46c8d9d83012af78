/*
 * Declares the getter and setter pairs a Realm proxy uses to read and write a child's id and name
 * fields.
 */
package io.realm;

public interface lt_bradavo_tamo_models_realm_ChildRealmProxyInterface {
    public long realmGet$childId();
    public void realmSet$childId(long value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
}
