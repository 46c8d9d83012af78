package lt.bradavo.tamo.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import lt.bradavo.tamo.R;

/**
 * Sets the app's fonts (res/font) on text views. The layouts name a weight ("light", "regular",
 * "medium", "bold"); styles from the server may also name a font file (e.g. "open_sans").
 */
public class FontUtils {
    /**
     * Throws for an unknown name, so a wrong name fails loudly instead of falling back to the
     * default font.
     */
    public static void setTextViewFont(TextView textView, String name) {
        textView.setTypeface(getFontOrThrow(textView.getContext(), name));
    }

    public static void setEditTextFont(EditText editText, String name) {
        setTextViewFont(editText, name);
    }

    public static void setTextViewFontById(TextView textView, int fontRes) {
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), fontRes));
    }

    /**
     * Throws IllegalArgumentException for a name that is neither a weight nor a font file.
     */
    public static Typeface getFontOrThrow(Context context, String name) {
        int fontRes = getFontRes(context, name);
        if (fontRes == 0) {
            throw new IllegalArgumentException("Unknown font " + name);
        }
        return ResourcesCompat.getFont(context, fontRes);
    }

    private static int getFontRes(Context context, String name) {
        // The name must not be null, since switching on a null string throws NullPointerException.
        switch (name) {
            case "light":
                return R.font.open_sans;
            case "regular":
                return R.font.sfui_text_regular;
            case "medium":
                return R.font.sfui_text_semibold;
            case "bold":
                return R.font.open_sans_bold;
            default:
                // Any other name is looked up as a font resource. 0 means there is none, which
                // getFontOrThrow turns into the exception.
                return context.getResources().getIdentifier(name, "font", context.getPackageName());
        }
    }
}
