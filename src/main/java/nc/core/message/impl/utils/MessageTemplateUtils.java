/*
 * Converts between the MessageTemplate entity and MessageTemplateDetails, and inherits the details
 * factory from MessageTemplateDetailsUtils. toDetails maps one entity, and toDetailsList applies
 * it across a list through ResourceDetailsUtils. toEntity builds an entity from details, and
 * newEntity builds one from raw fields.
 */
package nc.core.message.impl.utils;

import java.util.List;
import java.util.UUID;

import nc.core.message.impl.entity.MessageTemplate;
import nc.core.message.util.domain.message.MessageTemplateDetails;
import nc.core.message.util.utils.domain.MessageTemplateDetailsUtils;
import nc.core.util.utils.resource.ResourceDetailsUtils;

public class MessageTemplateUtils extends MessageTemplateDetailsUtils {

    public static MessageTemplateDetails toDetails ( MessageTemplate entity )
    {
	// A null entity maps to null instead of failing on the getter calls below.
	if ( entity == null )
	{
	    return null;
	}
	
	return newDetails (
	    entity.getUuid(), 
	    entity.getCreatedDate(), 
	    entity.getLastModifiedDate(), 	
	    entity.getName(), 
	    entity.getHeader(), 
	    entity.getDescription(), 
	    entity.getTemplate() );
    }
    
    public static List<MessageTemplateDetails> toDetailsList ( List<MessageTemplate> entityList )
    {
	// ResourceDetailsUtils does the iteration, with toDetails supplied as the per-element mapper.
	return ResourceDetailsUtils.newDetailsList ( 
	    entityList, 
	    MessageTemplateUtils::toDetails );
    }
    
    public static MessageTemplate toEntity ( MessageTemplateDetails details )
    {
	if ( details == null )
	{
	    return null;
	}
	
	
	// Only five fields are carried over: the created and last-modified dates on the details are
	// not passed to this constructor.
	return new MessageTemplate (
	    details.getUuid (),    	// uuid 
	    details.getName (), 	// name 
	    details.getHeader (), 	// header 
	    details.getDescription (), 	// description 
	    details.getTemplate () 	// template
	);
    }
    
    public static MessageTemplate newEntity ( UUID uuid, String name, String header, String description, String template )
    {
	return new MessageTemplate ( 
	    uuid,
	    name, 
	    header, 
	    description, 
	    template );
    }

}
