/*
 * Maps messages between the persistent Message entity and the MessageDetails domain object, both
 * singly and as lists. Toward the entity, the caller supplies the receiver UUID, which the details
 * lack, and subject and text become StringValue lists. Toward the details, those lists become
 * StringValue details and the receiver is dropped. The list methods stream over their input and
 * apply the single-item mapper to each element.
 */
package nc.core.message.impl.utils;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.baseDb.entity.StringValue;
import nc.core.baseDb.utils.entity.StringValueUtils;
import nc.core.message.impl.entity.Message;
import nc.core.message.util.domain.message.MessageDetails;
import nc.core.message.util.utils.domain.MessageDetailsUtils;

public class MessageUtils extends MessageDetailsUtils {
	
	public static Message newMessage (
	    MessageDetails messageDetails,
	    UUID receiverUuid)
	{
	    // The getters are called directly, so messageDetails must be non-null.
	    return new Message (
		messageDetails.getUuid(),			//	uuid, 
		receiverUuid,					//	receiver_uuid, 
		messageDetails.getDateReceived(),		//	date_received, 
		StringValueUtils.newStringValueList(messageDetails.getSubject()),		//	subject, 
		messageDetails.getRead(),			//	read, 
		StringValueUtils.newStringValueList(messageDetails.getText()));		//	text
	} // newMessage
	
	public static List<Message> newMessageList (			
	    List<MessageDetails> messageDetailsList, UUID receiverUuid )
	{
	    // Every element gets the same receiverUuid: three details for one user yield three
	    // entities for that user, in input order.
	    return   messageDetailsList
		.stream()
		.map(messageDetails -> newMessage(messageDetails, receiverUuid) )
		.collect(Collectors.toList());

	} // newMessageList

    public static Message newMessage(
	    UUID uuid,//	uuid, 
	    UUID receiverUuid,	//	receiver_uuid, 
	    Timestamp dateReceived,			//	date_received, 
	    List<StringValue> subject,			//	subject, 
	    Boolean read, 				//	read, 
	    List<StringValue> text)	//	text
    {
	return new Message (
		 uuid,
		 receiverUuid,
		 dateReceived,
		 subject,
		 read,
		 text);
    } // newMessage
    
    public static MessageDetails newMessageDetails(
	    Message message)
    {
	// message must be non-null, and its receiver UUID is not carried over into the details.
	return new MessageDetails (
		 message.getUuid(), 
		 message.getDateReceived(),
		 StringValueUtils.newStringValueDetailsList(message.getSubject()),
		 message.getRead(),
		 StringValueUtils.newStringValueDetailsList(message.getText())
		 );
    } // newMessageDetails
    
    public static List<MessageDetails> newMessageDetailsList(
	    List<Message> messageList)
    {
	return  messageList
	    .stream()
	    .map(MessageUtils::newMessageDetails)
	    .collect(Collectors.toList());
    } // newMessageDetailsList
	
    
	
}
