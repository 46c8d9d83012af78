package lt.bradavo.tamo.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.screens.BaseActivity;

/**
 * Base of the dialog screens: the same safe access to the BaseActivity host as BaseFragment, and
 * a file chooser whose result comes back to the dialog itself.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Request code of the file chooser; MessageComposeFragment reads the result under it.
     */
    private static final int REQUEST_FILE_CHOOSER = 201;

    /**
     * Null while detached or hosted by another kind of activity.
     */
    public BaseActivity getHostActivity() {
        // getActivity() is null while detached, and instanceof is then false, so no separate null
        // check is needed.
        FragmentActivity activity = getActivity();

        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    /**
     * Tells the host which navigation item the dialog shows.
     */
    protected void applyNavigation(int navigationId) {
        // A detached dialog, or one with another kind of host, changes nothing.
        if (getHostActivity() != null) {
            getHostActivity().setSelectedItem(navigationId);
        }
    }

    protected void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Started from the fragment rather than its activity. A null chooser title leaves the
            // platform's default.
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // Shown when no app can handle the chooser; the dialog stays open.
            Toast.makeText(getContext(), R.string.no_app_for_file, Toast.LENGTH_SHORT).show();
        }
    }
}
