/*
 * Declares an empty class with no fields or methods.
 */
package nc.core.message.util.utils.domain;

public class MessageDetailsUtils {
}
