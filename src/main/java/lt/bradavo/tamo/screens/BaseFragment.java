/*
 * Base fragment whose helpers forward messages, dialogs, file actions, loading state and title
 * changes to the host activity when that host is a BaseActivity, and quietly do nothing otherwise.
 * It also owns one CompositeSubscription that subclasses fill through addSubscription and that is
 * torn down in onDestroy.
 */
package lt.bradavo.tamo.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lt.bradavo.tamo.models.data.File;
import lt.bradavo.tamo.models.other.DownloadableFile;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Both fields name the same CompositeSubscription, so unsubscribing either one ends every
     * subscription added through addSubscription.
     */
    protected CompositeSubscription disposables = subscriptions;

    protected void refreshHost() {
        if (getHostActivity() != null) {
            getHostActivity().refreshContent();
        }
    }

    protected void openFile(File file) {
        if (getHostActivity() != null) {
            getHostActivity().openFile(file);
        }
    }

    protected void downloadFile(DownloadableFile file) {
        if (getHostActivity() != null) {
            getHostActivity().downloadFile(file);
        }
    }

    /**
     * Returns null while detached and when the host is some other activity type; every forwarding
     * helper here checks for that null first.
     */
    public BaseActivity getHostActivity() {
        FragmentActivity activity = getActivity();

        if (activity != null && activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    protected void showMessage(String text) {
        if (getHostActivity() != null) {
            getHostActivity().showMessage(text);
        }
    }

    protected void stopLoading() {
        BaseActivity host = getHostActivity();

        if (host != null) {
            host.hideLoading();
        }
    }

    protected void hideMessage() {
        stopLoading();
    }

    /**
     * Opens the messaging app with the text ready to send to the number; false when there is no
     * such app or the fragment is detached.
     */
    protected boolean trySendSms(String number, String text) {
        if (getActivity() == null) {
            return false;
        }
        // The number is appended to the smsto scheme as given, and the text travels in the
        // sms_body extra for the messaging app to prefill.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number))
                .putExtra("sms_body", text);
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    protected void showDialog(String title, String message, String buttonText) {
        if (getHostActivity() != null) {
            getHostActivity().showDialog(title, message, buttonText);
        }
    }

    /**
     * Returns whatever the host answers, or false when there is no BaseActivity host.
     */
    protected boolean askConfirmation(String title, String message) {
        if (getHostActivity() != null) {
            return getHostActivity().askConfirmation(title, message);
        }
        return false;
    }

    protected void showMessageRes(int stringId) {
        if (getHostActivity() != null) {
            getHostActivity().showMessageRes(stringId);
        }
    }

    @Override
    public void onDestroy() {
        // Once unsubscribed, RxJava's CompositeSubscription unsubscribes anything added later
        // right away, so addSubscription calls after destruction have no lasting effect.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void setHostTitle(String title) {
        if (getHostActivity() != null) {
            getHostActivity().setToolbarTitle(title);
        }
    }
}
