/*
 * Scrolls continuously while one finger is held away from its landing point. Every periodMs, the
 * offset from the landing point is flipped when inverse is set, clamped per axis and passed to the
 * scroll adapter, so a longer stroke scrolls faster up to the step limits. Release stops the
 * scroll, optionally returning the pointer, and completes the gesture.
 */
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.GuestAppActionAdapters.AsyncScrollAdapterWithPointer;

public class GestureState1FingerMoveToScrollAsync extends AbstractGestureFSMState {

    private final AsyncScrollAdapterWithPointer scrollAdapter;
    private final float maxStepX, maxStepY, minMove;
    private final boolean inverse, returnPointer;
    private final long periodMs;

    public GestureState1FingerMoveToScrollAsync(GestureContext gcx, AsyncScrollAdapterWithPointer scrollAdapter, float maxStepX, float maxStepY,
        float minMove, boolean inverse, long periodMs, boolean returnPointer) {
        super(gcx);
        this.scrollAdapter = scrollAdapter;
        this.maxStepX = maxStepX;
        this.maxStepY = maxStepY;
        this.minMove = minMove;
        this.inverse = inverse;
        this.periodMs = periodMs;
        this.returnPointer = returnPointer;
    }

    private static float clamp(float step, float maxStep) {
        return Math.max(-maxStep, Math.min(maxStep, step));
    }

    @Override
    public void notifyBecomeActive() {
        startTimer(periodMs, () -> {
            Finger finger = gcx.finger;
            float sign = inverse ? -1 : 1, dx = finger.x - finger.xWhenFirstTouched, dy = finger.y - finger.yWhenFirstTouched;
            // Offsets up to minMove are ignored. For example, dx -100 and dy 0 with maxStepX 20
            // scroll (-20, 0) on each tick, or (20, 0) when inverse is set.
            if (Math.hypot(dx, dy) > minMove) {
                scrollAdapter.scroll(clamp(sign * dx, maxStepX), clamp(sign * dy, maxStepY));
            }
        });
    }

    @Override
    public void notifyReleased(Finger finger) {
        scrollAdapter.stopScroll(returnPointer);
        sendEvent(GESTURE_COMPLETED);
    }
}
