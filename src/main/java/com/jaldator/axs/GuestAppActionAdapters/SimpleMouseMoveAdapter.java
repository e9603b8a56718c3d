/*
 * Sends each move, in view coordinates, to the reporter, which maps it to X coordinates.
 */
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.PointerEventReporter;

public record SimpleMouseMoveAdapter(PointerEventReporter reporter) implements MouseMoveAdapter {

    @Override
    public void moveTo(float x, float y) {
        reporter.pointerMove(x, y);
    }
}
