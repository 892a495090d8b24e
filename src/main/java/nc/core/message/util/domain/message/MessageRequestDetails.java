/*
 * Request to send a message. It holds subject and body text, a template name with a parameter map,
 * and receivers given as user UUIDs and user group UUIDs. There are only getters, so nothing in
 * this class sets the fields.
 */
package nc.core.message.util.domain.message;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MessageRequestDetails {

    private String subject;

    private String body;

    private String templateName;

    private Map< String, Object > params;

    private List< UUID > receiverUuidList;

    private List< UUID > userGroupUuidList;

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Map< String, Object > getParams() {
        return params;
    }

    public List< UUID > getReceiverUuidList() {
        return receiverUuidList;
    }

    public List< UUID > getUserGroupUuidList() {
        return userGroupUuidList;
    }
}
