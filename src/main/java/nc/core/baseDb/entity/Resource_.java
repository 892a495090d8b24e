/*
 * JPA static metamodel for Resource's two timestamp attributes. The persistence provider fills
 * these fields so criteria queries can refer to the attributes type-safely.
 */
package nc.core.baseDb.entity;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel( Resource.class )
public abstract class Resource_ extends UUIDEntity_ {

    public static volatile SingularAttribute< Resource, Timestamp > createdDate;

    public static volatile SingularAttribute< Resource, Timestamp > lastModifiedDate;
}
