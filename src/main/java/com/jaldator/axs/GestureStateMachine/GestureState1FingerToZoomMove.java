/*
 * Pans the view by one finger's drag: each move shifts the view by the change since the previous
 * event, starting from the position of the first touching finger on entry. Another touch sends
 * FINGER_TOUCHED, and a release completes the gesture.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureState1FingerToZoomMove extends AbstractGestureFSMState {

    private float lastX, lastY;

    public GestureState1FingerToZoomMove(GestureContext gcx) {
        super(gcx);
    }

    @Override
    public void notifyBecomeActive() {
        // Needs at least one finger in the list on entry.
        Finger finger = gcx.touchArea.fingers.get(0);
        lastX = finger.x;
        lastY = finger.y;
    }

    @Override
    public void notifyMoved(Finger finger) {
        gcx.hostView.pan(finger.x - lastX, finger.y - lastY);
        lastX = finger.x;
        lastY = finger.y;
    }

    @Override
    public void notifyTouched(Finger finger) {
        sendEvent(FINGER_TOUCHED);
    }

    @Override
    public void notifyReleased(Finger finger) {
        sendEvent(GESTURE_COMPLETED);
    }
}
