/*
 * Tests the sign-in screen with an empty password and with a wrong one. The static signIn helper
 * is also used by other tests to get a session: it fills both fields, submits, and waits until the
 * screen finishes or a toast appears.
 */
package com.android.kuaipintuan.activity.mine;

import android.content.Intent;
import android.widget.EditText;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.utils.LoginState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Signs in through the sign-in screen started by intent; returns once it has closed. */
    public static LoginActivity signIn(Intent intent, String user, String password) throws InterruptedException {
        // The caller's intent is passed through, so a sign-in started from another screen keeps
        // its extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
        // Waits for either end: finishing means success, while a toast means a refusal or an
        // error, so the caller reads which one happened.
        Backend.await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() throws Exception {
        Backend.start();
        // An empty password is refused by a toast; no backend answer is needed for that.
        LoginActivity login = signIn(new Intent(), "13800138000", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        login = signIn(new Intent(), "13800138000", "wrong");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginState.getInstance().isLogin(RuntimeEnvironment.getApplication()));
    }
}
