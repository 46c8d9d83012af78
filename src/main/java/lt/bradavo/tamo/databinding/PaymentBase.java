/*
 * Abstract binding for a payment screen that exposes a proxy for the controls stub, the included
 * loading layout binding, and the title, subtitle and footer text views. The subclass passes these
 * in already wrapped and cast. The constructor stores the controls argument as viewStubProxy and
 * the payment text views as titleText, subtitleText and footerText.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class PaymentBase extends ViewDataBinding {

    public final ViewStubProxy viewStubProxy;

    public final LayoutLoadingBinding loadingLayout;

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;

    protected PaymentBase(Object bindingComponent, View root, int localFieldCount
            , ViewStubProxy controls
            , LayoutLoadingBinding loadingLayout
            , TextView paymentFooter
            , TextView paymentSubtitle
            , TextView paymentTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewStubProxy = controls;
        this.loadingLayout = loadingLayout;
        this.footerText = paymentFooter;
        this.subtitleText = paymentSubtitle;
        this.titleText = paymentTitle;
    }

}
