package unnamed;

/**
 * One round over a shared state: each call advances the state the round was built with.
 */
public interface BlockTransform {

    void transform(byte[] first, byte[] second);
}
