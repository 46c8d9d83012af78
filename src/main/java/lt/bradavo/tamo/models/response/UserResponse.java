/*
 * StatusResponse that adds a UserInfo and a list of Role entries, with the success flag, message
 * and errors passed to the superclass.
 */
package lt.bradavo.tamo.models.response;

import java.util.List;

import lt.bradavo.tamo.models.data.Role;
import lt.bradavo.tamo.models.data.UserInfo;

public class UserResponse extends StatusResponse {

	/**
	 * Unlike the other StatusResponse subclasses, these fields are not final, though nothing shown
	 * here reassigns them after construction.
	 */
	private UserInfo userInfo;
	private List<Role> roles;

	public UserResponse(
			final UserInfo userInfo, final List<Role> roles,
			final boolean isSuccessful, final String errorMessage, final List<String> errors) {
		super(isSuccessful, errorMessage, errors);
		this.userInfo = userInfo;
		this.roles = roles;
	}

	public List<Role> getRoles() {
		return roles;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

}
