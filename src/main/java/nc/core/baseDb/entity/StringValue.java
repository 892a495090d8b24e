/*
 * JPA entity holding one string for one locale.
 */
package nc.core.baseDb.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import nc.core.systemutil.enums.LocaleEnum;

@Entity
public class StringValue extends UUIDEntity {

    /**
     * Values of this type are grouped into lists to give one text in several languages.
     */
    private LocaleEnum locale;

    private String value;

    protected StringValue() {

    }

    public StringValue( LocaleEnum locale, String value ) {
        this.locale = locale;
        this.value = value;
    }

    /**
     * The locale is stored by constant name, not ordinal, so reordering LocaleEnum constants does
     * not change stored rows.
     */
    @Enumerated( EnumType.STRING )
    public LocaleEnum getLocale() {
        return locale;
    }

    public void setLocale( LocaleEnum locale ) {
        this.locale = locale;
    }

    /**
     * Mapped as text so values are not bound by the default string column length.
     */
    @Column( columnDefinition = "text" )
    public String getValue() {
        return value;
    }

    public void setValue( String value ) {
        this.value = value;
    }
}
