/*
 * Presses and releases the button in one call, pausing sleepMs in between on the calling thread.
 */
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.PointerEventReporter;

public record PressAndReleaseMouseClickAdapter(PointerEventReporter reporter, int button, long sleepMs) implements MouseClickAdapter {

    @Override
    public void click() {
        reporter.buttonPressed(button);
        try {
            Thread.sleep(sleepMs);
        } catch (InterruptedException e) {
            // If the sleep is interrupted, the interrupt flag is restored and the release is still
            // sent.
            Thread.currentThread().interrupt();
        }
        reporter.buttonReleased(button);
    }
}
