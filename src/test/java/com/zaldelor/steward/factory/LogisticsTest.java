/*
 * Drives the logistics worker's screens through a signed-in MainActivity against the test server,
 * whose records each test seeds or reads back. Every test signs in with LOGISTICS and PASSWORD. It
 * then takes the tab fragment that is showing, reads the list on the pager's current page through
 * TransferTest.page, and polls with waitFor, because server replies arrive on their own schedule.
 * Scans go through FactoryBagTest.scanned. Results are checked on screen (rows, the summary
 * counts, toasts) and in server records such as batchIns, garments, orders and batchOuts. The
 * history test edits records before signing in, so the first fetch already loads known rows.
 */
package com.zaldelor.steward.factory;

import static com.zaldelor.steward.factory.FactoryBagTest.refresh;
import static com.zaldelor.steward.factory.FactoryBagTest.scanned;
import static com.zaldelor.steward.factory.FactoryBagTest.shows;
import static com.zaldelor.steward.factory.TransferTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.chat.ChatActivity;
import com.zaldelor.steward.ui.chat.helper.WsManager;
import com.zaldelor.steward.ui.logistics.EnterFactoryTabFragment;
import com.zaldelor.steward.ui.logistics.HistoryLogisticsOrderActivity;
import com.zaldelor.steward.ui.logistics.LeverFactoryTabFragment;
import com.zaldelor.steward.ui.logistics.LogisticsScanCodeActivity;
import com.zaldelor.steward.ui.me.SettingActivity;
import com.zaldelor.steward.util.MyDateUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The logistics worker's tabs: garments to carry into and out of the factory, the scans, the history. */
public class LogisticsTest extends StewardTest {
    /**
     * The phone number of the logistics account; StartAndSignInTest checks that this number gets
     * the 入厂, 出厂 and 我的 tabs.
     */
    static final String LOGISTICS = "13800000013";

