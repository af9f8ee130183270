// Small working replacement for the immutable byte string of the message library, written from
// its callers in this project.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Immutable bytes, equal by content. */
public final class zzbah {

    /** The empty byte string. */
    public static final zzbah zzdpq = new zzbah(new byte[0]);

    private final byte[] bytes;

    private zzbah(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 bytes of text. */
    public static zzbah zzem(String text) {
        return new zzbah(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzbah && Arrays.equals(bytes, ((zzbah) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
