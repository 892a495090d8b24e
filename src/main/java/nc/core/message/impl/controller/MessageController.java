/*
 * Exposes the message REST endpoints. Their request mappings come from the
 * MessageControllerService interface. Each endpoint hands its request body or path value straight
 * to MessageService and returns that service's result unchanged, with no checks or conversion of
 * its own. Reading, listing, counting, sending, fetching and deleting messages all follow this one
 * path. Any rules about which user sees which messages therefore live inside MessageService, not
 * here.
 */
package nc.core.message.impl.controller;

import java.util.List;
import java.util.UUID;

import nc.core.message.impl.services.MessageService;
import nc.core.message.impl.services.MessageTemplateService;
import nc.core.message.util.domain.message.MessageDeleteFilter;
import nc.core.message.util.domain.message.MessageDetails;
import nc.core.message.util.domain.message.MessageFilter;
import nc.core.message.util.domain.message.MessageList;
import nc.core.message.util.domain.message.MessageRequestDetails;
import nc.core.message.util.services.MessageControllerService;
import nc.core.util.configs.AuthenticationToken;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MessageController implements MessageControllerService {

    @Autowired
    private MessageService messageService;

    @Autowired
    private AuthenticationToken authenticationToken;

    @Autowired
    private MessageTemplateService messageTemplateService;

    @Override
    public void messagesRead(@RequestBody List<UUID> uuidList) {
         // The whole UUID list goes to the service in one call, and nothing is returned to the
         // caller.
         messageService.messagesRead(uuidList);
    }

    @Override
    public MessageList list(@RequestBody MessageFilter filter) {
        return messageService.list(filter);
    }

    @Override
    public Integer messageUnreadCount() {
        // There is no user or filter argument, so MessageService alone decides whose unread
        // messages are counted.
        return messageService.messageUnreadCount();
    }

    @Override
    public List<MessageDetails> sendMessages(@RequestBody MessageRequestDetails messageRequestDetails){
        // A single request returns a list, so one MessageRequestDetails can produce several stored
        // messages.
        return messageService.sendMessages(messageRequestDetails);
    }

    @Override
    public List<MessageDetails> sendMessageList( @RequestBody List<MessageRequestDetails> messageRequestDetailsList) {
        // All requests go to the service in one call. The caller gets back one combined list of
        // the resulting messages.
        return messageService.sendMessageList(messageRequestDetailsList);
    }

    @Override
    public MessageDetails get( @PathVariable("uuid") UUID uuid ) {
        return messageService.get(uuid);
    }

    @Override
    public void delete(@RequestBody MessageDeleteFilter messageDeleteFilter) {
        // Messages are deleted by a filter body rather than by a single UUID.
        messageService.delete(messageDeleteFilter);
    }
}
