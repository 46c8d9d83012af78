/*
 * Realm copy of a message attachment, keyed by file id. Gson builds it from the JSON keys "FileId"
 * and "FileName", or from() copies it from an Attachment.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;

import lt.bradavo.tamo.models.other.Attachment;

public class RealmAttachment extends RealmObject {

	@PrimaryKey
	@SerializedName("FileId")
	private long id;

	@SerializedName("FileName")
	private String name;

	/**
	 * Has no SerializedName; from() copies it from the Attachment.
	 */
	private long messageId;

	/**
	 * Acts only as an equality test: it returns 0 for equal file ids and -1 otherwise.
	 */
	public static Comparator<RealmAttachment> COMPARATOR_OBJECT = (lhs, rhs) -> {
		if (lhs.getId() != rhs.getId())
			return -1;
		return 0;
	};

	public static RealmAttachment from(Attachment attachment) {
		RealmAttachment realmAttachment = new RealmAttachment();
		// A null attachment still yields a new object, left with id 0, messageId 0 and no name.
		if (attachment != null) {
			realmAttachment.setId(attachment.getId());
			realmAttachment.setMessageId(attachment.getMessageId());
			realmAttachment.setName(attachment.getName());
		}
		return realmAttachment;
	}

	public long getId() {
		return id;
	}

	public long getMessageId() {
		return messageId;
	}

	public String getName() {
		return name;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setName(String name) {
		this.name = name;
	}

}
