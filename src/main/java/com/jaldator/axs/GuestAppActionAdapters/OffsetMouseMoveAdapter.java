/*
 * Shifts each move by a fixed offset before delegating. For example, an offset of (10, -20) turns
 * (100, 100) into (110, 80).
 */
package com.jaldator.axs.GuestAppActionAdapters;

public record OffsetMouseMoveAdapter(MouseMoveAdapter mouseMoveAdapter, float offsetX, float offsetY) implements MouseMoveAdapter {

    @Override
    public void moveTo(float x, float y) {
        mouseMoveAdapter.moveTo(x + offsetX, y + offsetY);
    }
}
