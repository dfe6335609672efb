/*
 * Looks up a vendor LayoutParams class, its dark-mode flag constant and the window's setExtraFlags
 * method by reflection, then sets or clears that flag. It returns true only when every lookup and
 * the call succeed.
 */
package statusbar;

import android.app.Activity;
import android.view.Window;

import com.lorroro.base.statusbarHelper.IHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * MIUI: dark status bar icons through the window's extra flags. False where the system has none.
 */
public class PrimaryStatusBarHelper implements IHelper {
    @Override
    public boolean applyStatusBar(Activity activity, boolean isLightMode) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask: passing the flag as the value sets it, while
            // passing 0 clears only that bit and leaves the other extra flags as they were.
            setExtraFlags.invoke(window, isLightMode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
