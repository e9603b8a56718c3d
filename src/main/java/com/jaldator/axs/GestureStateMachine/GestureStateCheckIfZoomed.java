/*
 * A branching state that on entry sends ZOOM_ON if the view's zoom is above 1, and ZOOM_OFF
 * otherwise.
 */
package com.jaldator.axs.GestureStateMachine;

public class GestureStateCheckIfZoomed extends AbstractGestureFSMState {

    public static final Object ZOOM_ON = new Object(), ZOOM_OFF = new Object();

    public GestureStateCheckIfZoomed(GestureContext gcx) {
        super(gcx);
    }

    @Override
    public void notifyBecomeActive() {
        sendEvent(gcx.hostView.isZoomed() ? ZOOM_ON : ZOOM_OFF);
    }
}
