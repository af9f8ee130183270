package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.zzbah;
import com.google.android.gms.internal.ads.zzbbo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class TextFormatPrinterTest {

    public enum Kind { NONE, BIG }

    /** A caller's message: every getter with a setter, one has-method, one extension slot. */
    public static final class Song extends zzbbo.zzc {
        static final Song DEFAULT = new Song();
        private int track;
        private long size;
        private String title = "";
        private zzbah cover = zzbah.zzdpq;
        private Song next;
        private Kind kind = Kind.NONE;
        private Integer rating;
        private final List<String> tags = new ArrayList<String>();
        private final Map<String, Integer> plays = new LinkedHashMap<String, Integer>();

        public Song zzadg() { return DEFAULT; }
        public int getTrack() { return track; }
        public void setTrack(int v) { track = v; }
        public long getSize() { return size; }
        public void setSize(long v) { size = v; }
        public String getTitle() { return title; }
        public void setTitle(String v) { title = v; }
        public zzbah getCover() { return cover; }
        public void setCover(zzbah v) { cover = v; }
        public Song getNext() { return next == null ? DEFAULT : next; }
        public void setNext(Song v) { next = v; }
        public Kind getKind() { return kind; }
        public void setKind(Kind v) { kind = v; }
        public int getRating() { return rating == null ? 0 : rating; }
        public boolean hasRating() { return rating != null; }
        public void setRating(int v) { rating = v; }
        public List<String> getTagsList() { return tags; }
        public Map<String, Integer> getPlaysMap() { return plays; }
    }

    @Test
    public void printsEveryKindOfFieldThenExtensionsThenUnknownFields() {
        Song inner = new Song();
        inner.setTitle("B");
        Song song = new Song();
        song.setTrack(3);
        song.setSize(1L);
        song.setTitle("a\"b");
        song.setCover(zzbah.zzem("\n\u0001"));
        song.setNext(inner);
        song.setKind(Kind.BIG);
        song.setRating(0);
        song.tags.addAll(Arrays.asList("x", "y"));
        song.plays.put("k", 2);
        song.zzdtz.put(100, 5L);
        song.zzdtt = new zzbbo.UnknownFields();
        song.zzdtt.put(9, 7);

        assertEquals("# h"
                + "\ncover: \"\\n\\001\""
                + "\nkind: BIG"
                + "\nnext {\n  title: \"B\"\n}"
                + "\nplays {\n  key: \"k\"\n  value: 2\n}"
                + "\nrating: 0"
                + "\nsize: 1"
                + "\ntags: \"x\"\ntags: \"y\""
                + "\ntitle: \"a\\\"b\""
                + "\ntrack: 3"
                + "\n[100]: 5"
                + "\n9: 7", TextFormatPrinter.printToString(song, "h"));
    }

    @Test
    public void omitsDefaultsOfEveryTypeAndUnsetHasFields() {
        assertEquals("# h", TextFormatPrinter.printToString(new Song(), "h"));
    }

    @Test
    public void printsEveryExtensionAtTheMessageIndent() {
        Song inner = new Song();
        inner.zzdtz.put(7, "s");
        inner.zzdtz.put(3, inner.zzadg());
        Song song = new Song();
        song.setNext(inner);

        assertEquals("# h\nnext {\n  [3] {\n  }\n  [7]: \"s\"\n}",
                TextFormatPrinter.printToString(song, "h"));
    }

    @Test
    public void escapesQuotesBackslashControlAndNonAsciiBytes() {
        assertEquals("a ~\\\"\\'\\\\\\a\\b\\f\\n\\r\\t\\v\\000\\177\\303\\251",
                TextFormatEscaper.escapeBytes(zzbah.zzem("a ~\"'\\\u0007\b\f\n\r\t\u000b\u0000\u007fé")));
    }
}
