/*
 * Names the built-in message templates. Each constant pairs a template key with its subject, which
 * is built once as an immutable single-entry list holding an en_US string.
 */
package nc.core.message.util.enums;

import java.util.List;

import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.stringValue.StringValueDetails;

public enum TemplateEnum {

    WELCOME( "welcome", "Welcome" ),
    PASSWORD_CHANGED( "passwordChanged", "Your password was changed" );

    private final String template;

    private final List< StringValueDetails > subject;

    TemplateEnum( String template, String subjectEnUs ) {
        this.template = template;
        // List.of yields an unmodifiable list, so callers cannot change a constant's subject.
        this.subject = List.of( new StringValueDetails( LocaleEnum.en_US, subjectEnUs ) );
    }

    public String getTemplate() {
        return template;
    }

    public List< StringValueDetails > getSubject() {
        return subject;
    }
}
