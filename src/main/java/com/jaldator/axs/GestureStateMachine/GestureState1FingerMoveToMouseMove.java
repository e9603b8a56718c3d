/*
 * Makes the pointer follow one finger: it jumps to the finger on entry, tracks each move, and
 * completes the gesture on release. Each move sets pointerPlaced, so the next checked click takes
 * its placed path.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.GuestAppActionAdapters.MouseMoveAdapter;

public class GestureState1FingerMoveToMouseMove extends AbstractGestureFSMState {

    private final PointerContext pointerContext;
    private final MouseMoveAdapter mouseMoveAdapter;

    public GestureState1FingerMoveToMouseMove(GestureContext gcx, PointerContext pointerContext, MouseMoveAdapter mouseMoveAdapter) {
        super(gcx);
        this.pointerContext = pointerContext;
        this.mouseMoveAdapter = mouseMoveAdapter;
    }

    @Override
    public void notifyBecomeActive() {
        // Puts the pointer under the finger at once instead of waiting for the finger's next move.
        notifyMoved(gcx.finger);
    }

    @Override
    public void notifyMoved(Finger finger) {
        mouseMoveAdapter.moveTo(finger.x, finger.y);
        pointerContext.pointerPlaced = true;
    }

    @Override
    public void notifyReleased(Finger finger) {
        sendEvent(GESTURE_COMPLETED);
    }
}
