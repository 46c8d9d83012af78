/*
 * Shows attachments as chips in a wrapping flow layout and routes each chip's clicks to one
 * optional outer listener. addAttachment builds each chip with the removable flag as it is at that
 * moment, so setRemovable has to be called before chips are added for it to affect them. A remove
 * request from a chip notifies the outer listener first, then drops the chip from the layout and
 * from the id map. Only the removable flag is written to the saved state, so after a configuration
 * change the caller re-adds the attachments.
 */
package lt.bradavo.tamo.utils.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.FlowBinding;
import lt.bradavo.tamo.models.other.Attachment;

import org.apmem.tools.layouts.FlowLayout;

public class AttachmentContainer extends FlowLayout {

    /**
     * Inflated with this view as the parent; chips are added to its inner flowLayout, not directly
     * to this container.
     */
    private FlowBinding binding;
    /**
     * Keyed by attachment id; adding a second attachment with the same id replaces the map entry,
     * but both chips stay in the layout.
     */
    private Map<Long, AttachmentChip> attachmentViews = new ArrayMap<>();
    /**
     * May be null; it is read at click time, so a listener set after chips exist still receives
     * their events.
     */
    private AttachmentChip.OnAttachmentClickListener clickListener;

    /**
     * Read only when a chip is created; changing it later does not update existing chips.
     */
    private boolean removable = false;

    public AttachmentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_attachment_container, this, true);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state this class did not produce, including null, goes to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        // The superclass gets back exactly the state it returned from onSaveInstanceState, wrapped
        // inside SavedState.
        super.onRestoreInstanceState(ss.getSuperState());
        this.removable = ss.removable;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.removable = this.removable;
        return savedState;
    }

    public void addAttachment(Attachment attachment) {
        // A null attachment is ignored without any effect.
        if (attachment != null) {
            final AttachmentChip chip = AttachmentChip.createRemovable(getContext(), removable);
            chip.setAttachment(attachment);
            chip.setAttachmentClickListener(new AttachmentChip.OnAttachmentClickListener() {
                @Override
                public void onRemoveRequested(AttachmentChip instance, long id) {
                    // The outer listener is told before the chip is detached, so during the
                    // callback the chip is still in the layout.
                    if (clickListener != null)
                        clickListener.onRemoveRequested(instance, id);
                    binding.flowLayout.removeView(instance);
                    // Uses the id the chip reports, which is expected to match the key stored when
                    // the chip was added.
                    attachmentViews.remove(id);
                }

                @Override
                public void onChipSelected(AttachmentChip instance, long id) {
                    if (clickListener != null)
                        clickListener.onChipSelected(instance, id);
                }
            });
            // The chip is registered under its id before it becomes visible in the layout.
            attachmentViews.put(attachment.getId(), chip);
            binding.flowLayout.addView(chip);
        }
    }

    public void setAttachmentClickListener(AttachmentChip.OnAttachmentClickListener listener) {
        this.clickListener = listener;
    }

    public void setRemovable(boolean value) {
        removable = value;
    }

    public void addAttachments(List<Attachment> attachments) {
        if (attachments != null) {
            // A null list is ignored, and null elements are skipped by addAttachment.
            for (int i = 0, attachmentsSize = attachments.size(); i < attachmentsSize; i++) {
                Attachment a = attachments.get(i);
                addAttachment(a);
            }
        }
    }

    public void clearAttachments() {
        binding.flowLayout.removeAllViews();
    }

    /**
     * Parcels the removable flag after the superclass state, so it survives activity recreation.
     */
    static class SavedState extends BaseSavedState {

        boolean removable;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Stored as 1 or 0; the private Parcel constructor reads it back in the same position.
            dest.writeInt(removable ? 1 : 0);
        }

        SavedState(Parcelable state) {
            super(state);
        }

        private SavedState(Parcel in) {
            super(in);
            // Any stored value other than 1 reads back as false.
            this.removable = in.readInt() == 1;
        }

        /**
         * Parcelable requires this static CREATOR so the framework can rebuild SavedState from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
