/*
 * Tests the courier's home tab and the tabs next to it: duty switching, the paged waiting-order
 * list, accepting an order, badge counts and messages, all against the test server's data. The
 * public static helpers are shared. page clicks a bottom tab and returns the first fragment of the
 * wanted class. row polls until the adapter has enough items and then scrolls the list to that
 * row. items counts through LRecyclerViewAdapter's inner adapter, so rows the wrapper adds are not
 * counted. courier() and order(id) read server records again on each call to check what each
 * action changed.
 */
package com.zaldelor.steward.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.home.HomeJieDanFragment;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.home.MessageDetailsActivity;
import com.zaldelor.steward.ui.home.MyMessageActivity;
import com.zaldelor.steward.ui.me.MeFragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.zaldelor.steward.dialog.OrderReceivDialogFragment;
import com.zaldelor.steward.ui.takeSend.TakeSendFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the home tab: duty, waiting orders, accepting, badges. */
public class HomeTest extends StewardTest {

    /**
     * The click comes first so that the tab's fragment exists before the search. The first
     * fragment of the class is returned, and the cast is safe because isInstance has passed.
     */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F page(MainActivity main, int tab, Class<F> type) {
        click(main.findViewById(tab));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        // If no fragment of the class exists, the test fails with the class's simple name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list laid out tall enough for all its rows; row i (data index) once it is there. */
    public static View row(RecyclerView list, int i) {
        // waitFor keeps retrying while the lambda returns null. For i = 0 it waits until at least
        // one item is loaded; the row is then asked for at position i + 1, one past its data
        // index.
        return waitFor(() -> {
            if (items(list) <= i) return null;
            return scrolledTo(list, i + 1);
        });
    }

    public static int items(RecyclerView list) {
        // Counts the inner adapter's items, so rows added by the LRecyclerViewAdapter wrapper are
        // not included.
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private JsonObject courier() {
        // Worker 1 is the record this test treats as the COURIER account. It is read again on each
        // call so that server-side changes are seen.
        return server.data().byId("workers", 1);
    }

    @Test
    public void restFromMeTabAndBackOnDuty() {
        MainActivity main = signIn(COURIER, PASSWORD);
        // The home view is kept while other tabs are opened, so later checks read the same view
        // after switching back.
        View home = page(main, R.id.tab_jiedan, HomeJieDanFragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.wait_order_layout).getVisibility());
        View me = page(main, R.id.tab_me, MeFragment.class).getView();
        // The me tab loads the duty state from the server before the switch is used.
        waitFor(() -> "上班中".equals(text(me, R.id.work_state_tv)));
        // Flipping the switch must set isRest to 1 on the server and show resting everywhere: the
        // home tab shows woke_layout, hides the waiting list and hides the tab badge.
        click(me.findViewById(R.id.work_switch));
        waitFor(() -> courier().get("isRest").getAsInt() == 1);
        waitFor(() -> "休息中".equals(text(me, R.id.work_state_tv)));
        assertEquals("已休息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.woke_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.wait_order_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_jiedan_unread).getVisibility());

        // page is called again to switch back to the home tab before start_work_btn is clicked.
        click(page(main, R.id.tab_jiedan, HomeJieDanFragment.class).getView().findViewById(R.id.start_work_btn));
        waitFor(() -> home.findViewById(R.id.wait_order_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, courier().get("isRest").getAsInt());
        assertEquals(View.GONE, home.findViewById(R.id.woke_layout).getVisibility());
        // Back on duty, the waiting list loads its 2 seeded orders again.
        waitFor(() -> items(home.findViewById(R.id.lrecycler_view)) == 2);
        assertEquals("上班中", text(me, R.id.work_state_tv));
    }

    @Test
    public void startsWhenTheServerHasNoVersionRecord() {
        // With the version record removed, sign-in and the waiting list must still work.
        server.data().list("versions").remove(server.data().first("versions", "appName", "示例应用"));
        MainActivity main = signIn(COURIER, PASSWORD);
        View home = page(main, R.id.tab_jiedan, HomeJieDanFragment.class).getView();
        waitFor(() -> items(home.findViewById(R.id.lrecycler_view)) == 2);
    }

    @Test
    public void waitingOrdersPageAndOpenDetail() {
        // 21 copies of order 2, each with its own order number and a rising createTime, join the 2
        // seeded waiting orders for 23 in all. The first load holds 20, so the last 3 arrive only
        // on the next page.
        for (int i = 0; i < 21; i++) {
            JsonObject o = server.data().byId("orders", 2).deepCopy();
            o.addProperty("orderNo", "XY2025999" + (100 + i));
            o.addProperty("createTime", 1700000000000L + i);
            server.data().add("orders", o);
        }
        MainActivity main = signIn(COURIER, PASSWORD);
        View home = page(main, R.id.tab_jiedan, HomeJieDanFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.lrecycler_view);
        View first = row(list, 0);
        assertEquals(20, items(list));
        // The first item must still be XY202501010002, not one of the copies.
        assertEquals("XY202501010002", ((com.zaldelor.steward.bean.WaitingOrderBean.ListBean)
                ((com.zaldelor.steward.base.BaseListAdapter<?>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getItem(0)).getOrderNo());
        assertEquals("取件时间 2030-01-01 14:00-16:00", text(first, R.id.takeDate));
        // Measuring and laying out at 1080 by 1920 gives the list a real size. Scrolling by 100000
        // then reaches its end, which the test expects to load the next page, taking the count
        // from 20 to 23.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 100000);
        waitFor(() -> items(list) == 23);

        click(row(list, 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderdetailFragment_A.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order's id as a String extra.
        assertEquals("2", detail.getStringExtra("orderId"));
    }

    @Test
    public void acceptOrderAndRefusalWhenTaken() {
        MainActivity main = signIn(COURIER, PASSWORD);
        HomeJieDanFragment home = page(main, R.id.tab_jiedan, HomeJieDanFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.lrecycler_view);
        // Accepting the first row must show OrderReceivDialogFragment, tagged with its class name,
        // in the home fragment's child manager; waitFor polls until it is there.
        click(row(list, 0).findViewById(R.id.sb_order_btn));
        DialogFragment dialog = waitFor(() -> (DialogFragment) home.getChildFragmentManager()
                .findFragmentByTag(OrderReceivDialogFragment.class.getName()));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.look_btn).getVisibility());
        assertEquals("接单成功", text(dialog.getView(), R.id.text_state));
        // The server must give order 2 statusVal 3 and takeWorkId 1, and the waiting list drops
        // from 2 rows to 1.
        assertEquals(3, order(2).get("statusVal").getAsInt());
        assertEquals(1, order(2).get("takeWorkId").getAsInt());
        waitFor(() -> items(list) == 1);
        click(dialog.getView().findViewById(R.id.close_btn));
        View takeSend = page(main, R.id.tab_qusong, TakeSendFragment.class).getView();
        // Pickups were 3 + 1 = 4, so the accepted order makes 5. The home badge drops from waiting
        // 2 + chat 1 = 3 to 1 + 1 = 2.
        waitFor(() -> "5".equals(text(takeSend, R.id.tv_take_count)));
        assertEquals("2", text(main.findViewById(R.id.tab_jiedan).getRootView(), R.id.tv_jiedan_unread));

        // another courier takes order 1 before this one does
        order(1).addProperty("takeWorkId", 7);
        // The server record changes after the list has loaded, so the row still offers order 1.
        // Accepting it must show the already-taken text with look_btn hidden, and takeWorkId stays
        // 7.
        order(1).addProperty("statusVal", 3);
        click(row(list, 0).findViewById(R.id.sb_order_btn));
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag(OrderReceivDialogFragment.class.getName()) != null
                && "该订单已被接单".equals(text(home.getChildFragmentManager().findFragmentByTag(
                OrderReceivDialogFragment.class.getName()).getView(), R.id.text_state)));
        View refused = home.getChildFragmentManager().findFragmentByTag(OrderReceivDialogFragment.class.getName()).getView();
        assertEquals(View.INVISIBLE, refused.findViewById(R.id.look_btn).getVisibility());
        assertEquals(7, order(1).get("takeWorkId").getAsInt());
    }

    @Test
    public void tabAndLauncherBadgesFollowTheCounts() {
        // a home screen that takes badge broadcasts, as ShortcutBadger looks for one
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers a home activity with the MAIN, HOME and DEFAULT filter and a receiver for
        // BADGE_COUNT_UPDATE, so that the badge broadcast has a launcher to go to.
        ComponentName home = new ComponentName("launcher.test", "launcher.test.Home");
        pm.addActivityIfNotPresent(home);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_HOME);
        main.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(home, main);
        ComponentName badge = new ComponentName("launcher.test", "launcher.test.Badge");
        pm.addReceiverIfNotPresent(badge);
        pm.addIntentFilterForReceiver(badge, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        verifyBadges(signIn(COURIER, PASSWORD));
    }

    private void verifyBadges(MainActivity main) {
        // waiting 2 + chat unread 1; pickup 3+1, delivery 2+2 (+ store 0); chat unread 1
        waitFor(() -> "3".equals(text(main.getWindow().getDecorView(), R.id.tv_jiedan_unread)));
        View bar = main.getWindow().getDecorView();
        assertEquals("8", text(bar, R.id.tv_qusong_unread));
        assertEquals(View.GONE, bar.findViewById(R.id.tv_gongneng_unread).getVisibility());
        assertEquals("1", text(bar, R.id.tv_me_unread));
        Intent launcher = null;
        // The loop keeps the last matching broadcast, so the count reflects the latest update. If
        // none was sent, launcher stays null and the next line fails.
        for (Intent i : shadowOf(main.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) launcher = i;
        }
        assertEquals(3, launcher.getIntExtra("badge_count", -1));

        // a new chat message moves the counts
        server.sendAsService(1, "请确认取件时间");
        // One more chat message raises the me badge from 1 to 2 and the home badge from 3 to 4.
        waitFor(() -> "2".equals(text(bar, R.id.tv_me_unread)));
        assertEquals("4", text(bar, R.id.tv_jiedan_unread));
    }

    @Test
    public void readMessagesOpenOneAndMarkAllRead() {
        MainActivity main = signIn(COURIER, PASSWORD);
        click(page(main, R.id.tab_jiedan, HomeJieDanFragment.class).getView().findViewById(R.id.right_message_img));
        MyMessageActivity messages = next(main);
        RecyclerView list = messages.findViewById(R.id.msg_recycler);
        // There are three messages; the one at index 2 is already read, so its dot is invisible.
        assertEquals("新订单提醒", text(row(list, 0), R.id.title));
        assertEquals(3, items(list));
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.isRead).getVisibility());

        // Message 1 is an order reminder. It must open the detail for order 1 and mark record 1
        // read on the server.
        click(row(list, 0));
        Intent detail = waitFor(() -> shadowOf(messages).getNextStartedActivity());
        assertEquals(OrderdetailFragment_A.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("orderId"));
        waitFor(() -> server.data().byId("pushMsgs", 1).get("isRead").getAsInt() == 1);

        // Message 2 opens MessageDetailsActivity with its text and is marked read.
        click(row(list, 1));
        MessageDetailsActivity one = next(messages);
        assertTrue(texts(one).contains("春节期间服务时间调整为9:00-18:00。"));
        waitFor(() -> server.data().byId("pushMsgs", 2).get("isRead").getAsInt() == 1);

        // Record 2 is set back to unread on the server before mark-all runs, so the wait shows
        // mark-all itself setting it read and the row's dot updating. Record 4 must stay unread
        // afterwards.
        server.data().byId("pushMsgs", 2).addProperty("isRead", 0);
        click(messages.findViewById(R.id.toolbar_right_text));
        waitFor(() -> server.data().byId("pushMsgs", 2).get("isRead").getAsInt() == 1);
        waitFor(() -> row(list, 1).findViewById(R.id.isRead).getVisibility() == View.INVISIBLE);
        assertEquals(0, server.data().byId("pushMsgs", 4).get("isRead").getAsInt());
    }

    private JsonObject order(int id) {
        // Read again on each call, so the current server state is seen.
        return server.data().byId("orders", id);
    }
}
