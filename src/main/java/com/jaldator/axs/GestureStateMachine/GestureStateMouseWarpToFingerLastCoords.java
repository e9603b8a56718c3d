/*
 * Moves the pointer straight to the latest finger's current position and marks it as placed by a
 * finger, so the next checked click takes the placed path. It then completes at once.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.GuestAppActionAdapters.MouseMoveAdapter;

public class GestureStateMouseWarpToFingerLastCoords extends AbstractGestureFSMState {

    private final MouseMoveAdapter mouseMoveAdapter;
    private final PointerContext pointerContext;

    public GestureStateMouseWarpToFingerLastCoords(GestureContext gcx, MouseMoveAdapter mouseMoveAdapter, PointerContext pointerContext) {
        super(gcx);
        this.mouseMoveAdapter = mouseMoveAdapter;
        this.pointerContext = pointerContext;
    }

    @Override
    public void notifyBecomeActive() {
        mouseMoveAdapter.moveTo(gcx.finger.x, gcx.finger.y);
        pointerContext.pointerPlaced = true;
        sendEvent(GESTURE_COMPLETED);
    }
}
