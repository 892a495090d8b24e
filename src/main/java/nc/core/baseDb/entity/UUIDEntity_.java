/*
 * JPA static metamodel for UUIDEntity's uuid attribute, which criteria queries on any subclass
 * use.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel( UUIDEntity.class )
public abstract class UUIDEntity_ {

    public static volatile SingularAttribute< UUIDEntity, UUID > uuid;
}
