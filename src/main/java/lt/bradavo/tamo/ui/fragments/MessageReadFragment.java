/*
 * Shows one message that is passed in as a parcelable argument. onViewCreated reads that model, or
 * an empty one, and binds sender, subject, date, body and attachment chips. onActivityCreated then
 * fetches the full message when the model is only a header, and marks it read. Long-pressed links
 * are checked against an allowed-domain list from config. Attachment taps go through
 * MessageReadPermissions before downloading. Reply and compose actions are dispatched as bundles
 * built from the current model.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.AttachmentComposeBaseBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.FileUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.helpers.TextHelper;
import lt.bradavo.tamo.models.other.Attachment;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.LocalContact;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.view.MessageComposeViewModel;
import lt.bradavo.tamo.models.view.MessageReadViewModel;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.data.EmptyListener;
import lt.bradavo.tamo.data.Listener;
import lt.bradavo.tamo.data.ResponseHandler;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.widgets.AttachmentChip;

import permissions.dispatcher.PermissionRequest;

import rx.android.schedulers.AndroidSchedulers;

public class MessageReadFragment extends InjectedFragmentBase {

	/**
	 * All four are assigned by MessageReadMembersInjector: apiService loads, deletes and marks
	 * messages; preferences supplies config values and attachment downloads; unreadCounter stores
	 * the unread count.
	 */
	protected CachedRepository apiService;
	protected MessageApi preferences;
	protected ActionDispatcher dispatcher;
	protected AppPreferences unreadCounter;

	private AttachmentComposeBaseBinding binding;

	/**
	 * Package-visible; set in onViewCreated and replaced when a fuller message arrives through
	 * messageLoadListener.
	 */
	MessageReadViewModel messageViewModel;

	private Listener<Message> messageLoadListener = new EmptyListener<Message>() {
		@Override
		public void onResult(Message response) {
			// A null result leaves the current model and views unchanged.
			if (response != null) {
				messageViewModel = MessageReadViewModel.from(response);
				// The rebuilt model rebinds both the text and the chips, so the loaded body and
				// attachments replace those from the arguments.
				bindMessage(messageViewModel);
				bindAttachments(messageViewModel.getAttachments());
			}
		}
	};

	private AttachmentChip.OnAttachmentClickListener attachmentClickListener = new AttachmentChip.OnAttachmentClickListener() {
		@Override
		public void onChipSelected(AttachmentChip chip, long longValue) {
			// Every chip tap goes through the storage-permission check before any download starts.
			MessageReadPermissions.requestAttachmentPermission(MessageReadFragment.this, chip);
		}

		@Override
		public void onRemoveRequested(AttachmentChip chip, long longValue) {
		}
	};

	/**
	 * The key must match the one read in onViewCreated.
	 */
	public static Bundle createArguments(Parcelable message) {
		Bundle args = new Bundle();
		args.putParcelable("extra.message", message);
		return args;
	}

	void showStoragePermissionDenied() {
		// -1 is Snackbar.LENGTH_SHORT.
		Snackbar.make(binding.getRoot(), R.string.permission_message_write_storage_rationale_denied, -1).show();
	}

	/**
	 * Called by MessageReadPermissions with its pending callback: the positive button proceeds to
	 * the system request, and the negative one cancels, which shows the denied snackbar.
	 */
	void showStoragePermissionRationale(PermissionRequest request) {
		com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
		builder.theme(com.afollestad.materialdialogs.Theme.LIGHT);
		builder.title(R.string.permission_message_write_storage_rationale_title);
		builder.content(R.string.permission_message_write_storage_rationale_content);
		builder.positiveText(R.string.permission_allow);
		builder.negativeText(R.string.permission_deny);
		builder.onPositive((dialog, which) -> request.proceed());
		builder.onNegative((dialog, which) -> request.cancel());
		builder.show();
	}

	private rx.Observable<List<String>> getAllowedDomains() {
		// The config value is a semicolon-separated list, for example "x;y" becomes [x, y]; a null
		// value maps to null, which handleLink treats as an empty list.
		return this.preferences.getConfigValue("app_dourlauth_domains").map(str -> str != null ? Arrays.asList(str.split(";")) : null);
	}

	private Bundle createReplyArguments() {
		// The reply keeps the original attachments and child person id, prefixes the subject and
		// quotes the body under a fixed header; a null or empty body leaves just the header.
		return MessageComposeFragment.createArguments(MessageComposeViewModel.create()
				.subject("Ats: " + messageViewModel.getSubject())
				.body("\n\n<<<<< Jums rašė: >>>>>\n" + (StringUtils.isNullOrEmpty(messageViewModel.getBody()) ? "" : messageViewModel.getBody()))
				.files(messageViewModel.getAttachments())
				.childPersonId(messageViewModel.getChildPersonId()).build());
	}

	private Bundle createContactComposeArguments() {
		// Same subject and quoted body as a reply, but addressed to the sender as the only
		// contact, with no attachments.
		return MessageComposeFragment.createArguments(MessageComposeViewModel.create()
				.contacts(Collections.singletonList(LocalContact.create()
						.groupName(messageViewModel.getPersonGroup())
						.personId(messageViewModel.getPersonId())
						.firstName(messageViewModel.getPerson()).build()))
				.subject("Ats: " + messageViewModel.getSubject())
				.body("\n\n<<<<< Jums rašė: >>>>>\n" + (StringUtils.isNullOrEmpty(messageViewModel.getBody()) ? "" : messageViewModel.getBody()))
				.childPersonId(messageViewModel.getChildPersonId()).build());
	}

	private void handleLink(String url, List<String> domains) {
		String host = getHostActivity().parseUrl(url).getHost();
		if (host != null) {
			// The match is an exact string compare: with domains [x], host "a.x" does not match
			// and falls to showMessage. A null host does nothing.
			if (domains != null && domains.contains(host)) {
				openMenuItem(url);
			} else {
				showMessage(url);
			}
		}
	}

	private void onDeleteResponse(DataStoreResponse response) {
		if (response.isOK()) {
			// The deleted message's id travels as the action data.
			dispatcher.dispatch(Action.createWithData("misc.message.deleted", messageViewModel.getId()));
		} else {
			Snackbar.make(binding.getRoot(), R.string.message_delete_error, -1).show();
		}
	}

	private void showAttachmentError(AttachmentChip chip, int errorCode) {
		// Codes 3 and 4 both show the file-not-found snackbar and code 2 shows the no-app one; any
		// other code shows nothing. Snackbars are skipped once the view is gone.
		if (errorCode == 3) {
			if (getView() != null) {
				Snackbar.make(getView(), R.string.file_not_found, -1).show();
			}
		} else if (errorCode == 2) {
			if (getView() != null) {
				Snackbar.make(getView(), R.string.no_app_for_file, -1).show();
			}
		} else if (errorCode == 4 && getView() != null) {
			Snackbar.make(getView(), R.string.file_not_found, -1).show();
		}

		// Runs for every code, so the progress shown in downloadAttachment is always hidden again.
		chip.setProgressVisible(false);
	}

	private void onMessageResponse(DataStoreResponse response) {
		// The listener only rebinds when it receives a non-null message.
		ResponseHandler.dispatchResponse(response, () -> false, messageLoadListener);
	}

	private void onDomainsLoaded(String s, List allowedDomains) {
		handleLink(s, allowedDomains);
	}
	private boolean onLinkLongClick(TextView textView, String link) {
		resolveLink(link);
		// Returning true reports the long click as handled.
		return true;
	}

	private void onMarkReadResponse(DataStoreResponse response) {
		if (response.isOK()) {
			// A failed response dispatches nothing.
			dispatcher.dispatch(Action.createWithData("misc.message.set.read", messageViewModel.getId()));
		}
	}

	public static MessageReadFragment newInstance(Bundle args) {
		MessageReadFragment instance = new MessageReadFragment();
		instance.setArguments(args);
		return instance;
	}

	private void resolveLink(String url) {
		// Domains are fetched on the io scheduler and handled on the main thread, because
		// handleLink touches the UI; on error the link is dropped and the exception goes to
		// CrashReporter.
		this.apiService.addSubscription(this.getAllowedDomains().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> this.onDomainsLoaded(url, list), CrashReporter::logException));
	}

	private void openMenuItem(String url) {
		dispatcher.dispatch(Action.createWithData("open.menu.item", MenuItem.fromUrl(url)));
	}

	private void bindAttachments(List<Attachment> attachmentModels) {
		// Clearing before adding keeps a rebind after loading from doubling the chips.
		synchronized (binding.attachments) {
			binding.attachments.clearAttachments();
			setAttachments(attachmentModels);
		}
	}

	private void bindMessage(MessageReadViewModel message) {
		// Binding names differ from their content: footer gets the sender, header the subject,
		// characterCount the date and label the body.
		binding.footer.setText(message.getPerson());
		binding.header.setText(message.getSubject());
		binding.characterCount.setText(message.getReadableDate());
		binding.label.setText(message.getBody());
		binding.label.setTextIsSelectable(true);
		// Linkify.ALL turns every recognised pattern in the body into a link; only long clicks are
		// routed to onLinkLongClick.
		me.saket.bettermovementmethod.BetterLinkMovementMethod.linkify(Linkify.ALL, binding.label)
				.setOnLinkLongClickListener(this::onLinkLongClick);
	}

	private void setAttachments(List<Attachment> attachments) {
		binding.attachments.addAttachments(attachments);
		binding.attachments.setAttachmentClickListener(attachmentClickListener);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Only a header model triggers the load; its mode is 1 or 3 for an empty body, chosen by
		// isFullLoadEnabled, and 2 otherwise. For example, an empty body with full load off passes
		// 3.
		if (messageViewModel != null && messageViewModel.isHeader()) {
			apiService.loadMessage(messageViewModel.getId(), messageViewModel.getMessageId(),
					TextHelper.isEmpty(messageViewModel.getBody()) ?
							isFullLoadEnabled() ? 1 : 3
							: 2, this::onMessageResponse);
		}

		// Marking read does not wait for the load above; it uses whatever id the current model
		// holds.
		if (messageViewModel != null) {
			markAsRead();
		}
	}

	public void deleteMessage() {
		CachedRepository cachedRepository = apiService;
		// The result arrives in onDeleteResponse.
		cachedRepository.deleteMessageById(messageViewModel.getId(), messageViewModel.getMessageId(), this::onDeleteResponse);
	}

	public void openCompose() {
		dispatcher.dispatch(Action.createWithData("open.message.compose", createReplyArguments()));
	}

	void downloadAttachment(AttachmentChip chip) {
		// Shown first; showAttachmentError hides it when the download reports back.
		chip.setProgressVisible(true);
		FileUtils.downloadAttachment(getContext(), preferences, chip.getAttachment(), errorCode -> showAttachmentError(chip, errorCode));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is kept because every later bind method writes through it.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_read, container, false);
		return binding.getRoot();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// MessageReadPermissions acts only on request code 4, so other codes pass through
		// untouched.
		MessageReadPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			messageViewModel = args.getParcelable("extra.message");
		}

		if (messageViewModel == null) {
			// The fallback keeps the bind calls below and later reads of messageViewModel from
			// hitting null.
			messageViewModel = new MessageReadViewModel();
		}

		bindMessage(messageViewModel);
		bindAttachments(messageViewModel.getAttachments());
	}

	public void openContactCompose() {
		dispatcher.dispatch(Action.createWithData("open.message.compose", createContactComposeArguments()));
	}

	public void markAsRead() {
		// Only unread messages touch the counter. The stored count drops by one before the server
		// replies, for example 5 to 4, and it is not clamped here.
		if (!messageViewModel.isRead()) {
			unreadCounter.setUnreadMessageCount(unreadCounter.getUnreadMessageCount() - 1);
			CachedRepository cachedRepository = apiService;
			cachedRepository.markMessageAsRead(messageViewModel.getId(), messageViewModel.getMessageId(), this::onMarkReadResponse);
		}
	}
}
