/*
 * Saves, lists, fetches and deletes message templates through MessageTemplateDao, converting
 * between entities and details with MessageTemplateUtils. Save builds one entity per details item,
 * merging edits into the stored entity when a UUID is given and creating a new one otherwise. It
 * then persists them all with a single saveAll.
 */
package nc.core.message.impl.services.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.utils.PageUtils;
import nc.core.message.impl.dao.MessageTemplateDao;
import nc.core.message.impl.entity.MessageTemplate;
import nc.core.message.impl.services.MessageTemplateService;
import nc.core.message.impl.utils.MessageTemplateUtils;
import nc.core.message.util.domain.message.MessageTemplateDetails;
import nc.core.message.util.domain.message.MessageTemplateFilter;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;

@Service
@TransactionalForThrowable
public class MessageTemplateServiceImpl implements MessageTemplateService {

    @Autowired
    MessageTemplateDao messageTemplateDao;

    @Override
    public List<MessageTemplateDetails> save(List<MessageTemplateDetails> templateDetailsList) {
        // A null list is treated as nothing to save and yields an empty result.
        if(templateDetailsList == null){
            return new ArrayList<>();
        }

        MessageTemplate entity = null;
        List<MessageTemplate> entityList = new ArrayList<>();

        for(MessageTemplateDetails templateDetails: templateDetailsList){
            // A null element throws here, and because saving happens only after the loop, no
            // entity from the list has been saved at that point.
            templateDetails = validate(templateDetails);

            entity = null;
            if(templateDetails.getUuid()!=null){
                // Existing template
                MessageTemplate savedEntity = messageTemplateDao.findById(templateDetails.getUuid()).get();
                entity = merge(savedEntity, templateDetails);
            }
            else{
                // New template
                entity = MessageTemplateUtils.toEntity(templateDetails);
            }

            entityList.add(entity);
        }

        List<MessageTemplate> entityListSaved = messageTemplateDao.saveAll(entityList);
        return MessageTemplateUtils.toDetailsList(entityListSaved);
    }

    @Override
    public PagedListWithDetails<MessageTemplateDetails> list(MessageTemplateFilter filter) {
        // StringUtils.isEmpty is true for both null and an empty string, so either falls back to
        // ordering by uuid.
        if (StringUtils.isEmpty(filter.getOrderBy())) {
            filter.setOrderBy("uuid");
        }
        Page<MessageTemplate> page = messageTemplateDao.list(filter);

		return PageUtils.newPagedListWithDetailsFromListFunction(page
				, MessageTemplateUtils::toDetailsList);
    }

    @Override
    public MessageTemplateDetails get(UUID uuid) {
        // A missing template is passed to toDetails as null.
        MessageTemplate entity = messageTemplateDao.findById(uuid).orElse(null);
        return MessageTemplateUtils.toDetails(entity);
    }

    @Override
    public void delete(UUID uuid) {
        MessageTemplate entity = messageTemplateDao.getOne(uuid);
        messageTemplateDao.deleteById(uuid);
    }

    protected MessageTemplateDetails validate(MessageTemplateDetails details) {
        if(details == null){
            throw new GeneralException(MessageCodes.GEN_RequiredParameterEmpty, "Message template details empty");
        }
        return details;
    }

    /**
     * Copies header, template, description and name from the details onto the loaded entity; every
     * other field keeps its stored value.
     */
    protected MessageTemplate merge(MessageTemplate savedEntity, MessageTemplateDetails newDetails) {

        // Only fields which can be modified, shall be merged.

        savedEntity.setHeader(newDetails.getHeader());
        savedEntity.setTemplate(newDetails.getTemplate());
        savedEntity.setDescription(newDetails.getDescription());
        savedEntity.setName(newDetails.getName());

        return savedEntity;
    }

}
