/*
 * JPA entity for one message sent to a receiver, with its UUID identity inherited from UUIDEntity.
 * The mapping annotations sit on the getters. Subject and text are both lists of StringValue rows
 * linked through join tables. Because of cascade ALL with orphan removal, those rows are saved and
 * deleted together with the message. Subject loads with every message, while text loads only when
 * it is accessed.
 */
package nc.core.message.impl.entity;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;

import nc.core.baseDb.entity.StringValue;
import nc.core.baseDb.entity.UUIDEntity;

@Entity
public class Message extends UUIDEntity {

    private UUID receiverUuid;

    private Timestamp dateReceived;

    private List< StringValue > subject;

    private Boolean read;

    private List< StringValue > text;

    /**
     * JPA needs a no-argument constructor to create instances when it loads rows.
     */
    protected Message () {

    }

    /**
     * The subject and text lists are stored as given, without copying, so later changes by the
     * caller affect this entity.
     */
    public Message ( UUID uuid , UUID receiverUuid, Timestamp dateReceived,
                    List< StringValue > subject, Boolean read, List< StringValue > text ) {
        super( uuid );
        this.receiverUuid = receiverUuid;
        this.dateReceived = dateReceived;
        this.subject = subject;
        this.read = read;
        this.text = text;
    }

    @Column
    public UUID getReceiverUuid(){
        return receiverUuid;
    }

    public void setReceiverUuid( UUID receiverUuid ) {
        this.receiverUuid = receiverUuid;
    }

    @Column
    public Timestamp getDateReceived(){
        return dateReceived;
    }

    public void setDateReceived( Timestamp dateReceived ) {
        this.dateReceived = dateReceived;
    }

    /**
     * Eager fetch means subject values come back with every loaded message, including each row of
     * a listed page.
     */
    @OneToMany( cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER )
    @JoinTable( joinColumns = @JoinColumn ( nullable = false, foreignKey = @ForeignKey( name = "fk_message_stringValue") ),
            inverseJoinColumns = @JoinColumn ( nullable = false, foreignKey = @ForeignKey( name = "fk_stringValue_message") ) )
    public List< StringValue > getSubject(){
        return subject;
    }

    /**
     * With orphanRemoval, changing the contents of the existing list is the usual way to edit a
     * managed message. Hibernate can reject a flush after the collection object itself has been
     * replaced.
     */
    public void setSubject( List< StringValue > subject ) {
        this.subject = subject;
    }

    /**
     * read is a Boolean object, so it may be null as well as true or false.
     */
    @Column
    public Boolean getRead() {
        return read;
    }

    public void setRead( Boolean read ) {
        this.read = read;
    }

    /**
     * Text is lazy, so reading it after the persistence context has closed fails in Hibernate with
     * a lazy initialization error.
     */
    @OneToMany( cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.LAZY )
    @JoinTable( joinColumns = @JoinColumn ( nullable = false, foreignKey = @ForeignKey( name = "fk_message_stringValue") ),
            inverseJoinColumns = @JoinColumn ( nullable = false, foreignKey = @ForeignKey( name = "fk_stringValue_message") ) )
    public List< StringValue > getText() {
        return text;
    }

    public void setText( List<StringValue> text ) {
        this.text = text;
    }
}
