/*
 * Renders FreeMarker templates into strings. transform writes into a StringWriter via process,
 * which builds the configuration lazily on first use, then looks up the template and processes it
 * with the parameter map as the data model. The configuration is created by Spring's
 * FreeMarkerConfigurationFactory with the database template loader attached and caching turned
 * off. A constructor can supply a ready configuration, in which case no lazy build happens.
 */
package nc.core.message.impl.services.impl;

import freemarker.cache.NullCacheStorage;
import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.message.impl.configuration.DatabaseTemplateLoader;
import nc.core.message.impl.dao.MessageTemplateDao;
import nc.core.message.impl.services.MessageTransformationService;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Service;
import org.springframework.ui.freemarker.FreeMarkerConfigurationFactory;

@Service
@TransactionalForThrowable
public class MessageTransformationServiceImpl implements MessageTransformationService {

	/**
	 * Classpath location of templates, read only by setFreemarkerConfig.
	 */
	@Value("classpath:/freemarker/templates")
	public Resource templatesFolder;

	protected MessageTransformationServiceImpl() {
		super();
	}

	public MessageTransformationServiceImpl(Resource templatesFolder, Configuration freemarkerConfig) {
		super();
		this.templatesFolder = templatesFolder;
		this.freemarkerConfig = freemarkerConfig;
	}

	// Lazily initialised in init(); the initialisation is not thread-safe
	private Configuration freemarkerConfig = null;
	@Autowired
	private MessageTemplateDao messageTemplateDao;
	@Autowired
	private DatabaseTemplateLoader databaseTemplateLoader;

	@Override
	public String transform(String templateName, Map parameters){
		StringWriter writer = new StringWriter();
		process(templateName, parameters, writer);
		return writer.toString();
	}

	private void process(String templateFilename, Map root, Writer writer) {

		try{
			init();
			// Any failure here, whether building the configuration, finding the template or
			// rendering it, is rethrown as GEN_UnknownFailure with the original exception as the
			// cause.
			Template template = freemarkerConfig.getTemplate(templateFilename);
			template.process(root, writer);
		}
		catch(Exception e){
			throw new GeneralException(MessageCodes.GEN_UnknownFailure
					, "MessageTransformationService.process : unknown failure"	, e);
		}
	}

	private Configuration setFreemarkerConfig() {

		try{
			// Builds a file-system configuration from the templates folder with 2.3.20 object
			// wrapping, UTF-8 decoding and a handler that rethrows template errors. getFile fails
			// if the folder is not a plain file-system directory.
			Configuration freemarkerConfig = new Configuration(Configuration.VERSION_2_3_20);
			freemarkerConfig.setDirectoryForTemplateLoading(templatesFolder.getFile().getAbsoluteFile());
			freemarkerConfig.setObjectWrapper(new DefaultObjectWrapper(Configuration.VERSION_2_3_20));
			freemarkerConfig.setDefaultEncoding("UTF-8");
			freemarkerConfig.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
			return freemarkerConfig;
		}
		catch(Exception e){
			throw new GeneralException(MessageCodes.GEN_UnknownFailure
					, "MessageTransformationService.setFreemarkerConfig : unknown failure"	, e);
		}
	}

	public Configuration databaseFreemarkerConfig() throws IOException, TemplateException {

		FreeMarkerConfigurationFactory factory = new FreeMarkerConfigurationFactory();

		// The database loader is registered as a post template loader of the factory.
		factory.setPostTemplateLoaders(new TemplateLoader[] {databaseTemplateLoader});
		factory.setDefaultEncoding("UTF-8");

		Configuration configuration = factory.createConfiguration();
		// NullCacheStorage keeps no templates, so every getTemplate call loads the template again
		// through the loaders.
		configuration.setCacheStorage(new NullCacheStorage());
		return configuration;
	}


	private void init() throws IOException, TemplateException {
		// Once set, the configuration is kept for the life of the bean.
		if (freemarkerConfig == null) {
			freemarkerConfig = databaseFreemarkerConfig();
		}
	}

}
