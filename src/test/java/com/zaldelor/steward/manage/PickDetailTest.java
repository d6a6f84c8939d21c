/*
 * Checks that an unpaid order reached from the pick-up list (grid 5) can be paid from the
 * customer's balance, and that paying unlocks handing the garments back. The helper open signs in,
 * searches a phone number, opens the first listed order and returns its detail fragment. It also
 * stores the started activity in field a, which the test's waiting lambdas read.
 */
package com.zaldelor.steward.manage;

import static com.zaldelor.steward.manage.ShopGridTest.row;
import static com.zaldelor.steward.manage.ShopGridTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionFragment;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.function.ManageOrderDetailFragment;
import com.zaldelor.steward.ui.function.pickClothing.PickListFragment;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.pay.PayOrderFragment;

import java.time.Duration;

import org.junit.Test;

/**
 * The pick-up detail's other action: collect payment (from the balance). Its receipt print and waybill numbers
 * take the paths that StockInTest and OrderActionsTest test.
 */
public class PickDetailTest extends StewardTest {
    /**
     * Set by open; the lambdas passed to waitFor read it, so open must run before any of them.
     */
    private FunctionMainActivity a;

    @Test
    public void collectsPaymentOfUnpaidOrderThenAllowsHandingBack() {
        // Gives customer 3 a balance of 5000 so the balance can cover order 12.
        server.data().byId("customers", 3).addProperty("balance", 5000);
        ManageOrderDetailFragment d = open("13900000003", "XY202501010012", "西裤");
        View v = d.getView();
        assertTrue(see(a).contains("未支付") && v.findViewById(R.id.gather_btn).isShown());
        assertFalse(v.findViewById(R.id.pick_all_clothing).isShown());
        // Ticking a garment of an unpaid order must not bring up the single hand-back button.
        click(rowAt(v.findViewById(R.id.storge_recycler_view), 0));
        assertFalse(v.findViewById(R.id.pick_clothing).isShown());
        click(v.findViewById(R.id.gather_btn));
        PayOrderFragment desk = waitFor(() -> showing(a, PayOrderFragment.class));
        TextView due = desk.getView().findViewById(R.id.should_price);
        waitFor(() -> "￥0.00".equals(due.getText().toString()));
        click(desk.getView().findViewById(R.id.storge_go_btn));
        waitFor(() -> server.data().byId("orders", 12).get("payStatus").getAsInt() == 1);
        // The balance falls from 5000 to 3200, so 1800 was taken for the order.
        assertEquals(3200, server.data().byId("customers", 3).get("balance").getAsInt());
        // Advances the main looper two seconds so that delayed work after paying has run before
        // the detail is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The same detail fragment instance must be back on top, now reading 已支付.
        waitFor(() -> showing(a, ManageOrderDetailFragment.class) == d && see(a).contains("已支付"));
        assertTrue(v.findViewById(R.id.pick_all_clothing).isShown());
        assertFalse(v.findViewById(R.id.gather_btn).isShown());
    }

    /** Grid 5: searches the customer's phone, opens the order's row and waits for its garments. */
    private ManageOrderDetailFragment open(String phone, String orderNo, String garment) {
        MainActivity main = signIn(SHOP, PASSWORD);
        click(main.findViewById(R.id.tab_gongneng));
        click(row(showing(main, FunctionFragment.class).getView().findViewById(R.id.function_recycler), 5));
        a = next(main);
        type(a, R.id.et_code_input, phone);
        click(a.findViewById(R.id.confirm_btn));
        PickListFragment list = waitFor(() -> showing(a, PickListFragment.class));
        // The screen text serves as the failure message; since row 0 is the one opened, the wanted
        // order must be listed first.
        assertTrue(see(a), see(a).contains(orderNo));
        click(row(list.getView().findViewById(R.id.lrecycler_view), 0));
        ManageOrderDetailFragment d = waitFor(() -> showing(a, ManageOrderDetailFragment.class));
        waitFor(() -> see(a).contains(garment));
        return d;
    }
}
