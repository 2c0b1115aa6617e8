package com.android.kuaipintuan.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.GoodsDetailActivity;
import com.android.kuaipintuan.utils.ObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    @Test
    public void shareSheetShowsTheDetailsShareAndHandsAChoiceToSocialSdk() throws Exception {
        Backend.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ObjectUtils.ToDetailActivity(from, 1, "1", "");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Backend.await(() -> text(detail, R.id.detail_title).length() > 0);
        detail.findViewById(R.id.main_top_right).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();

        TransparentActivity sheet = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        assertEquals("有机苹果5斤装", text(sheet, R.id.transparent_share_title));
        assertEquals(intent.getStringExtra("share_content"), text(sheet, R.id.transparent_share_content));
        assertEquals("￥13.93", text(sheet, R.id.transparent_share_price));
        sheet.findViewById(R.id.transparent_share_timeline).performClick();
        assertTrue(sheet.isFinishing());
        int shares = ShadowLog.getLogsForTag("SocialSDK").size();
        String shared = ShadowLog.getLogsForTag("SocialSDK").get(shares - 1).msg;
        assertTrue(shared, shared.contains("type=2, title=有机苹果5斤装, desc=" + intent.getStringExtra("share_content")));
        assertTrue(shared, shared.endsWith("url=" + intent.getStringExtra("share_link") + "}"));

        ShadowLooper.idleMainLooper(); // lets ButterKnife's click debounce take taps again
        sheet = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        sheet.findViewById(R.id.transparent_close).performClick();
        assertTrue(sheet.isFinishing());
        assertEquals(shares, ShadowLog.getLogsForTag("SocialSDK").size());
    }

    @Test
    public void anEditedNicknameComesBackToTheProfile() throws Exception {
        Backend.start();
        Intent intent = new Intent().putExtra("member_nick", "拼团小王");
        DataEditActivity profile = Robolectric.buildActivity(DataEditActivity.class, intent).setup().get();
        profile.findViewById(R.id.ll_change_name).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();

        TransparentActivity sheet = Robolectric.buildActivity(TransparentActivity.class, edit.intent).setup().get();
        EditText field = sheet.findViewById(R.id.transparent_edit);
        assertEquals("拼团小王", field.getText().toString());
        field.setText("小王爱拼团");
        sheet.findViewById(R.id.transparent_edit_sure).performClick();
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        shadowOf(profile).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        assertEquals("小王爱拼团", text(profile, R.id.ll_change_name_tv));
    }
}
