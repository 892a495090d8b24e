/*
 * Supplies FreeMarker with templates and their headers from the message templates stored through
 * MessageTemplateService. findTemplateSource and getHeader both look up the record through get.
 * get strips a "_en_US.ftl" ending and takes the first entry of the filtered page. getReader then
 * wraps that record's template text in a StringReader.
 */
package nc.core.message.impl.configuration;

import freemarker.cache.TemplateLoader;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;

import nc.core.message.impl.services.MessageTemplateService;
import nc.core.message.util.domain.message.MessageTemplateDetails;
import nc.core.message.util.domain.message.MessageTemplateFilter;
import nc.core.message.util.utils.domain.MessageTemplateDetailsUtils;
import nc.core.systemutil.base.page.PagedListWithDetails;

import org.apache.commons.lang.NotImplementedException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatabaseTemplateLoader implements TemplateLoader, TemplateHeaderLoader {

    @Autowired
    private MessageTemplateService messageTemplateService;

    @Override
    public Object findTemplateSource(String name) {
        // A null result here means no stored template has the name, which a FreeMarker
        // TemplateLoader treats as template not found.
        return get(name);
    }

    @Override
    public long getLastModified(Object templateSource) {
        // Every source reports the same modification time of 0.
        return 0;
    }

    @Override
    public Reader getReader(Object templateSource, String encoding) {
        if(templateSource instanceof MessageTemplateDetails) {
            return new StringReader(((MessageTemplateDetails) templateSource).getTemplate());
        }
        // Any source that is not a MessageTemplateDetails is rejected here.
        throw new NotImplementedException();
    }

    @Override
    public void closeTemplateSource(Object templateSource){
    }

    @Override
    public String getHeader(String name) {
        // If no template matches, get returns null and this call throws NullPointerException.
        return get(name).getHeader();
    }

    private MessageTemplateDetails get(String name){
        // For example, "welcome_en_US.ftl" becomes "welcome.ftl", so the locale-specific name
        // FreeMarker asks for finds the one stored record.
        name = name.replace("_en_US.ftl", ".ftl");
        MessageTemplateFilter filter = MessageTemplateDetailsUtils.newFilter( 1, 1, null, null, name );
        PagedListWithDetails< MessageTemplateDetails > list = messageTemplateService.list( filter );
        List< MessageTemplateDetails > detailsList = list.getList();
        // An empty page gives null. If there are several matches, only the first is used.
        return detailsList.size() > 0 ? detailsList.get( 0 ) : null;
    }
}
