/*
 * Tells FreeMarker to log through SLF4J by setting its logger-library system property.
 */
package nc.core.systemutil.configs.log;

import freemarker.log.Logger;

public class LogConfig {

    public static void configure() {
        System.setProperty( Logger.SYSTEM_PROPERTY_NAME_LOGGER_LIBRARY, Logger.LIBRARY_NAME_SLF4J );
    }
}
