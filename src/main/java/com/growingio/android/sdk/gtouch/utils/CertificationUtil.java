/*
 * Static accessors that gather the project ID, URL scheme, device ID, app user ID and ID mappings
 * from the core SDK state and local data, so gtouch code reads these identity values in one place.
 */
package com.growingio.android.sdk.gtouch.utils;

import com.growingio.android.sdk.collection.CoreInitialize;
import com.growingio.android.sdk.collection.GConfig;
import com.growingio.android.sdk.gtouch.data.DataHelper;
import com.growingio.android.sdk.gtouch.data.entity.IdMappings;

public final class CertificationUtil {

    public static String getProjectId() {
        return CoreInitialize.coreAppState().getProjectId();
    }

    public static String getGrowingScheme() {
        return GConfig.sGrowingScheme;
    }

    public static String getDeviceId() {
        return CoreInitialize.deviceUUIDFactory().getDeviceId();
    }

    public static String getAppUserId() {
        return CoreInitialize.config().getAppUserId();
    }

    public static IdMappings getIdMappings() {
        return DataHelper.getIdMappings();
    }
}
