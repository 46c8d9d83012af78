/*
 * Abstract base that holds a user info layout's list, container and empty-state text as public
 * fields, with a UserInfo variable that a subclass sets through setUserInfo.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.models.data.UserInfo;

public abstract class UserInfoBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final FrameLayout container;
    public final TextView emptyText;

    /**
     * Left unset here; it is protected so the subclass that implements setUserInfo can store and
     * read it.
     */
    protected UserInfo mUserInfo;
    public abstract void setUserInfo(UserInfo userInfo);

    protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler, FrameLayout container, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.container = container;
        this.emptyText = emptyText;
    }

}
