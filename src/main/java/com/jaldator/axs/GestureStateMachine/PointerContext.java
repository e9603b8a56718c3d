package com.jaldator.axs.GestureStateMachine;

public class PointerContext {

    public boolean pointerPlaced; //a finger placed the pointer by a drag or a warp
    public long lastClickTime;
}
