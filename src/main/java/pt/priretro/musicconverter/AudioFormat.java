package pt.priretro.musicconverter;

/**
 * The formats a file can be converted to. The spinner shows the names, and the multi-choice dialog
 * indexes values() by row, so getStringArray() keeps the same order.
 */
public enum AudioFormat {
    MP3, AAC, M4A, WAV, WMA, FLAC;

    /**
     * The file extension without a dot, in lower case: "mp3" for MP3.
     */
    public String getFormat() {
        return name().toLowerCase();
    }

    public static String[] getStringArray() {
        AudioFormat[] formats = values();
        String[] names = new String[formats.length];
        for (int i = 0; i < formats.length; i++) {
            names[i] = formats[i].name();
        }
        return names;
    }
}
