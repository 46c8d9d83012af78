/*
 * Header of a received message, parsed by Gson and cached by Realm. The raw date string is parsed
 * once into formattedDate, the persisted field that FIELD_DATE names for queries. The key is
 * hashed from messageId and childPersonId, so one message id under different child ids gets
 * different keys, barring collisions.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;
import java.util.Date;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.HashUtils;

public class ReceivedMessageHeader extends RealmObject {

	@PrimaryKey
	private long id;

	@SerializedName("messageId")
	private long messageId;

	@SerializedName("from")
	private String sender;

	@SerializedName("subject")
	private String title;

	@SerializedName("hasAttachments")
	private boolean hasFiles;

	@SerializedName("readStatus")
	private boolean read;

	@SerializedName("date")
	@Ignore
	private String stringDate;

	@SerializedName("childPersonId")
	private String childPersonId;

	private Date formattedDate;

	public static final String FIELD_DATE = "formattedDate";

	/**
	 * Acts only as an equality test: it returns 0 when the getId values match and -1 otherwise.
	 */
	public static Comparator<ReceivedMessageHeader> COMPARATOR_OBJECT = (lhs, rhs) -> {
		if (lhs.getId() != rhs.getId())
			return -1;
		return 0;
	};

	public static Comparator<ReceivedMessageHeader> COMPARATOR_DATE = new Comparator<ReceivedMessageHeader>() {
		@Override
		public int compare(ReceivedMessageHeader lhs, ReceivedMessageHeader rhs) {
			try {
				// Comparing rhs to lhs gives descending order, newest first. If either date is
				// missing, the pair counts as equal.
				if (rhs.getFormattedDate() != null && lhs.getFormattedDate() != null) {
					return rhs.getFormattedDate().compareTo(lhs.getFormattedDate());
				} else {
					return 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
	};

	public String getChildPersonId() {
		return childPersonId;
	}

	public Date getFormattedDate() {
		// The date is parsed on the first call and cached, so a later stringDate is ignored once a
		// date is set. A null result makes the next call parse again.
		if (formattedDate == null) {
			formattedDate = DateUtils.parseDate(stringDate, "yyyy-MM-dd HH:mm:ss");
		}
		return formattedDate;
	}

	public boolean getHasFiles() {
		return hasFiles;
	}

	public long getId() {
		// The id is derived lazily from the message id and the child person id
		if (id == 0) {
			int hash = HashUtils.hashLong(23, getMessageId());
			hash = HashUtils.hashObject(hash, getChildPersonId());
			this.id = hash;
		}
		return id;
	}

	public long getMessageId() {
		return messageId;
	}

	public String getSender() {
		return sender;
	}

	public String getTitle() {
		return title;
	}

	public boolean isRead() {
		return read;
	}

	public void setChildPersonId(String childPersonId) {
		this.childPersonId = childPersonId;
	}

	public void setFormattedDate(Date formattedDate) {
		this.formattedDate = formattedDate;
	}

	public void setHasFiles(boolean hasFiles) {
		this.hasFiles = hasFiles;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
