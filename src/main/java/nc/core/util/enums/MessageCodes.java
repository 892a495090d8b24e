/*
 * Codes that prefix GeneralException messages.
 */
package nc.core.util.enums;

public enum MessageCodes {
    GEN_RequiredParameterEmpty,
    GEN_IncorrectParameterValue,
    GEN_ResourceNotFound,
    GEN_UnknownFailure
}
