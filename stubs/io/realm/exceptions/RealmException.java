// Stand-in for Realm Java's io.realm.exceptions.RealmException (the Realm library can't run on a desktop JVM).
package io.realm.exceptions;

/**
 * Thrown when the store cannot read or write an object.
 */
public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
