package nc.core.message.impl.configuration;

/**
 * Gives a header string for a template name. DatabaseTemplateLoader implements it.
 */
public interface TemplateHeaderLoader {

    String getHeader(String name);
}
