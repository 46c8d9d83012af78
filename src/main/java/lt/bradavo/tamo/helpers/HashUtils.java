package lt.bradavo.tamo.helpers;

/**
 * Folds values into a running hash, 31 times the hash so far plus the value's own hash; callers
 * start from 23. A null object adds 0.
 */
public class HashUtils {
    public static int combineHash(int hash, int value) {
        // Example: starting from 23, a value of 5 gives 31 × 23 + 5 = 718. Overflow wraps, as int
        // arithmetic does.
        return 31 * hash + value;
    }

    public static int hashInt(int hash, int value) {
        return combineHash(hash, value);
    }

    public static int hashLong(int hash, long value) {
        // Folds the high and low 32 bits together, as Long.hashCode does.
        return combineHash(hash, (int) (value ^ (value >>> 32)));
    }

    public static int hashObject(int hash, Object value) {
        return combineHash(hash, value != null ? value.hashCode() : 0);
    }
}
