/*
 * Idle state: it waits for a first touch and sends FINGER_TOUCHED, ignoring moves and releases.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureStateNeutral extends AbstractGestureFSMState {

    public GestureStateNeutral(GestureContext gcx) {
        super(gcx);
    }

    @Override
    public void notifyTouched(Finger finger) {
        sendEvent(FINGER_TOUCHED);
    }
}
