/*
 * Maps view coordinates to X coordinates as left + x / zoom and top + y / zoom. zoom and pan
 * change these values, and keepOnScreen clamps the offset.
 */
package com.jaldator.axs.widgets.viewOfXServer;

import com.jaldator.axs.xserver.ViewFacade;

/**
 * Shows the X screen, zoomed in on a part of it (left, top in X pixels) or not.
 */
public class ViewOfXServer {

    private final ViewFacade xServerFacade;
    private float zoom = 1, left, top;

    public ViewOfXServer(ViewFacade xServerFacade) {
        this.xServerFacade = xServerFacade;
    }

    public ViewFacade getXServerFacade() {
        return xServerFacade;
    }

    public float[] toXCoordinates(float x, float y) {
        return new float[] {left + x / zoom, top + y / zoom};
    }

    public boolean isZoomed() {
        return zoom > 1;
    }

    /**
     * Keeps the X point under (x, y) fixed. For example, starting from zoom 1 at the origin,
     * zoom(2, 500, 300) gives zoom 2, left 250 and top 150.
     */
    public void zoom(float factor, float x, float y) {
        float[] xy = toXCoordinates(x, y);
        // Zoom never goes below 1.
        zoom = Math.max(1, zoom * factor);
        left = xy[0] - x / zoom;
        top = xy[1] - y / zoom;
        keepOnScreen();
    }

    public void pan(float dx, float dy) {
        // Dividing by zoom makes the content follow the finger at any zoom.
        left -= dx / zoom;
        top -= dy / zoom;
        keepOnScreen();
    }

    private void keepOnScreen() {
        ViewFacade.ScreenInfo screen = xServerFacade.getScreenInfo();
        // Keeps left between 0 and width * (1 - 1/zoom), for example 0 to 400 at zoom 2 on an
        // 800-pixel screen. At zoom 1 both left and top are forced to 0.
        left = Math.max(0, Math.min(left, screen.widthInPixels * (1 - 1 / zoom)));
        top = Math.max(0, Math.min(top, screen.heightInPixels * (1 - 1 / zoom)));
    }
}
