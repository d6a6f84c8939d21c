/*
 * Tests the courier's pickup and delivery tab and supplies the helpers that CupboardTest and
 * SendPieceTest import statically. tab opens the tab, row finds an order's row, scan answers the
 * QR scanner, confirm accepts the common dialog, and several small methods read server records.
 * row, filled and waybill poll through waitFor, so callers can use them right after a tap that
 * starts a server round trip. Tests edit the server's order records first when a case needs it,
 * then sign in, act on rows, and check both the views and the stored status.
 */
package com.zaldelor.steward.takesend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.Start;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.server.StewardServer;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.dialog.AddWaybillNumberDialogFragment;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.address.AddresMapDetailsActivity;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.scan.ScanQRcodeActivity;
import com.zaldelor.steward.ui.takeSend.TakeGuoQiActivity;
import com.zaldelor.steward.ui.takeSend.TakePartActivity;
import com.zaldelor.steward.ui.takeSend.TakeSendFragment;
import com.zaldelor.steward.ui.takeSend.TakeZiSongActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The courier's pickup and delivery tab ("取送") and the pickup screens it opens. */
public class TakeSendTest extends StewardTest {

    /**
     * Taps the tab first so its fragment exists, then returns the first TakeSendFragment the
     * activity holds, or fails with an AssertionError.
     */
    static TakeSendFragment tab(MainActivity main) {
        click(main.findViewById(R.id.tab_qusong));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TakeSendFragment) return (TakeSendFragment) f;
        }
        throw new AssertionError("no 取送 tab");
    }

    /** The row of order id in list, scrolled into view, once the list holds it; null when gone. */
    public static View row(RecyclerView list, int id, boolean wait) {
        // Each item is turned into JSON with Gson so its id can be read whatever the item's bean
        // type. An item without an id would throw here.
        java.util.function.Supplier<View> find = () -> {
            LRecyclerViewAdapter a = (LRecyclerViewAdapter) list.getAdapter();
            BaseListAdapter<?> inner = (BaseListAdapter<?>) a.getInnerAdapter();
            for (int i = 0; i < inner.getItemCount(); i++) {
                JsonObject item = new Gson().toJsonTree(inner.getItem(i)).getAsJsonObject();
                if (item.get("id").getAsInt() == id) {
                    // The adapter position is the first content position plus the item index. With
                    // a refresh header at 0 and one header view at 1, first is 2, so item 0 sits
                    // at position 2.
                    int first = 0; // the rows follow the refresh header and the list's own header views
                    while (!a.isContentPosition(first)) first++;
                    return scrolledTo(list, first + i);
                }
            }
            return null;
        };
        // With wait true, the search is polled until it finds the row. With wait false, it runs
        // once, so null means the order is not in the list right now.
        return wait ? waitFor(find) : find.get();
    }

    /** The texts of all the list's rows, laid out tall enough for all of them (as a user scrolls through it). */
    static String allRows(RecyclerView list) {
        // Exact measure and layout at 1080 by 30000 pixels lets the RecyclerView lay out every row
        // as a child, since visibleTexts only sees rows that have been laid out. A list taller
        // than 30000 pixels would still lose rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return Start.visibleTexts(list);
    }

    /** The list's header row (the take / send / locker / self-send tiles), scrolled back into view. */
    static View header(RecyclerView list) {
        // Position 1 is the first position after the refresh header at 0.
        return rowAt(list, 1);
    }

    /** The text of view id under root, once it isn't empty. */
    static String filled(View root, int id) {
        // Returns null while the text is empty, so waitFor keeps polling until the view has been
        // filled.
        return waitFor(() -> text(root, id).isEmpty() ? null : text(root, id));
    }

    static JsonObject order(StewardServer t, int id) {
        return t.data().byId("orders", id);
    }

    static int st(StewardServer t, int id) {
        return order(t, id).get("statusVal").getAsInt();
    }

    /**
     * Throws when root has no view with this id or that view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Answers the scan screen that from started last with code, as ScanQRcodeActivity does. */
    static void scan(Activity from, String code) {
        // Checks that the last started activity is the scanner, then delivers RESULT_OK with the
        // code in the param1 extra, as the screens read a scan result.
        Intent scan = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(ScanQRcodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(from).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("param1", code));
        waitFor(() -> true);
    }

    static AddWaybillNumberDialogFragment waybill(FragmentManager fm) {
        // The dialog is looked up by its class name used as the fragment tag, in the manager the
        // caller passes (the tab's child manager in these tests).
        return waitFor(() -> (AddWaybillNumberDialogFragment) fm.findFragmentByTag(AddWaybillNumberDialogFragment.class.getName()));
    }

    static void confirm(String question) {
        // Fails unless the latest dialog shows the expected question, so a tap never confirms a
        // different dialog.
        assertTrue(Start.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(question));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure));
    }

    static void pull(RecyclerView list) {
        // Builds a downward drag on the list: down at y=100, eight moves from y=200 to 900 stamped
        // t+20 to t+90 ms, and up at t+100. This triggers the list's pull-to-refresh.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 200; y <= 900; y += 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 900, 0));
    }

    @Test
    public void myOrdersWithHeaderCounts() {
        MainActivity main = signIn(COURIER, PASSWORD);
        View tab = tab(main).getView();
        RecyclerView list = tab.findViewById(R.id.my_lrecycler_view);
        // Waiting for order 3's row means the list and header have loaded before the counts are
        // read.
        row(list, 3, true);
        // take: 3 to pick up + 1 not handed in; send: 2 to take + 2 delivering; locker 1; self-send 0
        View tiles = header(list);
        assertEquals("4 4 1 0", text(tiles, R.id.tv_take_count) + " " + text(tiles, R.id.tv_send_count) + " "
                + text(tiles, R.id.tv_guizi_count) + " " + text(tiles, R.id.tv_store_count));
        // The list holds 8 orders, and allRows is needed because the screen alone does not show
        // all their buttons.
        assertEquals(8, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
        String shown = allRows(list);
        assertTrue(shown, shown.contains("录运单号") && shown.contains("接收") && shown.contains("签收") && shown.contains("收款"));
        // Order 1 is not listed until the server assigns it (takeWorkId 1, status 3); a pull
        // refresh then brings it in.
        assertTrue(row(list, 1, false) == null);

        order(server, 1).addProperty("takeWorkId", 1);
        order(server, 1).addProperty("statusVal", 3);
        pull(list);
        row(list, 1, true);
    }

    @Test
    public void pickupWithoutTimeStillShowsAndMapsItsAddress() {
        // Without takeDate, the row hides its ll_one block but still shows the full address, and
        // tapping the address opens the map screen.
        order(server, 3).remove("takeDate");
        MainActivity main = signIn(COURIER, PASSWORD);
        View row = row(tab(main).getView().findViewById(R.id.my_lrecycler_view), 3, true);
        assertEquals(View.GONE, row.findViewById(R.id.ll_one).getVisibility());
        assertEquals("浙江省杭州市拱墅区湖墅南路18号1单元101", text(row, R.id.tv_take_send_address));
        click(row.findViewById(R.id.take_send_address_rl));
        assertEquals(AddresMapDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowActionsByButton() {
        MainActivity main = signIn(COURIER, PASSWORD);
        TakeSendFragment tab = tab(main);
        RecyclerView list = tab.getView().findViewById(R.id.my_lrecycler_view);
        // 录运单号, typed
        click(row(list, 3, true).findViewById(R.id.state_button));
        AddWaybillNumberDialogFragment dialog = waybill(tab.getChildFragmentManager());
        ((TextView) dialog.getView().findViewById(R.id.edit_text)).setText("SF1001");
        click(dialog.getView().findViewById(R.id.sure_btn));
        // Entering a waybill number moves order 3 to status 5. The dialog then shows the stored
        // number, and the row's state changes to 未交件.
        waitFor(() -> st(server, 3) == 5);
        assertEquals("SF1001", order(server, 3).get("transNo").getAsString());
        assertEquals("运单号：SF1001", filled(dialog.getView(), R.id.txt_waybill_no));
        waitFor(() -> "未交件".equals(text(row(list, 3, true), R.id.tv_goods_state)));
        click(dialog.getView().findViewById(R.id.close_btn));
        // 录运单号, scanned
        click(row(list, 4, true).findViewById(R.id.state_button));
        AddWaybillNumberDialogFragment scanned = waybill(tab.getChildFragmentManager());
        click(scanned.getView().findViewById(R.id.sweep_btn));
        // The scanner is started from main, so the scan result goes back through the activity and
        // into the dialog's edit_text.
        scan(main, "SF2002");
        assertEquals("SF2002", text(scanned.getView(), R.id.edit_text));
        click(scanned.getView().findViewById(R.id.sure_btn));
        waitFor(() -> order(server, 4).has("transNo") && st(server, 4) == 5);
        click(scanned.getView().findViewById(R.id.close_btn));
        // 接收: take a delivery out
        click(row(list, 8, true).findViewById(R.id.state_button));
        // The same state_button takes out a delivery: order 8 goes to status 41.
        waitFor(() -> st(server, 8) == 41 && "未送件".equals(text(row(list, 8, true), R.id.tv_goods_state)));
        // 签收 after confirming; the send tile drops from 4 to 3
        click(row(list, 10, true).findViewById(R.id.state_button));
        confirm("确定签收吗？");
        waitFor(() -> st(server, 10) == 50 && row(list, 10, false) == null && "3".equals(text(header(list), R.id.tv_send_count)));
        // 收款 opens the order's detail
        shadowOf(main).getNextStartedActivity();
        click(row(list, 9, true).findViewById(R.id.state_button));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderdetailFragment_A.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("orderId"));
    }

    @Test
    public void waybillRefusals() {
        // Order 5 already uses SF1001, so entering it for order 3 is refused with the server's
        // message.
        order(server, 5).addProperty("transNo", "SF1001");
        MainActivity main = signIn(COURIER, PASSWORD);
        TakeSendFragment tab = tab(main);
        click(row(tab.getView().findViewById(R.id.my_lrecycler_view), 3, true).findViewById(R.id.state_button));
        View dialog = waybill(tab.getChildFragmentManager()).getView();
        click(dialog.findViewById(R.id.sure_btn)); // empty: nothing is sent
        ((TextView) dialog.findViewById(R.id.edit_text)).setText("SF1001");
        click(dialog.findViewById(R.id.sure_btn));
        assertEquals("SF1001已被其他订单使用", filled(dialog, R.id.txt_error));
        // Neither refusal changes order 3: it keeps status 3 and gets no transNo.
        assertEquals(3, st(server, 3));
        assertFalse(order(server, 3).has("transNo"));
    }

    @Test
    public void pickupTabsWithCounts() {
        MainActivity main = signIn(COURIER, PASSWORD);
        TakeSendFragment tab = tab(main);
        waitFor(() -> "4".equals(text(tab.getView(), R.id.tv_take_count)));
        click(tab.getView().findViewById(R.id.fl_take_piece));
        TakePartActivity part = next(main);
        // The first page lists only the 3 orders still to pick up; order 5, the one counted under
        // 未交件, is not among them.
        waitFor(() -> texts(part).contains("未取件(3)") && texts(part).contains("未交件(1)"));
        Fragment notTake = part.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = notTake.getView().findViewById(R.id.my_lrecycler_view);
        assertTrue(row(list, 13, true) != null && row(list, 5, false) == null);
        click(row(list, 13, true).findViewById(R.id.sb_add_waybill));
        View dialog = waybill(notTake.getChildFragmentManager()).getView();
        ((TextView) dialog.findViewById(R.id.edit_text)).setText("YT3003");
        click(dialog.findViewById(R.id.sure_btn));
        // Once a waybill number is saved, order 13 leaves the list and the page's count drops from
        // 3 to 2.
        waitFor(() -> row(list, 13, false) == null && texts(part).contains("未取件(2)"));
        assertEquals(5, st(server, 13));
    }

    @Test
    public void overduePickupsOnly() {
        MainActivity main = signIn(COURIER, PASSWORD);
        TakeSendFragment tab = tab(main);
        click(tab.getView().findViewById(R.id.fl_take_piece));
        TakePartActivity part = next(main);
        click(part.findViewById(R.id.toolbar_right_text));
        TakeGuoQiActivity overdue = next(part);
        RecyclerView list = overdue.findViewById(R.id.my_lrecycler_view);
        row(list, 4, true); // due 2025-01-01; orders 3 and 13 are due in 2030
        // Only order 4 is listed, since orders 3 and 13 are not yet due.
        assertEquals(1, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
    }

    @Test
    public void selfSendOrders() {
        // Orders 1 and 2 are switched to takeMode 1, and only order 2 gets a waybill number.
        for (int id : new int[]{1, 2}) order(server, id).addProperty("takeMode", 1);
        order(server, 2).addProperty("transNo", "ZT0002");
        MainActivity main = signIn(COURIER, PASSWORD);
        TakeSendFragment tab = tab(main);
        waitFor(() -> "1".equals(text(tab.getView(), R.id.tv_store_count))); // without a waybill number, as the list
        click(tab.getView().findViewById(R.id.fl_store_piece));
        TakeZiSongActivity all = next(main);
        RecyclerView list = all.findViewById(R.id.my_lrecycler_view);
        row(list, 1, true); // without a waybill number only
        assertTrue(row(list, 2, false) == null);
        click(all.findViewById(R.id.toolbar_right_text));
        // The toolbar opens a second TakeZiSongActivity that lists the self-send orders that
        // already have a waybill number.
        TakeZiSongActivity withNo = next(all);
        assertTrue(texts(withNo).contains("已录运单号"));
        RecyclerView noList = withNo.findViewById(R.id.my_lrecycler_view);
        row(noList, 2, true);
        assertTrue(row(noList, 1, false) == null);
        // An order that already has a waybill number shows no add-waybill button.
        assertEquals(View.GONE, row(noList, 2, false).findViewById(R.id.sb_add_waybill).getVisibility());
    }

}
