/*
 * Generic envelope that Gson fills from JSON keys Status, ErrorMessage, ErrorCode and Result, with
 * the payload typed by the type parameter.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<Type> {

	@SerializedName(value = "Status")
	private int status;

	@SerializedName(value = "ErrorMessage")
	private String errorMessage;

	@SerializedName(value = "ErrorCode")
	private int errorCode;

	@SerializedName(value = "Result")
	private Type result;

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public Type getResult() {
		return result;
	}

	public int getStatus() {
		return status;
	}

	public boolean isOk() {
		// True only when status is 1 and errorCode is 0. An absent Status key leaves the int at 0,
		// so it counts as failure.
		return status == 1 && errorCode == 0;
	}

}
