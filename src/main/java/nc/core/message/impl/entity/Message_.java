/*
 * Static JPA metamodel for Message. The provider fills these attribute fields at startup.
 * MessageDaoImpl then uses them for type-checked predicates, ordering and the subject join. The
 * String constants give the same attribute names as plain strings.
 */
package nc.core.message.impl.entity;

import java.sql.Timestamp;
import java.util.UUID;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.baseDb.entity.StringValue;
import nc.core.baseDb.entity.UUIDEntity_;

@StaticMetamodel( Message.class )
public abstract class Message_ extends UUIDEntity_ {

    public static volatile SingularAttribute< Message, Boolean > read;

    public static volatile SingularAttribute< Message, UUID > receiverUuid;

    public static volatile SingularAttribute< Message, Timestamp > dateReceived;

    /**
     * Being a ListAttribute of StringValue lets MessageDaoImpl join from a message to its subject
     * values and reach StringValue_.value.
     */
    public static volatile ListAttribute< Message, StringValue > subject;

    public static volatile ListAttribute< Message, StringValue > text;


    public static final String READ = "read";
    public static final String RECEIVER_UUID = "receiverUuid";
    public static final String DATE_RECEIVED = "dateReceived";
    public static final String SUBJECT = "subject";
    public static final String TEXT = "text";
}
