/*
 * Declares get/set pairs through which a Realm proxy reads and writes an event's fields: text,
 * title, a date range, a time string, the student's id and names, an int type and a filter hash.
 */
package io.realm;

import java.util.Date;

public interface lt_bradavo_tamo_models_realm_EventRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Dates are object types and so may be null, unlike the primitive id, studentId, type and
     * filterHash values.
     */
    public Date realmGet$dateFrom();
    public void realmSet$dateFrom(Date value);
    public Date realmGet$dateTo();
    public void realmSet$dateTo(Date value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public long realmGet$studentId();
    public void realmSet$studentId(long value);
    public String realmGet$studentFirstName();
    public void realmSet$studentFirstName(String value);
    public String realmGet$studentLastName();
    public void realmSet$studentLastName(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public long realmGet$filterHash();
    public void realmSet$filterHash(long value);
}
