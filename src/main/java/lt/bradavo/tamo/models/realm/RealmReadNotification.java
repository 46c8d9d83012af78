/*
 * Records that the feed item with a given id has been read. feedId is the primary key, so there is
 * one Realm row per feed id.
 */
package lt.bradavo.tamo.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmReadNotification extends RealmObject {

	@PrimaryKey
	private long feedId;

	/**
	 * Field name used in Realm queries; it must match the feedId field.
	 */
	public static final String FIELD_FEED_ID = "feedId";

	public long getFeedId() {
		return feedId;
	}

	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}

	public static RealmReadNotification create(long feedId) {
		RealmReadNotification readNotification = new RealmReadNotification();
		readNotification.setFeedId(feedId);
		return readNotification;
	}

}
