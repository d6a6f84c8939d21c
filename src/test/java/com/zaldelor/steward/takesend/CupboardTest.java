/*
 * Drives the smart-locker screens end to end against the test server from StewardTest, whose box
 * and order records the tests read and edit directly. Each flow signs in, taps the locker tile on
 * the pickup-and-delivery tab, and answers the scan screen with a locker QR code; locker and
 * scanned chain those steps. Assertions check both the rendered views and the server's stored
 * records, so a tap is verified by the change it makes on the server. Some tests edit box or order
 * records before signing in or before a reload, and that changes what the screens load next.
 */
package com.zaldelor.steward.takesend;

import static com.zaldelor.steward.takesend.TakeSendTest.order;
import static com.zaldelor.steward.takesend.TakeSendTest.row;
import static com.zaldelor.steward.takesend.TakeSendTest.scan;
import static com.zaldelor.steward.takesend.TakeSendTest.st;
import static com.zaldelor.steward.takesend.TakeSendTest.tab;
import static com.zaldelor.steward.takesend.TakeSendTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardBackActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardBackFinshActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardBackOrderListActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardBackSearchActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardBackSuccessActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardMainActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardSendActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardZhiNengGuiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The smart locker (智柜): choosing it by its QR code, taking orders out, returning orders into its boxes. */
public class CupboardTest extends StewardTest {
    /**
     * The well-formed QR code the scanned flows answer with; its code parameter CB001 is the value
     * the finish screen later hands back as the cupboardCode extra.
     */
    private static final String QR = "https://lock.example/c?code=CB001";

    /**
     * Signs in with the given account and taps the locker tile on the tab found by tab; next(main)
     * is expected to return the CupboardMainActivity that this tap starts.
     */
    private CupboardMainActivity locker(String phone) {
        MainActivity main = signIn(phone, PASSWORD);
        click(tab(main).getView().findViewById(R.id.fl_guizi_piece));
        return next(main);
    }

    /**
     * Always signs in as COURIER. Waiting until the return count is non-empty means the locker
     * lookup for the scanned code has answered, so callers can read the counts at once.
     */
    private CupboardMainActivity scanned() {
        CupboardMainActivity locker = locker(COURIER);
        click(locker.findViewById(R.id.cupboard_scan));
        scan(locker, QR);
        waitFor(() -> text(locker.getWindow().getDecorView(), R.id.cupboard_back_count).length() > 0);
        return locker;
    }

    /**
     * The box record with this id in the server's boxes collection; tests read fields such as biz
     * and orderId from it, or set them before the app loads.
     */
    private JsonObject box(int id) {
        return server.data().byId("boxes", id);
    }

    private static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void chooseLockerByQrCode() {
        // The name is matched together with its trailing newline, and the address as its own text.
        CupboardMainActivity locker = scanned();
        assertTrue(texts(locker).contains("清泰街智能柜\n") && texts(locker).contains("清泰街100号门口"));
        // one order waits in box 02 to be taken; one order is to be returned into this locker
        assertEquals("1 1", shown(locker, R.id.cupboard_send_count) + " " + shown(locker, R.id.cupboard_back_count));
    }

