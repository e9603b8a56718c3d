/*
 * The fingers currently down, in touch order. GestureContext adds and removes them.
 */
package com.jaldator.axs;

import java.util.ArrayList;
import java.util.List;

public class TouchArea {

    public final List<Finger> fingers = new ArrayList<>();
}
