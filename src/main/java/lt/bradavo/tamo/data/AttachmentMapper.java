/*
 * A stateless Caller1 that casts its argument to RealmAttachment, runs
 * CachedRepository.prepareAttachment on it and returns that same object. Because it keeps no
 * state, the one shared INSTANCE serves every caller.
 */
package lt.bradavo.tamo.data;

import lt.bradavo.tamo.helpers.ListUtils.Callbacks.Caller1;
import lt.bradavo.tamo.models.realm.RealmAttachment;

public final class AttachmentMapper implements Caller1 {
    public static final AttachmentMapper INSTANCE = new AttachmentMapper();

    private AttachmentMapper() {
    }

    @Override
    public final Object call(Object obj) {
        RealmAttachment attachment = (RealmAttachment) obj;
        CachedRepository.prepareAttachment(attachment);
        return attachment;
    }
}
