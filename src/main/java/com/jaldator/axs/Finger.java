/*
 * Holds one touch point: its live coordinates, which change in place as it moves, and the fixed
 * point where it first landed.
 */
package com.jaldator.axs;

public class Finger {

    public final float xWhenFirstTouched, yWhenFirstTouched;
    public float x, y;

    public Finger(float x, float y) {
        xWhenFirstTouched = this.x = x;
        yWhenFirstTouched = this.y = y;
    }
}
