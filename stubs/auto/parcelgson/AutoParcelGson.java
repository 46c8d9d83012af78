// Stand-in for AutoParcelGson's auto.parcelgson.AutoParcelGson annotation (the library is not served by any registry here).
package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an abstract value class whose implementation is the class AutoParcelGson_Name beside it
 * (nested names joined with '_'); AutoParcelGsonTypeAdapterFactory reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {
    /**
     * Marks the abstract builder nested in such a class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE)
    @interface Builder {
    }
}
