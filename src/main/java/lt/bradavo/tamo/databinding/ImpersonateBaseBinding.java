/*
 * Base binding for the impersonation screen. It exposes two buttons, a container, an image, a text
 * input and the included toolbar's own binding. It also holds the ImpersonateActivity that a
 * subclass receives through setActivity.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.ui.login.ImpersonateActivity;

public abstract class ImpersonateBaseBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final LinearLayout buttonContainer;

    public final ImageView logoView;

    public final EditText usernameInput;

    /**
     * A nested binding for the included toolbar layout rather than a view. ImpersonateBinding
     * registers it with setContainedBinding and runs its bindings during its own pass.
     */
    public final ToolbarBinding toolbarBinding;

    protected ImpersonateActivity activity;

    protected ImpersonateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, LinearLayout buttonContainer, ImageView logoView, EditText usernameInput, ToolbarBinding toolbarBinding) {

        super(_bindingComponent, _root, _localFieldCount);

        this.firstButton = firstButton;

        this.secondButton = secondButton;

        this.buttonContainer = buttonContainer;

        this.logoView = logoView;

        this.usernameInput = usernameInput;

        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setActivity(ImpersonateActivity activity);
}
