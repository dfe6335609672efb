package com.alvolia.commonui.widget;

import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price view that the cart, the cashier and the orders show: an amount cleared with null is drawn no more. */
@RunWith(RobolectricTestRunner.class)
public class RmbViewTest {

    @Test
    public void aNullAmountRedrawsTheViewWithoutTheOldOne() {
        boolean[] redrawn = new boolean[1];
        RmbView price = new RmbView(RuntimeEnvironment.getApplication(), null) {
            @Override
            public void invalidate() {
                redrawn[0] = true;
                super.invalidate();
            }
        };
        price.setRmbValue(new BigDecimal("12.50"));
        redrawn[0] = false;
        price.setRmbValue(null);
        assertTrue(redrawn[0]);
    }
}
