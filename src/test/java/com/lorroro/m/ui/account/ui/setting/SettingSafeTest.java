/*
 * Saves a freshly signed-in phone into the cache, opens the account-safety page through
 * RouteNavigator, and checks which phone and password rows it shows. The second test sets a
 * password, fails and then succeeds at changing it, and signs in at the login screen, where the
 * old password is refused and the new one accepted. Every screen is reached by building the Intent
 * from TestHost.nextStarted with Robolectric. Each test uses its own phone number, so their server
 * accounts stay apart.
 */
package com.lorroro.m.ui.account.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.ui.login.LoginActivity;
import com.lorroro.m.ui.account.ui.login.LoginPhoneAccountFragment;
import com.lorroro.m.ui.account.viewmodel.LoginViewModel;
import com.lorroro.m.ui.homepage.HomepageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account-safety page shows the bound phone and its password rows; a password set and changed there signs in, a wrong old one gets the server's text. */
@RunWith(RobolectricTestRunner.class)
public class SettingSafeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void safePageShowsTheBoundPhoneAndOffersToSetAPassword() throws Exception {
        // The phone shows its first three and last four digits with four asterisks between them.
        Activity safe = openSafePage(signedIn("13700000041"));
        assertEquals("137****0041", ((TextView) safe.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, safe.findViewById(R.id.flChangePhone).getVisibility());
        assertEquals(View.VISIBLE, safe.findViewById(R.id.tvSetPassword).getVisibility());
        // A new account with a bound phone has no password, so only the set-password row and the
        // change-phone row show.
        assertEquals(View.GONE, safe.findViewById(R.id.tvChangePassword).getVisibility());
        assertEquals(View.GONE, safe.findViewById(R.id.tvBindPhone).getVisibility());
    }

    @Test
    public void passwordSetThenChangedSignsInWhereTheOldOneFails() throws Exception {
        Activity home = signedIn("13700000042");
        Activity safe = openSafePage(home);
        safe.findViewById(R.id.tvSetPassword).performClick();
        // The old password is skipped because none exists yet; this dialog is dismissed rather
        // than confirmed, unlike the change below.
        submitPasswords(null, "abc12345", "设置完成后需要重新登录").dismiss();

        // Reopened so the rows reflect the password that has just been set.
        safe = openSafePage(home);
        assertEquals(View.VISIBLE, safe.findViewById(R.id.tvChangePassword).getVisibility());
        // a wrong old password: the server's text, which the view model posts to the app's error observer
        safe.findViewById(R.id.tvChangePassword).performClick();
        // The change is refused by the server; the next tap on the row opens a new password page
        // for the real change.
        typePasswords("wrong000", "xyz98765");
        // The toast appears only after the server answers, so the test waits for its text.
        TestHost.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        safe.findViewById(R.id.tvChangePassword).performClick();
        AlertDialog relogin = submitPasswords("abc12345", "xyz98765", "修改密码后需要重新登录");
        relogin.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // signs out and opens login
        Intent next = TestHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        LoginViewModel viewModel = new ViewModelProvider(login).get(LoginViewModel.class);
        viewModel.getPageJumpLiveData().setValue("toAccountLogin"); // what 密码登录 on the code page does
        View[] page = new View[1];
        TestHost.idleUntil(() -> (page[0] = accountPage(login)) != null);
        // The agreement row is tapped before signing in, as on the code page.
        page[0].findViewById(R.id.llProtocol).performClick();
        ((EditText) page[0].findViewById(R.id.etTel)).setText("13700000042");
        ((EditText) page[0].findViewById(R.id.etPassword)).setText("abc12345");
        page[0].findViewById(R.id.tvLoginAccountButton).performClick();
        TestHost.idleUntil(() -> viewModel.getErrorLiveData().getValue() != null);
        // After the change, the old password abc12345 is refused with the server's message.
        assertEquals("手机号或密码错误", viewModel.getErrorLiveData().getValue().getMessage());

        TestHost.idleUntil(() -> (page[0] = accountPage(login)) != null); // the page as it stands after the error
        ((EditText) page[0].findViewById(R.id.etTel)).setText("13700000042");
        ((EditText) page[0].findViewById(R.id.etPassword)).setText("xyz98765");
        page[0].findViewById(R.id.tvLoginAccountButton).performClick();
        next = TestHost.nextStarted();
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
        // The new password signs in, and the cached user carries this phone.
        assertEquals("13700000042", AccountCacheManager.INSTANCE.getUserInfo().phone);
    }

    /**
     * Opens home first, then puts the user returned by TestHost.signIn for this phone into the
     * cache.
     */
    private static Activity signedIn(String phone) throws Exception {
        Activity home = TestHost.home();
        AccountCacheManager.INSTANCE.saveUserInfo(TestHost.signIn(phone));
        return home;
    }

    /**
     * Opens the page with request code 1 and waits until the phone text is filled, since it
     * arrives after the page is built.
     */
    private static Activity openSafePage(Activity from) throws Exception {
        RouteNavigator.toSafeSetting(from, 1);
        Intent next = TestHost.nextStarted();
        assertEquals(SettingSafeActivity.class.getName(), next.getComponent().getClassName());
        Activity safe = Robolectric.buildActivity(SettingSafeActivity.class, next).setup().get();
        TestHost.idleUntil(() -> ((TextView) safe.findViewById(R.id.tv_phone)).getText().length() > 0);
        return safe;
    }

    /** The password page that the row opened: the passwords typed and sent; the dialog that its answer brings. */
    private static AlertDialog submitPasswords(String old, String password, String dialogMessage) throws Exception {
        // Waits for an AlertDialog that is showing with the expected message, so a dialog left
        // over from an earlier step is not taken.
        typePasswords(old, password);
        Dialog[] shown = new Dialog[1];
        TestHost.idleUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && shown[0].isShowing()
                && dialogMessage.equals(messageOf(shown[0])));
        assertEquals(dialogMessage, messageOf(shown[0]));
        return (AlertDialog) shown[0];
    }

    /**
     * A null old password leaves the old-password field untouched, for the set-password case; the
     * new password is typed twice to match the confirm field.
     */
    private static void typePasswords(String old, String password) throws Exception {
        Intent next = TestHost.nextStarted();
        assertEquals(SettingSafeChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity change = Robolectric.buildActivity(SettingSafeChangePasswordActivity.class, next).setup().get();
        if (old != null) {
            ((EditText) change.findViewById(R.id.etOldPassword)).setText(old);
        }
        ((EditText) change.findViewById(R.id.etNewPassword)).setText(password);
        ((EditText) change.findViewById(R.id.etConfirmPassword)).setText(password);
        change.findViewById(R.id.tv_login).performClick();
    }

    /**
     * Reads the dialog's android.R.id.message view, giving null when the dialog has none.
     */
    private static String messageOf(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Returns the root view of a resumed LoginPhoneAccountFragment with a view, or null; the view
     * changes after an error, so callers look it up again.
     */
    private static View accountPage(LoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginPhoneAccountFragment && f.isResumed() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
