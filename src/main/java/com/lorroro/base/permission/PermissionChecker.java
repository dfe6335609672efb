/*
 * Static checks for notification and runtime-permission state. notificationsEnabled and
 * checkPermissions report 1 for yes and 0 for no, and hasDeniedPermission reports a boolean.
 * checkPermissions gives 1 only when every listed permission is granted. hasDeniedPermission gives
 * true as soon as one permission reports PERMISSION_DENIED.
 */
package com.lorroro.base.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class PermissionChecker {

    public static int notificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }


    public static int checkPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... permissions) {
        // Below Android M, permissions are granted at install, so 1 is returned without a check,
        // even when the context is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 1;
        } else if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        } else {
            String[] permissionArray = permissions;
            // An empty array skips the loop and returns 1.
            int count = permissions.length;
            for (int index = 0; index < count; ++index) {
                String permission = permissionArray[index];
                // Any result other than PERMISSION_GRANTED counts as not granted.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Stops at the first permission that is not granted. For example, with one
                    // granted and one missing permission, the result is 0.
                    return 0;
                }
            }
            return 1;
        }
    }


    private static boolean isDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static boolean hasDeniedPermission(Context context, String... permissions) {
        // An empty array returns false. Only an explicit PERMISSION_DENIED result counts.
        for (String permission : permissions) {
            if (isDenied(context, permission)) {
                return true;
            }
        }
        return false;
    }

}
