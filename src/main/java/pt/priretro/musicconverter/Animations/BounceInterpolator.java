/*
 * Maps animation progress x to 1 - e^(-x/decayFactor)·cos(frequency·x), a cosine swing around 1
 * whose size shrinks as x grows.
 */
package pt.priretro.musicconverter.Animations;

import android.view.animation.Interpolator;

// Damped oscillation interpolator
public class BounceInterpolator implements Interpolator {
    private final double decayFactor;
    private final double frequency;


    public BounceInterpolator(double decayFactor, double frequency) {
        this.decayFactor = decayFactor;
        this.frequency = frequency;
    }


    @Override
    public float getInterpolation(float x) {

        double decayPos = -1 * Math.pow(Math.E, -x / decayFactor);

        double cosPos = Math.cos(frequency * x);

        // At x = 0 both factors are 1, so the result starts at 0; a larger decayFactor makes the
        // swings die out more slowly.
        float result = (float) (decayPos * cosPos + 1);

        return result;
    }
}
