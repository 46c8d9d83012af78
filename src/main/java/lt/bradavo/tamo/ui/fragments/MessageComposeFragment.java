/*
 * Screen for writing a message: it loads recipients into a grouped picker list, mirrors subject
 * and body edits into a parcelable view model, keeps attachment chips in a sliding panel, and
 * sends through the message API. onViewCreated takes the view model from the arguments or from
 * saved state. The fragment lifecycle runs onViewCreated before onActivityCreated, so the view
 * model exists when the contact load starts. The text watchers and the send call share one
 * subscription group that is cleared with the view. Opening the file chooser and closing the
 * screen are sent out as dispatcher actions.
 */
package lt.bradavo.tamo.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.MessageComposeBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.CrashReporter;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.FileUtils;
import lt.bradavo.tamo.helpers.ShakeAnimator;
import lt.bradavo.tamo.helpers.stream.Streams;
import lt.bradavo.tamo.models.other.Attachment;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.LocalContact;
import lt.bradavo.tamo.models.realm.Contact;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.view.MessageComposeViewModel;
import lt.bradavo.tamo.adapters.ContactPickerAdapter;
import lt.bradavo.tamo.ui.shell.KeyHandler;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.widgets.AttachmentChip;

/**
 * Allows composing new message with attachments
 */
public class MessageComposeFragment extends HiltMessageComposeFragment implements KeyHandler
{
	protected AppPreferences session;
	protected CachedRepository contactRepository;
	protected MessageApi messageApi;
	protected ActionDispatcher dispatcher;
	
	private MessageComposeBinding binding;

	private RecyclerView.LayoutManager layoutManager;
	private RecyclerView.ItemAnimator itemAnimator;

	/**
	 * Holds the text-change watchers and any send in progress so they can be dropped together in
	 * onDestroyView.
	 */
	private rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();
	private AnimatorSet animatorSet;
	
	MessageComposeViewModel viewModel;
	/**
	 * Tracks whether the attachment panel is open; the toggle, the overlay and handleKey read or
	 * flip it.
	 */
	private boolean attachmentsShown = false;
	private ContactPickerAdapter contactsAdapter;
	
	/**
	 * Keeps the view model's recipients and the recipients label in step with the picker; any
	 * selection change also clears the red error set by validation.
	 */
	private ContactPickerAdapter.ContactPickerListener contactsListener = new ContactPickerAdapter.ContactPickerListener()
	{
		@Override
		public void onSelectionChanged()
		{
			setRecipientsError(false);
			viewModel.setContacts(contactsAdapter.getSelectedContacts());
			binding.recipientsText.setText(contactsAdapter.getReceiversLabel());
		}

		@Override
		public void onGroupExpanded(int firstGroupPosition)
		{
			// Scrolls so the first row of the expanded group is in view.
			layoutManager.scrollToPosition(firstGroupPosition);
		}
	};

	private AttachmentChip.OnAttachmentClickListener attachmentClickListener = new AttachmentChip.OnAttachmentClickListener()
	{
		private void showFileError(final AttachmentChip chip, int errorCode)
		{
			// Codes 2, 3 and 4 each show a snackbar, but only while the view exists, and 3 and 4
			// share the not-found text. Any other code shows nothing, and the chip's spinner is
			// hidden in every case.
			switch (errorCode)
			{
				case 2:
					if (getView() != null)
						Snackbar.make(getView(), R.string.no_app_for_file, Snackbar.LENGTH_SHORT).show();

					break;
				case 3:
					if (getView() != null)
						Snackbar.make(getView(), R.string.file_not_found, Snackbar.LENGTH_SHORT).show();

					break;
				case 4:
					if (getView() != null)
						Snackbar.make(getView(), R.string.file_not_found, Snackbar.LENGTH_SHORT).show();
					break;
			}

			chip.setProgressVisible(false);
		}

		@Override
		public void onRemoveRequested(AttachmentChip chip, long id)
		{
			// Removes the file from the view model by id; the view model is what gets sent and
			// saved.
			viewModel.removeFile(id);
		}

		@Override
		public void onChipSelected(final AttachmentChip chip, long id)
		{
			// The spinner stays on while the attachment downloads; the callback passes its code to
			// showFileError, which turns the spinner off again.
			chip.setProgressVisible(true);
			FileUtils.downloadAttachment(getContext(), messageApi, chip.getAttachment(), success -> showFileError(chip, success));
		}
	};

	public MessageComposeFragment()
	{
	}

