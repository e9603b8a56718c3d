/*
 * Builds the touch-gesture state machine for JA2 and returns it inside a gesture context. A static
 * factory creates the context and one shared pointer context, builds each gesture state with
 * mouse, scroll or zoom adapters whose inch thresholds are scaled by the screen dpi, and registers
 * the states with a finite state machine. It then wires the states together with event
 * transitions. A touch starts at the neutral state, passes through finger speed measurement, and
 * branches into taps, long presses, drags, double taps or zooming. The wait-for-neutral state, set
 * as the default state, leads back to neutral.
 */
package com.jaldator.axs.gamesControls;

import com.jaldator.axs.GestureStateMachine.GestureContext;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerMeasureSpeed;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerMoveToMouseMove;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerMoveToScrollAsync;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerToLongClick;
import com.jaldator.axs.GestureStateMachine.GestureState1FingerToZoomMove;
import com.jaldator.axs.GestureStateMachine.GestureState2FingersToZoom;
import com.jaldator.axs.GestureStateMachine.GestureStateCheckFingerNearToPointer;
import com.jaldator.axs.GestureStateMachine.GestureStateCheckIfZoomed;
import com.jaldator.axs.GestureStateMachine.GestureStateClickToFingerFirstCoords;
import com.jaldator.axs.GestureStateMachine.GestureStateMouseWarpToFingerLastCoords;
import com.jaldator.axs.GestureStateMachine.GestureStateNeutral;
import com.jaldator.axs.GestureStateMachine.GestureStateWaitFingersNumberChangeWithTimeout;
import com.jaldator.axs.GestureStateMachine.GestureStateWaitForNeutral;
import com.jaldator.axs.GestureStateMachine.PointerContext;
import com.jaldator.axs.GuestAppActionAdapters.AsyncScrollAdapterWithPointer;
import com.jaldator.axs.GuestAppActionAdapters.MouseClickAdapterWithCheckPlacementContext;
import com.jaldator.axs.GuestAppActionAdapters.MouseMoveAdapter;
import com.jaldator.axs.GuestAppActionAdapters.OffsetMouseMoveAdapter;
import com.jaldator.axs.GuestAppActionAdapters.PressAndHoldMouseClickAdapter;
import com.jaldator.axs.GuestAppActionAdapters.PressAndReleaseMouseClickAdapter;
import com.jaldator.axs.GuestAppActionAdapters.SimpleMouseMoveAdapter;
import com.jaldator.axs.GuestAppActionAdapters.SimpleMousePointAndClickAdapter;
import com.jaldator.axs.TouchArea;
import com.jaldator.axs.TouchEventMultiplexor;
import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FiniteStateMachine;
import com.jaldator.axs.finiteStateMachine.generalStates.FSMStateRunRunnable;
import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;
import com.jaldator.axs.xserver.ViewFacade;

/**
 * Configurer of the gesture machine for JA2.
 */
public class GestureMachineConfigurerJA2 {

    /**
     * Inch values like this one are multiplied by dpi to get pixels; at 160 dpi, 0.2 inches gives
     * a 32 px movement tolerance for a tap.
     */
    private final static float fingerTapMaxMoveInches = 0.2f; //finger move during big click
    /**
     * At 160 dpi this is 4.8 px; the same product is passed for both standing thresholds of the
     * speed measuring state.
     */
    private final static float fingerStandingMaxMoveInches = 0.03f; //finger move during standing
    private final static int mouseActionSleepMs = 50; //interval between mouse down and up during a click
    /**
     * Both pointer distance checkers use this radius; at 160 dpi it is 24 px.
     */
    public static final float pointerNear = 0.15f; //distance considered as near when moving the pointer
    /**
     * With Y at -0.5 inches and 160 dpi, the aimed pointer sits 80 px off the finger on the Y axis
     * and is not shifted on X.
     */
    private static final float pointerOffsetAimInchesX = 0.0f; //aim coordinate offset from the pointer
    private static final float pointerOffsetAimInchesY = -0.5f; //aim coordinate offset from the pointer

    private static final int fingerTapMaxTimeMs = 400; //max amount of time that a finger can be on the touch screen to be considered as a tap
    /**
     * Passed to the speed measuring state together with the tap time limit below.
     */
    private final static int fingerSpeedCheckTimeMs = 200; //check interval for max finger move
    /**
     * Used twice: as the double-click window of the placement-context click adapter and as the
     * timeout of the double-tap checker state.
     */
    private final static int doubleClickMaxIntervalMs = 200; //max interval between two taps to detect a double click

