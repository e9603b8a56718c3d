/*
 * A branching state. On entry it compares the X pointer with the latest finger's current or
 * landing position, chosen by useLastCoords, and at once sends NEAR or FAR.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.xserver.ViewFacade;

public class GestureStateCheckFingerNearToPointer extends AbstractGestureFSMState {

    public static final Object NEAR = new Object(), FAR = new Object();
    private final float nearDistance;
    private final boolean useLastCoords;

    public GestureStateCheckFingerNearToPointer(GestureContext gcx, float nearDistance, boolean useLastCoords) {
        super(gcx);
        this.nearDistance = nearDistance;
        this.useLastCoords = useLastCoords;
    }

    @Override
    public void notifyBecomeActive() {
        Finger finger = gcx.finger;
        // View coordinates are mapped to X coordinates first, so nearDistance is measured in X
        // pixels at any zoom.
        float[] xy = useLastCoords ? gcx.hostView.toXCoordinates(finger.x, finger.y)
                : gcx.hostView.toXCoordinates(finger.xWhenFirstTouched, finger.yWhenFirstTouched);
        ViewFacade viewFacade = gcx.getViewFacade();
        boolean near = Math.hypot(xy[0] - viewFacade.getPointerX(), xy[1] - viewFacade.getPointerY()) <= nearDistance;
        sendEvent(near ? NEAR : FAR);
    }
}
