/*
 * Checks actions taken from an order's detail screen. Each test opens the detail through
 * OrderDetailTest.openFromTakeSend, drives its buttons, dialogs and child fragments, and then
 * reads the server's stored order or trade records. Child fragments and dialogs are located with
 * ToShopTest.find and awaited with waitFor, since they appear only after the screen reacts. Prices
 * are checked both as the screens show them, with ￥ and two decimals, and as the server stores
 * them in cents, so ￥88.00 is stored as 8800.
 */
package com.zaldelor.steward.order;

import static com.zaldelor.steward.order.OrderDetailTest.openFromTakeSend;
import static com.zaldelor.steward.order.ToShopTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.customer.ValetOrderTest;
import com.zaldelor.steward.dialog.AddWaybillNumberDialogFragment;
import com.zaldelor.steward.home.HomeTest;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.CreateOrderFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.EasyOrederFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.ShoppingMallFragment;
import com.zaldelor.steward.ui.pay.AlipayWeChatFragment;
import com.zaldelor.steward.ui.pay.PayOrderFragment;
import com.zaldelor.steward.ui.pay.gatheringFragment;
import com.zaldelor.steward.ui.scan.ScanQRcodeActivity;
import com.zaldelor.steward.ui.storage.StorageListFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What is done on an order from its detail: waybill numbers, pricing, sign-off, stock-in, pay by pay code. */
public class OrderActionsTest extends StewardTest {

    private JsonObject order(int id) {
        return server.data().byId("orders", id);
    }

    /**
     * Returns the text of a view in the detail; the id must name a TextView or the cast throws.
     */
    private static String text(OrderdetailFragment_A a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types code into the waybill dialog that the click on button opened and confirms it. */
    private static void waybill(OrderdetailFragment_A a, int button, String code) {
        click(a.findViewById(button));
        // The dialog is a child found with ToShopTest.find, awaited because it is added only after
        // the click. It is dismissed only after its confirm button shows its label again.
        AddWaybillNumberDialogFragment d = waitFor(() -> find(a, AddWaybillNumberDialogFragment.class));
        ((TextView) d.getView().findViewById(R.id.edit_text)).setText(code);
        click(d.getView().findViewById(R.id.sure_btn));
        waitFor(() -> "确定".equals(((TextView) d.getView().findViewById(R.id.sure_btn)).getText().toString()));
        d.dismiss();
    }

    @Test
    public void setsWaybillAndFactoryWaybillNumbers() {
        // takeMode is set on the stored order before the detail opens, so the detail loads the
        // order with it.
        order(9).addProperty("takeMode", 1);
        OrderdetailFragment_A a = openFromTakeSend(9, "XY202501010009");
        waitFor(() -> a.findViewById(R.id.transNo_btn).isShown() && a.findViewById(R.id.factory_transNo_iv).isShown());
        assertFalse("no waybill number yet: nothing to edit", a.findViewById(R.id.transNo_iv).isShown());
        // Each number is written to the server record and shown on the detail. The first goes
        // through transNo_btn, since no edit icon is shown yet.
        waybill(a, R.id.transNo_btn, "YD0009");
        assertEquals("YD0009", order(9).get("transNo").getAsString());
        assertEquals("YD0009", text(a, R.id.transNo));
        waybill(a, R.id.factory_transNo_iv, "GC0009");
        assertEquals("GC0009", order(9).get("factoryTransNo").getAsString());
        assertEquals("GC0009", text(a, R.id.factory_transNo));
    }

    @Test
    public void pricesTheOrder() {
        OrderdetailFragment_A a = openFromTakeSend(5, "XY202501010005");
        waitFor(() -> a.findViewById(R.id.precise_compute_btn).isShown());
        click(a.findViewById(R.id.precise_compute_btn));
        EasyOrederFragment price = waitFor(() -> find(a, EasyOrederFragment.class));
        View v = price.getView();
        // Two clicks on add give createCnt 2. The typed total 88 is stored in cents as
        // valuationPrice 8800, and once the pricing fragment closes the detail shows ￥88.00.
        click(v.findViewById(R.id.add_btn));
        click(v.findViewById(R.id.add_btn));
        ((TextView) v.findViewById(R.id.total_price)).setText("88");
        click(v.findViewById(R.id.next_btn));
        waitFor(() -> order(5).has("valuationPrice"));
        assertEquals("8800 2", order(5).get("valuationPrice") + " " + order(5).get("createCnt"));
        waitFor(() -> find(a, EasyOrederFragment.class) == null && text(a, R.id.total_amount).equals("￥88.00"));
    }

    @Test
    public void pricesAMallOrderInTheMall() {
        OrderdetailFragment_A a = openFromTakeSend(3, "XY202501010003");
        waitFor(() -> a.findViewById(R.id.precise_compute_btn).isShown() && text(a, R.id.total_amount).equals("￥15.00"));
        click(a.findViewById(R.id.precise_compute_btn));
        ShoppingMallFragment mall = waitFor(() -> find(a, ShoppingMallFragment.class));
        assertEquals("￥15.00", HomeTest.text(mall.getView(), R.id.total_pice)); // the order's shirt is in the basket
        click(rowAt(ValetOrderTest.catalogue(mall), 2)); // a down jacket, 10% off
        click(mall.getView().findViewById(R.id.submit_btn));
        View form = waitFor(() -> find(a, CreateOrderFragment.class)).getView();
        waitFor(() -> HomeTest.text(form, R.id.PaymentPrice).equals("￥70.00")); // 60.00 and carriage 10.00
        click(form.findViewById(R.id.commit_btn));
        // After commit the mall closes and the detail's total covers the goods only (￥60.00),
        // while the payment price adds the 10.00 carriage. createCnt 2 counts the shirt and the
        // jacket.
        waitFor(() -> find(a, ShoppingMallFragment.class) == null && text(a, R.id.total_amount).equals("￥60.00"));
        assertEquals("￥70.00 ￥10.00", text(a, R.id.PaymentPrice) + " " + text(a, R.id.takeSend_price));
        assertEquals(2, order(3).get("createCnt").getAsInt());
    }

    @Test
    public void signsOffPaidDelivery() {
        OrderdetailFragment_A a = openFromTakeSend(10, "XY202501010010");
        waitFor(() -> a.findViewById(R.id.signin_btn).isShown());
        // Order 10 is paid, so neither payment collection nor pricing is offered, only sign-off.
        assertFalse("a paid order offers no 收款", a.findViewById(R.id.gather_btn).isShown());
        assertFalse(a.findViewById(R.id.precise_compute_btn).isShown());
        click(a.findViewById(R.id.signin_btn));
        // The assertion message lists all texts of the detail, so a failure shows what was on
        // screen when no confirmation dialog appeared.
        assertTrue(texts(a), ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure));
        waitFor(() -> ShadowToast.showedToast("签收成功"));
        assertEquals(50, order(10).get("statusVal").getAsInt());
        assertTrue(!a.findViewById(R.id.signin_btn).isShown());
    }

