/*
 * Gates file downloads behind the external-storage write permission. requestDownload downloads at
 * once if the permission is held. Otherwise it saves the request in a static pending slot and
 * either shows a rationale dialog or asks the system directly with request code 0.
 * onPermissionResult, called from the fragment's permission callback, runs the pending download on
 * a grant or shows the denial message, then clears the slot. PendingDownload holds the fragment
 * weakly, so once that fragment has been collected its calls do nothing.
 */
package lt.bradavo.tamo.ui.web;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Checks the storage permission before a file is downloaded.
 */
final class DownloadPermissionHelper {

    private static final String[] STORAGE_PERMISSIONS =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Holds at most one request, so a new request replaces one still unanswered. Being static, it
     * is shared by every fragment.
     */
    private static GrantableRequest pendingDownload;

    static void requestDownload(WebContentFragment fragment, String url, String contentDisposition, String mimeType) {
        FragmentActivity activity = fragment.getActivity();

        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            fragment.downloadFile(url, contentDisposition, mimeType);
        } else {
            pendingDownload = new PendingDownload(fragment, url, contentDisposition, mimeType);

            // A rationale dialog defers the system prompt until its positive button calls proceed
            // on the pending request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
                fragment.showPermissionRationale(pendingDownload);
            } else {
                fragment.requestPermissions(STORAGE_PERMISSIONS, 0);
            }
        }
    }

    static void onPermissionResult(WebContentFragment fragment, int requestCode, int[] grantResults) {
        // Results for other request codes leave the pending request untouched.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingDownload != null) {
                    pendingDownload.grant();
                }
            } else {
                fragment.showWritePermissionDenied();
            }

            // Cleared after both a grant and a denial, so a later result with code 0 finds nothing
            // to run.
            pendingDownload = null;
        }
    }

    /**
     * Answers the rationale dialog and the permission result: proceed asks the system again, grant
     * starts the download and cancel shows the denial message.
     */
    private static final class PendingDownload implements GrantableRequest {

        private final String url;
        /**
         * Holds the content-disposition value given to requestDownload and passes it unchanged to
         * downloadFile.
         */
        private final String contentDescription;
        private final String mimetype;
        private final WeakReference<WebContentFragment> fragmentRef;


        @Override
        public void proceed() {
            WebContentFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            fragment.requestPermissions(STORAGE_PERMISSIONS, 0);
        }

        @Override
        public void grant() {
            WebContentFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            fragment.downloadFile(url, contentDescription, mimetype);
        }

        @Override
        public void cancel() {
            WebContentFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            fragment.showWritePermissionDenied();
        }

        private PendingDownload(WebContentFragment fragment, String url, String contentDescription, String mimetype) {
            this.fragmentRef = new WeakReference<>(fragment);

            this.url = url;
            this.contentDescription = contentDescription;
            this.mimetype = mimetype;
        }
    }
}
