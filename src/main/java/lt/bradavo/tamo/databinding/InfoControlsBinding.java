package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

/**
 * The info and control areas are view stubs that inflate later, so their bindings may not exist
 * yet.
 */
public class InfoControlsBinding extends BaseInfoControlsBinding  {

    private static final ViewDataBinding.g_2 includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.info_content, 1);
        viewIdMap.put(R.id.controls, 2);
    }
    // views
    private final RelativeLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1;

    public InfoControlsBinding(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.H(bindingComponent, root, 3, includes, viewIdMap));
    }
    private InfoControlsBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        // The first two arguments use slots 2 and 1; the third view is passed as null.
        super(bindingComponent, root, 0
            , new androidx.databinding.i_2((ViewStub) bindings[2])
            , new androidx.databinding.i_2((ViewStub) bindings[1])
            , null
            );
        // Registering this binding on each stub proxy links the stub's binding to this one once it
        // inflates.
        this.controls.j(this);
        this.infoContent.j(this);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        R(root);
        D();
    }

    @Override
    public void D() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        N();
    }

    @Override
    public boolean A() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean T(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean I(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void l() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // only inflated stubs have a binding to execute
        if (this.controls.g() != null) {
            ViewDataBinding.o(this.controls.g());
        }
        if (this.infoContent.g() != null) {
            ViewDataBinding.o(this.infoContent.g());
        }
    }
}
