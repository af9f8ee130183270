// Small working replacement for the message interface of the message library, written from its
// callers in this project.
package com.google.android.gms.internal.ads;

/** A message. */
public interface zzbcu {

    /** The default instance of this message's type. */
    zzbcu zzadg();
}
