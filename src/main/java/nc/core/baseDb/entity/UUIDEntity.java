/*
 * Mapped base class that gives every subclass a UUID primary key.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class UUIDEntity {

    private UUID uuid;

    protected UUIDEntity() {

    }

    public UUIDEntity( UUID uuid ) {
        this.uuid = uuid;
    }

    /**
     * The key is read through the getter, so JPA uses property access, and the persistence
     * provider generates the value.
     */
    @Id
    @GeneratedValue
    public UUID getUuid() {
        return uuid;
    }

    public void setUuid( UUID uuid ) {
        this.uuid = uuid;
    }
}
