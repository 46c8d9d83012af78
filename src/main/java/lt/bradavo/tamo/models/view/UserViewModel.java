/*
 * Turns RoleSelector's reactive streams into LiveData for the screens: each getter subscribes on
 * the computation scheduler and delivers on the main thread. setActiveRole writes back to the same
 * selector, and getActiveRole observes the selector's role stream.
 */
package lt.bradavo.tamo.models.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import lt.bradavo.tamo.data.cache.RoleSelector;
import lt.bradavo.tamo.models.data.Role;
import lt.bradavo.tamo.models.data.UserInfo;

/**
 * The signed-in user, the roles the agenda can be shown for, and the one chosen.
 */
public class UserViewModel extends ViewModel {

    private RoleSelector roleSelector;

    public UserViewModel(RoleSelector roleSelector) {
        this.roleSelector = roleSelector;
    }

    /**
     * Each call wraps a new publisher chain in a new LiveData, which subscribes only while it has
     * active observers, so callers should keep the returned object rather than call this again.
     */
    public LiveData<UserInfo> getUserInfo() {
        return LiveDataReactiveStreams.fromPublisher(roleSelector.userInfo()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    public LiveData<List<Role>> getRoles() {
        return LiveDataReactiveStreams.fromPublisher(roleSelector.roleList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * The active role, again each time it changes.
     */
    public LiveData<Role> getActiveRole() {
        return LiveDataReactiveStreams.fromPublisher(roleSelector.roles()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Same as {@link #getActiveRole()}.
     */
    public LiveData<Role> onRoleChange() {
        return getActiveRole();
    }

    /**
     * There is no return value; observers see the new role only through the selector's role
     * stream.
     */
    public void setActiveRole(Role role) {
        roleSelector.setActiveRole(role);
    }
}
