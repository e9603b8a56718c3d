/*
 * Holds a click for as long as the finger stays down. Entering the state clicks at the finger's
 * latest position. Releasing calls finalizeClick, which with PressAndHoldMouseClickAdapter
 * releases the button, and then completes the gesture.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.GuestAppActionAdapters.SimpleMousePointAndClickAdapter;

public class GestureState1FingerToLongClick extends AbstractGestureFSMState {

    private final SimpleMousePointAndClickAdapter clickAdapter;

    public GestureState1FingerToLongClick(GestureContext gcx, SimpleMousePointAndClickAdapter clickAdapter) {
        super(gcx);
        this.clickAdapter = clickAdapter;
    }

    @Override
    public void notifyBecomeActive() {
        clickAdapter.click(gcx.finger.x, gcx.finger.y);
    }

    @Override
    public void notifyReleased(Finger finger) {
        clickAdapter.finalizeClick();
        sendEvent(GESTURE_COMPLETED);
    }
}
