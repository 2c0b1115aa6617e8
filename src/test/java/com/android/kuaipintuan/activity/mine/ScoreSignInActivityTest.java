/*
 * Checks the daily score sign-in: the page loads the member's total, a tap signs in and shows a
 * dialog with the points earned, and a second tap the same day changes nothing. The test waits on
 * the stub backend's answers through the total shown on the page.
 */
package com.android.kuaipintuan.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreSignInActivityTest {

    @Test
    public void signsInOnceADay() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        ScoreSignInActivity page = Robolectric.buildActivity(ScoreSignInActivity.class).setup().get();
        // The page shows 120 only after its score request has answered, so the tap below comes
        // after loading.
        Backend.await(() -> "120".equals(text(page, R.id.sign_total_score)));

        page.findViewById(R.id.sign_now).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("今天已签到，获得5个积分",
                ((TextView) success.findViewById(R.id.dialog_sign_today_score)).getText().toString());
        success.findViewById(R.id.dialog_sure).performClick();
        // Confirming the dialog refreshes the page: 120 plus the 5 earned makes 125.
        Backend.await(() -> "125".equals(text(page, R.id.sign_total_score)));
        assertEquals("5", text(page, R.id.sign_sign_score));

        // signed today: the button shows it, and a second tap brings no second sign-in
        assertEquals(R.mipmap.sign_already, shadowOf(page.findViewById(R.id.sign_now).getBackground()).getCreatedFromResId());
        page.findViewById(R.id.sign_now).performClick();
        // Waits a fixed half second; no new dialog and an unchanged 125 show that no second
        // sign-in happened.
        long end = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > end);
        assertSame(success, ShadowDialog.getLatestDialog());
        assertEquals("125", text(page, R.id.sign_total_score));
    }
}
