/*
 * Classifies a single touch by how far and how fast it moves. A periodic check reports the finger
 * as standing, walking or flashed, based on its distance from where it landed. A release reports
 * either a tap or a finished walk. A second finger touching sends FINGER_TOUCHED, and the
 * machine's transitions decide where each outcome leads.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureState1FingerMeasureSpeed extends AbstractGestureFSMState {

    public static final Object FINGER_STANDING = new Object(), FINGER_WALKED = new Object(), FINGER_FLASHED = new Object(),
            FINGER_TAPPED = new Object(), FINGER_WALKED_AND_GONE = new Object();
    private final long checkPeriodMs, tapMaxTimeMs;
    private final float standingMaxMove, walkingMaxMove, tapMaxMove;
    private long touchTime;

    public GestureState1FingerMeasureSpeed(GestureContext gcx, long checkPeriodMs, float standingMaxMove, float walkingMaxMove, float tapMaxMove, long tapMaxTimeMs) {
        super(gcx);
        this.checkPeriodMs = checkPeriodMs;
        this.standingMaxMove = standingMaxMove;
        this.walkingMaxMove = walkingMaxMove;
        this.tapMaxMove = tapMaxMove;
        this.tapMaxTimeMs = tapMaxTimeMs;
    }

    private static double distanceMoved(Finger finger) {
        return Math.hypot(finger.x - finger.xWhenFirstTouched, finger.y - finger.yWhenFirstTouched);
    }

    @Override
    public void notifyBecomeActive() {
        // Time is measured from entering this state, which serves as the touch time.
        touchTime = System.currentTimeMillis();
        startTimer(checkPeriodMs, () -> {
            double move = distanceMoved(gcx.finger);
            // For example, with limits 10 and 50, a finger that moved from (5,5) to (5,60) has
            // moved 55, which gives FINGER_FLASHED.
            sendEvent(move <= standingMaxMove ? FINGER_STANDING : move <= walkingMaxMove ? FINGER_WALKED : FINGER_FLASHED);
        });
    }

    @Override
    public void notifyTouched(Finger finger) {
        sendEvent(FINGER_TOUCHED);
    }

    @Override
    public void notifyReleased(Finger finger) {
        // Both limits must hold: a release after tapMaxTimeMs, or one beyond tapMaxMove, counts as
        // a walk.
        boolean tap = System.currentTimeMillis() - touchTime <= tapMaxTimeMs && distanceMoved(finger) <= tapMaxMove;
        sendEvent(tap ? FINGER_TAPPED : FINGER_WALKED_AND_GONE);
    }
}
