/*
 * Abstract base that exposes the login screen's views to other code and leaves setActivity to a
 * subclass. Its constructor receives fourteen views but keeps only twelve as public fields; the
 * footer and the scroll view are accepted and then dropped.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.ui.login.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {
    public final Button loginButton;
    public final LinearLayout usernameLayout;
    public final TextView usernameLabel;
    public final LinearLayout passwordLayout;
    public final ImageView passwordIcon;
    public final EditText usernameField;
    public final TextView errorText;
    public final FrameLayout progressContainer;
    public final TextView registerLabel;

    /**
     * Left unset by this class; it is protected so subclasses, including the one that implements
     * setActivity, can fill and read it.
     */
    protected LoginActivity mActivity;
    public abstract void setActivity(LoginActivity activity);

    public final LinearLayout socialLayout;
    public final ImageView socialIcon;
    public final EditText passwordField;
    /**
     * Views arrive by position; footer and scrollView are taken but not stored, so nothing here
     * can reach them later.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button loginButton, LinearLayout usernameLayout, TextView usernameLabel,
            LinearLayout footer, LinearLayout passwordLayout, ImageView passwordIcon,
            EditText usernameField, TextView errorText, FrameLayout progressContainer,
            TextView registerLabel, ScrollView scrollView, LinearLayout socialLayout,
            ImageView socialIcon, EditText passwordField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.usernameLayout = usernameLayout;
        this.usernameLabel = usernameLabel;
        this.passwordLayout = passwordLayout;
        this.passwordIcon = passwordIcon;
        this.usernameField = usernameField;
        this.errorText = errorText;
        this.progressContainer = progressContainer;
        this.registerLabel = registerLabel;
        this.socialLayout = socialLayout;
        this.socialIcon = socialIcon;
        this.passwordField = passwordField;
    }

}
