/*
 * Page filter for listing messages by a receive-date range, subject, user UUID and read state.
 */
package nc.core.message.util.domain.message;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.systemutil.base.page.PageFilter;

public class MessageFilter extends PageFilter {

    private Timestamp dateReceivedFrom;

    private Timestamp dateReceivedTo;

    private String subject;

    private UUID userUuid;

    private Boolean read;

    protected MessageFilter() {

    }

    public MessageFilter( Integer page, Integer pageSize, Timestamp dateReceivedFrom, Timestamp dateReceivedTo,
                          String subject, UUID userUuid, Boolean read ) {
        // Passes null for orderBy and direction, so PageRequestUtils builds an unsorted request
        // for this filter.
        super( page, pageSize, null, null );
        this.dateReceivedFrom = dateReceivedFrom;
        this.dateReceivedTo = dateReceivedTo;
        this.subject = subject;
        this.userUuid = userUuid;
        this.read = read;
    }

    public Timestamp getDateReceivedFrom() {
        return dateReceivedFrom;
    }

    public Timestamp getDateReceivedTo() {
        return dateReceivedTo;
    }

    public String getSubject() {
        return subject;
    }

    public UUID getUserUuid() {
        return userUuid;
    }

    /**
     * The only setter on this filter; it lets userUuid be filled in after the filter has been
     * constructed.
     */
    public void setUserUuid( UUID userUuid ) {
        this.userUuid = userUuid;
    }

    public Boolean getRead() {
        return read;
    }
}
