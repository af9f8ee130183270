// Small working replacement for the base message class of the message library, written from its
// callers in this project.
package com.google.android.gms.internal.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/** The base class of messages. */
public abstract class zzbbo implements zzbcu {

    /** Fields read but not known to the message's class, or null when there are none. */
    public UnknownFields zzdtt;

    /** Calls getter on message and rethrows its failure unchecked. */
    public static Object a(Method getter, Object message) {
        try {
            return getter.invoke(message);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** A message that can carry extensions. */
    public abstract static class zzc extends zzbbo {

        public final Extensions zzdtz = new Extensions();
    }

    /** Unknown fields by field number, in the order they were put. */
    public static final class UnknownFields {
        private final Map<Integer, Object> fields = new LinkedHashMap<Integer, Object>();

        public void put(int number, Object value) {
            fields.put(number, value);
        }

        /** Prints each field as "number: value" on its own line, indented by indent spaces. */
        public void a(StringBuilder buffer, int indent) {
            for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                buffer.append('\n');
                for (int i = 0; i < indent; i++) {
                    buffer.append(' ');
                }
                buffer.append(field.getKey()).append(": ").append(field.getValue());
            }
        }
    }

    /** Extension values by field number. */
    public static final class Extensions {
        private final TreeMap<Integer, Object> values = new TreeMap<Integer, Object>();

        public void put(int number, Object value) {
            values.put(number, value);
        }

        /** Iterates the extensions by field number. */
        public Iterator<Map.Entry<Integer, Object>> e() {
            return values.entrySet().iterator();
        }
    }
}
