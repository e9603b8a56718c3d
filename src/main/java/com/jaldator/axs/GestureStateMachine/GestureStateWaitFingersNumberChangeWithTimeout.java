/*
 * Waits for a finger to touch or lift and sends FINGER_TOUCHED or FINGER_RELEASED. If neither
 * happens within timeoutMs, it sends TIMED_OUT.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureStateWaitFingersNumberChangeWithTimeout extends AbstractGestureFSMState {

    public static final Object TIMED_OUT = new Object();
    private final long timeoutMs;

    public GestureStateWaitFingersNumberChangeWithTimeout(GestureContext gcx, long timeoutMs) {
        super(gcx);
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void notifyBecomeActive() {
        // The timer repeats, but its first tick leaves this state, and leaving the state cancels
        // the timer.
        startTimer(timeoutMs, () -> sendEvent(TIMED_OUT));
    }

    @Override
    public void notifyTouched(Finger finger) {
        sendEvent(FINGER_TOUCHED);
    }

    @Override
    public void notifyReleased(Finger finger) {
        sendEvent(FINGER_RELEASED);
    }
}
