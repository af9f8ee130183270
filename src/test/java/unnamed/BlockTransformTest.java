/*
 * Checks four round types that advance a state of public long fields in place. Each run loads
 * values into every field by reflection, makes one transform call with zeroed 16-byte buffers, and
 * reads the fields back. A round must change the state, give the same result twice from the same
 * start, and keep its 64 bit lanes apart.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.ads.zzbn;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class BlockTransformTest {

    /**
     * Read once and reused by both loops in run, so values are set and read back in the same field
     * order.
     */
    private static final Field[] FIELDS = zzbn.class.getFields();

    /** Builds a state from the given values, runs one round over it and returns the fields. */
    private static long[] run(Function<zzbn, BlockTransform> make, long[] start) throws Exception {
        zzbn state = new zzbn();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setLong(state, start[i]);
        }
        BlockTransform round = make.apply(state);
        // Both buffers are zero, so the result depends only on the field values.
        round.transform(new byte[16], new byte[16]);
        long[] out = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            out[i] = FIELDS[i].getLong(state);
        }
        return out;
    }

    @Test
    public void eachRoundAdvancesTheStateLaneByLane() throws Exception {
        AccessMarker marker = new AccessMarker();
        List<Function<zzbn, BlockTransform>> rounds = Arrays.asList(
                s -> new BitsliceRound(s, marker), s -> new CipherRound(s, marker),
                s -> new SliceCipher(s, marker), s -> new StatePermutation(s, marker));
        // The fixed seed makes every run draw the same starting values and flips.
        Random random = new Random(7);
        for (Function<zzbn, BlockTransform> make : rounds) {
            long[] start = random.longs(FIELDS.length).toArray();
            long[] out = run(make, start);
            assertFalse(Arrays.equals(start, out));
            assertArrayEquals(out, run(make, start.clone()));
            // Flipping lane k in some fields may change lane k of the result, never another lane.
            for (int k = 0; k < 64; k++) {
                long[] flipped = start.clone();
                for (int i = 0; i < flipped.length; i++) {
                    flipped[i] ^= random.nextBoolean() ? 1L << k : 0;
                }
                long[] other = run(make, flipped);
                for (int i = 0; i < out.length; i++) {
                    // Masking out bit k leaves only the other lanes; for k = 3 every bit except
                    // the one worth 8 must match.
                    assertEquals(0, (out[i] ^ other[i]) & ~(1L << k));
                }
            }
        }
    }
}
