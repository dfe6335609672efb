/*
 * Sets or clears the light-status-bar bit in the decor view's system UI visibility and keeps the
 * other bits. Below API 23, where that flag does not exist, it returns false.
 */
package statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.lorroro.base.statusbarHelper.IHelper;

/**
 * Android 6.0 and later: the light status bar flag of the decor view.
 */
public class TertiaryStatusBarHelper implements IHelper {
    @Override
    public boolean applyStatusBar(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Read first, so that the other visibility flags survive the write.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isLightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
