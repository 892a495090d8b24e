/*
 * Implements the paged template listing. It filters on the name through CustomQuery's equalValues
 * and takes the page settings from the filter through PageRequestUtils.
 */
package nc.core.message.impl.dao.impl;

import nc.core.base.utils.PageRequestUtils;
import nc.core.baseDb.utils.CustomAbstractDao;
import nc.core.message.impl.dao.MessageTemplateDaoCustom;
import nc.core.message.impl.entity.MessageTemplate;
import nc.core.message.impl.entity.MessageTemplate_;
import nc.core.message.util.domain.message.MessageTemplateFilter;

import org.springframework.data.domain.Page;

public class MessageTemplateDaoImpl extends CustomAbstractDao< MessageTemplate> implements MessageTemplateDaoCustom {

    @Override
    public Page<MessageTemplate> list(MessageTemplateFilter filter) {

        CustomQuery query = new CustomQuery( this, MessageTemplate.class );

        // DatabaseTemplateLoader builds its filter with the template name and uses the first entry
        // of this page.
        return query.equalValues( MessageTemplate_.name, filter.getName() )
                .getPageResult( PageRequestUtils.newPageRequest( filter ) );
    }
}
