/*
 * Checks BounceInterpolator built with 0.2 and 22: it returns 0 at the start, rises above 1.4 near
 * pi / 22, and ends within 0.01 of 1.
 */
package pt.priretro.musicconverter.Animations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BounceInterpolatorTest {

    @Test
    public void startsAtZeroOvershootsThenSettlesOnOne() {
        BounceInterpolator interpolator = new BounceInterpolator(0.2, 22);

        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6);
        // The first crest of the cosine, near x = pi / 22, lies above 1.
        assertTrue(interpolator.getInterpolation((float) (Math.PI / 22)) > 1.4f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0.01);
    }
}
