/*
 * Immutable pair of a locale and the string for that locale, mirroring the StringValue entity.
 */
package nc.core.util.domain.stringValue;

import nc.core.systemutil.enums.LocaleEnum;

public class StringValueDetails {

    private final LocaleEnum locale;

    private final String value;

    public StringValueDetails( LocaleEnum locale, String value ) {
        this.locale = locale;
        this.value = value;
    }

    public LocaleEnum getLocale() {
        return locale;
    }

    public String getValue() {
        return value;
    }
}
