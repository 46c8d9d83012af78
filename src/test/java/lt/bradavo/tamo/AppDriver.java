package lt.bradavo.tamo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import lt.bradavo.tamo.databinding.LoginBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user does: its launcher, the login form, the main looper.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The manifest's launcher activity, started from the launch intent. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Assumes the manifest declares a launcher; with none, the intent is null and this throws.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    public static LoginBinding loginForm(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The login layout's root is expected as the content's first child. Any other view gives a
        // null binding.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Fills in and sends the login form; the screen it opens, or null when the form shows an error. */
    public static Intent logIn(Activity activity, String user, String password) throws InterruptedException {
        LoginBinding form = loginForm(activity);
        // The error text is read before the click, so any change to it afterwards counts as the
        // form's answer.
        String hint = form.errorText.getText().toString();
        form.usernameField.setText(user);
        form.passwordField.setText(password);
        form.loginButton.performClick();
        // An array so the lambda can keep the intent. getNextStartedActivity removes it from the
        // queue, and a second call would lose it.
        Intent[] next = new Intent[1];
        pumpUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || !hint.equals(form.errorText.getText().toString()));
        return next[0];
    }

    /** Runs the main looper, as the device would, until done or 20 seconds have passed. */
    public static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is 20000 ms from now; on timeout pumpUntil returns quietly and the caller
        // checks the result.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs the queued main-thread tasks. The sleep gives background threads time to
            // post results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A field the app's wiring injected. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // Walks up through superclasses so private fields of the Hilt bases are found. A subclass
        // field with the same name wins.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        // A hidden or gone view drops its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Each row of the list as the screen shows it, scrolled into view one by one: its shown texts
     * that are not empty, runs of white space folded, joined by '|'.
     */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scroll, measure and layout make the row at i bound, keeping the list's current size.
            // An unlaid-out list binds nothing.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows that still have no holder are skipped, so the result can be shorter than the
            // item count.
            if (holder == null) continue;
            List<String> texts = new ArrayList<>();
            for (String text : texts(holder.itemView)) {
                // For example, " a \n b " becomes "a b".
                if (!text.isEmpty()) texts.add(text.replaceAll("\\s+", " ").trim());
            }
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    /** The list of the shown page of that class, at any depth of the fragments, or null. */
    public static RecyclerView shownList(FragmentManager fragments, Class<? extends Fragment> page) {
        for (Fragment f : fragments.getFragments()) {
            // Depth-first: a visible fragment of the class is matched before its own children are
            // searched.
            if (page.isInstance(f) && f.isVisible()) return f.getView().findViewById(R.id.recycler);
            RecyclerView found = shownList(f.getChildFragmentManager(), page);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a view, or the nearest parent that takes taps. */
    public static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // If no ancestor takes taps, the walk reaches a non-View or null parent and throws.
        view.performClick();
    }

    /** The first shown view that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        // Pre-order, depth-first. A hidden parent hides every match beneath it.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown text view with that text, or null. */
    public static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
