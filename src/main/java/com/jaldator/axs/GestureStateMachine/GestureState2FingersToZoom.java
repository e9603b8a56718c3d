/*
 * Pinch zoom using the first two touching fingers. Each move scales the view by the ratio of their
 * new distance to the previous one, around their midpoint, so successive factors compound.
 * Releasing either finger sends FINGER_RELEASED.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureState2FingersToZoom extends AbstractGestureFSMState {

    private float distance;

    public GestureState2FingersToZoom(GestureContext gcx) {
        super(gcx);
    }

    private float fingersDistance() {
        Finger a = gcx.touchArea.fingers.get(0), b = gcx.touchArea.fingers.get(1);
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    @Override
    public void notifyBecomeActive() {
        distance = fingersDistance();
    }

    @Override
    public void notifyMoved(Finger finger) {
        Finger a = gcx.touchArea.fingers.get(0), b = gcx.touchArea.fingers.get(1);
        float newDistance = fingersDistance();
        // For example, with fingers at (300,300) and (500,300), moving the second to (700,300)
        // turns a distance of 200 into 400, so the view zooms by 2 around (500,300).
        gcx.hostView.zoom(newDistance / distance, (a.x + b.x) / 2, (a.y + b.y) / 2);
        distance = newDistance;
    }

    @Override
    public void notifyReleased(Finger finger) {
        sendEvent(FINGER_RELEASED);
    }
}
