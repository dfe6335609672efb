/*
 * Stand-in for vivo push's IPushActionListener (com.vivo.push; no registry that this build reaches serves it): the
 * state code after turning push on or off (0 = success).
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
