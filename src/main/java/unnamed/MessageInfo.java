package unnamed;

/**
 * The type MessageInfoFactory returns; it has no members.
 */
interface MessageInfo {
}
