/*
 * Gson target mapping prodCode to a string code and orderId to a long id, which reads 0 when
 * absent.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

	@SerializedName(value = "prodCode")
	private String code;

	@SerializedName(value = "orderId")
	private long id;

	public String getCode() {
		return code;
	}

	public long getId() {
		return id;
	}
}
