/*
 * Exposes the MessageRequestDetailsUtils helpers under this package's name and adds no members of
 * its own.
 */
package nc.core.message.impl.utils;

import nc.core.message.util.utils.domain.MessageRequestDetailsUtils;

public class MessageRequestUtils extends MessageRequestDetailsUtils {

}
