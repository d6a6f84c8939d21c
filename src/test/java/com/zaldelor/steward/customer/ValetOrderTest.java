/*
 * Creates three kinds of order from a customer's page and checks both the screen totals and the
 * orders stored in the server data. The first is a valet order picked from the mall catalogue, the
 * second a quick order from a count and a total, and the third a store order with a chosen store
 * and pickup window. Amounts in the server data are in hundredths of the shown yuan, so a 10.0
 * carriage is stored as 1000. page is also imported by the address and top-up tests.
 */
package com.zaldelor.steward.customer;

import static com.zaldelor.steward.customer.FindCustomerTest.grid;
import static com.zaldelor.steward.customer.FindCustomerTest.layout;
import static com.zaldelor.steward.customer.FindCustomerTest.pick;
import static com.zaldelor.steward.customer.FindCustomerTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.pay.PayOrderFragment;
import com.zaldelor.steward.ui.storage.StorageListFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.CreateOrderFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.EasyOrederFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.OrderSubmitFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.ShoppListFragmentChild;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.ShoppingMallFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.StoreClientInfoFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Orders for a customer: the valet order from the mall, the quick order, the store order. */
public class ValetOrderTest extends StewardTest {

    /** The customer's page of the one found by keyword. */
    static FunctionMainActivity page(String keyword) {
        // Opens grid item 0 and searches by keyword, returning once the customer page fragment is
        // attached.
        FunctionMainActivity act = grid(0);
        search(act, keyword);
        waitFor(() -> act.findFragment(StoreClientInfoFragment.class));
        return act;
    }

