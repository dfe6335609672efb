/*
 * Application entry class that gives TinkerApplication the flag value 15, a delegate application
 * class name and a loader class name.
 */
package com.lorroro.m.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class JApplicationLike extends TinkerApplication {

    public JApplicationLike() {
        super(15,"com.lorroro.m.app.JApplication",
                "com.tencent.tinker.loader.TinkerLoader",false,false);
    }

}
