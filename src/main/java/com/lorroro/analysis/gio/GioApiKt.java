package com.lorroro.analysis.gio;

import org.jetbrains.annotations.Nullable;

public interface GioApiKt {

    void funcClick(@GioParams("pageName") @Nullable String pageName, @GioParams("event_type") @Nullable String event_type, @GioParams("information") @Nullable String information, @GioParams("status") @Nullable String status, @GioParams("event") @Nullable String event, @GioParams("type") @Nullable String type, @GioParams("pos") @Nullable String pos, @GioParams("statSign") @Nullable String statSign);

    final class FuncClickDefaults {
        /**
         * Bit n of i being set replaces argument n+1 with "". For example, i = 5 (bits 1 and 4)
         * blanks str and str3, and i = 255 blanks all eight.
         */
        public static void funcClick(GioApiKt it, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i, Object obj) {
            // A non-null obj always throws; it never carries data.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: funcClick");
            }
            if ((i & 1) != 0) {
                str = "";
            }
            if ((i & 2) != 0) {
                str2 = "";
            }
            if ((i & 4) != 0) {
                str3 = "";
            }
            if ((i & 8) != 0) {
                str4 = "";
            }
            if ((i & 16) != 0) {
                str5 = "";
            }
            if ((i & 32) != 0) {
                str6 = "";
            }
            if ((i & 64) != 0) {
                str7 = "";
            }
            if ((i & 128) != 0) {
                str8 = "";
            }
            it.funcClick(str, str2, str3, str4, str5, str6, str7, str8);
        }
    }
}
