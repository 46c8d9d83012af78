/*
 * Shows one attachment as a chip: its name, an error background when the status is not OK, an
 * optional remove button and a progress bar. The chip inflates its layout into itself.
 * setAttachment and setRemovable redraw it through refresh, which does nothing until an attachment
 * is set. Clicks on the chip body or the remove button go to the registered listener with the
 * attachment id, and setProgressVisible hides the remove button while work is in progress.
 */
package lt.bradavo.tamo.utils.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.BaseProgressBinding;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.ViewUtils;
import lt.bradavo.tamo.models.other.Attachment;

import org.apmem.tools.layouts.FlowLayout;

public class AttachmentChip extends LinearLayout {

    private int textPadding;
    private BaseProgressBinding binding;
    private Attachment attachment;
    private OnAttachmentClickListener attachmentClickListener;
    private boolean removable = false;

    public AttachmentChip(Context context, FlowLayout.LayoutParams layoutParams) {
        super(context);
        initViews();
        setLayoutParams(layoutParams);
    }

    public static AttachmentChip create(Context context) {
        return new AttachmentChip(context, new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * setRemovable runs before any attachment exists, so here it only stores the flag; the remove
     * button and margins follow when setAttachment calls refresh.
     */
    public static AttachmentChip createRemovable(Context context, boolean removable) {
        AttachmentChip chip = AttachmentChip.create(context);
        chip.setRemovable(removable);
        return chip;
    }

    private void initViews() {
        textPadding = DimensionUtils.getDimensionOrZero(getContext(), 12);
        // attachToRoot is true, so the inflated views become children of this chip and binding
        // keeps references to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_attachment_chip, this, true);
        binding.removeButton.setOnClickListener(this::onRemoveClicked);
        binding.chipContainer.setOnClickListener(this::onChipClicked);
    }

    private void onRemoveClicked(View v) {
        // Both click handlers ignore the click while no listener or no attachment is set.
        if (attachmentClickListener != null && attachment != null)
            attachmentClickListener.onRemoveRequested(AttachmentChip.this, attachment.getId());
    }

    private void onChipClicked(View v) {
        if (attachmentClickListener != null && attachment != null)
            attachmentClickListener.onChipSelected(AttachmentChip.this, attachment.getId());
    }

    private void refresh() {
        if (attachment != null) {
            binding.nameText.setText(attachment.getName());
            // Only a non-OK status changes the background; an OK status leaves whatever background
            // the container already has.
            if (attachment.getStatus() != Attachment.STATUS_OK)
                DrawableUtils.setBackgroundRes(binding.chipContainer, R.drawable.attachment_error_background);
            // The remove button is set from removable alone, so a later setAttachment or
            // setRemovable shows it again even while the progress bar is visible.
            binding.removeButton.setVisibility(removable ? View.VISIBLE : GONE);
            // The right margin is zero when the remove button takes that space, and otherwise
            // equals the left padding; with removable false, both sides get textPadding.
            ViewUtils.setMargins(binding.nameText, textPadding, 0, removable ? 0 : textPadding, 0);
        }
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : GONE);
        // While progress shows, the button is gone; once progress hides, the button returns only
        // on removable chips.
        binding.removeButton.setVisibility(visible || !removable ? GONE : View.VISIBLE);
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        refresh();
    }

    public void setAttachmentClickListener(OnAttachmentClickListener listener) {
        this.attachmentClickListener = listener;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
        refresh();
    }

    public interface OnAttachmentClickListener {
        void onRemoveRequested(AttachmentChip chip, long id);

        void onChipSelected(AttachmentChip chip, long id);
    }
}
