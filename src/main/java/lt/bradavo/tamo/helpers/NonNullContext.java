/*
 * Throws a RuntimeException when constructed with a null Context; the context itself is not
 * stored.
 */
package lt.bradavo.tamo.helpers;

import android.content.Context;

public class NonNullContext {
    public NonNullContext(Context context) {
        if (context == null){
            throw new RuntimeException("Context must not be null!");
        }
    }
}
