/*
 * Runs the storage-permission flow for a BaseActivity. Each request either acts at once when the
 * permission is held, shows a rationale with a callback, or asks the system with request code 1
 * (read), 2 (download) or 3 (file save). handlePermissionResult must then receive the activity's
 * permission results so it can finish the matching action. Pending download and file-save actions
 * live in static fields shared by every activity, so there is at most one of each, and a newer
 * request overwrites an older one.
 */
package lt.bradavo.tamo.screens;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import lt.bradavo.tamo.models.data.File;
import lt.bradavo.tamo.models.other.DownloadableFile;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermissions {

    private static final String[] readPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] downloadPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * File saving asks for write access, the same permission as downloads, but under its own
     * request code so the two flows stay apart.
     */
    private static final String[] filePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set before the rationale or system prompt appears, so the result for code 2 or 3 can find
     * the action to finish; cleared after each result of that code.
     */
    private static GrantableRequest pendingDownloadCallback;
    private static GrantableRequest pendingFileCallback;

    static void requestDownload(BaseActivity host, DownloadableFile download) {
        if (PermissionUtils.hasSelfPermissions(host, downloadPermissions)) {
            host.startDownload(download);
        } else {
            // Stored before either branch, so both the rationale path (through proceed) and the
            // direct prompt reach the same pending action when the result arrives.
            pendingDownloadCallback = new DownloadPermissionCallback(host, download);

            if (PermissionUtils.shouldShowRequestPermissionRationale(host, downloadPermissions)) {
                host.showStorageRationale(pendingDownloadCallback);
            } else {
                ActivityCompat.requestPermissions(host, downloadPermissions, 2);
            }
        }
    }

    static void requestFileSave(BaseActivity host, File file) {
        if (PermissionUtils.hasSelfPermissions(host, filePermissions)) {
            host.saveFile(file);
        } else {
            pendingFileCallback = new FilePermissionCallback(host, file);

            if (PermissionUtils.shouldShowRequestPermissionRationale(host, filePermissions)) {
                host.showStorageRationale(pendingFileCallback);
            } else {
                ActivityCompat.requestPermissions(host, filePermissions, 3);
            }
        }
    }

    /**
     * Only all-granted results run the pending action. For code 1 a denial does nothing, for codes
     * 2 and 3 it calls onStoragePermissionDenied, and unknown codes are ignored. Example: a
     * download request with code 2 and results {GRANTED} calls grant, which starts the stored
     * download, and then the field is cleared.
     */
    static void handlePermissionResult(BaseActivity host, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.onReadStorageGranted();
                }
                break;

            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingDownloadCallback != null) {
                        pendingDownloadCallback.grant();
                    }
                } else {
                    host.onStoragePermissionDenied();
                }
                pendingDownloadCallback = null;
                break;

            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingFileCallback != null) {
                        pendingFileCallback.grant();
                    }
                } else {
                    host.onStoragePermissionDenied();
                }
                pendingFileCallback = null;
                break;
        }
    }

    /**
     * Unlike the other two flows, nothing is stored here: a grant through code 1 is reported
     * directly to host.onReadStorageGranted.
     */
    static void requestReadStorage(BaseActivity host) {
        if (PermissionUtils.hasSelfPermissions(host, readPermissions)) {
            host.onReadStorageGranted();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(host, readPermissions)) {
                host.showReadStorageRationale(new ReadPermissionCallback(host));
            } else {
                ActivityCompat.requestPermissions(host, readPermissions, 1);
            }
        }
    }

    /**
     * Holds the activity weakly so a pending callback in a static field does not keep a finished
     * activity alive; each method returns quietly once the activity has been collected.
     */
    private static final class DownloadPermissionCallback implements GrantableRequest {
        private final WeakReference<BaseActivity> activityRef;
        private final DownloadableFile download;

        private DownloadPermissionCallback(BaseActivity activity, DownloadableFile download) {
            this.activityRef = new WeakReference<>(activity);
            this.download = download;
        }

        @Override
        public void proceed() {
            BaseActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, downloadPermissions, 2);
        }

        @Override
        public void grant() {
            BaseActivity activity = activityRef.get();
            if (activity == null) return;
            activity.startDownload(download);
        }

        @Override
        public void cancel() {
            BaseActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStoragePermissionDenied();
        }
    }

    private static final class FilePermissionCallback implements GrantableRequest {
        private final WeakReference<BaseActivity> activityRef;
        private final File file;

        private FilePermissionCallback(BaseActivity activity, File file) {
            this.activityRef = new WeakReference<>(activity);
            this.file = file;
        }

        @Override
        public void proceed() {
            BaseActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, filePermissions, 3);
        }

        @Override
        public void grant() {
            BaseActivity activity = activityRef.get();
            if (activity == null) return;
            activity.saveFile(file);
        }

        @Override
        public void cancel() {
            BaseActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStoragePermissionDenied();
        }
    }

    /**
     * cancel leaves no trace, so declining the read rationale produces no callback to the
     * activity.
     */
    private static final class ReadPermissionCallback implements PermissionRequest {
        private final WeakReference<BaseActivity> activityRef;

        private ReadPermissionCallback(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            BaseActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, readPermissions, 1);
        }

        @Override
        public void cancel() {
            // Nothing to do
        }
    }
}
