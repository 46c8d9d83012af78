/*
 * Optional content fields that all default to null, so implementers override only what they carry;
 * getStyleRef refines the Style contract with a nullable default.
 */
package lt.bradavo.tamo.utils.style;

import androidx.annotation.Nullable;

public interface StyleableContent extends Style {
    @Nullable
    default String getKey() {
        return null;
    }

    @Override
    @Nullable
    default String getStyleRef() {
        return null;
    }

    @Nullable
    default String getContentType() {
        return null;
    }

    @Nullable
    default String getUrl() {
        return null;
    }

    @Nullable
    default String getContent() {
        return null;
    }
}