	/**
	 * Stores the item under the key that onViewCreated reads back as the starting view model.
	 */
	public static Bundle createArguments(Parcelable item)
	{
		Bundle arguments = new Bundle();
		arguments.putParcelable("extra.message", item);

		return arguments;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		binding.progress.progressBar.setVisibility(View.VISIBLE);
		binding.loadError.setVisibility(View.GONE);

		// Role 2 selects the child contact set; any other role selects the parent set.
		String[] audience = (session.getRole() == 2) ? Contact.CONTACTS_CHILD :
				Contact.CONTACTS_PARENT;

		// Results arrive in onContactsLoaded, which keeps the spinner running until a response
		// reports isDone.
		contactRepository.loadContacts(audience, viewModel.getChildPersonId(), 3,
				this::onContactsLoaded);
	}

	private void setRecipientsError(boolean error)
	{
		if (error)
		{
			binding.recipientsText
					.setTextColor(ColorUtils.getColor(getContext(), R.color.red));
			// Turns the recipients line red and shakes it; the picker listener clears this on the
			// next selection change.
			ShakeAnimator.shake(binding.recipientsText).start();
		}
		else
			binding.recipientsText
					.setTextColor(ColorUtils.getColor(getContext(), R.color.text_gray));
	}

	private void setSubjectError(boolean error)
	{
		if (error)
		{
			binding.subjectInput
					.setHintTextColor(ColorUtils.getColor(getContext(), R.color.red));
			// Turns the subject hint red and shakes the field; any subject edit clears it again
			// through onSubjectChanged.
			ShakeAnimator.shake(binding.subjectInput).start();
		}
		else
			binding.subjectInput
					.setHintTextColor(ColorUtils.getColor(getContext(), R.color.text_gray));
	}

