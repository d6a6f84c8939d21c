/*
 * Exercises the delivery screen reached from the send tile. Its first page lists orders still to
 * be taken out of the store, its second lists those being delivered, and a toolbar action opens a
 * receive-by-scan screen. open waits for the tile's count before tapping, and page picks a page's
 * list by its fragment index. Tests act through row buttons and the confirm dialog helper from
 * TakeSendTest, then check the order's status and fields on the server.
 */
package com.zaldelor.steward.takesend;

import static com.zaldelor.steward.takesend.TakeSendTest.confirm;
import static com.zaldelor.steward.takesend.TakeSendTest.order;
import static com.zaldelor.steward.takesend.TakeSendTest.row;
import static com.zaldelor.steward.takesend.TakeSendTest.st;
import static com.zaldelor.steward.takesend.TakeSendTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.takeSend.SendPieceActivity;
import com.zaldelor.steward.ui.takeSend.SendScanReceiveActivity;
import com.zaldelor.steward.ui.takeSend.TakeSendFragment;
import com.zaldelor.steward.ui.takeSend.cupboard.PayOrderFragment_A;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Deliveries (送件): taking orders out of the store, delivering them, and receiving them by scanning. */
public class SendPieceTest extends StewardTest {

    private SendPieceActivity open() {
        MainActivity main = signIn(COURIER, PASSWORD);
        TakeSendFragment tab = tab(main);
        // A send count of 4 shows the tab's data has arrived; tapping before that could open the
        // screen while the tab is still loading.
        waitFor(() -> "4".equals(TakeSendTest.text(tab.getView(), R.id.tv_send_count)));
        click(tab.getView().findViewById(R.id.fl_delivery));
        return next(main);
    }

    /**
     * Relies on the fragment manager listing the pages in tab order: index 0 is the to-take page
     * and index 1 the delivering page.
     */
    private static RecyclerView page(SendPieceActivity a, int i) {
        return a.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.my_lrecycler_view);
    }

    @Test
    public void takeAndDeliver() {
        SendPieceActivity send = open();
        waitFor(() -> texts(send).contains("未取件(2)") && texts(send).contains("未送件(2)"));
        // Both lists are fetched once and reused; row keeps polling them as the server changes
        // what they hold.
        RecyclerView toTake = page(send, 0), toSign = page(send, 1);
        // take order 8 out: it moves to the second tab
        click(row(toTake, 8, true).findViewById(R.id.sb_receive));
        waitFor(() -> row(toTake, 8, false) == null && texts(send).contains("未取件(1)"));
        assertEquals(41, st(server, 8));
        row(toSign, 8, true);
        // paid: sign after confirming
        assertEquals("签收", TakeSendTest.text(row(toSign, 10, true), R.id.sb_receive));
        click(row(toSign, 10, true).findViewById(R.id.sb_receive));
        confirm("确定签收吗？");
        waitFor(() -> st(server, 10) == 50 && row(toSign, 10, false) == null);
        // unpaid: the payment screen opens with the order's pay info
        assertEquals("收款", TakeSendTest.text(row(toSign, 9, true), R.id.sb_receive));
        click(row(toSign, 9, true).findViewById(R.id.sb_receive));
        // The payment screen is PayOrderFragment_A started as an activity. It receives the order
        // id as the string "9" and the order info bean as a parcelable.
        Intent pay = waitFor(() -> shadowOf(send).getNextStartedActivity());
        assertEquals(PayOrderFragment_A.class.getName(), pay.getComponent().getClassName());
        assertEquals("9", pay.getStringExtra("orderId"));
        assertTrue(pay.getParcelableExtra("mOrderInfoBean") instanceof OrderInfoBean);
        // not delivering now: back to the store's list
        click(row(toSign, 8, true).findViewById(R.id.sb_qx));
        confirm("确定暂不送件吗？");
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Declining the delivery moves order 8 from status 41 back to 38 and removes its
        // sendWorkId.
        assertEquals(38, st(server, 8));
        assertFalse(order(server, 8).has("sendWorkId"));
    }

    @Test
    public void takenByAnotherCourier() {
        SendPieceActivity send = open();
        // The row is captured before the server assigns sendWorkId 7, so the button is still shown
        // even though the server will refuse the request.
        View row = row(page(send, 0), 14, true);
        order(server, 14).addProperty("sendWorkId", 7);
        click(row.findViewById(R.id.sb_receive));
        waitFor(() -> "该订单不能配送".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the other assignment in place.
        assertEquals(7, order(server, 14).get("sendWorkId").getAsInt());
    }

    @Test
    public void receiveByScanning() {
        SendPieceActivity send = open();
        click(send.findViewById(R.id.toolbar_right_text));
        SendScanReceiveActivity scan = next(send);
        waitFor(() -> texts(scan).contains("已接收0单") && texts(scan).contains("请扫码接收衣物"));
        type(scan, R.id.include_search_input, "XY202501010008");
        click(scan.findViewById(R.id.search_bt));
        waitFor(() -> texts(scan).contains("已接收1单"));
        // Receiving by typed number and receiving by scan have the same effect: each adds to the
        // received count and updates the order on the server (order 8 to status 41, order 14 to
        // sendWorkId 1).
        assertEquals(41, st(server, 8));
        click(scan.findViewById(R.id.include_search_scan));
        TakeSendTest.scan(scan, "XY202501010014");
        waitFor(() -> texts(scan).contains("已接收2单"));
        assertEquals(1, order(server, 14).get("sendWorkId").getAsInt());
        // an unknown number: the server's message, nothing added
        type(scan, R.id.include_search_input, "XY000");
        click(scan.findViewById(R.id.search_bt));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(scan).contains("已接收2单"));
        // clear the received list
        click(scan.findViewById(R.id.scan_clear));
        confirm("确定全部清空吗？");
        waitFor(() -> texts(scan).contains("已接收0单"));
        // Clearing also empties the server's oprLogs list, not only the list shown on screen.
        assertEquals(0, server.data().list("oprLogs").size());
    }
}
