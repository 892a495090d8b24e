/*
 * Static factory that builds a MessageFilter from paging, received-date range, subject, user and
 * read-state criteria. Each argument is passed unchanged in constructor order, so nulls are
 * forwarded as given.
 */
package nc.core.message.impl.utils;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.message.util.domain.message.MessageFilter;

public class MessageFilterUtils {

    public static MessageFilter newMessageFilter (
	Integer page, 
	Integer pageSize, 
	Timestamp dateReceivedFrom, 
	Timestamp dateReceivedTo,
	String subject,
	UUID userUuid,
	Boolean read )
    {
	return new MessageFilter ( 
	    page, 
	    pageSize, 
	    dateReceivedFrom, 
	    dateReceivedTo, 
	    subject, 
	    userUuid, 
	    read );
    }

}
