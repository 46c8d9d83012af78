/*
 * Immutable, parcelable menu link with display colours, an icon URL, the URL it opens, and a flag
 * for whether opening it needs authentication.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.Comparator;

@AutoParcelGson
public abstract class MenuItem implements Parcelable {

    public abstract String getId();

    public abstract String getTitle();

    public abstract String getBackgroundColor();

    public abstract String getTextColor();

    public abstract String getIconUrl();

    public abstract String getMenuUrl();

    public abstract boolean getDoAuth();

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder id(String val);

        public abstract Builder title(String val);

        public abstract Builder backgroundColor(String val);

        public abstract Builder textColor(String val);

        public abstract Builder iconUrl(String val);

        public abstract Builder menuUrl(String val);

        public abstract Builder doAuth(boolean val);

        public abstract MenuItem build();

    }

    public static Builder builder() {
        // doAuth is preset to false, so a builder that never sets it still has a value; callers
        // may override it.
        return new AutoParcelGson_MenuItem.Builder().doAuth(false);
    }

    /**
     * Gives 0 when equals holds and -1 otherwise, whichever order the arguments come in.
     */
    public static Comparator<MenuItem> COMPARATOR_OBJECT = (oldItem, newItem) -> oldItem.equals(newItem) ? 0 : -1;

    /**
     * Minimal item for opening a bare URL: fixed id "url", doAuth true, and no title, colours or
     * icon set.
     */
    public static MenuItem fromUrl(String url) {
        return builder()
                .id("url")
                .doAuth(true)
                .menuUrl(url)
                .build();
    }
}
