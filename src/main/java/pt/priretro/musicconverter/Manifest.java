/*
 * Holds one permission-name constant, nested as Manifest.permission.C2D_MESSAGE.
 */
package pt.priretro.musicconverter;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "pt.example.musicconverter.permission.C2D_MESSAGE";
    }
}
