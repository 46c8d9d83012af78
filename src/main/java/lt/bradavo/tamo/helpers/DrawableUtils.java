/*
 * Static helpers for loading, tinting and caching drawables, reading strings and raw resources,
 * and setting view backgrounds. Several lookups return null, zero or an empty string instead of
 * throwing when the context is null or the resource cannot be loaded.
 */
package lt.bradavo.tamo.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class DrawableUtils {
    public static Drawable getCachedDrawable(Context context, Map<Integer, Drawable> cache, int resId, int tintId) {
        // The cache key is resId alone, so a later call with another tintId for the same resId
        // returns the drawable tinted on the first load. A failed load is not cached and is tried
        // again on the next call.
        Drawable drawable = cache.get(resId);
        if (drawable == null){
            drawable = loadTintedDrawable(context, resId, tintId);
            if (drawable != null) {
                cache.put(resId, drawable);
            }
        }
        return drawable;
    }

    public static float getDimensionOrZero(Context context, int resId) {
        return context != null ? context.getResources().getDimension(resId) : 0;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        try {
            // Any exception, such as Resources.NotFoundException for an unknown id, is printed and
            // turned into null.
            return ContextCompat.getDrawable(context, resId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Drawable loadDrawableByName(Context context, String name) {
        Log.d("res_load drawable", name);
        // getIdentifier returns 0 when no drawable has that name; loading id 0 throws inside
        // loadDrawable, so the result is null.
        return loadDrawable(context, context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    public static String readRawText(Context context, int resId) {
        try {
            // Reads as many bytes as available() reports, in one read, and decodes them with the
            // platform default charset.
            InputStream is = context.getResources().openRawResource(resId);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringOrEmpty(Context context, int resId) {
        return context != null ? context.getString(resId) : "";
    }

    public static String getFormattedString(Context context, int resId, Object... args) {
        return context != null ? context.getString(resId, args) : "";
    }

    public static void tintDrawable(Drawable drawable, int colorInt) {
        if (drawable != null) {
            drawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void tintBackground(View view, int colorInt) {
        tintDrawable(view.getBackground(), colorInt);
    }

    public static Drawable loadTintedDrawable(Context context, int resId, int colorId) {
        Drawable drawable = loadDrawable(context, resId);
        // If the load failed, tintDrawable gets null and does nothing, so null is returned.
        tintDrawable(drawable, ColorUtils.getColor(context, colorId));
        return drawable;
    }

    public static Bitmap decodeBitmap(Context context, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = reqWidth;
        options.outHeight = reqHeight;
        // decodeResource returns null for drawables that are not bitmaps, such as vector or shape
        // drawables. Those are then drawn into a new ARGB_8888 bitmap of exactly reqWidth by
        // reqHeight.
        Bitmap result = BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (result == null) {
            Drawable drawable = context.getDrawable(resId);
            if (drawable != null){
                drawable.setBounds(0, 0, reqWidth, reqHeight);
                result = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                drawable.draw(canvas);
            }
        }

        return result;
    }

    public static void setBackgroundRes(View view, int resId) {
        if (view != null) {
            view.setBackground(loadDrawable(view.getContext(), resId));
        }
    }

    public static void setBackgroundDrawable(View v, Drawable background) {
        v.setBackground(background);
    }

    public static void setViewBackgroundColor(View view, int colorId) {
        // colorId goes straight to setBackgroundColor, so callers must pass a resolved ARGB color,
        // not a resource id.
        view.setBackgroundColor(colorId);
    }
}
