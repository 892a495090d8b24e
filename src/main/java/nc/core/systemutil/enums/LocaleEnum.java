/*
 * Lists the locales a StringValue can carry; en_US is the only constant.
 */
package nc.core.systemutil.enums;

public enum LocaleEnum {
    en_US
}
