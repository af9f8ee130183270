/*
 * Renders a zzbcu message as indented text after a "# header" line, discovering its fields through
 * reflection. printMessage collects the declared no-argument methods, walks the get-prefixed names
 * in sorted order, and classifies each as a repeated, map or plain field from its name suffix and
 * return type. Values go to printField, which expands lists and maps, quotes and escapes strings
 * and zzbah values, and calls back into printMessage for nested zzbbo values with two more spaces
 * of indent. After the getters, the extensions of zzbbo.zzc messages and the zzdtt object, when
 * present, are written to the same buffer.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbah;
import com.google.android.gms.internal.ads.zzbbo;
import com.google.android.gms.internal.ads.zzbcu;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TextFormatPrinter {

    /**
     * Each field adds its own leading newline, so the header is followed directly by the first
     * field line.
     */
    public static String printToString(zzbcu message, String header) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("# ").append(header);
        printMessage(message, buffer, 0);
        return buffer.toString();
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases it: "userId" gives "user_id".
     * A leading capital would give "_user", so callers lowercase the first letter first.
     */
    private static final String toSnakeCase(String camelCase) {
        StringBuilder builder = new StringBuilder();

        for(int i = 0; i < camelCase.length(); ++i) {
            char c = camelCase.charAt(i);
            if(Character.isUpperCase(c)) {
                builder.append("_");
            }

            builder.append(Character.toLowerCase(c));
        }

        return builder.toString();
    }

    private static void printMessage(zzbcu message, StringBuilder buffer, int indentSpaces) {
        // Methods are keyed by name only, so for overloaded names one method replaces another;
        // getterNames is a TreeSet, so fields print in alphabetical getter order.
        Map<String, Method> getters = new HashMap<String, Method>();
        Map<String, Method> methodsByName = new HashMap<String, Method>();
        Set<String> getterNames = new TreeSet<String>();

        Method[] methods = message.getClass().getDeclaredMethods();
        for(Method method : methods) {
            methodsByName.put(method.getName(), method);

            if(method.getParameterTypes().length == 0) {
                getters.put(method.getName(), method);
                if(method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }

        Iterator<String> iterator = getterNames.iterator();
        while(iterator.hasNext()) {
            String getterName = iterator.next();
            String fieldName = getterName.replaceFirst("get", "");
            // Repeated fields: "getItemsList" returning exactly List gives field "items".
            // OrBuilderList getters and a bare "getList" are not treated this way.
            if(fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                String name = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1, fieldName.length() - 4);

                Method listMethod = getters.get(getterName);
                if(listMethod != null && listMethod.getReturnType().equals(List.class)) {
                    printField(buffer, indentSpaces, toSnakeCase(name), zzbbo.a(listMethod, message));
                    continue;
                }
            }

            // Map fields: "getTagsMap" gives "tags", only when the getter returns exactly Map, is
            // public and is not @Deprecated; otherwise the name falls through to the plain-field
            // checks.
            if(fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                String mapName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1, fieldName.length() - 3);

                Method mapMethod = getters.get(getterName);
                if (mapMethod != null && mapMethod.getReturnType().equals(Map.class) &&
                        !mapMethod.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapMethod.getModifiers())) {
                    printField(buffer, indentSpaces, toSnakeCase(mapName), zzbbo.a(mapMethod, message));
                    continue;
                }
            }

            // A plain field prints only if some method named set plus the field name is declared,
            // whatever its parameters.
            if(methodsByName.get("set" + fieldName) == null) {
                continue;
            }

            // Skips the bytes view of a string field: "getNameBytes" is dropped when "getName"
            // exists, so the field is not printed twice.
            if(fieldName.endsWith("Bytes")) {
                if(getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {
                    continue;
                }
            }

            // "UserId" becomes "userId" here and "user_id" after toSnakeCase.
            String bufferName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1);

            Method getter = getters.get("get" + fieldName);
            Method has = getters.get("has" + fieldName);

            if(getter != null) {
                Object value = zzbbo.a(getter, message);
                boolean isPrint = false;
                // Without a "has" method, values equal to their default are omitted: false, 0,
                // empty string, zzbah.zzdpq, a message equal to its own zzadg(), or the first enum
                // constant. With a "has" method, the field prints only when that returns true.
                if(has == null) {
                    boolean isDefault = false;
                    if(value instanceof Boolean) {
                        if(!((Boolean)value).booleanValue()) {
                            isDefault = true;
                        }
                    } else if(value instanceof Integer) {
                        if(((Integer)value).intValue() == 0) {
                            isDefault = true;
                        }
                    } else if(value instanceof Long) {
                        if(((Long)value).longValue() == 0L) {
                            isDefault = true;
                        }
                    } else if(value instanceof Float) {
                        if(((Float)value).floatValue() == 0f) {
                            isDefault = true;
                        }
                    } else if(value instanceof Double) {
                        if(((Double)value).doubleValue() == 0.0) {
                            isDefault = true;
                        }
                    } else if(value instanceof String) {
                        isDefault = value.equals("");
                    } else if(value instanceof zzbah) {
                        isDefault = value.equals(zzbah.zzdpq);
                    } else if(value instanceof zzbcu) {
                        if(value == ((zzbcu)value).zzadg()) {
                            isDefault = true;
                        }
                    } else if((value instanceof Enum)  && ((Enum)value).ordinal() == 0) {
                        isDefault = true;
                    }

                    if(!isDefault) {
                        isPrint = true;
                    }
                } else if(((Boolean)zzbbo.a(has, message)).booleanValue()) {
                    isPrint = true;
                }
                if(isPrint) {
                    printField(buffer, indentSpaces, toSnakeCase(bufferName), value);
                }
            }
        }
        // Each extension on a zzbbo.zzc message prints as a field named "[number]", in the
        // iterator's order.
        if (message instanceof zzbbo.zzc) {
            Iterator<Map.Entry<Integer, Object>> extensions = ((zzbbo.zzc)message).zzdtz.e();
            while(extensions.hasNext()) {
                Map.Entry<Integer, Object> extension = extensions.next();
                printField(buffer, indentSpaces, "[" + extension.getKey() + "]", extension.getValue());
            }
        }
        // Every message reaching this point must be a zzbbo, since it is cast without a check.
        zzbbo generatedMessageLite = (zzbbo)message;
        if(generatedMessageLite.zzdtt != null) {
            generatedMessageLite.zzdtt.a(buffer, indentSpaces);
        }
    }

    /**
     * Lists and maps expand into one entry per element under the same name, so a list of three
     * strings prints three "name: ..." lines.
     */
    public static final void printField(StringBuilder builder, int indent, String fieldName, Object value) {
        if (value instanceof List) {
            Iterator<?> iterator = ((List<?>) value).iterator();
            while (iterator.hasNext()) {
                printField(builder, indent, fieldName, iterator.next());
            }
            return;
        }
        if (value instanceof Map) {
            Iterator<Map.Entry<String, Object>> iterator = ((Map) value).entrySet().iterator();
            while (iterator.hasNext()) {
                printField(builder, indent, fieldName, iterator.next());
            }
            return;
        }
        // Every printed field starts on a new line indented by indent spaces.
        builder.append('\n');
        for (int i = 0; i < indent; i++) {
            builder.append(' ');
        }
        builder.append(fieldName);
        if (value instanceof String) {
            // Strings are converted with zzbah.zzem and escaped by TextFormatEscaper the same way
            // as byte values, then quoted.
            builder.append(": \"").append(TextFormatEscaper.escapeBytes(zzbah.zzem((String) value))).append('\"');
        } else if (value instanceof zzbah) {
            builder.append(": \"").append(TextFormatEscaper.escapeBytes((zzbah) value)).append('\"');
        } else if (value instanceof zzbbo) {
            builder.append(" {");
            printMessage((zzbbo) value, builder, indent + 2);
            builder.append("\n");
            for (int i = 0; i < indent; i++) {
                builder.append(' ');
            }
            builder.append("}");
        } else if (value instanceof Map.Entry) {
            builder.append(" {");
            Map.Entry entry = (Map.Entry) value;
            int entryIndent = indent + 2;
            printField(builder, entryIndent, "key", entry.getKey());
            printField(builder, entryIndent, "value", entry.getValue());
            builder.append("\n");
            for (int i = 0; i < indent; i++) {
                builder.append(' ');
            }
            builder.append("}");
        } else {
            // Numbers, booleans, enums and any other value fall back to toString().
            builder.append(": ").append(value.toString());
        }
    }
}
