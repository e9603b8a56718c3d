/*
 * Drives touch sequences through a TouchEventMultiplexor into a gesture setup on an 800x600
 * screen. It asserts the pointer events the X server receives, written as "move x y", "press n"
 * and "release n". Sleeps let the timers of time-based states fire.
 */
package com.jaldator.axs.gamesControls;

import static org.junit.Assert.*;

import com.jaldator.axs.*;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;
import com.jaldator.axs.xserver.ViewFacade;
import org.junit.Test;

public class GestureJobsTest {

    ViewFacade xServer = new ViewFacade(800, 600);
    TouchEventMultiplexor touch = new TouchEventMultiplexor();
    boolean paused;

    {
        // Built in the instance initializer, so each test gets a fresh context. The callback sets
        // paused.
        GestureMachineConfigurerJA2.createGestureContext(new ViewOfXServer(xServer), new TouchArea(), touch, 100, () -> paused = true);
    }

    Finger down(float x, float y) {
        Finger finger = new Finger(x, y);
        touch.notifyTouched(finger);
        return finger;
    }

    void move(Finger finger, float x, float y) {
        // The fields change before the event is sent, since states read this same Finger object.
        finger.x = x;
        finger.y = y;
        touch.notifyMoved(finger);
    }

    void up(Finger finger) {
        touch.notifyReleased(finger);
    }

    void assertEvents(String events) {
        // Compares the whole event list, so any extra or missing event fails the test.
        assertEquals(events, xServer.events.toString());
    }

    @Test
    public void tapClicksLeft() throws Exception {
        up(down(400, 300));
        Thread.sleep(400);
        up(down(405, 300));
        up(down(410, 300));
        // Each tap clicks button 1. The third tap, right after the second, clicks without moving
        // the pointer.
        assertEvents("[move 400 300, press 1, release 1, move 405 300, press 1, release 1, press 1, release 1]");
    }

    @Test
    public void heldFingerOrTwoFingerTapClicksRight() throws Exception {
        Finger finger = down(100, 100);
        Thread.sleep(400);
        up(finger);
        finger = down(100, 100);
        up(down(200, 200));
        up(finger);
        // A held finger moves the pointer and clicks button 3. A second finger tapping while a
        // first is down clicks button 3 with no move.
        assertEvents("[move 100 100, press 3, release 3, press 3, release 3]");
    }

    @Test
    public void dragAndStrokePlaceThePointer() throws Exception {
        Finger finger = down(5, 5);
        move(finger, 5, 60);
        Thread.sleep(400);
        move(finger, 5, 100);
        up(finger);
        finger = down(300, 300);
        move(finger, 400, 400);
        up(finger);
        up(down(400, 400));
        assertEvents("[move 5 10, move 5 50, move 400 400, press 1, release 1]");
    }

    @Test
    public void strokeScrollsAtTheEdge() throws Exception {
        up(down(400, 300));
        Finger finger = down(100, 100);
        move(finger, 0, 100);
        Thread.sleep(500);
        up(finger);
        // Only the tail is checked: the pointer reaches 799 at the right edge, then returns to 400
        // 300.
        assertTrue(xServer.events.toString().endsWith("move 799 300, move 400 300]"));
    }

    @Test
    public void fingersZoomAndPan() throws Exception {
        Finger finger = down(300, 300), other = down(500, 300);
        Thread.sleep(400);
        move(other, 400, 300);
        move(other, 700, 300);
        up(other);
        move(finger, 200, 300);
        other = down(400, 300);
        move(other, 600, 300);
        up(other);
        up(finger);
        finger = down(100, 100);
        move(finger, 200, 100);
        Thread.sleep(400);
        move(finger, 300, 100);
        up(finger);
        up(down(100, 100));
        // Only the final tap produces events, landing where the zoom and pan left the view.
        assertEvents("[move 450 275, press 1, release 1]");
    }

    @Test
    public void fourFingersPause() {
        for (int i = 0; i < 4; i++) {
            down(100 * i, 100);
        }
        // Four fingers down at once trigger the pause callback.
        assertTrue(paused);
    }
}
