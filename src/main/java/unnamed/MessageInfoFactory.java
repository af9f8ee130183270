/*
 * Reports whether a given message class is supported and supplies the MessageInfo for it.
 */
package unnamed;

interface MessageInfoFactory {

    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}
