package unnamed;

/**
 * Marker passed to the public round constructors; nothing is read from it.
 */
public final class AccessMarker {
}
