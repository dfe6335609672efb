/*
 * Supplies the direction value 3 to the flip handling inherited from AbstractFlipEvent.
 */
package com.lorroro.piclooker.ui.sticker;

public class BothFlipEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 3;
    }
}
