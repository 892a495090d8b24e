/*
 * Stores and serves per-user messages through MessageDao, taking the current user from the
 * authentication token for listing and unread counting. Sending turns each request into one
 * Message per receiver. A plain request repeats its subject and body for every locale, while a
 * template request renders one body per locale through the transformation service and takes its
 * subjects from the matching TemplateEnum. Receivers are the explicit receiver UUIDs merged with
 * the members of each listed user group, which are fetched from the user Feign service.
 */
package nc.core.message.impl.services.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.entity.StringValue;
import nc.core.baseDb.services.PermissionService;
import nc.core.baseDb.utils.entity.StringValueUtils;
import nc.core.message.impl.dao.MessageDao;
import nc.core.message.impl.entity.Message;
import nc.core.message.impl.services.MessageService;
import nc.core.message.impl.services.MessageTransformationService;
import nc.core.message.impl.utils.MessageFilterUtils;
import nc.core.message.impl.utils.MessageUtils;
import nc.core.message.util.domain.message.MessageDeleteFilter;
import nc.core.message.util.domain.message.MessageDetails;
import nc.core.message.util.domain.message.MessageFilter;
import nc.core.message.util.domain.message.MessageList;
import nc.core.message.util.domain.message.MessageRequestDetails;
import nc.core.message.util.enums.TemplateEnum;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.systemutil.services.TimeService;
import nc.core.user.util.domain.user.UserFilter;
import nc.core.user.util.domain.user.UserList;
import nc.core.user.util.services.feign.UserFeignService;
import nc.core.user.util.utils.domain.user.UserFilterUtils;
import nc.core.user.util.utils.domain.userGroup.UserGroupDetailsUtils;
import nc.core.util.configs.AuthenticationToken;
import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;

@Service
@TransactionalForThrowable
public class MessageServiceImpl implements MessageService {

	@Autowired
	private MessageDao messageDao;
	@Autowired
	private MessageTransformationService messageTransformationService;
	@Autowired
	private UserFeignService userService;
	@Autowired
	private PermissionService permissionService;
	@Autowired
	private AuthenticationToken authenticationToken;
	@Autowired
	private TimeService timeService;

	protected MessageServiceImpl() {
		super();
	}

	public MessageServiceImpl(MessageDao messageDao, MessageTransformationService messageTransformationService
			, PermissionService permissionService
			, AuthenticationToken authenticationToken
			, TimeService timeService) {
		super();
		this.messageDao = messageDao;
		this.messageTransformationService = messageTransformationService;
		this.permissionService = permissionService;
		this.authenticationToken = authenticationToken;
		this.timeService = timeService;
	}

	@Override
	public void messagesRead(List<UUID> uuidList) {
		// findAllById returns only the messages which exist in the database
		List<Message> messageList = messageDao.findAllById(uuidList);
		for(Message message: messageList){
			message.setRead(true);
		}
		messageDao.saveAll(messageList);
	}

	@Override
	public MessageList list(MessageFilter filter){
		// Whatever user UUID the caller put in the filter is replaced by the authenticated user's,
		// so the DAO query runs for the current user.
		filter.setUserUuid(authenticationToken.getUserUuid());
		Page<Message> messagePage = messageDao.list(filter);
		return new MessageList(messagePage.getSize(), messagePage.getTotalElements()
				, MessageUtils.newMessageDetailsList(messagePage.getContent()));
	}

	@Override
	public Integer messageUnreadCount() {
		UUID receiverUuid = authenticationToken.getUserUuid();
		// Only the total element count of the returned page is read and then cast from long to
		// int; the page content is ignored.
		Page<Message> messagePage = messageDao.list(MessageFilterUtils.newMessageFilter(1, 1, null, null, null, receiverUuid, false));
		return ( (int) messagePage.getTotalElements());
	}

	@Override
	public List<MessageDetails> sendMessages(MessageRequestDetails messageRequestDetails) {
		// Wraps the single request in a one-element list so both entry points share the same
		// sending path.
		return sendMessageList(Arrays.asList(messageRequestDetails));
	}

