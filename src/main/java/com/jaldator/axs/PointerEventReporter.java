/*
 * Injects pointer events through the view's X server facade. Moves are mapped from view to X
 * coordinates using the current zoom and offset, then truncated to int.
 */
package com.jaldator.axs;

import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

public record PointerEventReporter(ViewOfXServer view) {

    public void pointerMove(float x, float y) {
        float[] xy = view.toXCoordinates(x, y);
        view.getXServerFacade().injectPointerMove((int) xy[0], (int) xy[1]);
    }

    public void buttonPressed(int button) {
        view.getXServerFacade().injectPointerButtonPress(button);
    }

    public void buttonReleased(int button) {
        view.getXServerFacade().injectPointerButtonRelease(button);
    }
}
