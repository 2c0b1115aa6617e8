/*
 * Tests the transparent sheet activity in two roles: sharing a goods detail and editing the
 * member's password. The share test opens a goods detail, taps its share button, and starts the
 * sheet with the intent that follows, then reads the share call from the SocialSDK log tag. The
 * password test opens the sheet from the profile's password row and checks both the local
 * validation and that the new password takes over for sign-in.
 */
package com.android.kuaipintuan.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.GoodsDetailActivity;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    @Test
    public void shareSheetShowsTheDetailsShareAndHandsAChoiceToSocialSdk() throws Exception {
        Backend.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Builds the detail intent from a plain activity and starts the detail with whatever
        // intent ToDetailActivity started.
        ObjectUtils.ToDetailActivity(from, 1, "1", "");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Backend.await(() -> text(detail, R.id.detail_title).length() > 0);
        detail.findViewById(R.id.main_top_right).performClick();
        // The share button starts the sheet with the share extras, which the sheet reads back
        // below.
        Intent intent = shadowOf(detail).getNextStartedActivity();

        TransparentActivity sheet = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        assertEquals("有机苹果5斤装", text(sheet, R.id.transparent_share_title));
        assertEquals(intent.getStringExtra("share_content"), text(sheet, R.id.transparent_share_content));
        assertEquals("￥13.93", text(sheet, R.id.transparent_share_price));
        sheet.findViewById(R.id.transparent_share_timeline).performClick();
        assertTrue(sheet.isFinishing());
        int shares = ShadowLog.getLogsForTag("SocialSDK").size();
        // The last entry under the SocialSDK tag is the share call made by the timeline tap.
        String shared = ShadowLog.getLogsForTag("SocialSDK").get(shares - 1).msg;
        assertTrue(shared, shared.contains("type=2, title=有机苹果5斤装, desc=" + intent.getStringExtra("share_content")));
        assertTrue(shared, shared.endsWith("url=" + intent.getStringExtra("share_link") + "}"));

        ShadowLooper.idleMainLooper(); // lets ButterKnife's click debounce take taps again
        sheet = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        sheet.findViewById(R.id.transparent_close).performClick();
        assertTrue(sheet.isFinishing());
        // Closing instead of sharing adds no SocialSDK entry, so the count stays as it was before.
        assertEquals(shares, ShadowLog.getLogsForTag("SocialSDK").size());
    }

    @Test
    public void aNewPasswordIsKeptForSignInAndOneTheBackendRefusesKeepsTheSheet() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        DataEditActivity profile = Robolectric.buildActivity(DataEditActivity.class, new Intent()).setup().get();
        profile.findViewById(R.id.ll_change_pd).performClick();
        TransparentActivity sheet = Robolectric.buildActivity(TransparentActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        EditText field = sheet.findViewById(R.id.transparent_edit);
        // Three characters fail the local six-character minimum, and the sheet stays open.
        field.setText("123");
        sheet.findViewById(R.id.transparent_edit_sure).performClick();
        Backend.await(() -> "密码至少6位".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isFinishing());

        field.setText("newpass88");
        sheet.findViewById(R.id.transparent_edit_sure).performClick();
        Backend.await(sheet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // this session's requests go on with the new password
        assertEquals("newpass88", LoginState.getInstance().getpd(sheet));
        ShadowToast.reset();
        // Signing in again with the old password is refused, which shows that the backend has also
        // changed it.
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertTrue(LoginActivityTest.signIn(new Intent(), "13800138000", "newpass88").isFinishing());
    }
}
