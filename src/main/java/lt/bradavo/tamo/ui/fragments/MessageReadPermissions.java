/*
 * Puts attachment downloads behind the write-external-storage permission.
 * requestAttachmentPermission downloads at once when the permission is already held. Otherwise it
 * stores a callback and either shows the fragment's rationale dialog or requests the permission
 * with code 4. The fragment must forward onRequestPermissionsResult here, where the stored
 * callback is granted or the denial is shown, and then cleared.
 */
package lt.bradavo.tamo.ui.fragments;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import lt.bradavo.tamo.utils.widgets.AttachmentChip;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MessageReadPermissions {

	private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * A single static slot shared by all fragments: a second request before the result arrives
	 * replaces the first, so only the latest chip is downloaded.
	 */
	private static GrantableRequest pendingPermissionCallback;

	static void requestAttachmentPermission(MessageReadFragment fragment, AttachmentChip chip) {
		FragmentActivity activity = fragment.getActivity();
		String[] permissions = MessageReadPermissions.storagePermissions;
		if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
			fragment.downloadAttachment(chip);
			return;
		}

		pendingPermissionCallback = new StoragePermissionCallback(fragment, chip);
		if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, permissions)) {
			// The dialog's buttons call proceed or cancel on this same callback.
			fragment.showStoragePermissionRationale(pendingPermissionCallback);
		} else {
			// Code 4 is what onRequestPermissionsResult matches on; both places must use the same
			// value.
			fragment.requestPermissions(permissions, 4);
		}
	}

	static void onRequestPermissionsResult(MessageReadFragment fragment, int requestCode, int[] grantResults) {
		// Other request codes are ignored.
		if (requestCode == 4) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				if (pendingPermissionCallback != null) {
					pendingPermissionCallback.grant();
				}
			} else {
				fragment.showStoragePermissionDenied();
			}
			// Cleared on both outcomes, so a stale chip is never downloaded by a later result.
			pendingPermissionCallback = null;
		}
	}

	/**
	 * Continues the attachment download once the storage permission is granted, or requests it
	 * again after the rationale has been shown.
	 */
	private static final class StoragePermissionCallback implements GrantableRequest {

		/**
		 * Weak, so the static pending callback does not keep a destroyed fragment alive; each
		 * method returns silently once it has been collected.
		 */
		private final WeakReference<MessageReadFragment> fragmentRef;
		private final AttachmentChip attachment;

		private StoragePermissionCallback(MessageReadFragment fragment, AttachmentChip attachment) {
			this.fragmentRef = new WeakReference<>(fragment);
			this.attachment = attachment;
		}

		@Override
		public void proceed() {
			MessageReadFragment fragment = fragmentRef.get();
			if (fragment == null) {
				return;
			}

			// Requests with the same code 4, so the result reaches onRequestPermissionsResult.
			fragment.requestPermissions(MessageReadPermissions.storagePermissions, 4);
		}

		@Override
		public void grant() {
			MessageReadFragment fragment = fragmentRef.get();
			if (fragment == null) {
				return;
			}

			fragment.downloadAttachment(attachment);
		}

		@Override
		public void cancel() {
			MessageReadFragment fragment = fragmentRef.get();
			if (fragment == null) {
				return;
			}
			fragment.showStoragePermissionDenied();
		}
	}
}
