/*
 * ItemsResponse of KeyValue pairs. getValue looks up one key by passing getItems to
 * KeyValue.getValue.
 */
package lt.bradavo.tamo.models.response;

import lt.bradavo.tamo.models.other.KeyValue;

public class SettingsResponse extends ItemsResponse<KeyValue> {

	public String getValue(final String key) {
		return KeyValue.getValue(getItems(), key);
	}
}
