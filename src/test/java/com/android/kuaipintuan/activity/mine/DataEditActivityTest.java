/*
 * Checks that the profile editor fills its fields from the intent extras and uploads a picture
 * picked from the gallery. The test signs in, taps the avatar row, picks the gallery entry in the
 * popup, and feeds the pick result back with a registered image stream; the toast shows that the
 * upload round trip finished.
 */
package com.android.kuaipintuan.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataEditActivityTest {

    @Test
    public void showsTheMemberAndUploadsAPickedAvatar() throws Exception {
        Backend.start();
        // The avatar upload needs a signed-in session, so this signs in against the stub backend
        // first.
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        ShadowToast.reset();
        Intent intent = new Intent().putExtra("member_avatar", "").putExtra("member_nick", "拼团小王")
                .putExtra("member_phone", "13800138000");
        DataEditActivity page = Robolectric.buildActivity(DataEditActivity.class, intent).setup().get();
        assertEquals("拼团小王", text(page, R.id.ll_change_name_tv));
        assertEquals("13800138000", text(page, R.id.ll_change_phone_tv));

        page.findViewById(R.id.ll_change_avatar).performClick();
        // The avatar row opens a popup window rather than an activity, so the gallery choice is
        // found in the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.main_msg_gallery).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Registers three bytes under the picked URI, so reading it through the content resolver
        // yields data to upload.
        shadowOf(page.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Returning RESULT_OK with the URI as data makes the activity read the image and send it.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
    }
}
