/*
 * Publishes the int constants 0, 2 and 4 twice: as Holder statics and as interface fields copied
 * from them.
 */
package com.alvolia.commonui.widget.indicator.enums;

import org.jetbrains.annotations.NotNull;

public interface IndicatorStyle {

    @NotNull
    Holder INSTANCE = Holder.SINGLETON;

    int NORMAL = Holder.NORMAL;
    int SCALE = Holder.SCALE;
    int SMOOTH = Holder.SMOOTH;

    final class Holder {

        public static final int NORMAL = 0;

        public static final int SCALE = 2;

        public static final int SMOOTH = 4;

        /**
         * Sole instance; the private constructor blocks any other.
         */
        static final Holder SINGLETON = new Holder();
        private Holder() {
        }
    }

}
