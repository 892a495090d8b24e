/*
 * Exposes the message template REST endpoints. Their mappings come from
 * MessageTemplateControllerService. Each endpoint forwards saving, listing, fetching and deleting
 * to MessageTemplateService. The service either comes from Spring field injection or is passed to
 * the constructor.
 */
package nc.core.message.impl.controller;

import java.util.List;
import java.util.UUID;

import nc.core.message.impl.services.MessageTemplateService;
import nc.core.message.util.domain.message.MessageTemplateDetails;
import nc.core.message.util.domain.message.MessageTemplateFilter;
import nc.core.message.util.services.MessageTemplateControllerService;
import nc.core.systemutil.base.page.PagedListWithDetails;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MessageTemplateController implements MessageTemplateControllerService {

    @Autowired
    protected MessageTemplateService service;

    /**
     * Sets the service directly. When this constructor is used, no container is needed to fill the
     * field.
     */
    public MessageTemplateController( MessageTemplateService service ) {

        this.service = service;
    }

    /**
     * Neither constructor is marked for autowiring, so Spring builds the bean through this one and
     * then injects the field.
     */
    public MessageTemplateController() {
    }

    @Override
    public List< MessageTemplateDetails > save( @RequestBody List< MessageTemplateDetails > entityDetails) {

        // Saves the whole list in one call and returns the list the service gives back.
        return service.save( entityDetails );
    }

    @Override
    public PagedListWithDetails< MessageTemplateDetails > list(@RequestBody MessageTemplateFilter filter) {
        return service.list(filter);
    }

    @Override
    public MessageTemplateDetails get(@PathVariable( "uuid" ) UUID uuid) {

        return service.get( uuid );
    }

    @Override
    public void delete( @PathVariable ("uuid") UUID uuid) {

        service.delete(uuid);

    }
}
