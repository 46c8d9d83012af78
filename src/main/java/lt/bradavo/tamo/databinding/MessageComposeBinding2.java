/*
 * Binds a message compose screen to a MessageComposeViewModel: subject and body inputs, a
 * character-count text and its colour, the attachment container and an included loading layout.
 * The loading binding is observed as local field 0 and the view model as local field 1. Their
 * change callbacks set dirty bits, and executeBindings reads only those view-model getters whose
 * bits are set before pushing the values to the views. Fonts and removable attachments are applied
 * only on a full invalidation (bit 0x10), which the constructor triggers, and every pass also runs
 * the loading layout's own bindings.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.models.view.MessageComposeViewModel;
import lt.bradavo.tamo.utils.widgets.AttachmentContainer;

public class MessageComposeBinding2 extends MessageComposeBinding {
    
    /**
     * Twelve slots in total; slot 6, the loading container, includes layout_loading, and that
     * included binding goes into slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    
    static {
        sIncludes.setIncludes(6
            , new String[]{"layout_loading"}
            , new int[]{8}
            , new int[]{lt.bradavo.tamo.R.layout.layout_loading});
    }
    
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lt.bradavo.tamo.R.id.recipients_container, 9);
        sViewsWithIds.put(lt.bradavo.tamo.R.id.done, 10);
        sViewsWithIds.put(lt.bradavo.tamo.R.id.contacts, 11);
    }
    
    private final android.widget.FrameLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    
    public MessageComposeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    
    private MessageComposeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to track two observed objects, the loading binding and the
        // view model, which match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AttachmentContainer) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[11]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (LayoutLoadingBinding) bindings[8]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[9]
            , (EditText) bindings[2]);
        this.attachmentContainer.setTag(null);
        this.messageInput.setTag(null);
        this.recipientsText.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView5.setTag(null);
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendText.setTag(null);
        this.subjectInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    private boolean onChangeLoadingLayout(lt.bradavo.tamo.databinding.LayoutLoadingBinding LoadingLayout, int fieldId) {
        // Field id 0 means that every property of the observed object changed; only that case sets
        // bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModel(lt.bradavo.tamo.models.view.MessageComposeViewModel ViewModel, int fieldId) {
        // Example: a change to property id 8 sets 0x4, so the next pass refreshes only the
        // character-count text; id 5 sets 0x8 and refreshes only its colour; id 0 sets 0x2 and
        // refreshes every view-model value. Any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts, so the screen reports dirty
        // until both bindings are bound.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit and is part of every mask in executeBindings, so it
            // refreshes all views and also runs the one-time font setup.
            mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, because its bindings run from this binding's
        // executeBindings.
        loadingLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((lt.bradavo.tamo.models.view.MessageComposeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(MessageComposeViewModel ViewModel) {
        // updateRegistration swaps the object observed in local slot 1, so property changes on the
        // new model arrive in onChangeViewModel and changes on the old one no longer do.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingLayout((lt.bradavo.tamo.databinding.LayoutLoadingBinding) object, fieldId);
            case 1:
                return onChangeViewModel((lt.bradavo.tamo.models.view.MessageComposeViewModel) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; changes made during this pass set new
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCharacterCount = null;
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelBody = null;
        lt.bradavo.tamo.models.view.MessageComposeViewModel viewModel = this.viewModel;
        int viewModelCharacterCountColor = 0;
        
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                // A null model leaves subject and body null, and both inputs are then set with
                // null text.
                if (viewModel != null) {
                    // read viewModel.getSubject()
                    viewModelSubject = viewModel.getSubject();
                    // read viewModel.getBody()
                    viewModelBody = viewModel.getBody();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFormattedCharacterCount()
                    viewModelCharacterCount = viewModel.getFormattedCharacterCount();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCharacterCountColor()
                    viewModelCharacterCountColor = viewModel.getCharacterCountColor();
                }
            }
        }
        // Runs only on a full invalidation: attachments are made removable and fonts are set by
        // style name, then left alone on later passes.
        if ((dirtyFlags & 0x10L) != 0) {
            lt.bradavo.tamo.helpers.BindingAdapters.setAttachmentRemovable(this.attachmentContainer, true);
            lt.bradavo.tamo.helpers.FontUtils.setEditTextFont(this.messageInput, "regular");
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.mboundView5, "medium");
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.sendText, "light");
            lt.bradavo.tamo.helpers.FontUtils.setEditTextFont(this.subjectInput, "light");
        }
        if ((dirtyFlags & 0x12L) != 0) {
            
            // This runs on 0x12, that is, only when the model object is set or changes as a whole,
            // so count or colour changes do not rewrite the text in the inputs.
            TextViewBindingAdapter.setText(this.messageInput, viewModelBody);
            TextViewBindingAdapter.setText(this.subjectInput, viewModelSubject);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // sendText, under the body, displays the formatted character count.
            TextViewBindingAdapter.setText(this.sendText, viewModelCharacterCount);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The colour value from the model, or 0 when the model is null, is applied to sendText
            // by the app's setTextColorRes adapter.
            lt.bradavo.tamo.helpers.BindingAdapters.setTextColorRes(this.sendText, viewModelCharacterCountColor);
        }
        // Runs the included loading layout's pending bindings on every pass, even when none of
        // this binding's own bits were set.
        executeBindingsOn(loadingLayout);
    }
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.formattedCharacterCount
        flag 3 (0x8L): viewModel.characterCountColor
        flag 4 (0x10L): null
      flag mapping end*/
}
