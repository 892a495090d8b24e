/*
 * Static factory that wraps a list of message UUIDs in a MessageDeleteFilter, passing the list
 * through unchecked.
 */
package nc.core.message.impl.utils;

import java.util.List;
import java.util.UUID;

import nc.core.message.util.domain.message.MessageDeleteFilter;

public class MessageDeleteFilterUtils {

    public static MessageDeleteFilter newMessageDeleteFilter (List<UUID> uuidList)
    {
	return new MessageDeleteFilter( uuidList );
    }

}
