/*
 * Page filter for message templates. It adds a name criterion and passes the page, size and sort
 * settings through to PageFilter.
 */
package nc.core.message.util.domain.message;

import nc.core.systemutil.base.page.PageFilter;

import org.springframework.data.domain.Sort;

public class MessageTemplateFilter extends PageFilter {

    private String name;

    protected MessageTemplateFilter() {

    }

    public MessageTemplateFilter( Integer page, Integer pageSize, String orderBy, Sort.Direction orderDirection, String name ) {
        super( page, pageSize, orderBy, orderDirection );
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
