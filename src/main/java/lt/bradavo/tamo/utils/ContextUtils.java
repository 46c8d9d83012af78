package lt.bradavo.tamo.utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Reaches the activity behind a context.
 */
public class ContextUtils {

    /**
     * The fragment manager of the activity the context belongs to, unwrapping context wrappers.
     */
    public static FragmentManager getFragmentManager(Context context) {
        // A FragmentActivity found at any depth of wrappers stops the walk.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A context not backed by a FragmentActivity makes this cast throw.
        return ((FragmentActivity) context).getSupportFragmentManager();
    }
}
