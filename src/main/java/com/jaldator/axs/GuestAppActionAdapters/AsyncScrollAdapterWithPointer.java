/*
 * Scrolls by moving the X pointer in steps that stay inside a rectangle. It remembers where the
 * first step of a scroll started so that stopScroll can put the pointer back.
 */
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.xserver.ViewFacade;

public class AsyncScrollAdapterWithPointer {

    private final ViewFacade viewFacade;
    private final Rectangle bounds;
    private boolean scrolling;
    private int startX, startY;

    public AsyncScrollAdapterWithPointer(ViewFacade viewFacade, Rectangle bounds) {
        this.viewFacade = viewFacade;
        this.bounds = bounds;
    }

    private static int clamp(float value, int min, int length) {
        // The result lies between min and min+length-1 inclusive and is then truncated. For
        // example, with min 0 and length 800, a value of -10 gives 0 and 812 gives 799.
        return (int) Math.max(min, Math.min(min + length - 1, value));
    }

    public void scroll(float dx, float dy) {
        // The start position is recorded only on the first step after a stop.
        if (!scrolling) {
            startX = viewFacade.getPointerX();
            startY = viewFacade.getPointerY();
            scrolling = true;
        }
        viewFacade.injectPointerMove(clamp(viewFacade.getPointerX() + dx, bounds.x(), bounds.width()),
                clamp(viewFacade.getPointerY() + dy, bounds.y(), bounds.height()));
    }

    public void stopScroll(boolean returnPointer) {
        if (scrolling && returnPointer) {
            viewFacade.injectPointerMove(startX, startY);
        }
        scrolling = false;
    }
}
