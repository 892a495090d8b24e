/*
 * Contract for user messages: marking them read, listing and counting them, fetching one, sending
 * plain or template-based messages built from request details, and deleting those matched by a
 * filter. Sending accepts one request or a list.
 */
package nc.core.message.impl.services;

import java.util.List;
import java.util.UUID;

import nc.core.message.util.domain.message.MessageDeleteFilter;
import nc.core.message.util.domain.message.MessageDetails;
import nc.core.message.util.domain.message.MessageFilter;
import nc.core.message.util.domain.message.MessageList;
import nc.core.message.util.domain.message.MessageRequestDetails;

public interface MessageService {
    void messagesRead(List<UUID> uuidList);

    MessageList list(MessageFilter filter);

    Integer messageUnreadCount();

    MessageDetails get(UUID uuid);

    List<MessageDetails> sendMessages(MessageRequestDetails messageRequestDetails);

    List<MessageDetails> sendMessageList(List<MessageRequestDetails> messageRequestDetails);

    void delete(MessageDeleteFilter messageDeleteFilter);
}