    @Test
    public void wrongQrCodes() {
        // This flow taps right_scan rather than cupboard_scan, so both scan entry points lead to
        // the same scan screen.
        CupboardMainActivity locker = locker(COURIER);
        click(locker.findViewById(R.id.right_scan));
        // A bare code with no URL around it is refused without a server call, so the toast is
        // checked at once rather than waited for.
        scan(locker, "CB001");
        assertEquals("请扫正确的智柜二维码", ShadowToast.getTextOfLatestToast());
        click(locker.findViewById(R.id.right_scan));
        // This URL is well formed but names an unknown locker, so the toast only arrives with the
        // server's reply; that is why this check waits.
        scan(locker, "https://lock.example/c?code=CB999");
        waitFor(() -> "智能柜不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No locker was ever loaded, so the to-take count is still empty.
        assertTrue(shown(locker, R.id.cupboard_send_count).isEmpty());
    }

    @Test
    public void collectFromLocker() {
        CupboardMainActivity locker = scanned();
        click(locker.findViewById(R.id.cupboard_send_rl));
        CupboardSendActivity send = next(locker);
        // Order 13 is the order waiting in box 02; tapping its open button first asks for a
        // waybill number.
        click(row(send.findViewById(R.id.lrecycler_view), 13, true).findViewById(R.id.c_send_open));
        DialogFragment waybill = waitFor(() -> (DialogFragment) send.getSupportFragmentManager()
                .findFragmentByTag("ShowWaybillNumberDialogFragment"));
        ((TextView) waybill.getView().findViewById(R.id.edit_text)).setText("SF9009");
        click(waybill.getView().findViewById(R.id.sure_btn));
        // The latest dialog is accepted only once it holds cupboard_open_nub, so no earlier dialog
        // is mistaken for the box-opened dialog.
        Dialog opened = waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cupboard_open_nub) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals("02", ((TextView) opened.findViewById(R.id.cupboard_open_nub)).getText().toString());
        // After the open, the server has set order 13 to status 5, stored the typed waybill
        // number, and put box 2's biz back to 0.
        assertEquals(5, st(server, 13));
        assertEquals("SF9009", order(server, 13).get("transNo").getAsString());
        assertEquals(0, box(2).get("biz").getAsInt());
        click(opened.findViewById(R.id.cupboard_open_sure));
        // Order 13 was the only order to take, so after confirming, the list shows its empty view.
        waitFor(() -> send.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void returnIntoLocker() {
        CupboardMainActivity locker = scanned();
        click(locker.findViewById(R.id.cupboard_back_rl));
        CupboardBackActivity back = next(locker);
        // The back screen shows two availability counts, 2 and 3, one for each kind of box tile
        // (cupboard_heng_rl and cupboard_shu_rl).
        waitFor(() -> texts(back).contains("当前可用(2个)") && texts(back).contains("当前可用(3个)"));
        click(back.findViewById(R.id.cupboard_heng_rl));
        CupboardBackSearchActivity search = next(back);
        type(search, R.id.et_code_input, "XY202501010014");
        click(search.findViewById(R.id.confirm_btn));
        CupboardBackSuccessActivity success = next(search);
        // Searching order 14 from the cupboard_heng_rl tile opens box 01 straight away, and the
        // server moves the order to status 50.
        assertTrue(texts(success).contains("01 箱门已打开"));
        waitFor(() -> "1".equals(shown(success, R.id.cupboard_s_heng_count)));
        assertEquals(50, st(server, 14));
        // the order needs another (vertical) box
        click(success.findViewById(R.id.cupboard_shu_rl));
        waitFor(() -> texts(success).contains("05 箱门已打开") && "2".equals(shown(success, R.id.cupboard_s_shu_count)));
        // Both opened boxes, 01 and 05, now hold order 14 on the server.
        assertEquals(14, box(5).get("orderId").getAsInt());
        assertEquals(14, box(1).get("orderId").getAsInt());
        click(success.findViewById(R.id.cupboard_s_success_sure));
        CupboardBackFinshActivity finish = next(success);
        click(finish.findViewById(R.id.cupboard_f_back_home));
        Intent home = shadowOf(finish).getNextStartedActivity();
        assertEquals(CupboardMainActivity.class.getName(), home.getComponent().getClassName());
        // Going home restarts the locker screen with the scanned locker's code, so the courier
        // stays on the same locker.
        assertEquals("CB001", home.getStringExtra("cupboardCode"));
    }

    @Test
    public void returnedOrders() {
        // Box 1 is made to hold order 10 with biz 2 and a non-numeric code, and the order points
        // back at locker 1, before the app loads anything.
        box(1).addProperty("biz", 2);
        box(1).addProperty("orderId", 10);
        box(1).addProperty("code", "B2"); // a door not named by a number
        order(server, 10).addProperty("cupboardId", 1);
        CupboardMainActivity locker = scanned();
        click(locker.findViewById(R.id.cupboard_back_rl));
        CupboardBackActivity back = next(locker);
        click(back.findViewById(R.id.cupboard_shu_rl));
        CupboardBackSearchActivity search = next(back);
        click(search.findViewById(R.id.toolbar_right_text));
        CupboardBackOrderListActivity done = next(search);
        // The returned-order list must show order 10; order 14, which has not been put into a box,
        // must not be listed.
        row(done.findViewById(R.id.lrecycler_view), 10, true);
        assertTrue(row(done.findViewById(R.id.lrecycler_view), 14, false) == null);
    }

    @Test
    public void boxMapAndRemoteOpen() {
        CupboardMainActivity locker = scanned();
        click(locker.findViewById(R.id.cupboard_zhineng_rl));
        CupboardZhiNengGuiActivity map = next(locker);
        // Waiting for the empty-box count of 5 means the map has loaded. The other counts are take
        // 1, send 0 and fault 1.
        waitFor(() -> "5".equals(shown(map, R.id.zhienng_kongxiang)));
        assertEquals("1 0 1", shown(map, R.id.zhienng_take) + " " + shown(map, R.id.zhienng_send) + " " + shown(map, R.id.zhienng_error));
        click(boxButton(map.findViewById(R.id.zhineng_ll_parent), "03"));
        // Tapping box 03 opens it remotely; the server marks this by adding openTime to the box.
        waitFor(() -> box(3).has("openTime"));
        click(boxButton(map.findViewById(R.id.zhineng_ll_parent), "04"));
        // Box 04 is the one counted as faulty, so the server refuses to open it and the app shows
        // its message.
        waitFor(() -> "箱门故障".equals(ShadowToast.getTextOfLatestToast()));
        box(3).addProperty("biz", 2);
        click(map.findViewById(R.id.zhienng_load));
        // Changing box 3 to biz 2 on the server and reloading moves it out of the empty count (5
        // to 4) and into the send count (0 to 1).
        waitFor(() -> "4".equals(shown(map, R.id.zhienng_kongxiang)) && "1".equals(shown(map, R.id.zhienng_send)));

        // an eighth box makes a last group of one (the server groups boxes by 7)
        JsonObject eighth = box(1).deepCopy();
        eighth.addProperty("code", "08");
        server.data().add("boxes", eighth);
        click(map.findViewById(R.id.zhienng_load));
        waitFor(() -> "5".equals(shown(map, R.id.zhienng_kongxiang)));
        // The copied box raises the empty count from 4 back to 5. Its 08 button sits alone in the
        // last group and must still be tappable.
        tappable(boxButton(map.findViewById(R.id.zhineng_ll_parent), "08"));
    }

    @Test
    public void noBoxMapWithoutRemoteOpening() {
        // Signed in as SHOP instead of COURIER, the box-map tile is hidden.
        CupboardMainActivity locker = locker(SHOP);
        assertEquals(View.GONE, locker.findViewById(R.id.cupboard_zhineng_rl).getVisibility());
    }

    /**
     * findViewsWithText matches any view whose text contains code (ignoring case), and the first
     * match is taken; it throws IndexOutOfBoundsException when nothing matches.
     */
    private static View boxButton(View root, String code) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, code, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
