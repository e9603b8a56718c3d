/*
 * Chooses one of three adapters: placedClick if a finger placed the pointer, otherwise doubleClick
 * if the last click was within doubleClickMaxIntervalMs, otherwise otherClick.
 */
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.GestureStateMachine.PointerContext;

public record MouseClickAdapterWithCheckPlacementContext(MousePointAndClickAdapter placedClick, MousePointAndClickAdapter doubleClick,
        MousePointAndClickAdapter otherClick, PointerContext pointerContext,
        long doubleClickMaxIntervalMs) implements MousePointAndClickAdapter {

    @Override
    public void click(float x, float y) {
        // For example, a last click at 1000 ms, a current time of 1250 and a limit of 300 count as
        // a double click.
        boolean isDoubleClick = System.currentTimeMillis() - pointerContext.lastClickTime <= doubleClickMaxIntervalMs;
        (pointerContext.pointerPlaced ? placedClick : isDoubleClick ? doubleClick : otherClick).click(x, y);
        // A finger's placement counts for one click only.
        pointerContext.pointerPlaced = false;
    }
}
