/*
 * Clicks where the latest finger first landed, ignoring any later drift, and then completes at
 * once. It passes view coordinates, leaving the choice of click to the adapter.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.GuestAppActionAdapters.MousePointAndClickAdapter;

public class GestureStateClickToFingerFirstCoords extends AbstractGestureFSMState {

    private final MousePointAndClickAdapter clickAdapter;

    public GestureStateClickToFingerFirstCoords(GestureContext gcx, MousePointAndClickAdapter clickAdapter) {
        super(gcx);
        this.clickAdapter = clickAdapter;
    }

    @Override
    public void notifyBecomeActive() {
        clickAdapter.click(gcx.finger.xWhenFirstTouched, gcx.finger.yWhenFirstTouched);
        sendEvent(GESTURE_COMPLETED);
    }
}
