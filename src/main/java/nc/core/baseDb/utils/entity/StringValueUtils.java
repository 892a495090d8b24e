/*
 * Converts localized strings between the StringValue entity and the StringValueDetails transfer
 * object. The list methods map element by element and keep the order, and an empty list yields an
 * empty list.
 */
package nc.core.baseDb.utils.entity;

import java.util.List;
import java.util.stream.Collectors;

import nc.core.baseDb.entity.StringValue;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.stringValue.StringValueDetails;

public class StringValueUtils {

    public static StringValue newStringValue( LocaleEnum locale, String value ) {
        return new StringValue( locale, value );
    }

    /**
     * Copies only locale and value, leaving the new entity's uuid unset, so it stays a separate
     * record from its source.
     */
    public static StringValue newStringValue( StringValue stringValue ) {
        return newStringValue( stringValue.getLocale(), stringValue.getValue() );
    }

    public static List< StringValue > newStringValueList( List< StringValueDetails > detailsList ) {
        return detailsList.stream()
                .map( details -> newStringValue( details.getLocale(), details.getValue() ) )
                .collect( Collectors.toList() );
    }

    public static List< StringValueDetails > newStringValueDetailsList( List< StringValue > stringValueList ) {
        return stringValueList.stream()
                .map( stringValue -> new StringValueDetails( stringValue.getLocale(), stringValue.getValue() ) )
                .collect( Collectors.toList() );
    }
}
