package lt.bradavo.tamo.helpers;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.models.other.Attachment;
import lt.bradavo.tamo.models.response.FileResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Message attachments: reads a file the user picked into an Attachment, and downloads an
 * attachment into the cache folder and opens it in an app that can show it. The file is handed
 * over through the FileProvider "<package>.fileprovider" (cache path "attachments/").
 */
public class FileUtils {
    /**
     * Larger files are not attached (Attachment.STATUS_LARGE).
     */
    public static final int MAX_ATTACHMENT_SIZE = 10 * 1024 * 1024;

    /**
     * Gets the outcome of a download as an Attachment status: STATUS_OK when the file was opened,
     * STATUS_LARGE when no app can open it, STATUS_NOT_FOUND when it could not be had.
     */
    public interface IntCallback {
        void onResult(int status);
    }

    /**
     * A picked file (its body already read) is opened as it is; any other attachment is fetched
     * through the message api first. The callback is called on the main thread.
     */
    public static void downloadAttachment(Context context, MessageApi api, Attachment attachment, IntCallback callback) {
        // The background work holds only the application context, so it does not keep the screen
        // alive while a download runs. The screen's context is used only to open the file.
        final Context appContext = context.getApplicationContext();
        // A body means the file was picked on this device and has already been read.
        Observable<File> file = attachment.getBody() != null
                ? Observable.fromCallable(() -> saveFile(appContext, attachment.getName(), Base64.decode(attachment.getBody(), Base64.DEFAULT)))
                : api.getAttachment(attachment).flatMap(response -> {
                    // A failed or empty response ends as an error, so the callback gets
                    // STATUS_NOT_FOUND.
                    if (!response.isOk() || response.getResult() == null) {
                        return Observable.error(new IOException(response.getErrorMessage()));
                    }
                    FileResponse result = response.getResult();
                    // The server's name wins; the attachment's own name is the fallback.
                    String name = result.getName() != null ? result.getName() : attachment.getName();
                    // For this type the bytes are fetched separately by id instead of coming in
                    // the body.
                    if (Attachment.TYPE_AWS.equals(result.getType())) {
                        return api.fetchFile(attachment.getId()).flatMap(bytes -> Observable.fromCallable(() -> saveFile(appContext, name, bytes)));
                    }
                    return Observable.fromCallable(() -> saveFile(appContext, name, Base64.decode(result.getBody(), Base64.DEFAULT)));
                });
        // Reading, decoding and saving run on the io scheduler. Only opening the file and the
        // callback run on the main thread.
        file.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> callback.onResult(openFile(context, saved)), error -> {
                    CrashReporter.logException(error);
                    callback.onResult(Attachment.STATUS_NOT_FOUND);
                });
    }

    /**
     * Reads the whole file (so call it off the main thread) into an attachment with its body in
     * base64. The id comes from the uri, so picking the same file twice gives the same id.
     */
    public static Attachment getAttachmentFromUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = getDisplayName(resolver, uri);
        // An int hash widened to long, so two different uris can share an id.
        long id = uri.toString().hashCode();
        try (InputStream input = resolver.openInputStream(uri)) {
            if (input == null) {
                return Attachment.create(Attachment.STATUS_NOT_FOUND, id, name, null, uri);
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Stops once more than MAX_ATTACHMENT_SIZE (10,485,760 bytes) has been read, so an
            // oversized file is never read whole. A file of exactly that size is still accepted.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                if (output.size() > MAX_ATTACHMENT_SIZE) {
                    return Attachment.create(Attachment.STATUS_LARGE, id, name, null, uri);
                }
            }
            return Attachment.create(Attachment.STATUS_OK, id, name, Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP), uri);
        } catch (IOException | SecurityException e) {
            return Attachment.create(Attachment.STATUS_NOT_FOUND, id, name, null, uri);
        }
    }

    private static String getDisplayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // The name column can be null, which falls through to the path segment.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Not every uri can be queried; the last path segment names the file then.
        }
        return uri.getLastPathSegment();
    }

    private static File saveFile(Context context, String name, byte[] bytes) throws IOException {
        File folder = new File(context.getCacheDir(), "attachments");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // Only the last part of the name is kept, so a name with slashes still lands in the
        // attachments folder. A file with the same name is overwritten.
        File file = new File(folder, new File(name != null ? name : "attachment").getName());
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(bytes);
        }
        return file;
    }

    private static int openFile(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // Lower-cased because the extension lookup is case-sensitive.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        try {
            // Throws IllegalArgumentException when the file is outside the provider's configured
            // paths.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, type != null ? type : "*/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return Attachment.STATUS_OK;
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            return Attachment.STATUS_LARGE;
        }
    }
}
