/*
 * Carries the UUIDs of the messages a delete request applies to; the protected constructor leaves
 * the list null.
 */
package nc.core.message.util.domain.message;

import java.util.List;
import java.util.UUID;

public class MessageDeleteFilter {

    private List< UUID > uuidList;

    protected MessageDeleteFilter() {

    }

    public MessageDeleteFilter( List< UUID > uuidList ) {
        this.uuidList = uuidList;
    }

    public List< UUID > getUuidList() {
        return uuidList;
    }
}