    private final static long scrollPeriodMs = 150;

    /**
     * Timeout for the finger count to change after the speed measuring state reports
     * FINGER_TOUCHED.
     */
    private final static int maxTapTimeMs = 200;

    /**
     * Steps run in a fixed order: build the states, set the state list, add transitions, set the
     * initial and default states, call configurationCompleted, and only then attach the machine to
     * the context. gamePauseRunnable is run by the state reached on a double tap.
     */
    public static GestureContext createGestureContext(ViewOfXServer rootView, TouchArea touchArea, TouchEventMultiplexor touchEventMultiplexor, int dpi, Runnable gamePauseRunnable) {
        GestureContext gcx = new GestureContext(rootView, touchArea, touchEventMultiplexor);
        // One instance is passed to every click adapter, the warp state and the finger-following
        // move state, so they all share the same pointer context.
        PointerContext pointerContext = new PointerContext();

        GestureStateNeutral stNeutral = new GestureStateNeutral(gcx);
        GestureStateWaitForNeutral stWaitForNeutral = new GestureStateWaitForNeutral(gcx);

        // Reports FINGER_TAPPED, FINGER_STANDING, FINGER_WALKED, FINGER_FLASHED, FINGER_TOUCHED or
        // FINGER_WALKED_AND_GONE, each routed below.
        GestureState1FingerMeasureSpeed st1FingerMeasureSpeed = new GestureState1FingerMeasureSpeed(gcx,
                fingerSpeedCheckTimeMs,
                fingerStandingMaxMoveInches*dpi, fingerStandingMaxMoveInches * dpi,
                fingerTapMaxMoveInches*dpi, fingerTapMaxTimeMs);

        // The two checkers are built with identical arguments and differ only in their
        // transitions. After a tap, this one chooses between clicking in place and moving before
        // the click. After a walk or flash, the other one chooses between following the finger and
        // scrolling or zooming.
        GestureStateCheckFingerNearToPointer stCheckFingerNearToPointer = new GestureStateCheckFingerNearToPointer(gcx, pointerNear * dpi, false);
        GestureStateCheckFingerNearToPointer stCheckFingerFarFromPointer = new GestureStateCheckFingerNearToPointer(gcx, pointerNear * dpi, false);

        // Reached on a tap near the pointer. The adapter picks among three left-button (button 1)
        // variants using the pointer context and the double-click window. The first two click with
        // the dummy move adapter, so the pointer stays put; the third moves the pointer before
        // clicking.
        GestureStateClickToFingerFirstCoords stClickToFingerFirstCoords = new GestureStateClickToFingerFirstCoords(gcx,
                new MouseClickAdapterWithCheckPlacementContext(
                        new SimpleMousePointAndClickAdapter(
                                MouseMoveAdapter.dummy,
                                //use left button
                                new PressAndReleaseMouseClickAdapter(gcx.getPointerReporter(), 1, mouseActionSleepMs),
                                pointerContext
                        ),
                        new SimpleMousePointAndClickAdapter(
                                MouseMoveAdapter.dummy,
                                //use left button
                                new PressAndReleaseMouseClickAdapter(gcx.getPointerReporter(), 1, mouseActionSleepMs),
                                pointerContext
                        ),
                        new SimpleMousePointAndClickAdapter(
                                new SimpleMouseMoveAdapter(gcx.getPointerReporter()),
                                //use left button
                                new PressAndReleaseMouseClickAdapter(gcx.getPointerReporter(), 1, mouseActionSleepMs),
                                pointerContext
                        ),
                        pointerContext,
                        doubleClickMaxIntervalMs
                )
        );
        // Scroll state whose adapter is bounded by a rectangle covering the whole screen, taken
        // from the view facade's screen size in pixels.
        GestureState1FingerMoveToScrollAsync stFingerMoveToScrollAsync = new GestureState1FingerMoveToScrollAsync(
                gcx,
                new AsyncScrollAdapterWithPointer(
                        gcx.getViewFacade(),
                        new Rectangle(0, 0, gcx.getViewFacade().getScreenInfo().widthInPixels, gcx.getViewFacade().getScreenInfo().heightInPixels)
                        ),
                1.0E6f, 1.0E6f, 30.0f, true, 15, true
        );
        // Reached on a tap far from the pointer: moves the pointer, then clicks the left button.
        GestureStateClickToFingerFirstCoords stMoveAndClickLeft = new GestureStateClickToFingerFirstCoords(gcx,
                new SimpleMousePointAndClickAdapter(
                        new SimpleMouseMoveAdapter(gcx.getPointerReporter()),
                        //use left button
                        new PressAndReleaseMouseClickAdapter(gcx.getPointerReporter(), 1, mouseActionSleepMs),
                        pointerContext
                )
        );
        // Right button (3) with the dummy move adapter, so the click lands where the pointer
        // already is.
        GestureStateClickToFingerFirstCoords stTapToClickRight = new GestureStateClickToFingerFirstCoords(gcx,
                new SimpleMousePointAndClickAdapter(
                        MouseMoveAdapter.dummy,
                        //use right button
                        new PressAndReleaseMouseClickAdapter(gcx.getPointerReporter(), 3, mouseActionSleepMs),
                        pointerContext
                )
        );

        // Reached when the finger stands still: moves the pointer, then presses and holds the
        // right button instead of releasing it after a sleep.
        GestureState1FingerToLongClick stFingerToLongClickR = new GestureState1FingerToLongClick(
                gcx,
                new SimpleMousePointAndClickAdapter(
                        new SimpleMouseMoveAdapter(gcx.getPointerReporter()),
                        //use right button
                        new PressAndHoldMouseClickAdapter(gcx.getPointerReporter(), 3),
                        pointerContext
                )
        );

        // Reached after FINGER_TOUCHED. A further touch leads toward the double tap check, a
        // release within 200 ms gives a right click, and a timeout starts two-finger zoom.
        GestureStateWaitFingersNumberChangeWithTimeout stWaitFingersNumberChangeWithTimeout =
                new GestureStateWaitFingersNumberChangeWithTimeout(gcx, maxTapTimeMs);
        GestureStateCheckIfZoomed stCheckIfZoomed = new GestureStateCheckIfZoomed(gcx);

        // Reached on FINGER_WALKED_AND_GONE and moves the pointer to where the finger left the
        // screen.
        GestureStateMouseWarpToFingerLastCoords stDoubleTapFingerToMove = new GestureStateMouseWarpToFingerLastCoords(gcx, new SimpleMouseMoveAdapter(gcx.getPointerReporter()), pointerContext);
        // Only its FINGER_TOUCHED outcome has a transition, which runs the pause runnable.
        GestureStateWaitFingersNumberChangeWithTimeout stDoubleTapTimeChecker = new GestureStateWaitFingersNumberChangeWithTimeout(gcx, doubleClickMaxIntervalMs);
        FSMStateRunRunnable stRunGamePause = new FSMStateRunRunnable(gamePauseRunnable);

        // Makes the pointer follow the finger through the offset adapter, so the aimed point is
        // offset from the fingertip.
        GestureState1FingerMoveToMouseMove stTouchMoveToFingerLastCoords = new GestureState1FingerMoveToMouseMove(
                gcx,
                pointerContext,
                new OffsetMouseMoveAdapter(
                        new SimpleMouseMoveAdapter(gcx.getPointerReporter()),
                        pointerOffsetAimInchesX * dpi,
                        pointerOffsetAimInchesY * dpi
                )
        );

        // These two zoom states alternate: releasing a finger during zoom moves to one-finger zoom
        // movement, and touching again returns to two-finger zoom.
        GestureState1FingerToZoomMove st1FingerToZoomMove = new GestureState1FingerToZoomMove(gcx);
        GestureState2FingersToZoom stZoomIn = new GestureState2FingersToZoom(gcx);

        FiniteStateMachine fsm = new FiniteStateMachine();

        // Each index comment gives the state's position in the array.
        fsm.setStatesList(new AbstractFSMState[] {
                stNeutral, //0
                st1FingerMeasureSpeed, //1
                stCheckFingerNearToPointer, //2
                stCheckFingerFarFromPointer, //3
                stFingerToLongClickR, //4
                stTapToClickRight, //5
                stMoveAndClickLeft, //6
                stClickToFingerFirstCoords, //7
                stWaitFingersNumberChangeWithTimeout, //8
                stDoubleTapTimeChecker, //9
                stDoubleTapFingerToMove, //10
                stFingerMoveToScrollAsync, //11
                stCheckIfZoomed, //12
                stRunGamePause, //13
                stTouchMoveToFingerLastCoords, //14
                st1FingerToZoomMove, //15
                stZoomIn, //16
                stWaitForNeutral //17
        });

        // The default wait state needs only GESTURE_COMPLETED to return to neutral, which is the
        // start of every gesture.
        fsm.addTransition(stWaitForNeutral, GestureStateWaitForNeutral.GESTURE_COMPLETED, stNeutral);
        fsm.addTransition(stNeutral, GestureStateNeutral.FINGER_TOUCHED, st1FingerMeasureSpeed);
        // A walk and a flash are both sent to the far-from-pointer checker, so both end in the
        // same handling.
        fsm.addTransition(st1FingerMeasureSpeed, GestureState1FingerMeasureSpeed.FINGER_TAPPED, stCheckFingerNearToPointer);
        fsm.addTransition(st1FingerMeasureSpeed, GestureState1FingerMeasureSpeed.FINGER_STANDING, stFingerToLongClickR);
        fsm.addTransition(st1FingerMeasureSpeed, GestureState1FingerMeasureSpeed.FINGER_WALKED, stCheckFingerFarFromPointer);
        fsm.addTransition(st1FingerMeasureSpeed, GestureState1FingerMeasureSpeed.FINGER_FLASHED, stCheckFingerFarFromPointer);
        fsm.addTransition(st1FingerMeasureSpeed, GestureState1FingerMeasureSpeed.FINGER_TOUCHED, stWaitFingersNumberChangeWithTimeout);
        fsm.addTransition(st1FingerMeasureSpeed, GestureState1FingerMeasureSpeed.FINGER_WALKED_AND_GONE, stDoubleTapFingerToMove);
        // A touch within the timeout leads to the double tap checker, whose only routed outcome is
        // the game pause.
        fsm.addTransition(stWaitFingersNumberChangeWithTimeout, GestureStateWaitFingersNumberChangeWithTimeout.FINGER_TOUCHED, stDoubleTapTimeChecker);
        fsm.addTransition(stWaitFingersNumberChangeWithTimeout, GestureStateWaitFingersNumberChangeWithTimeout.FINGER_RELEASED, stTapToClickRight);
        fsm.addTransition(stWaitFingersNumberChangeWithTimeout, GestureStateWaitFingersNumberChangeWithTimeout.TIMED_OUT, stZoomIn);
        // Near and far outcomes of the tap checker choose between clicking in place and moving
        // before the click.
        fsm.addTransition(stCheckFingerNearToPointer, GestureStateCheckFingerNearToPointer.NEAR, stClickToFingerFirstCoords);
        fsm.addTransition(stCheckFingerNearToPointer, GestureStateCheckFingerNearToPointer.FAR, stMoveAndClickLeft);
        // For dragging, a finger near the pointer moves it; a far one checks the zoom state to
        // choose between zoom movement and scrolling.
        fsm.addTransition(stCheckFingerFarFromPointer, GestureStateCheckFingerNearToPointer.NEAR, stTouchMoveToFingerLastCoords);
        fsm.addTransition(stCheckFingerFarFromPointer, GestureStateCheckFingerNearToPointer.FAR, stCheckIfZoomed);
        fsm.addTransition(stDoubleTapTimeChecker, GestureStateWaitFingersNumberChangeWithTimeout.FINGER_TOUCHED, stRunGamePause);
        // While zoomed, a drag pans through the zoom move state instead of scrolling.
        fsm.addTransition(stCheckIfZoomed, GestureStateCheckIfZoomed.ZOOM_ON, st1FingerToZoomMove);
        fsm.addTransition(stCheckIfZoomed, GestureStateCheckIfZoomed.ZOOM_OFF, stFingerMoveToScrollAsync);
        // These two transitions form the zoom loop; no transition from either zoom state returns
        // to neutral.
        fsm.addTransition(stZoomIn, GestureState2FingersToZoom.FINGER_RELEASED, st1FingerToZoomMove);
        fsm.addTransition(st1FingerToZoomMove, GestureState1FingerToZoomMove.FINGER_TOUCHED, stZoomIn);


        fsm.setInitialState(stNeutral);
        fsm.setDefaultState(stWaitForNeutral);
        // Called after every state and transition is registered, since the configuration is
        // complete only then.
        fsm.configurationCompleted();

        // The machine is attached before the context is returned, so callers get a context that is
        // ready to process touches.
        gcx.setMachine(fsm);
        return gcx;
    }
}
