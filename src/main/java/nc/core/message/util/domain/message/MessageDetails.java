/*
 * Read-only view of one message: its id, when it was received, whether it was read, and a subject
 * and a text. The subject and the text are each a list of per-locale strings, and every field is
 * set once in the constructor.
 */
package nc.core.message.util.domain.message;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import nc.core.util.domain.stringValue.StringValueDetails;

public class MessageDetails {

    private final UUID uuid;

    private final Timestamp dateReceived;

    private final List< StringValueDetails > subject;

    /**
     * Boxed, so the value can be null as well as true or false.
     */
    private final Boolean read;

    private final List< StringValueDetails > text;

    public MessageDetails( UUID uuid, Timestamp dateReceived, List< StringValueDetails > subject,
                           Boolean read, List< StringValueDetails > text ) {
        this.uuid = uuid;
        this.dateReceived = dateReceived;
        this.subject = subject;
        this.read = read;
        this.text = text;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Timestamp getDateReceived() {
        return dateReceived;
    }

    public List< StringValueDetails > getSubject() {
        return subject;
    }

    public Boolean getRead() {
        return read;
    }

    public List< StringValueDetails > getText() {
        return text;
    }
}
