/*
 * Stand-in for the X server, which is not rebuilt here: it keeps the pointer and queues each event
 * it gets in events, as a game would read them.
 */
package com.jaldator.axs.xserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewFacade {

    public static class ScreenInfo {

        public final int widthInPixels, heightInPixels;

        ScreenInfo(int widthInPixels, int heightInPixels) {
            this.widthInPixels = widthInPixels;
            this.heightInPixels = heightInPixels;
        }
    }

    public final List<String> events = new CopyOnWriteArrayList<>();
    private final ScreenInfo screenInfo;
    private int pointerX, pointerY;

    public ViewFacade(int width, int height) {
        screenInfo = new ScreenInfo(width, height);
    }

    public ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    public int getPointerX() {
        return pointerX;
    }

    public int getPointerY() {
        return pointerY;
    }

    public void injectPointerMove(int x, int y) {
        pointerX = x;
        pointerY = y;
        events.add("move " + x + " " + y);
    }

    public void injectPointerButtonPress(int button) {
        events.add("press " + button);
    }

    public void injectPointerButtonRelease(int button) {
        events.add("release " + button);
    }
}
