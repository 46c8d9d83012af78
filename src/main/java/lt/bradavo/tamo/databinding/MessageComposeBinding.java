/*
 * Abstract binding for the message compose form with one MessageComposeViewModel variable, which a
 * subclass sets through setViewModel. The constructor stores most views under their own names and
 * again under aliases. The contacts, done and recipientsContainer arguments are kept only under
 * aliases.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.models.view.MessageComposeViewModel;
import lt.bradavo.tamo.utils.widgets.AttachmentContainer;

/**
 * Message compose form bound to a MessageComposeViewModel (fragment_message_compose). The
 * fragment reads some views under other names (attachmentsView, bodyInput, contactsList,
 * progress, panel, panelOverlay, panelToggle, loadError); those fields point to the same views.
 */
public abstract class MessageComposeBinding extends ViewDataBinding {

    // views
    public final AttachmentContainer attachmentContainer;
    public final EditText messageInput;
    public final TextView mboundView5;
    public final FrameLayout loadingContainer;
    public final TextView sendText;
    public final LayoutLoadingBinding loadingLayout;
    public final TextView recipientsText;
    public final EditText subjectInput;

    /**
     * Aliases filled in the constructor: contactsList and panel hold the same recycler view, and
     * panelOverlay and panelToggle hold views kept under no other name.
     */
    public final AttachmentContainer attachmentsView;
    public final EditText bodyInput;
    public final RecyclerView contactsList;
    public final LayoutLoadingBinding progress;
    public final RecyclerView panel;
    public final ImageView panelOverlay;
    public final RelativeLayout panelToggle;
    public final TextView loadError;

    // variables
    protected MessageComposeViewModel viewModel;

    /**
     * The contacts recycler, done image and recipients container are passed here but are not
     * stored under their parameter names.
     */
    protected MessageComposeBinding(Object bindingComponent, View root, int localFieldCount, AttachmentContainer attachmentContainer, EditText messageInput, TextView mboundView5, RecyclerView contacts, FrameLayout loadingContainer, ImageView done, TextView sendText, LayoutLoadingBinding loadingLayout, TextView recipientsText, RelativeLayout recipientsContainer, EditText subjectInput) {
        super(bindingComponent, root, localFieldCount);
        this.attachmentContainer = attachmentContainer;
        this.messageInput = messageInput;
        this.mboundView5 = mboundView5;
        this.loadingContainer = loadingContainer;
        this.sendText = sendText;
        this.loadingLayout = loadingLayout;
        this.recipientsText = recipientsText;
        this.subjectInput = subjectInput;
        this.attachmentsView = attachmentContainer;
        this.bodyInput = messageInput;
        this.contactsList = contacts;
        // progress and loadingLayout refer to the same included loading binding.
        this.progress = loadingLayout;
        this.panel = contacts;
        this.panelOverlay = done;
        this.panelToggle = recipientsContainer;
        // loadError reads the text view that is also stored as mboundView5.
        this.loadError = mboundView5;
    }

    public abstract void setViewModel(MessageComposeViewModel viewModel);
}
