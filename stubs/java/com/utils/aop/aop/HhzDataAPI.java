// Stand-in for the HhzData analytics SDK's HhzDataAPI (com.utils.aop.aop); no registry serves that SDK.
// Starting it does nothing: no data is collected.
package com.utils.aop.aop;

import android.app.Application;

public class HhzDataAPI {
    public static void init(Application application) {
    }
}
