/*
 * Transfer base for resources: an id plus creation and last-modification timestamps, all set
 * through the constructor.
 */
package nc.core.util.domain.resource;

import java.sql.Timestamp;
import java.util.UUID;

public class ResourceDetails {

    private UUID uuid;

    private Timestamp createdDate;

    private Timestamp lastModifiedDate;

    protected ResourceDetails() {

    }

    public ResourceDetails( UUID uuid, Timestamp createdDate, Timestamp lastModifiedDate ) {
        this.uuid = uuid;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }
}
