/*
 * Binds an event-details object onto a fixed layout of seven views: a root LinearLayout, a
 * FrameLayout around the icon, four StyleableContentView slots for icon, title, label and body,
 * and a LinearLayout that is filled with the event's files. Setting the event through
 * setEventDetails or setVariable sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the dirty bits under the object lock, reads each part of the event once and
 * pushes the values to the views. A new event and a full invalidation both lead to the same full
 * refresh of every view.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;

public class EventDetailsBinding3 extends EventDetailsBinding2 {
    
    /**
     * Both this and sViewsWithIds are null because the layout has no included layouts and no views
     * referenced by id, so all seven views come back from mapBindings by slot, 0 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.widget.LinearLayout mboundView0;
    private final lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView mboundView2;
    private final lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView mboundView3;
    private final lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView mboundView4;
    private final lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView mboundView5;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.LinearLayout mboundView6;
    /**
     * -1L sets every bit, so the binding reports pending work from the moment it is created; the
     * constructor's invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public EventDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    private EventDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is reset to null right after the view is found and cast, before
        // setRootTag marks the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (StyleableContentView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (StyleableContentView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (StyleableContentView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (StyleableContentView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and requests a rebind, so the views are bound once, with null
        // content, even before any event is set.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is set; this binding has no nested bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only id accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setEventDetails((lt.bradavo.tamo.models.data.EventDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setEventDetails(lt.bradavo.tamo.models.data.EventDetails EventDetails) {
        // The field is written before the dirty bit is set, so executeBindings, which reads
        // this.eventDetails after taking the flags, sees the new value.
        this.eventDetails = EventDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int mboundView1Size = 0;
        java.util.List<lt.bradavo.tamo.models.data.File> eventDetailsFiles = null;
        lt.bradavo.tamo.models.data.Content eventDetailsIcon = null;
        lt.bradavo.tamo.models.data.Content eventDetailsTitle = null;
        lt.bradavo.tamo.models.data.Content eventDetailsBody = null;
        boolean eventDetailsIconIsText = false;
        lt.bradavo.tamo.models.data.Content eventDetailsLabel = null;
        
        // The flags are copied and cleared together under the lock, so a setEventDetails that
        // arrives during binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lt.bradavo.tamo.models.data.EventDetails eventDetails = this.eventDetails;
        
        // The mask 0x3 covers both a new event (0x1) and a full invalidation (0x2); either one
        // refreshes every view.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            // A null event leaves all five values null, and the icon is then treated as non-text.
            if (eventDetails != null) {
                // read eventDetails.icon
                eventDetailsIcon = eventDetails.getIcon();
                // read eventDetails.files
                eventDetailsFiles = eventDetails.getFiles();
                // read eventDetails.body
                eventDetailsBody = eventDetails.getBody();
                // read eventDetails.label
                eventDetailsLabel = eventDetails.getLabel();
                // read eventDetails.title
                eventDetailsTitle = eventDetails.getTitle();
            }
            if (eventDetailsIcon != null) {
                // read eventDetails.icon.text
                eventDetailsIconIsText = eventDetailsIcon.isText();
            }
            if((dirtyFlags & 0x3L) != 0) {
            	if(eventDetailsIconIsText) {
                    dirtyFlags |= 0x8L;
                }                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: an icon whose isText() is true gives 38; a null event, a null icon or a
            // non-text icon gives -2, which is the platform's WRAP_CONTENT value. The size is
            // passed to backgroundView for the icon frame.
            mboundView1Size = eventDetailsIconIsText ? 38 : -2;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            lt.bradavo.tamo.helpers.BindingAdapters.backgroundView(this.mboundView1, null, mboundView1Size);
            // Each content slot gets its own style key; the icon call passes false as the last
            // flag, while title, label and body pass true.
            lt.bradavo.tamo.helpers.BindingAdapters.bindContentView(this.mboundView2, eventDetailsIcon, "base.details.icon", false);
            lt.bradavo.tamo.helpers.BindingAdapters.bindContentView(this.mboundView3, eventDetailsTitle, "base.details.title", true);
            lt.bradavo.tamo.helpers.BindingAdapters.bindContentView(this.mboundView4, eventDetailsLabel, "base.details.label", true);
            lt.bradavo.tamo.helpers.BindingAdapters.bindContentView(this.mboundView5, eventDetailsBody, "base.details.body", true);
            // The file list, which is null when the event is null, is handed to the agenda details
            // fragment's static populateFiles, which fills mboundView6.
            lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsContentFragment.populateFiles(this.mboundView6, eventDetailsFiles);
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventDetails
        flag 1 (0x2L): null
        flag 2 (0x4L): eventDetails.icon.text == false
        flag 3 (0x8L): eventDetails.icon.text == true
      flag mapping end*/
}