    @Test
    public void waitingToEnterByBagOrderGarment() {
        MainActivity main = signIn(LOGISTICS, PASSWORD);
        // No tab is clicked first, so the test expects the enter-factory tab to be the one shown
        // right after sign-in for this role.
        EnterFactoryTabFragment tab = showing(main, EnterFactoryTabFragment.class);
        assertTrue(texts(main).contains("入厂扫码"));
        // Both checks sit in one waitFor, so it passes only once the bag row and its count line
        // have loaded together: 3 is 2 garments plus 1 attachment.
        waitFor(() -> shows(page(tab, R.id._viewpager), "RK0001") && shows(page(tab, R.id._viewpager), "3 (衣物2件, 附件1件)"));
        // Switching sub-tabs changes the pager's current item, so page(...) is looked up again
        // inside each lambda instead of being held in a variable.
        click(main.findViewById(R.id.f_dingdan_rl));
        waitFor(() -> shows(page(tab, R.id._viewpager), "XY202501010006"));
        // Checked right after the wait: the other order number must not appear among the orders
        // waiting to enter.
        assertFalse(shows(page(tab, R.id._viewpager), "XY202501020101"));
        click(main.findViewById(R.id.f_yiwu_rl));
        waitFor(() -> shows(page(tab, R.id._viewpager), "100601") && shows(page(tab, R.id._viewpager), "羽绒服"));

        // Both the search box and the toolbar's right text must open the scan screen in enter
        // mode; the extra defaults to false, so a missing flag fails the check.
        click(main.findViewById(R.id.include_search_input));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(LogisticsScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("isEnterFactory", false));
        // getNextStartedActivity consumes each recorded launch, so this second call sees only the
        // intent from the toolbar click.
        click(main.findViewById(R.id.toolbar_right_text));
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("isEnterFactory", false));
    }

    @Test
    public void scanIntoFactoryCountsAndClear() {
        MainActivity main = signIn(LOGISTICS, PASSWORD);
        // The scan button on the main screen starts LogisticsScanCodeActivity, and next returns
        // that started activity.
        click(main.findViewById(R.id.include_search_scan));
        LogisticsScanCodeActivity a = next(main);
        RecyclerView list = a.findViewById(R.id.scan_lrecycler);
        assertTrue(texts(a).contains("请扫码完成衣物入厂"));
        scanned(a, R.id.include_search_scan, "RK0001");
        // The summary reads bags / orders, then garments / attachments; after bag RK0001 it is 1
        // bag, 0 orders, 2 garments and 1 attachment.
        waitFor(() -> shows(list, "RK0001") && texts(a).contains("袋号1 / 订单0\n衣物2 / 附件1"));
        // The bag scan must change three server records: batch 1's status, garment 101's status
        // and order 101's statusVal.
        assertEquals(3, server.data().byId("batchIns", 1).get("status").getAsInt());
        assertEquals(1, server.data().byId("garments", 101).get("status").getAsInt());
        assertEquals(20, server.data().byId("orders", 101).get("statusVal").getAsInt());

        // The order number is typed rather than scanned. The main looper is idled for 1100 ms so
        // that work posted with a delay after typing can run before the wait.
        type(a, R.id.include_search_input, "XY202501010006");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The order adds 1 order and 1 garment to the totals: 订单0 becomes 订单1 and 衣物2 becomes 衣物3.
        waitFor(() -> shows(list, "XY202501010006") && texts(a).contains("袋号1 / 订单1\n衣物3 / 附件1"));
        assertEquals(1, server.data().byId("garments", 2).get("status").getAsInt());
        // The input must be empty once the typed number has been handled, so the next entry starts
        // from a blank box.
        assertEquals("", ((android.widget.TextView) a.findViewById(R.id.include_search_input)).getText().toString());

        // Scanning the same bag again is refused because the first scan changed its status; the
        // unknown code ZZ404 gets a not-found toast instead.
        scanned(a, R.id.include_search_scan, "RK0001");
        waitFor(() -> "袋号RK0001当前状态不能入厂".equals(ShadowToast.getTextOfLatestToast()));
        scanned(a, R.id.include_search_scan, "ZZ404");
        waitFor(() -> "未找到ZZ404对应的袋号、订单或衣物".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing asks for confirmation. Only after the dialog's sure button are the rows gone,
        // all four counts back at zero and no passLogs record left on the server.
        click(a.findViewById(R.id.scan_clear));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure));
        waitFor(() -> !shows(list, "RK0001") && texts(a).contains("袋号0 / 订单0\n衣物0 / 附件0"));
        assertTrue(server.data().where("passLogs", l -> true).isEmpty());
    }

    @Test
    public void leavingFactoryListsAndScanOut() {
        MainActivity main = signIn(LOGISTICS, PASSWORD);
        click(main.findViewById(R.id.tab_chuchang));
        LeverFactoryTabFragment tab = showing(main, LeverFactoryTabFragment.class);
        // Both out bags, CK0001 and CK0002, are waiting on the first page of the leaving tab.
        waitFor(() -> shows(page(tab, R.id.f_lever_viewpager), "CK0001") && shows(page(tab, R.id.f_lever_viewpager), "CK0002"));
        click(main.findViewById(R.id.f_lever_dingdan_rl));
        waitFor(() -> shows(page(tab, R.id.f_lever_viewpager), "XY202501010007"));
        click(main.findViewById(R.id.f_lever_yiwu_rl));
        // The garment page's list is kept in a variable so that the same RecyclerView can be
        // refreshed and checked again after the scan-out.
        RecyclerView garments = page(tab, R.id.f_lever_viewpager);
        waitFor(() -> shows(garments, "100701"));

        // The lookup goes through the leaving tab's own view, so it finds this tab's toolbar
        // button rather than the one on the enter tab that the activity also holds.
        click(tab.getView().findViewById(R.id.toolbar_right_text));
        LogisticsScanCodeActivity a = next(main);
        assertTrue(texts(a).contains("请扫码完成衣物出厂"));
        // RK0001 is an entering bag, so the exit screen rejects it with a toast before the real
        // out bag is scanned.
        scanned(a, R.id.include_search_scan, "RK0001");
        waitFor(() -> "袋号RK0001不是出厂袋".equals(ShadowToast.getTextOfLatestToast()));
        scanned(a, R.id.include_search_scan, "CK0001");
        waitFor(() -> shows(a.findViewById(R.id.scan_lrecycler), "CK0001") && texts(a).contains("袋号1 / 订单0\n衣物1 / 附件0"));
        // Scanning out CK0001 must update the server: batch 1 gets status 1 and garment 3 gets
        // status 2.
        assertEquals(1, server.data().byId("batchOuts", 1).get("status").getAsInt());
        assertEquals(2, server.data().byId("garments", 3).get("status").getAsInt());
        // Closing the scan screen and refreshing the held list makes it load again; garment 100701
        // is then gone from the leaving list.
        a.finish();
        refresh(garments);
        waitFor(() -> !shows(garments, "100701"));
    }

    @Test
    public void historyAndMeTab() throws InterruptedException {
        // Records are changed before sign-in so the history screens load them on their first
        // fetch. Entering batch 1 is marked arrived and given worker 5, out batch 2 is completed,
        // and out batch 1 is completed but belongs to worker 99, so it must not appear.
        server.data().byId("batchIns", 1).addProperty("status", 3);
        server.data().byId("batchIns", 1).addProperty("logisticsWorkId", 5); // carried by this worker (周物流)
        server.data().byId("batchOuts", 2).addProperty("status", 2);
        server.data().byId("batchOuts", 1).addProperty("status", 2); // another worker's
        server.data().byId("batchOuts", 1).addProperty("logisticsWorkId", 99);
        // Order 102 gets a take time and a reach time so that the by-order history can show both.
        server.data().byId("orders", 102).addProperty("takeTime", 1736000000000L); // carried out by this worker
        server.data().byId("orders", 102).addProperty("reachTime", 1736100000000L);
        MainActivity main = signIn(LOGISTICS, PASSWORD);
        click(main.findViewById(R.id.tab_me));
        assertTrue(texts(main).contains(main.getString(R.string.logistics_personnel)));
        // The server message is sent only after the chat socket reports open, and the 300 ms sleep
        // adds a margin after that.
        waitFor(() -> WsManager.getInstance().getWs() != null && WsManager.getInstance().getWs().isOpen());
        Thread.sleep(300);
        // A service message to worker 5 must show on the me tab as one new message.
        server.sendAsService(5, "今天几点取件？");
        waitFor(() -> texts(main).contains("1条新消息"));
        // Each getNextStartedActivity call consumes one launch, so the chat check and the settings
        // check each see only their own click.
        click(main.findViewById(R.id.me_chat_rl));
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.me_set_rl));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.me_lishi_rl));
        // Page 0 of the history lists arrived bags, and it shows the 已到厂 label.
        HistoryLogisticsOrderActivity history = next(main);
        assertTrue(texts(history).contains("已到厂"));
        waitFor(() -> shows(list(history, 0), "RK0001"));
        // On the sent page CK0002, this worker's batch, shows, while CK0001, worker 99's batch,
        // must not.
        click(history.findViewById(R.id.h_order_yisong_rl));
        waitFor(() -> shows(list(history, 1), "CK0002"));
        assertFalse(shows(list(history, 1), "CK0001"));
        // Scanning on the history screen is expected only to fill the search input with the code.
        scanned(history, R.id.include_search_scan, "CK0002");
        assertEquals("CK0002", ((TextView) history.findViewById(R.id.include_search_input)).getText().toString());

        // the same tab by order: reached the store, then taken
        click(history.findViewById(R.id.title));
        // The title opens a popup; clicking its row at index 1 switches the sent page to orders.
        // The row is looked up through the latest popup window's RecyclerView.
        click(rowAt(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view), 1));
        waitFor(() -> shows(list(history, 1), "XY202501020102"));
        // The expected text is built with MyDateUtils.formatDataTime on the seeded timestamps, so
        // the test and the row format them the same way.
        assertTrue(shows(list(history, 1), "到店时间 " + MyDateUtils.formatDataTime(1736100000000L)));
        assertTrue(shows(list(history, 1), "提取时间 " + MyDateUtils.formatDataTime(1736000000000L)));
    }

    /**
     * Looks up a history page by its position among the activity's fragments; the tests use 0 for
     * the arrived page and 1 for the sent page, each holding a history_order_lrecycler.
     */
    private static RecyclerView list(HistoryLogisticsOrderActivity a, int page) {
        return a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.history_order_lrecycler);
    }
}
