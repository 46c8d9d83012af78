package lt.bradavo.tamo.screens;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.cache.EventRepository;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.models.data.File;
import lt.bradavo.tamo.models.other.DownloadableFile;
import lt.bradavo.tamo.models.response.FileUrlResponse;
import lt.bradavo.tamo.ui.login.LoginActivity;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every activity: holds the injected session and repositories, and does for its fragments
 * what needs an activity (dialogs, the title, files, mail, calls). One message dialog is shown at a
 * time; showing another replaces it and hideLoading closes it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code of the file chooser; MessageComposeFragment reads the result under it.
     */
    private static final int REQUEST_FILE_CHOOSER = 201;

    /**
     * Set from outside before use. Only appPreferences is null-checked below; the others are used
     * as they are.
     */
    protected EventRepository eventRepository;
    protected MessageApi messageApi;
    protected AppPreferences appPreferences;
    protected CachedRepository dataStore;

    /**
     * The navigation item the screen shows; the shells set it from their intent.
     */
    protected int selectedItem;

    private MaterialDialog messageDialog;

    /**
     * Holds rx1 work (messageApi), while disposables holds RxJava 3 work (eventRepository). Both
     * end in onDestroy. Anything added after that is cancelled at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Read here so the subclass has set its toolbar first.
        String title = getIntent().getStringExtra("extra.title");
        if (title != null) {
            setToolbarTitle(title);
        }
    }

    /**
     * The toolbar's navigation button goes back, to the "extra.parent" screen that opened this
     * one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The content fragment gets Back first, as key code 1.
     */
    @Override
    public void onBackPressed() {
        // A true from onFragmentKey stops the default Back from closing or popping.
        if (!onFragmentKey(1)) {
            super.onBackPressed();
        }
    }

    /**
     * Overridden by the shells to hand a key to their content fragment; true when it was consumed.
     */
    protected boolean onFragmentKey(int keyCode) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super avoids leaking a dialog window that is still showing when the
        // activity is destroyed.
        hideLoading();
        // Pending file results then never reach the destroyed activity.
        subscriptions.unsubscribe();
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed on, whatever its request code.
        StoragePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    // Messages and dialogs

    /**
     * Closes the message dialog; when the session has ended meanwhile (a log-out), the user goes
     * back to the login screen.
     */
    public void refreshContent() {
        hideLoading();
        // Without preferences there is no session check, and only the dialog closes.
        if (appPreferences != null && appPreferences.getDecodedAuthToken() == null) {
            onLoggedOut();
        }
    }

    /**
     * A message the user closes; it also stays until hideLoading.
     */
    public void showMessage(String text) {
        // The old dialog is closed first. Otherwise it would stay on screen with no reference left
        // for hideLoading.
        hideLoading();
        messageDialog = new MaterialDialog.Builder(this)
                .content(text)
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * A waiting message that stays until hideLoading.
     */
    public void showMessageRes(int stringId) {
        showProgress(stringId);
    }

    public void showProgress(int stringId) {
        hideLoading();
        // Indeterminate spinner; not cancelable, so Back cannot close it and only hideLoading
        // does.
        messageDialog = new MaterialDialog.Builder(this)
                .content(stringId)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public void hideLoading() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            // Cleared so a second call does nothing.
            messageDialog = null;
        }
    }

    /**
     * A null button text shows the default "OK".
     */
    public void showDialog(String title, String message, String buttonText) {
        // This dialog is not kept in messageDialog. hideLoading does not close it, and it can show
        // alongside the message dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        if (title != null) {
            builder.title(title);
        }
        if (message != null) {
            builder.content(message);
        }
        if (buttonText != null) {
            builder.positiveText(buttonText);
        } else {
            builder.positiveText(android.R.string.ok);
        }
        builder.show();
    }

    /**
     * Shows the question; the answer comes later, so nothing is confirmed when this returns.
     */
    public boolean askConfirmation(String title, String message) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .show();
        return false;
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
        // Without an action bar only the window title changes.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setSelectedItem(int id) {
        selectedItem = id;
    }

    /**
     * Opens a screen: the action goes on the app's bus, where the content container handles it.
     */
    public void navigate(Action screen) {
        // Posted to the shared dispatcher singleton, whether or not anything is listening yet.
        ActionDispatcher.getInstance().post(screen);
    }

    // Session

    /**
     * Ends the session on this device and starts over at the login screen.
     */
    protected void onLoggedOut() {
        hideLoading();
        if (appPreferences != null) {
            // The session is cleared before the login screen starts, so it finds no stored token.
            appPreferences.clearSession();
        }
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so Back cannot return to a
        // signed-in screen.
        startActivity(new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    // Links, mail and calls

    public Uri parseUri(String url) {
        // Uri.parse does not validate the text; a null url throws NullPointerException.
        return Uri.parse(url);
    }

    public Uri parseUrl(String url) {
        return parseUri(url);
    }

    public void dialNumber(String number) {
        // The number goes into the URI as given. ACTION_DIAL only fills in the dialer; the user
        // still places the call.
        startIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Null subject or body are left out.
     */
    public void sendMail(String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        startIntent(intent);
    }

    private void startIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_app_for_file, Toast.LENGTH_SHORT).show();
        }
    }

    // Files

    /**
     * Lower case, without parameters ("text/html; charset=utf-8" gives "text/html"); null stays
     * null.
     */
    public String normalizeMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int parameters = mimeType.indexOf(';');
        if (parameters >= 0) {
            mimeType = mimeType.substring(0, parameters);
        }
        // Locale.ROOT keeps lower-casing independent of the device language: " Text/HTML " gives
        // "text/html".
        return mimeType.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * A file of the main service (messages, lessons, homework), saved once storage is allowed.
     */
    public void downloadFile(DownloadableFile file) {
        // Nothing is fetched here; the save starts only after the permission step.
        StoragePermissions.requestDownload(this, file);
    }

    protected void openUrl(DownloadableFile file) {
        downloadFile(file);
    }

    /**
     * A file of the content service (the agenda's texts), saved once storage is allowed.
     */
    public void openFile(File file) {
        StoragePermissions.requestFileSave(this, file);
    }

    /**
     * Fetches the file's bytes and saves them in the app's download folder, then lists the file in
     * the system downloads.
     */
    void startDownload(DownloadableFile file) {
        // Only the last path segment is kept, so the file lands directly in the downloads folder:
        // "a/b/report.pdf" gives "report.pdf". With no name, the id is used.
        String name = new java.io.File(file.getFileName() != null ? file.getFileName() : file.getFileId()).getName();
        // A non-numeric file id throws NumberFormatException here, before the error callback is
        // attached.
        subscriptions.add(messageApi.fetchFile(Long.parseLong(file.getFileId()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bytes -> onFileFetched(name, file.getFileType(), bytes), this::onFileError));
    }

    /**
     * Asks the content service for the file's address and hands it to the download manager.
     */
    void saveFile(File file) {
        // No subscribeOn here, so the work runs on whatever thread the repository's stream uses.
        // Only delivery moves to the main thread.
        disposables.add(eventRepository.fileUrlForCurrentRole(file)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onFileUrl(file, response), this::onFileError));
    }

    private void onFileFetched(String name, String mimeType, byte[] bytes) {
        // An app-specific folder: it is removed with the app.
        java.io.File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        java.io.File target = new java.io.File(folder, name);
        // FileOutputStream truncates, so a file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
        } catch (IOException e) {
            onFileError(e);
            return;
        }
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Shown in the system downloads with a notification and visible to the media scanner.
        // Without a type it falls back to "application/octet-stream".
        manager.addCompletedDownload(name, name, true, mimeType != null ? normalizeMimeType(mimeType) : "application/octet-stream",
                target.getAbsolutePath(), bytes.length, true);
    }

    private void onFileUrl(File file, FileUrlResponse response) {
        // A failed reply and a reply without an address get the same dialog.
        if (!response.isSuccessful() || response.getUrl() == null) {
            showDialog(getString(R.string.error), getString(R.string.file_not_found), null);
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(response.getUrl()));
        request.setTitle(file.getFileName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Last path segment only, as in startDownload.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, new java.io.File(file.getFileName()).getName());
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is not kept. The download manager runs the download outside the app, so
        // it continues after this activity is gone.
        manager.enqueue(request);
    }

    private void onFileError(Throwable throwable) {
        // Logged for the crash reports and also shown to the user.
        CrashReporter.logException(throwable);
        showDialog(getString(R.string.error), getString(R.string.file_not_found), null);
    }

    /**
     * Picks a file for a message; its result goes to the content fragment.
     */
    public void openFileChooser() {
        StoragePermissions.requestReadStorage(this);
    }

    void onReadStorageGranted() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Null chooser title uses the system default. The result arrives in onActivityResult
            // under REQUEST_FILE_CHOOSER.
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_app_for_file, Toast.LENGTH_SHORT).show();
        }
    }

    void showStorageRationale(GrantableRequest request) {
        showRationale(request);
    }

    void showReadStorageRationale(PermissionRequest request) {
        // Reading uses the same texts as writing.
        showRationale(request);
    }

    private void showRationale(PermissionRequest request) {
        new MaterialDialog.Builder(this)
                .title(R.string.permission_message_write_storage_rationale_title)
                .content(R.string.permission_message_write_storage_rationale_content)
                .positiveText(R.string.permission_allow)
                .negativeText(R.string.permission_deny)
                .onPositive((dialog, which) -> request.proceed())
                .onNegative((dialog, which) -> request.cancel())
                .cancelable(false)
                .show();
    }

    void onStoragePermissionDenied() {
        Toast.makeText(this, R.string.permission_message_write_storage_rationale_denied, Toast.LENGTH_SHORT).show();
    }
}
