/*
 * Integer bounds. AsyncScrollAdapterWithPointer treats x through x+width-1 as inside.
 */
package com.jaldator.axs.geom;

public record Rectangle(int x, int y, int width, int height) {
}
