/*
 * Transfer form of a MessageTemplate. It adds the name, header, description and template body to
 * the uuid and timestamps held by ResourceDetails, and all values are set once through the
 * constructor.
 */
package nc.core.message.util.domain.message;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.domain.resource.ResourceDetails;

public class MessageTemplateDetails extends ResourceDetails {

    private String name;

    private String header;

    private String description;

    private String template;

    protected MessageTemplateDetails() {

    }

    public MessageTemplateDetails( UUID uuid, Timestamp createdDate, Timestamp lastModifiedDate,
                                   String name, String header, String description, String template ) {
        super( uuid, createdDate, lastModifiedDate );
        this.name = name;
        this.header = header;
        this.description = description;
        this.template = template;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public String getTemplate() {
        return template;
    }
}