	@Override
	public List<MessageDetails> sendMessageList(List<MessageRequestDetails> messageRequestDetailsList) {
		List<MessageDetails> messageDetailsList = new ArrayList<>();

		// Each request is processed in turn and its messages are saved before the next request
		// starts; the details from all requests are appended to one result list.
		messageRequestDetailsList.forEach( messageRequestDetails -> {
			// A 'plain message' carries its subject and body directly,
			// a 'template message' gets its body from the template for every locale
			boolean plainSubjectBodyMessage = (messageRequestDetails.getBody() != null
					|| messageRequestDetails.getSubject() != null);
			List<Message> messageList = new ArrayList<>();
			List<StringValue> subjectList = new ArrayList<>();
			List<StringValue> bodyList = new ArrayList<>();
			LocaleEnum[] localeEnums = LocaleEnum.values();

			// A request counts as plain if either subject or body is set, so validate then demands
			// both; a template request must have both a template name and params.
			validate(messageRequestDetails, plainSubjectBodyMessage);

			if( plainSubjectBodyMessage){
				// For the plain message the same subject and body are used for every locale
				for( LocaleEnum localeEnum: localeEnums) {
					subjectList.add(StringValueUtils.newStringValue(localeEnum, messageRequestDetails.getSubject()));
					bodyList.add(StringValueUtils.newStringValue(localeEnum, messageRequestDetails.getBody()));
				}
			}
			else {
				// Takes the first TemplateEnum whose template string equals the request's template
				// name; if none matches, get(0) on the empty list throws before any template is
				// rendered.
				TemplateEnum templateEnum = Stream.of(TemplateEnum.values())
						.filter( template -> template.getTemplate().equals(messageRequestDetails.getTemplateName()))
						.collect(Collectors.toList()).get(0);
				for( LocaleEnum localeEnum: localeEnums){
					// For template name T and a locale whose string form is L, the file looked up
					// is T_L.ftl.
					String templateName = messageRequestDetails.getTemplateName() + "_" + localeEnum + ".ftl";
					bodyList.add(StringValueUtils.newStringValue(localeEnum
							, messageTransformationService.transform(templateName, messageRequestDetails.getParams())));
				}

				// The subjects are taken from the matching template enum
				subjectList.addAll(StringValueUtils.newStringValueList(templateEnum.getSubject()));
			}

			// Receivers are the given users plus all members of the given user groups, without duplicates
			HashSet<UUID> receiverUUIDSet = new HashSet<>();

			// A null receiver list adds nothing rather than failing.
			Optional.ofNullable(messageRequestDetails.getReceiverUuidList()).ifPresent(receiverUUIDSet::addAll);
			if (messageRequestDetails.getUserGroupUuidList() != null) {
				for(int i=0; i<messageRequestDetails.getUserGroupUuidList().size(); i++) {
					UUID userGroupUuid = messageRequestDetails.getUserGroupUuidList().get(i);
					UserFilter userFilter = UserFilterUtils.newUserFilter(
							UserGroupDetailsUtils.newUserGroupDetails(userGroupUuid));
					// One user-service call is made per group, and a null response or null user
					// list counts as an empty group. Duplicates across groups or with the explicit
					// receivers collapse in the set.
					List<UUID> userUuidList = Optional.ofNullable(userService.list(userFilter))
							.map(UserList::getUserDetailsList)
							.map(userDetailsList ->
									userDetailsList.stream()
											.map(ResourceDetails::getUuid)
											.collect(Collectors.toList()))
							.orElse(Collections.emptyList());

					receiverUUIDSet.addAll(userUuidList);
				}

			}
			// With an empty set, no message is created or saved for this request. Messages are
			// built in the set's iteration order, not the order given in the request.
			List<UUID> receiverUUIDList = new ArrayList<>(receiverUUIDSet);
			for(int i=0; i<receiverUUIDList.size(); i++){
				UUID receiverUuid = receiverUUIDList.get(i);
				// Each receiver gets new lists mapped through StringValueUtils.newStringValue, so
				// no two messages share the same List objects.
				subjectList = subjectList.stream().map(StringValueUtils::newStringValue).collect(Collectors.toList());
				bodyList = bodyList.stream().map(StringValueUtils::newStringValue).collect(Collectors.toList());
				messageList.add(MessageUtils.newMessage(null, receiverUuid, timeService.nowTimeStamp(), subjectList, false, bodyList));
			}

			// The entities returned by saveAll are converted, not the ones built above.
			messageList = messageDao.saveAll(messageList);
			for(Message message: messageList){
				messageDetailsList.add(MessageUtils.newMessageDetails(message));
			}

		});
		return messageDetailsList;
	}

	/**
	 * Throws GEN_IncorrectParameterValue. For example, a request carrying only a subject is
	 * treated as plain and fails here because its body is null.
	 */
	public void validate(MessageRequestDetails messageRequestDetails, boolean plainSubjectBodyMessage){
		if (plainSubjectBodyMessage) {
			if (messageRequestDetails.getSubject() == null || messageRequestDetails.getBody() == null) {
				throw new GeneralException(MessageCodes.GEN_IncorrectParameterValue, "In case of plain subject body message, subject and body cannot be null");
			}
		}
		else{
			if(messageRequestDetails.getTemplateName() == null
					|| messageRequestDetails.getParams() == null) {
				throw new GeneralException(MessageCodes.GEN_IncorrectParameterValue, "In case of template message, template and params cannot be null");
			}
		}
	}

	@Override
	public MessageDetails get(UUID uuid) {
		// An unknown UUID raises GEN_ResourceNotFound naming the UUID instead of returning null.
		Message message = messageDao.findById(uuid).orElse(null);
		if(message == null){
			throw new GeneralException(MessageCodes.GEN_ResourceNotFound,
					String.format("Message %s not found", uuid));
		}
		return MessageUtils.newMessageDetails(message);
	}

	@Override
	public void delete(MessageDeleteFilter messageDeleteFilter) {
		List<Message> messageList = messageDao.findAllById(messageDeleteFilter.getUuidList());
		// If any requested UUID has no stored message, the counts differ and the whole delete is
		// refused before anything is removed.
		if( messageDeleteFilter.getUuidList().size() != messageList.size()) {
			throw new GeneralException(MessageCodes.GEN_ResourceNotFound,
					"Message not found");
		}
		messageDao.deleteAll(messageList);
	}
}
