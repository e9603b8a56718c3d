/*
 * Waits until no finger is down, then completes. Checking on entry as well covers the case where
 * the last finger was already lifted.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureStateWaitForNeutral extends AbstractGestureFSMState {

    public GestureStateWaitForNeutral(GestureContext gcx) {
        super(gcx);
    }

    @Override
    public void notifyBecomeActive() {
        completeWhenNoFingerLeft();
    }

    @Override
    public void notifyReleased(Finger finger) {
        completeWhenNoFingerLeft();
    }

    private void completeWhenNoFingerLeft() {
        if (gcx.touchArea.fingers.isEmpty()) {
            sendEvent(GESTURE_COMPLETED);
        }
    }
}
