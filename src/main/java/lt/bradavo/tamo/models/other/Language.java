/*
 * Immutable, parcelable language choice made of an integer id and a display title. The four id
 * constants select the title string resource used by the factory methods and also the language and
 * country codes. withId maps an id to its factory, and all builds the four languages in a fixed
 * order. Every switch here treats an unknown id as Lithuanian.
 */
package lt.bradavo.tamo.models.other;

import android.content.Context;
import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.R;

@AutoParcelGson
public abstract class Language implements Parcelable {

    /**
     * Ids run from 0 to 3; withId and the code switches treat any other value as LITHUANIAN.
     */
    public static final int LITHUANIAN = 0;
    public static final int ENGLISH = 1;
    public static final int POLISH = 2;
    public static final int RUSSIAN = 3;

    public abstract int getId();

    public abstract String getTitle();

    public String getCountry() {
        return getCountry(getId());
    }

    public String getLanguage() {
        return getLanguage(getId());
    }

    public String getCountry(int languageId) {
        // Reads this value's own id through getId(). For id 2 the result is "PL", and any id
        // outside 1 to 3 gives "LT".
        switch (getId()) {
            case ENGLISH: return "US";
            case POLISH: return "PL";
            case RUSSIAN: return "RU";
            default: return "LT";
        }
    }

    /**
     * Static, so a stored id can be turned into a language code without building a Language: 3
     * gives "ru", 7 gives "lt".
     */
    public static String getLanguage(int languageId) {
        switch (languageId) {
            case ENGLISH: return "en";
            case POLISH: return "pl";
            case RUSSIAN: return "ru";
            default: return "lt";
        }
    }

    public static List<Language> all(Context context) {
        List<Language> result = new ArrayList<>();

        // The order Lithuanian, English, Polish, Russian matches the ids 0 to 3, so a list index
        // equals the id.
        result.add(lithuanian(context));
        result.add(english(context));
        result.add(polish(context));
        result.add(russian(context));

        return result;
    }

    public static Language empty() {
        return builder().build();
    }

    public static Language create(int id, String title) {
        return builder()
                .id(id)
                .title(title)
                .build();
    }

    public static Language lithuanian(Context context) {
        // Without a Context the title string can't be resolved, so the empty value is returned
        // instead.
        if (context == null) return empty();
        return create(LITHUANIAN, context.getString(R.string.lang_lithuanian));
    }

    public static Language english(Context context) {
        if (context == null) return empty();
        return create(ENGLISH, context.getString(R.string.lang_english));
    }

    public static Language polish(Context context) {
        if (context == null) return empty();
        return create(POLISH, context.getString(R.string.lang_polish));
    }

    public static Language russian(Context context) {
        if (context == null) return empty();
        return create(RUSSIAN, context.getString(R.string.lang_russian));
    }

    public static Language withId(Context context, int id) {
        switch (id) {
            case ENGLISH: return english(context);
            case POLISH: return polish(context);
            case RUSSIAN: return russian(context);
            default: return lithuanian(context);
        }
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder id(int val);

        public abstract Builder title(String val);

        public abstract Language build();
    }

    public static Builder builder() {
        return new AutoParcelGson_Language.Builder();
    }
}
