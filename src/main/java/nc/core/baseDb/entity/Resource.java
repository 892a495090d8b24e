/*
 * Adds creation and last-modification timestamps to UUID-keyed entities. JPA lifecycle callbacks
 * stamp them from the system clock, so callers do not set them before saving.
 */
package nc.core.baseDb.entity;

import java.sql.Timestamp;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

@MappedSuperclass
public abstract class Resource extends UUIDEntity {

    private Timestamp createdDate;

    private Timestamp lastModifiedDate;

    protected Resource() {

    }

    public Resource( UUID uuid ) {
        super( uuid );
    }

    /**
     * updatable = false leaves createdDate out of UPDATE statements, so it keeps its insert-time
     * value.
     */
    @Column( updatable = false )
    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate( Timestamp createdDate ) {
        this.createdDate = createdDate;
    }

    @Column
    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate( Timestamp lastModifiedDate ) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * On insert both fields get the same instant; after that, onUpdate advances only
     * lastModifiedDate.
     */
    @PrePersist
    protected void onPersist() {
        createdDate = new Timestamp( System.currentTimeMillis() );
        lastModifiedDate = createdDate;
    }

    @PreUpdate
    protected void onUpdate() {
        lastModifiedDate = new Timestamp( System.currentTimeMillis() );
    }
}
