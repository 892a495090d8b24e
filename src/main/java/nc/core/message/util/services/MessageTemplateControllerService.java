/*
 * Spring MVC mapping for the message template endpoints under /template. A POST to the root saves
 * a list and returns the saved details, /list returns a filtered page, and a UUID path gets or
 * deletes one template.
 */
package nc.core.message.util.services;

import java.util.List;
import java.util.UUID;

import nc.core.message.util.domain.message.MessageTemplateDetails;
import nc.core.message.util.domain.message.MessageTemplateFilter;
import nc.core.systemutil.base.page.PagedListWithDetails;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping( "/template" )
public interface MessageTemplateControllerService {

    @PostMapping
    List< MessageTemplateDetails > save( List< MessageTemplateDetails > entityDetails );

    @PostMapping( "/list" )
    PagedListWithDetails< MessageTemplateDetails > list( MessageTemplateFilter filter );

    @GetMapping( "/{uuid}" )
    MessageTemplateDetails get( UUID uuid );

    @DeleteMapping( "/{uuid}" )
    void delete( UUID uuid );
}
