/*
 * Drives the mine tab of MainActivity through signed-out, signed-in and logged-out states. mineTab
 * opens the main screen on tab 4 and finds the Fragment5 view; signedInTab goes through the
 * sign-in screen and cycles the activity's lifecycle so the tab reloads the member. The tests then
 * check the member fields and order badges, a nickname saved through the profile and edit sheet,
 * and logout.
 */
package com.android.kuaipintuan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.activity.mine.DataEditActivity;
import com.android.kuaipintuan.activity.mine.LoginActivity;
import com.android.kuaipintuan.activity.mine.LoginActivityTest;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.utils.LoginState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment5Test {

    /**
     * Kept as a field so the tests can drive the lifecycle of the same activity after signing in.
     */
    private ActivityController<MainActivity> main;

    /** The mine tab of a started MainActivity. */
    private View mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Switches to the fifth tab; idling the looper lets the fragment transaction run before
        // the search.
        main.get().ChangeMainFragment(4);
        ShadowLooper.idleMainLooper();
        for (android.support.v4.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment5) {
                return f.getView();
            }
        }
        // Fails the test if the switch made no Fragment5.
        throw new AssertionError("no mine tab");
    }

    /** Signs in from the signed-out tab, back to it once the member has loaded. */
    private View signedInTab() throws Exception {
        View tab = mineTab();
        assertEquals("未登录", text(tab, R.id.user_name));
        tab.findViewById(R.id.user_ll).performClick();
        // Tapping the user area while signed out must start the sign-in screen, which is checked
        // before it is used.
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivityTest.signIn(login, "13800138000", "pin123456");
        // Restarting and resuming the activity triggers the tab's reload of the member, now with a
        // session.
        main.pause().stop().restart().start().resume();
        // The money area becomes visible only once the member has loaded, which marks the end of
        // the reload.
        Backend.await(() -> tab.findViewById(R.id.mine_money).getVisibility() == View.VISIBLE);
        return tab;
    }

    @Test
    public void signedInTabShowsTheMemberAndItsBadges() throws Exception {
        Backend.start();
        // Places an order before sign-in, so the pending-payment badge below counts one while the
        // badge beside it stays invisible.
        Backend.placeOrder();
        View tab = signedInTab();
        assertEquals("拼团小王", text(tab, R.id.user_name));
        assertEquals("88.50", text(tab, R.id.mine_money_use));
        assertEquals("1", text(tab, R.id.num_dfk));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.num_dfk).getVisibility());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.num_dfh).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.mine_exit).getVisibility());
        tab.findViewById(R.id.mine_dingdang_1).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click debounce take taps again
        Intent orders = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), orders.getComponent().getClassName());
        // The first order entry opens MainTab with tabsort_id 1.
        assertEquals(1, orders.getIntExtra("tabsort_id", -1));
    }

    @Test
    public void aNicknameChangedInTheProfileIsSavedAndShowsOnTheTab() throws Exception {
        Backend.start();
        View tab = signedInTab();
        tab.findViewById(R.id.set).performClick();
        DataEditActivity profile = Robolectric.buildActivity(DataEditActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.ll_change_name).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        TransparentActivity sheet = Robolectric.buildActivity(TransparentActivity.class, edit.intent).setup().get();
        ((EditText) sheet.findViewById(R.id.transparent_edit)).setText(" 团购达人阿明 ");
        sheet.findViewById(R.id.transparent_edit_sure).performClick();
        Backend.await(sheet::isFinishing);
        // Hands the sheet's result back to the profile by hand, since these activities are not
        // linked by a running task.
        shadowOf(profile).receiveResult(edit.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        assertEquals("团购达人阿明", text(profile, R.id.ll_change_name_tv));

        // back on the mine tab, member/index brings the saved name
        profile.finish();
        main.pause().stop().restart().start().resume();
        Backend.await(() -> text(tab, R.id.user_name).equals("团购达人阿明"));
    }

    @Test
    public void logoutReturnsTheTabToSignedOut() throws Exception {
        Backend.start();
        View tab = signedInTab();
        tab.findViewById(R.id.mine_exit).performClick();
        // Logout asks for confirmation in a popup, and the confirm button is found through the
        // application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.main_msg_sure).performClick();
        assertEquals("未登录", text(tab, R.id.user_name));
        assertEquals(View.GONE, tab.findViewById(R.id.mine_exit).getVisibility());
        assertFalse(LoginState.getInstance().isLogin(main.get()));
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.mine_order_all).performClick();
        // Idling lets the click debounce accept taps again; while signed out, the orders entry
        // leads to sign-in.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