    @Test
    public void stockInFromTheDetailKeepsTheOrdersStore() {
        OrderdetailFragment_A a = openFromTakeSend(5, "XY202501010005");
        waitFor(() -> a.findViewById(R.id.isEnableStockIn_btn).isShown());
        click(a.findViewById(R.id.isEnableStockIn_btn));
        StorageListFragment list = waitFor(() -> find(a, StorageListFragment.class));
        // The storage list receives the order's storeId as a string argument, "1" for order 5. It
        // shows the same ￥15.00 payment price once loaded; waitFor yields the text only when it is
        // non-empty.
        assertEquals("1", list.getArguments().getString("storeId"));
        TextView paid = list.getView().findViewById(R.id.paymentPrice);
        assertEquals("￥15.00", waitFor(() -> paid.getText().length() > 0 ? paid.getText().toString() : null));
    }

    /** From the detail of order 8 (王女士, ￥33.00, balance not used) to the Alipay / WeChat tab. */
    private AlipayWeChatFragment payCodeTab(OrderdetailFragment_A a, int radio) {
        // Opens the pay desk and lets its price load, shown by text starting with ￥, before
        // touching the balance option. It then proceeds to the tender screen, selects the given
        // tab and returns that tab's fragment.
        waitFor(() -> a.findViewById(R.id.gather_btn).isShown());
        click(a.findViewById(R.id.gather_btn));
        PayOrderFragment desk = waitFor(() -> find(a, PayOrderFragment.class));
        waitFor(() -> ((TextView) desk.getView().findViewById(R.id.should_price)).getText().toString().startsWith("￥"));
        click(desk.getView().findViewById(R.id.check_balance_layout));
        click(desk.getView().findViewById(R.id.storge_go_btn));
        click(waitFor(() -> find(a, gatheringFragment.class)).getView().findViewById(radio));
        return waitFor(() -> find(a, AlipayWeChatFragment.class));
    }

    @Test
    public void paysByScanningTheCustomersAlipayCode() {
        OrderdetailFragment_A a = openFromTakeSend(8, "XY202501010008");
        AlipayWeChatFragment ali = payCodeTab(a, R.id.isEnableAli);
        click(ali.getView().findViewById(R.id.sweep_btn));
        // The scanner is started for a result. Returning RESULT_OK to the detail with the code
        // under extra param1 makes the app submit an Alipay payment.
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRcodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("param1", "280000000000000001"));
        waitFor(() -> order(8).get("payStatus").getAsInt() == 1);
        JsonObject t = server.data().where("trades", x -> x.get("orderId").getAsInt() == 8).get(0);
        // The trade stores the method text and the amount in cents: 3300 is the order's ￥33.00.
        assertEquals("支付宝 3300", t.get("payMethodText").getAsString() + " " + t.get("amount"));
        waitFor(() -> { // the status poll (every 1.5 s) finds it paid: the tender tabs close
            // Each check advances the main looper by 500 ms, so three checks cover one 1.5 s poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return find(a, gatheringFragment.class) == null;
        });
    }

    @Test
    public void typedWeChatCodePaysAndAnEmptyOneIsIgnored() {
        OrderdetailFragment_A a = openFromTakeSend(8, "XY202501010008");
        TextView code = payCodeTab(a, R.id.isEnableWx).getView().findViewById(R.id.remark);
        // Pressing Done on an empty field must submit nothing, so no paySeqs row may appear for
        // order 8.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> true);
        assertTrue(server.data().where("paySeqs", p -> p.get("orderId").getAsInt() == 8).isEmpty());
        // A typed code is submitted on Done. After payment the field is cleared and the trade
        // carries the WeChat method text.
        code.setText("130000000000000002");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> order(8).get("payStatus").getAsInt() == 1);
        assertEquals("", code.getText().toString());
        assertEquals("微信", server.data().where("trades", x -> x.get("orderId").getAsInt() == 8).get(0).get("payMethodText").getAsString());
    }
}
