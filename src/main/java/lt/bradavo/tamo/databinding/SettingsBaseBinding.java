package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    /**
     * Each container is a clickable row; the text shown inside it is held in the separate matching
     * text field.
     */
    public final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout agreementContainer;
    public final TextView agreementText;
    public final TextView contactEmail;
    public final TextView contactPhone;
    public final TextView contactProps;
    public final TextView contactWebsite;
    public final TextView copyright;
    public final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout developerToolsContainer;
    public final TextView developerToolsText;
    public final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout pushNotificationsContainer;
    public final TextView pushNotificationsText;
    public final TextView version;
    public final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout versionSettingsContainer;
    public final TextView versionSettingsText;
    
    /**
     * Each field is assigned once here from the parameter of the same name and, being final,
     * cannot be replaced later; a subclass must pass the views in exactly this parameter order.
     */
    protected SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout agreementContainer
        , TextView agreementText
        , TextView contactEmail
        , TextView contactPhone
        , TextView contactProps
        , TextView contactText
        , TextView contactWebsite
        , TextView copyright
        , lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout developerToolsContainer
        , TextView developerToolsText
        , lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout pushNotificationsContainer
        , TextView pushNotificationsText
        , TextView version
        , lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout versionSettingsContainer
        , TextView versionSettingsText) {
        super(bindingComponent, root, localFieldCount);
        this.agreementContainer = agreementContainer;
        this.agreementText = agreementText;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.contactProps = contactProps;
        this.contactWebsite = contactWebsite;
        this.copyright = copyright;
        this.developerToolsContainer = developerToolsContainer;
        this.developerToolsText = developerToolsText;
        this.pushNotificationsContainer = pushNotificationsContainer;
        this.pushNotificationsText = pushNotificationsText;
        this.version = version;
        this.versionSettingsContainer = versionSettingsContainer;
        this.versionSettingsText = versionSettingsText;
    }
}
