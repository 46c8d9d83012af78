/*
 * Resolves a fallback StyleRef for a view, either from a list of default styles read from a raw
 * JSON resource or from a few fixed presets chosen by view kind. On the first lookup that has a
 * non-null name, the JSON is parsed once into a static list. Every later call reuses that list.
 * Name matching runs first, and the view-kind presets apply only when no default style has that
 * key.
 */
package lt.bradavo.tamo.utils.style;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.DrawableUtils;

public class Defaults {
    public static final String STYLE_REF_BASE_DETAILS_BODY = "base.details.body";
    public static final String STYLE_REF_BASE_DETAILS_ICON = "base.details.icon";
    public static final String STYLE_REF_BASE_DETAILS_LABEL = "base.details.label";
    public static final String STYLE_REF_BASE_DETAILS_TITLE = "base.details.title";
    public static final String STYLE_REF_BASE_GRADE_ICON = "base.grade.icon";
    public static final String STYLE_REF_LOCAL_EVENT_RIGHT_MIDDLE_ICON = "base.event.right.middle.icon";
    public static final String STYLE_REF_LOCAL_EVENT_RIGHT_TOP_ICON = "base.event.right.top.icon";
    public static final String STYLE_REF_LOCAL_EVENT_RIGHT_BOTTOM_ICON = "base.event.right.bottom.icon";
    public static final String STYLE_REF_BASE_ANALYTICS_TITLE = "base.analytics.title";
    public static final String STYLE_REF_BASE_ANALYTICS_STAT_TITLE = "base.analytics.stat.title";
    public static final String STYLE_REF_BASE_ANALYTICS_STAT_FOOTER = "base.analytics.stat.footer";
    public static final String STYLE_REF_BASE_ANALYTICS_STAT_AVERAGE = "base.analytics.stat.average";
    public static final String STYLE_REF_BASE_ANALYTICS_STAT_CONTENT = "base.analytics.stat.content";
    public static final String STYLE_REF_BASE_BOTTOM_RIGHT_ICONS_ICON = "base.event.bottom.right.icons.icon";
    public static final String STYLE_REF_BASE_BOTTOM_RIGHT_ICONS_TEXT = "base.event.bottom.right.icons.text";
    public static final String STYLE_REF_BASE_EVENT_LIST_HEADER = "base.event.list.header";
    public static final String STYLE_REF_BASE_EVENT_LIST_DESCRIPTION = "base.event.list.description";
    public static final String STYLE_REF_BASE_EVENT_LIST_TITLE = "base.event.list.title";
    public static final String STYLE_REF_BASE_EVENT_LIST_ICON = "base.event.list.icon";
    public static final String STYLE_REF_BASE_EVENT_DETAILS_HEADER = "base.event.details.header";
    public static final String STYLE_REF_BASE_EVENT_DETAILS_DESCRIPTION = "base.event.details.description";
    public static final String STYLE_REF_BASE_EVENT_DETAILS_TITLE = "base.event.details.title";
    public static final String STYLE_REF_BASE_EVENT_DETAILS_SUBTITLE = "base.event.details.subtitle";
    public static final String STYLE_REF_BASE_EVENT_DETAILS_ICON = "base.event.details.icon";
    public static final String STYLE_REF_BASE_EVENT_LIST_ALL_DAY_TITLE = "base.event.list.all.day.title";
    public static final String STYLE_REF_BASE_EVENT_LIST_ALL_DAY_ICON = "base.event.list.all.day.icon";
    public static final String STYLE_REF_BASE_EVENT_LIST_ALL_DAY_MONTHLY_TITLE = "base.event.list.all.day.monthly.title";
    public static final String STYLE_REF_BASE_EVENT_LIST_ALL_DAY_MONTHLY_SUBTITLE = "base.event.list.all.day.monthly.subtitle";
    public static final String STYLE_REF_BASE_EVENT_LIST_ALL_DAY_MONTHLY_ICON = "base.event.list.all.day.monthly.icon";
    public static final String STYLE_REF_BASE_EVENT_LIST_ALL_DAY_MONTHLY_LABEL = "base.event.list.all.day.monthly.label";

    /**
     * Null until getDefaultStyles first runs. After that it holds the parsed list for the life of
     * the process, so the resource is read only once.
     */
    private static List<StyleRef> defaultStyles;

    /**
     * The result is never null. A matching default style wins, then the preset for the view kind
     * is used, and otherwise the result is an empty StyleRef.
     */
    public static StyleRef get(Context context, String contentType, String screen, String view, String name) {
        // A null name skips the JSON lookup and the resource load entirely. StyleUtils passes ""
        // instead of null, so calls from there always load the list; "" matches only an entry
        // whose key is "".
        if (name != null) {
            // findFirst means that when the JSON holds duplicate keys, the earliest entry is used
            // and the later ones are ignored.
            StyleRef styleRef = getDefaultStyles(context).stream()
                    .filter(s -> name.equals(s.getKey())).findFirst().orElse(null);

            if (styleRef != null)
                return styleRef;
        }

        // For "icon" and "text" the result is the same as StyleRef.empty(): every nullable field
        // is null and every boolean is false, so isEmpty() is true and the style helpers apply
        // nothing.
        if ("icon".equals(view)) {
            return StyleRef.builder().build();
        }

        if ("text".equals(view)) {
            return StyleRef.builder().build();
        }

        // minFontSize 0 makes StyleUtils.styleTextView use a fixed size. For example, fontSize 9
        // and minFontSize 0 fail the "min > 0" check, so setFixedSize(9) is called rather than
        // auto-sizing.
        if ("chip".equals(view)) {
            return StyleRef.builder().fontSize(9).minFontSize(0)
                    .color("#FFFFFF")
                    .backgroundColor("#B0B0B0")
                    .typeface("open_sans_semibold")
                    .build();
        }

        // Same fixed-size path as the chip preset, at 13.
        if ("file".equals(view)) {
            return StyleRef.builder().fontSize(13).minFontSize(0)
                    .color("#000000")
                    .typeface("open_sans")
                    .build();
        }

        // Any other view kind, including null, gets the empty style.
        return StyleRef.empty();
    }

    /**
     * Registering the AutoParcelGson factory lets Gson build the abstract StyleRef through its
     * generated class. The TypeToken keeps the List<StyleRef> element type that erasure would
     * otherwise drop.
     */
    private static List<StyleRef> getDefaultStyles(Context context) {
        if (defaultStyles == null) {
            GsonBuilder gson = new GsonBuilder();
            gson.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());

            String defaultStyleJson = DrawableUtils.readRawText(context, R.raw.default_styles);
            Type type = new TypeToken<List<StyleRef>>(){} .getType();
            defaultStyles = gson.create().fromJson(defaultStyleJson, type);
        }
        return defaultStyles;
    }
}
