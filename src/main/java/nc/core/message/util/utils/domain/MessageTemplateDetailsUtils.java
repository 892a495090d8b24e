/*
 * Static factories that forward their arguments unchanged to the MessageTemplateDetails and
 * MessageTemplateFilter constructors.
 */
package nc.core.message.util.utils.domain;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.message.util.domain.message.MessageTemplateDetails;
import nc.core.message.util.domain.message.MessageTemplateFilter;

import org.springframework.data.domain.Sort;

public class MessageTemplateDetailsUtils {

    public static MessageTemplateDetails newDetails( UUID uuid, Timestamp createdDate, Timestamp lastModifiedDate,
                                                     String name, String header, String description, String template ) {
        return new MessageTemplateDetails( uuid, createdDate, lastModifiedDate, name, header, description, template );
    }

    /**
     * Takes the arguments in the same order as the filter constructor: page, size, sort column,
     * direction, then the name.
     */
    public static MessageTemplateFilter newFilter( Integer page, Integer pageSize, String orderBy, Sort.Direction orderDirection, String name ) {
        return new MessageTemplateFilter( page, pageSize, orderBy, orderDirection, name );
    }
}
