package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Two view stubs filled by code (fragment_subscription): the info stub and the controls stub.
 * Callers name the info stub infoStub or paymentMethodStub and the controls stub controlsStub or
 * trialStub, after the layout they put into it.
 */
public abstract class BaseInfoControlsBinding extends ViewDataBinding {

    // views
    public final ViewStubProxy controls;
    public final ViewStubProxy infoContent;
    public final ViewStubProxy controlsStub;
    public final ViewStubProxy trialStub;
    public final ViewStubProxy infoStub;
    public final ViewStubProxy paymentMethodStub;

    /**
     * The third stub is absent from the layouts (null) and not stored.
     */
    protected BaseInfoControlsBinding(Object bindingComponent, View root, int localFieldCount, ViewStubProxy controls, ViewStubProxy infoContent, ViewStubProxy extraStub) {
        super(bindingComponent, root, localFieldCount);
        this.controls = controls;
        // These are aliases. controlsStub and trialStub are the same proxy as controls, and
        // infoStub and paymentMethodStub are the same as infoContent, so inflating a stub under
        // any of its names inflates it for all of them.
        this.controlsStub = controls;
        this.trialStub = controls;
        this.infoContent = infoContent;
        this.infoStub = infoContent;
        this.paymentMethodStub = infoContent;
    }
}
