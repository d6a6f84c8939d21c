/*
 * Checks the order detail screen reached from the courier's lists: what it displays, accepting a
 * waiting order, editing the remark, pickup window and address, and dialling the customer.
 * openFromTakeSend, row and pickers are shared with the other order tests. openFromTakeSend signs
 * in, opens the delivery tab, clicks the order's row and waits until the detail shows the order
 * number.
 */
package com.zaldelor.steward.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.Start;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.takesend.TakeSendTest;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.AddressIdListFragment;
import com.zaldelor.steward.ui.home.HomeJieDanFragment;
import com.zaldelor.steward.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order detail: what it shows and what may be done on it. */
public class OrderDetailTest extends StewardTest {

    /** The courier's delivery list ("取送"): the row of order id opens its detail. */
    public static OrderdetailFragment_A openFromTakeSend(int id, String orderNo) {
        // Signs in afresh on each call, and the order must be in the courier's delivery list for
        // its row to be found. The detail is the next started screen, returned once its texts
        // contain orderNo.
        MainActivity main = signIn(COURIER, PASSWORD);
        click(main.findViewById(R.id.tab_qusong));
        click(row(main.findViewById(R.id.my_lrecycler_view), id));
        OrderdetailFragment_A detail = next(main);
        waitFor(() -> texts(detail).contains(orderNo));
        return detail;
    }

    /** The row of the item with this id in a refresh list, once the list holds it. */
    public static View row(RecyclerView list, int id) {
        return TakeSendTest.row(list, id, true);
    }

    @Test
    public void showsOrderGarmentsAndState() {
        OrderdetailFragment_A detail = openFromTakeSend(9, "XY202501010009");
        // Waiting for the garment name ensures the garments have loaded before all texts are
        // captured into shown. Each assertion then searches shown and prints it on failure.
        String shown = waitFor(() -> texts(detail).contains("羽绒服") ? texts(detail) : null);
        for (String s : new String[]{"陈先生", "13900000002", "学院路50号5幢602", "￥50.00", "到店取件时间", "收款", "精确计算"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertFalse("an unpaid order offers no 签收", detail.findViewById(R.id.signin_btn).isShown());
    }

    @Test
    public void acceptsWaitingOrder() {
        MainActivity main = signIn(COURIER, PASSWORD);
        HomeJieDanFragment home = null;
        // Keeps the last HomeJieDanFragment among the main activity's fragments. If none is
        // present, home stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeJieDanFragment) home = (HomeJieDanFragment) f;
        // Accepting order 1 must show the success toast, hide the accept button, and store
        // statusVal 3 and takeWorkId 1.
        click(row(home.getView().findViewById(R.id.lrecycler_view), 1));
        OrderdetailFragment_A a = next(main);
        waitFor(() -> a.findViewById(R.id.transNo_jieDan).isShown());
        click(a.findViewById(R.id.transNo_jieDan));
        waitFor(() -> ShadowToast.showedToast("接单成功"));
        waitFor(() -> !a.findViewById(R.id.transNo_jieDan).isShown());
        JsonObject o = server.data().byId("orders", 1);
        assertEquals("3 1", o.get("statusVal") + " " + o.get("takeWorkId"));
    }

    @Test
    public void remarksReschedulesMovesAndCalls() {
        // Adds a second, non-default address for user 3 so that the address list shows two
        // entries. The generated id is the one the order must switch to.
        JsonObject other = new JsonObject();
        for (String[] kv : new String[][]{{"name", "刘小姐"}, {"phone", "13900000003"}, {"regionalDesc", "浙江省杭州市上城区"},
                {"addrDesc", "望江路8号"}, {"lat", "30.24"}, {"lng", "120.18"}}) other.addProperty(kv[0], kv[1]);
        other.addProperty("userId", 3);
        other.addProperty("isDefault", 0);
        int addressId = server.data().add("addresses", other).get("id").getAsInt();
        OrderdetailFragment_A a = openFromTakeSend(3, "XY202501010003");
        JsonObject o = server.data().byId("orders", 3);
        // remark: an empty one is refused
        click(a.findViewById(R.id.addBtn));
        // The remark dialog is looked up by its tag. A confirm with an empty field only shows a
        // toast; the second confirm saves the text to the stored order.
        DialogFragment remark = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("RemarkDialog");
        click(remark.getView().findViewById(R.id.qrBtn));
        assertTrue(ShadowToast.showedToast("备注内容不能空"));
        ((TextView) remark.getView().findViewById(R.id.remark_text)).setText("放门口鞋柜");
        click(remark.getView().findViewById(R.id.qrBtn));
        waitFor(() -> ShadowToast.showedToast("添加成功"));
        assertEquals("放门口鞋柜", o.get("remark").getAsString());
        // pickup window: the second service time of the first day
        click(a.findViewById(R.id.data_iv));
        // The picker is the latest AlertDialog. pickers returns its NumberPickers depth-first, so
        // index 1 is the second one, and value 2 on it gives the 18:00–20:00 window.
        AlertDialog picker = (AlertDialog) waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null);
        pickers(picker.getWindow().getDecorView()).get(1).setValue(2);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "18:00".equals(o.get("takeTimeStart").getAsString()));
        assertEquals("20:00", o.get("takeTimeEnd").getAsString());
        // address: the customer's other address
        click(a.findViewById(R.id.address_iv));
        AddressIdListFragment list = waitFor(() -> ToShopTest.find(a, AddressIdListFragment.class));
        RecyclerView addresses = list.getView().findViewById(R.id.recycler_views);
        waitFor(() -> addresses.getAdapter().getItemCount() == 2);
        // Row 1 is the added address. Choosing it updates the stored addressId and the detail's
        // address text.
        click(rowAt(addresses, 1));
        waitFor(() -> o.get("addressId").getAsInt() == addressId);
        waitFor(() -> texts(a).contains("望江路8号"));
        // call the customer
        click(a.findViewById(R.id.call_phone));
        // The call button starts ACTION_DIAL with a tel: URI for the customer's phone, read here
        // from the shadow's started activities.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900000003", dial.getAction() + " " + dial.getData());
    }

    /**
     * Collects every NumberPicker under v depth-first in child order. A NumberPicker is itself a
     * ViewGroup, but the first branch returns it without looking inside, so its own children are
     * never searched.
     */
    static List<NumberPicker> pickers(View v) {
        List<NumberPicker> out = new ArrayList<>();
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(pickers(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
