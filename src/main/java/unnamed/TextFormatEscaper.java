package unnamed;

import com.google.android.gms.internal.ads.zzbah;

/**
 * Escapes bytes for text output: printable ASCII stays as is, except that '"', '\'' and '\\' get a
 * backslash; the control characters \a \b \f \n \r \t \v print as those escapes; every other byte
 * prints as a backslash and three octal digits.
 */
final class TextFormatEscaper {

    static String escapeBytes(zzbah input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            int b = input.byteAt(i) & 0xff;
            switch (b) {
                case 0x07: builder.append("\\a"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 0x0b: builder.append("\\v"); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\\'"); break;
                case '"': builder.append("\\\""); break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return builder.toString();
    }
}
