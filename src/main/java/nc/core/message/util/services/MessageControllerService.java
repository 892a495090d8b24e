/*
 * Spring MVC mapping for the message endpoints under /message. They mark messages read, list them
 * with a filter, count unread ones, send one request or a batch, and fetch or delete messages.
 */
package nc.core.message.util.services;

import java.util.List;
import java.util.UUID;

import nc.core.message.util.domain.message.MessageDeleteFilter;
import nc.core.message.util.domain.message.MessageDetails;
import nc.core.message.util.domain.message.MessageFilter;
import nc.core.message.util.domain.message.MessageList;
import nc.core.message.util.domain.message.MessageRequestDetails;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping( "/message" )
public interface MessageControllerService {

    @PostMapping( "/read" )
    void messagesRead( List< UUID > uuidList );

    @PostMapping( "/list" )
    MessageList list( MessageFilter filter );

    @GetMapping( "/unread/count" )
    Integer messageUnreadCount();

    /**
     * Returns the details of the messages produced; the list form accepts several requests in one
     * call.
     */
    @PostMapping( "/send" )
    List< MessageDetails > sendMessages( MessageRequestDetails messageRequestDetails );

    @PostMapping( "/send/list" )
    List< MessageDetails > sendMessageList( List< MessageRequestDetails > messageRequestDetailsList );

    @GetMapping( "/{uuid}" )
    MessageDetails get( UUID uuid );

    /**
     * Deletes by the UUID list in the filter, through POST rather than DELETE.
     */
    @PostMapping( "/delete" )
    void delete( MessageDeleteFilter messageDeleteFilter );
}
