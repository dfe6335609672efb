/*
 * Callbacks through which the price and profile steps report user input.
 */
package com.lorroro.m.ui.account.registerAndLogin;

public interface AuthDesignerInfoListener {
    void setDesignerProfile(String designerProfile);

    void setPrice(String min_price, String max_price, boolean acceptDiscuss);
}
