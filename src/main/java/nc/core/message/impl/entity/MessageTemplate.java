/*
 * JPA entity for a message template, made of a name, a header, a description and the template
 * body. Its id and timestamps are inherited from Resource. Columns are mapped from the getters, so
 * any mapping annotations belong on them.
 */
package nc.core.message.impl.entity;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;

import nc.core.baseDb.entity.Resource;

@Entity
public class MessageTemplate extends Resource {

    private String name;

    private String header;

    private String description;

    private String template;

    /**
     * A no-argument constructor is required by JPA; it is protected so that other code uses the
     * full constructor.
     */
    protected MessageTemplate () {

    }

    public MessageTemplate ( UUID uuid, String name, String header, String description, String template ) {
        super( uuid );
        this.name = name;
        this.header = header;
        this.description = description;
        this.template = template;
    }

    @Column
    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    @Column
    public String getHeader() {
        return header;
    }

    public void setHeader( String header ) {
        this.header = header;
    }

    @Column
    public String getDescription() {
        return description;
    }

    public void setDescription( String description ) {
        this.description = description;
    }

    /**
     * Mapped as text so template bodies are not limited to the default string column length.
     */
    @Column( columnDefinition = "text" )
    public String getTemplate() {
        return template;
    }

    public void setTemplate( String template ) {
        this.template = template;
    }
}
