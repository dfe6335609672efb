/*
 * Declares a click-event method whose eight string parameters each carry a GioParams key, for
 * calling through an ApiProxyFactory proxy so that GioInvocationHandler turns the keyed arguments
 * into an event. FuncClickDefaults blanks chosen arguments by bit mask, then forwards to the
 * interface.
 */
package com.lorroro.analysis.gio;

import org.jetbrains.annotations.Nullable;

public interface GioApiKt {

    /**
     * The method has no GioEvent annotation, so its event name comes only from the event argument;
     * a null or empty event makes sendEvent throw IllegalArgumentException.
     */
    void funcClick(@GioParams("pageName") @Nullable String pageName, @GioParams("event_type") @Nullable String event_type, @GioParams("information") @Nullable String information, @GioParams("status") @Nullable String status, @GioParams("event") @Nullable String event, @GioParams("type") @Nullable String type, @GioParams("pos") @Nullable String pos, @GioParams("statSign") @Nullable String statSign);

    final class FuncClickDefaults {
        /**
         * Bit n of mask being set replaces argument n+1 with "". For example, mask = 5 (bits 1
         * and 4) blanks pageName and information, and mask = 255 blanks all eight.
         */
        public static void funcClick(GioApiKt it, String pageName, String event_type, String information, String status, String event, String type, String pos, String statSign, int mask, Object handler) {
            // A non-null handler always throws; it never carries data.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: funcClick");
            }
            if ((mask & 1) != 0) {
                pageName = "";
            }
            if ((mask & 2) != 0) {
                event_type = "";
            }
            if ((mask & 4) != 0) {
                information = "";
            }
            if ((mask & 8) != 0) {
                status = "";
            }
            if ((mask & 16) != 0) {
                event = "";
            }
            if ((mask & 32) != 0) {
                type = "";
            }
            if ((mask & 64) != 0) {
                pos = "";
            }
            // Bits above 128 are never tested, so they have no effect.
            if ((mask & 128) != 0) {
                statSign = "";
            }
            // A blanked argument reaches the handler as an empty string, which it treats like
            // null: left out of the JSON object but still put into the parameter map.
            it.funcClick(pageName, event_type, information, status, event, type, pos, statSign);
        }
    }
}
