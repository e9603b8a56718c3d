/*
 * Moves the pointer, clicks, and records the click time in PointerContext for double-click
 * detection. finalizeClick passes through to the click adapter for held clicks.
 */
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.GestureStateMachine.PointerContext;

public record SimpleMousePointAndClickAdapter(MouseMoveAdapter mouseMoveAdapter, MouseClickAdapter mouseClickAdapter,
        PointerContext pointerContext) implements MousePointAndClickAdapter {

    @Override
    public void click(float x, float y) {
        mouseMoveAdapter.moveTo(x, y);
        mouseClickAdapter.click();
        pointerContext.lastClickTime = System.currentTimeMillis();
    }

    public void finalizeClick() {
        mouseClickAdapter.finalizeClick();
    }
}