	private void setAttachmentsVisible(boolean visible)
	{
		attachmentsShown = visible;

		// Stops a show or hide that is still running, so two sets never animate the panel at once.
		if (animatorSet != null)
			animatorSet.cancel();

		DimensionUtils.hideKeyboard(getActivity());
		animatorSet = new AnimatorSet();
		
		if (visible)
		{
			// The panel slides in from half the root height. With a 1200 px root it moves from 600
			// to 0 over 150 ms while fading in over the first 100 ms.
			ObjectAnimator recipientsAnim = ObjectAnimator.ofFloat(binding.panel, View.TRANSLATION_Y, binding.getRoot().getHeight() / 2, 0f).setDuration(150);
			ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.panel, View.ALPHA, 0f, 1f).setDuration(100);
			animatorSet.addListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationStart(Animator animation)
				{
					// Panel and overlay become visible when the set starts, so the whole slide-in
					// can be seen.
					binding.panel.setVisibility(View.VISIBLE);
					binding.panelOverlay.setVisibility(View.VISIBLE);
				}
			});

			animatorSet.play(recipientsAnim).with(alphaAnim);
			animatorSet.start();
		}
		else
		{
			ObjectAnimator recipientsAnim = ObjectAnimator.ofFloat(binding.panel, View.TRANSLATION_Y, 0f, binding.getRoot().getHeight() / 2).setDuration(150);
			ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.panel, View.ALPHA, 1f, 0f).setDuration(100);
			// The 50 ms delay makes the 100 ms fade end at 150 ms, together with the slide.
			alphaAnim.setStartDelay(50);
			animatorSet.addListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					// Panel and overlay are hidden only after the set ends, so the slide-out stays
					// visible.
					binding.panel.setVisibility(View.GONE);
					binding.panelOverlay.setVisibility(View.GONE);
				}
			});

			animatorSet.play(recipientsAnim).with(alphaAnim);
			animatorSet.start();
		}
	}
	
	private void truncateBody(Editable editable)
	{
		// Caps the body at 4000 characters. Pasting up to 4050 deletes the range from 4000 to
		// 4050, leaving exactly 4000.
		if (editable.length() > 4000)
			editable.delete(4000, editable.length());
	}

	private void addAttachmentView(Attachment attachment)
	{
		binding.attachmentsView.addAttachment(attachment);

		binding.attachmentsView.setAttachmentClickListener(attachmentClickListener);
	}

	private void setAttachments(List<Attachment> attachments)
	{
		binding.attachmentsView.addAttachments(attachments);

		binding.attachmentsView.setAttachmentClickListener(attachmentClickListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 201 with an OK result is handled here; other results just go to the
		// superclass.
		if (requestCode == 201 && resultCode == Activity.RESULT_OK)
		{
			Uri uri = data.getData();
			// The URI is turned into an Attachment on the IO scheduler and handled on the main
			// thread; a failure is only logged.
			rx.Observable.fromCallable(() -> FileUtils.getAttachmentFromUri(getContext(), uri))
					.subscribeOn(rx.schedulers.Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(this::handleAttachmentResult, CrashReporter::logException);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void restoreAttachments()
	{
		// Rebuilds the chips from the view model's files. showAttachments clears the view first,
		// so repeated resumes don't duplicate chips.
		if (viewModel != null)
		{
			List<Attachment> files = viewModel.getFiles();

			if (files != null && files.size() > 0)
				showAttachments(files);
		}
	}

	private boolean validateMessage()
	{
		// Both checks always run, so an empty recipient list and an empty subject are flagged
		// together rather than one per tap.
		boolean valid = true;

		if (viewModel.getContacts().size() == 0)
		{
			setRecipientsError(true);
			valid = false;
		}

		// TextUtils.isEmpty treats a null subject and an empty one alike.
		if (TextUtils.isEmpty(viewModel.getSubject()))
		{
			setSubjectError(true);
			valid = false;
		}

		return valid;
	}

	private void onContactsLoaded(DataStoreResponse response)
	{
		if (response.isOK())
		{
			// Contacts are mapped to LocalContact, and any with person id 0 are dropped before
			// grouping.
			List<LocalContact> contacts = Streams.of((List<Contact>) response.getResponse())
					.map(LocalContact::from)
					.filter(item -> (item.getPersonId() != 0))
					.toList();

			if (contacts.size() > 0)
			{
				List<ContactPickerAdapter.ContactGroup> items = ContactPickerAdapter.buildGroups(contacts);
				// A new adapter replaces any earlier one, and the view model's recipients are
				// selected again, so a reload keeps the selection.
				contactsAdapter = new ContactPickerAdapter(getContext(), items);
				contactsAdapter.setListener(contactsListener);
				contactsAdapter.selectContacts(viewModel.getContacts());

				binding.contactsList.setAdapter(contactsAdapter);

				// The spinner keeps running while responses are still pending, unless the adapter
				// has nothing to show.
				if (contactsAdapter.isEmpty() || response.isDone())
					binding.progress.progressBar.setVisibility(View.GONE);
			}
		}
		else if (response.isDone())
		{
			// A failed response changes the screen only when it is final: the spinner goes and the
			// load-error view appears.
			binding.progress.progressBar.setVisibility(View.GONE);
			binding.loadError.setVisibility(View.VISIBLE);
		}
	}

	private void handleAttachmentResult(Attachment attachment)
	{
		if (attachment.getStatus() == Attachment.STATUS_OK)
		{
			// Picking the same file twice adds it once.
			if (!viewModel.hasFile(attachment))
			{
				viewModel.addFile(attachment);
				addAttachmentView(attachment);
			}
		}
		else
		{
			// Only the not-found and too-large statuses report anything; other failures show
			// nothing.
			if (attachment.getStatus() == Attachment.STATUS_NOT_FOUND)
				Snackbar.make(binding.getRoot(), getString(R.string.file_not_found), Snackbar.LENGTH_SHORT).show();
			else if (attachment.getStatus() == Attachment.STATUS_LARGE)
				Snackbar.make(binding.getRoot(), getString(R.string.too_large_file), Snackbar.LENGTH_SHORT).show();
		}
	}

	public void openFileChooser()
	{
		Action action = Action.create("open.file.chooser");
		dispatcher.dispatch(action);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = (MessageComposeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message_compose, container, false);
		// The callback removes itself after the first bind, so input setup runs once per inflated
		// view.
		binding.addOnRebindCallback(new OnRebindCallback()
		{
			@Override
			public void onBound(ViewDataBinding sender)
			{
				MessageComposeBinding composeBinding = (MessageComposeBinding) sender;

				DimensionUtils.setupInput(composeBinding.subjectInput);
				DimensionUtils.setupInput(composeBinding.bodyInput);

				sender.removeOnRebindCallback(this);
			}
		});

		binding.panelToggle.setOnClickListener(this::onAttachToggleClick);
		// Tapping the overlay behind the panel toggles it, just like the panel button.
		binding.panelOverlay.setOnClickListener(this::onAttachButtonClick);
		
		return binding.getRoot();
	}
	
	@Override
	public void onDestroyView()
	{
		// Stops the text watchers and any pending send, so no callback reaches the released view.
		if (disposables.hasSubscriptions())
			disposables.unsubscribe();
		
		super.onDestroyView();
	}

	private void onAttachToggleClick(View view)
	{
		setAttachmentsVisible(!attachmentsShown);
	}

	private void onAttachButtonClick(View view)
	{
		setAttachmentsVisible(!attachmentsShown);
	}

	public static MessageComposeFragment newInstance(Bundle arguments)
	{
		MessageComposeFragment fragment = new MessageComposeFragment();
		fragment.setArguments(arguments);
		
		return fragment;
	}
	
	private void onSubjectChanged(CharSequence text)
	{
		if (viewModel != null)
			viewModel.setSubject(text.toString());

		setSubjectError(false);
	}
	
	private void onBodyChanged(CharSequence text)
	{
		if (viewModel != null)
			viewModel.setBody(text.toString());
	}
	
	private void onBodyTextChanged(com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent event)
	{
		truncateBody(event.editable());
	}

	private void showAttachments(List<Attachment> attachments)
	{
		binding.attachmentsView.clearAttachments();
		setAttachments(attachments);
	}
	
	public void sendMessage()
	{
		if (!validateMessage())
			return;
		
		showMessageRes(R.string.sending);
		// Sends the persistent contacts with the subject, body and files. The call runs on IO and
		// reports on the main thread, and it is kept in disposables so that leaving the view
		// cancels it.
		disposables.add(messageApi.send(viewModel.getPersistentContacts(), viewModel.getSubject(),
					viewModel.getBody(), viewModel.getFiles())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onSendSuccess, this::onSendError));
	}

	private void onSendSuccess(BaseResponse response)
	{
		hideProgress();

		// An OK reply closes the screen through the dispatcher; a reply that is not OK keeps the
		// screen open and shows an error snackbar.
		if (response.isOk())
		{
			Action action = Action.create("misc.close.foreground");
			dispatcher.dispatch(action);
		}
		else
			Snackbar.make(binding.getRoot(), getString(R.string.message_send_error), Snackbar.LENGTH_SHORT).show();
	}

	private void onSendError(Throwable throwable)
	{
		hideProgress();
		Snackbar.make(binding.getRoot(), getString(R.string.message_send_error), Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		// Returning true lets change animations rebind the existing holder instead of cross-fading
		// a copy.
		itemAnimator = new DefaultItemAnimator()
		{
			@Override
			public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder)
			{
				return true;
			}
		};

		// contactsAdapter is still null on a first creation; onContactsLoaded installs it when the
		// contacts arrive.
		binding.contactsList.setAdapter(contactsAdapter);
		binding.contactsList.setLayoutManager(layoutManager);
		binding.contactsList.setItemAnimator(itemAnimator);

		// the body is also trimmed after every change, which covers pasted text too
		disposables.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.subjectInput)
				.subscribe(this::onSubjectChanged, event -> {}));
		disposables.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.bodyInput)
				.subscribe(this::onBodyChanged, event -> {}));
		disposables.add(com.jakewharton.rxbinding.widget.RxTextView.afterTextChangeEvents(binding.bodyInput)
				.subscribe(this::onBodyTextChanged, event -> {}));
		
		// Retrieving arguments
		Bundle arguments = getArguments();

		// The arguments give the starting view model, saved state overrides it, and an empty model
		// is the fallback, so viewModel is never null after this method.
		if (arguments != null)
			viewModel = arguments.getParcelable("extra.message");
		
		// Restore saved state
		if (savedInstanceState != null && savedInstanceState.containsKey("state.message.compose.view.model"))
			viewModel = savedInstanceState.getParcelable("state.message.compose.view.model");
		
		if (viewModel == null)
			viewModel = new MessageComposeViewModel();

		binding.setViewModel(viewModel);
	}

	@Override
	public boolean handleKey(int keyCode)
	{
		// Key code 1 closes an open attachment panel and consumes the key; in every other case the
		// key is left unhandled.
		if (keyCode == 1 && attachmentsShown)
		{
			setAttachmentsVisible(false);
			return true;
		}

		return false;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		restoreAttachments();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Saving the parcelable view model lets onViewCreated restore subject, body, recipients
		// and files after recreation.
		if (viewModel != null)
			outState.putParcelable("state.message.compose.view.model", viewModel);

		super.onSaveInstanceState(outState);
	}
}
