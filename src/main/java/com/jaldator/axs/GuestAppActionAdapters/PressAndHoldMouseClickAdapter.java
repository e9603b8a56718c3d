/*
 * Splits a click into two calls: click presses the button and finalizeClick releases it, so the
 * button stays down in between.
 */
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.PointerEventReporter;

public record PressAndHoldMouseClickAdapter(PointerEventReporter reporter, int button) implements MouseClickAdapter {

    @Override
    public void click() {
        reporter.buttonPressed(button);
    }

    @Override
    public void finalizeClick() {
        reporter.buttonReleased(button);
    }
}
