/*
 * Reads a hidden dark-icon bit and a hidden flags field of the window's layout params by
 * reflection, changes that one bit in the current params and writes them back to the window. Any
 * missing field ends in false.
 */
package statusbar;

import android.app.Activity;
import android.view.WindowManager;

import com.lorroro.base.statusbarHelper.IHelper;

import java.lang.reflect.Field;

/**
 * Flyme: dark status bar icons through the Meizu flags of the window attributes. False where the
 * system has none.
 */
public class SecondaryStatusBarHelper implements IHelper {
    @Override
    public boolean applyStatusBar(Activity activity, boolean isLightMode) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // OR sets the bit for light mode, and AND with its complement clears only it. For
            // example, flags 0b0101 with bit 0b0010 become 0b0111, and clearing turns them back
            // into 0b0101.
            meizuFlags.setInt(lp, isLightMode ? value | bit : value & ~bit);
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