    /** The rows of the mall's first shown catalogue tab. */
    public static RecyclerView catalogue(ShoppingMallFragment mall) {
        return waitFor(() -> {
            // Searches two fragment levels: the mall's child fragments, then each one's own
            // children, where the product lists live.
            for (Fragment f : mall.getChildFragmentManager().getFragments()) {
                // Child fragments that are not attached or have no view are skipped, since they
                // hold no lists to look at yet.
                if (!f.isAdded() || f.getView() == null) continue;
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ShoppListFragmentChild && c.isVisible()) {
                        RecyclerView list = layout(c.getView().findViewById(R.id.recycler_views));
                        // A list counts only after layout and with more than two adapter items;
                        // otherwise the wait tries again.
                        if (list.getAdapter().getItemCount() > 2) return list;
                    }
                }
            }
            return null;
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void valetOrderFromTheMall() {
        FunctionMainActivity act = page("13900000003");
        click(act.findViewById(R.id.dai_create_order_btn));
        ShoppingMallFragment mall = waitFor(() -> act.findFragment(ShoppingMallFragment.class));
        RecyclerView rows = catalogue(mall);
        // Tapping row 1 twice and row 2 once puts three items in the cart, which the mall totals
        // at 80.00.
        click(rowAt(rows, 1));
        click(rowAt(rows, 1));
        click(rowAt(rows, 2));
        assertEquals("3", text(mall.getView(), R.id.shopp_count));
        assertEquals("￥80.00", text(mall.getView(), R.id.total_pice));
        click(mall.getView().findViewById(R.id.submit_btn));
        CreateOrderFragment order = waitFor(() -> act.findFragment(CreateOrderFragment.class));
        View form = order.getView();
        // Totals are read only once the form shows the 10.0 carriage.
        waitFor(() -> text(form, R.id.carriage).equals("￥10.0"));
        click(form.findViewById(R.id.check_balance_layout));
        assertEquals("3件", text(form, R.id.clothCnt));
        assertEquals("￥75.00", text(form, R.id.orderPrice));
        // The payment is the order price plus carriage: 75.00 + 10.00 = 85.00.
        assertEquals("￥85.00", text(form, R.id.PaymentPrice));
        click(form.findViewById(R.id.commit_btn));
        // The gathering button shows only once the order is submitted, and the order number shown
        // then is used to find the stored order.
        waitFor(() -> form.findViewById(R.id.gathering_btn).getVisibility() == View.VISIBLE);
        JsonObject o = server.data().first("orders", "orderNo", text(form, R.id.orderNo));
        assertEquals(1000, o.get("carriage").getAsInt());
        // Two garment records for three items, matching the two distinct rows that were tapped.
        assertEquals(2, server.data().where("garments", g -> g.get("orderId").getAsInt() == o.get("id").getAsInt()).size());
        click(form.findViewById(R.id.gathering_btn));
        waitFor(() -> act.findFragment(PayOrderFragment.class));
        // The pay page shows the same 85.00 to collect.
        waitFor(() -> texts(act).contains("￥85.00"));
    }

    @Test
    public void quickOrderByCountAndAmount() {
        FunctionMainActivity act = page("13900000002");
        click(act.findViewById(R.id.create_kuaisu_order_btn));
        EasyOrederFragment quick = waitFor(() -> act.findFragment(EasyOrederFragment.class));
        // Three taps on add give the count of 3, and the total is then set directly to 88.
        for (int i = 0; i < 3; i++) click(quick.getView().findViewById(R.id.add_btn));
        ((TextView) quick.getView().findViewById(R.id.total_price)).setText("88");
        click(quick.getView().findViewById(R.id.next_btn));
        View form = waitFor(() -> act.findFragment(CreateOrderFragment.class)).getView();
        assertEquals("3件", text(form, R.id.clothCnt));
        assertEquals("￥88.00", text(form, R.id.orderPrice));
        // After the first commit tap the test waits for the carriage; the second tap is what
        // brings up the gathering button.
        click(form.findViewById(R.id.commit_btn));
        waitFor(() -> text(form, R.id.carriage).equals("￥10.0"));
        click(form.findViewById(R.id.commit_btn));
        waitFor(() -> form.findViewById(R.id.gathering_btn).getVisibility() == View.VISIBLE);
        JsonObject o = server.data().first("orders", "orderNo", text(form, R.id.orderNo));
        // A total of 88 is stored as 8800, with createCnt 3.
        assertEquals(8800, o.get("valuationPrice").getAsInt());
        assertEquals(3, o.get("createCnt").getAsInt());
    }

    @Test
    public void storeOrderWithPickup() {
        FunctionMainActivity act = page("13900000002");
        click(act.findViewById(R.id.create_order_btn));
        View form = waitFor(() -> act.findFragment(OrderSubmitFragment.class)).getView();
        click(form.findViewById(R.id.submit_btn));
        // Submitting before a store is chosen gives a toast asking for one.
        assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.title));
        // The store list opens in its own window, so the newest window is searched until the list
        // exists, and the list is then laid out.
        RecyclerView stores = waitFor(() -> {
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            View list = windows.get(windows.size() - 1).findViewById(R.id.recycler_view);
            return list == null ? null : layout((RecyclerView) list);
        });
        click(rowAt(stores, 1));
        click(form.findViewById(R.id.add_btn));
        click(form.findViewById(R.id.take_switch_btn));
        // The first entry of the time wheel is shown as 09:00-11:00 and stored with takeTimeStart
        // 09:00.
        click(form.findViewById(R.id.takeTime_start_end_tv));
        pick(0);
        assertTrue(texts(act).contains("09:00-11:00"));
        click(form.findViewById(R.id.submit_btn));
        // A submitted store order leads to the storage list; the order is then looked up by the
        // storeId "2" of the chosen store.
        waitFor(() -> act.findFragment(StorageListFragment.class));
        JsonObject o = server.data().first("orders", "storeId", "2");
        assertEquals(0, o.get("takeMode").getAsInt());
        assertEquals("09:00", o.get("takeTimeStart").getAsString());
        assertEquals(2, o.get("addressId").getAsInt());
        // createCnt 1 matches the single tap on add.
        assertEquals(1, o.get("createCnt").getAsInt());
    }
}
