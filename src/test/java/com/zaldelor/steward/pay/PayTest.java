/*
 * Tests collecting payment for an order from its detail screen against a fake server whose amounts
 * are stored in cents (for example 3300 for ￥33.00). desk opens the cash desk from a detail;
 * tender goes further, turning the balance off and opening one tender tab; useCoupon ticks a
 * coupon and returns to the desk. top and text read the fragment and label currently on screen.
 * Each test acts through the UI and then polls the server's order, customer, trade and coupon
 * records until the payment lands.
 */
package com.zaldelor.steward.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.Start;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.order.OrderDetailTest;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.dialog.CouponDuiHuanDialogFragment;
import com.zaldelor.steward.server.PayApi;
import com.zaldelor.steward.ui.pay.AlipayWeChatFragment;
import com.zaldelor.steward.ui.pay.CashFragment;
import com.zaldelor.steward.ui.pay.CouponFragment;
import com.zaldelor.steward.ui.pay.PayOrderFragment;
import com.zaldelor.steward.ui.pay.UnionpayFragment;
import com.zaldelor.steward.ui.pay.gatheringFragment;
import com.zaldelor.steward.widget.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Collecting an order's payment: balance, U-pay card, coupons, cash and other tenders, Alipay / WeChat. */
public class PayTest extends StewardTest {

    /** The cash desk of order id, opened by 收款 on its detail (opened from the courier's delivery list). */
    static PayOrderFragment desk(OrderdetailFragment_A detail) {
        // The collect button becomes visible only once the detail has loaded, so it is clicked
        // only after that.
        waitFor(() -> detail.findViewById(R.id.gather_btn).isShown());
        click(detail.findViewById(R.id.gather_btn));
        PayOrderFragment desk = waitFor(() -> top(detail, PayOrderFragment.class));
        // The should-pay label starts with the currency sign only after the desk has computed it;
        // reading it before then would give a blank or stale amount.
        waitFor(() -> text(desk, R.id.should_price).startsWith("￥"));
        return desk;
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F top(FragmentActivity a, Class<F> type) {
        // Searches only the top-level fragments and one level of their children, in manager order,
        // returning the first visible match that has a view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && !f.isHidden()) return (F) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c) && c.getView() != null && !c.isHidden()) return (F) c;
        }
        return null;
    }

    @Test
    public void paysFromBalance() {
        OrderdetailFragment_A detail = OrderDetailTest.openFromTakeSend(9, "XY202501010009");
        PayOrderFragment desk = desk(detail);
        // Order 9's customer balance covers the whole price, so nothing is left to pay. The
        // balance label shows 50.00, which is the 5000 cents the next assertions see spent.
        assertEquals("￥0.00", text(desk, R.id.should_price));
        assertTrue(text(desk, R.id.balance_pay), text(desk, R.id.balance_pay).contains("50.00"));
        click(desk.getView().findViewById(R.id.storge_go_btn));
        waitFor(() -> server.data().byId("orders", 9).get("payStatus").getAsInt() == 1);
        // Customer 2's balance drops from 5000 cents to 0.
        assertEquals(0, server.data().byId("customers", 2).get("balance").getAsInt());
        waitFor(() -> texts(detail).contains("已支付") && texts(detail).contains("余额"));
    }

    @Test
    public void paysByUPayCard() {
        OrderdetailFragment_A detail = OrderDetailTest.openFromTakeSend(9, "XY202501010009");
        PayOrderFragment desk = desk(detail);
        // Choosing the U-pay card moves the 50.00 to the card's label and blanks the plain balance
        // label.
        click(desk.getView().findViewById(R.id.upay_layout));
        assertTrue(texts(detail), text(desk, R.id.balance_two).contains("50.00"));
        assertEquals("", text(desk, R.id.balance_pay));
        click(desk.getView().findViewById(R.id.storge_go_btn));
        waitFor(() -> server.data().byId("orders", 9).get("payStatus").getAsInt() == 1);
        JsonObject u = server.data().byId("customers", 2);
        // The customer's own balance stays 5000, showing the card and not the balance was charged;
        // the card's record holds its own balance field.
        assertEquals(5000, u.get("balance").getAsInt());
        assertEquals(5000, u.getAsJsonObject("uPayCard").get("balance").getAsInt());
        waitFor(() -> texts(detail).contains("优付卡"));
    }

    /** From the desk of order 8 (王女士, ￥33.00, balance not used) to the tender tab radio. */
    Fragment tender(int radio, Class<? extends Fragment> page) {
        OrderdetailFragment_A detail = OrderDetailTest.openFromTakeSend(8, "XY202501010008");
        PayOrderFragment desk = desk(detail);
        // Clicking the balance row turns the balance off, so the should-pay amount is the order's
        // full ￥33.00 and the go button opens the tender tabs instead of paying.
        click(desk.getView().findViewById(R.id.check_balance_layout));
        assertEquals("￥33.00", text(desk, R.id.should_price));
        click(desk.getView().findViewById(R.id.storge_go_btn));
        gatheringFragment tabs = waitFor(() -> top(detail, gatheringFragment.class));
        click(tabs.getView().findViewById(radio));
        // Waits until the chosen tab has created its page, then returns that page.
        return waitFor(() -> top(detail, page));
    }

    JsonObject trade(int orderId) {
        // Takes the first trade stored for the order; get(0) throws IndexOutOfBoundsException if
        // the order has no trade yet.
        return server.data().where("trades", t -> t.get("orderId").getAsInt() == orderId).get(0);
    }

    @Test
    public void tenderTabsKeepTheirPagesAfterRotation() {
        // Opens the WeChat tab, then recreates the detail activity that holds it and carries on
        // with the new instance.
        OrderdetailFragment_A again = recreated((OrderdetailFragment_A) tender(R.id.isEnableWx, AlipayWeChatFragment.class).getActivity());
        gatheringFragment tabs = waitFor(() -> top(again, gatheringFragment.class));
        // After recreation the tab host holds exactly 4 page fragments.
        assertEquals(4, tabs.getChildFragmentManager().getFragments().size());
        click(tabs.getView().findViewById(R.id.isEnableAli));
        // The Alipay and WeChat tabs use the same page class. After switching, the page shown must
        // carry param2 set to true.
        assertTrue(top(again, AlipayWeChatFragment.class).getArguments().getBoolean("param2"));
    }

    @Test
    public void paysCash() {
        // Turns the WeChat tender off in the shop's pay config before the desk is opened, so the
        // tab host is built without it.
        server.data().db.getAsJsonObject("payConfig").addProperty("isEnableWx", false);
        Fragment cash = tender(R.id.isEnableCash, CashFragment.class);
        assertFalse("a tender the shop has off offers no tab",
                top(cash.getActivity(), gatheringFragment.class).getView().findViewById(R.id.isEnableWx).isShown());
        assertEquals("33.00", text(cash, R.id.pay_amount));
        FragmentActivity detail = cash.getActivity();
        ((TextView) cash.getView().findViewById(R.id.remark)).setText("找零7元");
        click(cash.getView().findViewById(R.id.commit_btn));
        waitFor(() -> server.data().byId("orders", 8).get("payStatus").getAsInt() == 1);
        // The cash trade records the tender text and the amount in cents (3300 for ￥33.00). The
        // typed remark is kept on the pay sequence, not on the trade.
        assertEquals("现金 3300 找零7元", trade(8).get("payMethodText").getAsString() + " " + trade(8).get("amount")
                + " " + server.data().where("paySeqs", p -> p.get("orderId").getAsInt() == 8).get(0).get("remark").getAsString());
        // Customer 1's balance stays at 20000, because tender switched the balance off.
        assertEquals(20000, server.data().byId("customers", 1).get("balance").getAsInt());
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && "✓ 支付成功".equals(Start.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
        // Pressing back closes the success dialog, and the detail then drops the desk and shows
        // the order as paid.
        ShadowDialog.getLatestDialog().onBackPressed();
        waitFor(() -> top(detail, PayOrderFragment.class) == null && texts(detail).contains("已支付"));
    }

    @Test
    public void paysByOtherTenderTag() {
        Fragment other = tender(R.id.isEnableUnion, UnionpayFragment.class);
        TagFlowLayout tags = other.getView().findViewById(R.id.id_tagflowlayout);
        // The shop's settings offer two other-tender tags.
        assertEquals(2, tags.getChildCount());
        click(tags.getChildAt(0));
        click(other.getView().findViewById(R.id.commit_btn));
        waitFor(() -> server.data().byId("orders", 8).get("payStatus").getAsInt() == 1);
        // The tag that was clicked becomes the trade's payment method text.
        assertEquals("团购券", trade(8).get("payMethodText").getAsString());
    }

    @Test
    public void usesAndRedeemsCoupons() {
        OrderdetailFragment_A detail = OrderDetailTest.openFromTakeSend(8, "XY202501010008");
        PayOrderFragment desk = desk(detail);
        click(desk.getView().findViewById(R.id.coupons_layout));
        CouponFragment coupons = waitFor(() -> top(detail, CouponFragment.class));
        RecyclerView list = coupons.getView().findViewById(R.id.recycler_views);
        click(OrderDetailTest.row(list, 1));
        // Selecting a listed coupon does not by itself mark it used on the server.
        assertEquals(0, server.data().byId("coupons", 1).get("useStatus").getAsInt());
        click(coupons.getView().findViewById(R.id.right_print));
        CouponDuiHuanDialogFragment redeem = waitFor(() -> top(detail, CouponDuiHuanDialogFragment.class));
        ((TextView) redeem.getView().findViewById(R.id.edit_text)).setText("DH20250002");
        click(redeem.getView().findViewById(R.id.sure_btn));
        // Code DH20250002 is already used, so the dialog stays open and shows the error text.
        waitFor(() -> "兑换码已使用".equals(text(redeem, R.id.txt_error)));
        ((TextView) redeem.getView().findViewById(R.id.edit_text)).setText("DH20250001");
        click(redeem.getView().findViewById(R.id.sure_btn));
        waitFor(() -> ShadowToast.showedToast("兑换成功"));
        JsonObject got = server.data().first("coupons", "name", "新客立减8元");
        useCoupon(coupons, got.get("id").getAsInt());
        waitFor(() -> text(desk, R.id.couponAmt).equals("-8.00"));
        // The coupon takes 8.00 off ￥33.00, and the balance, still on, covers the remaining 25.00,
        // so nothing is left to pay.
        assertEquals("￥0.00", text(desk, R.id.should_price));
        click(desk.getView().findViewById(R.id.storge_go_btn));
        waitFor(() -> server.data().byId("orders", 8).get("payStatus").getAsInt() == 1);
        // That 25.00 is 2500 cents, leaving 20000 - 2500 = 17500.
        assertEquals(20000 - 2500, server.data().byId("customers", 1).get("balance").getAsInt());
        // A coupon's useStatus goes from 0 while only selected to 2 once the payment goes through.
        assertEquals(2, got.get("useStatus").getAsInt());
    }

    @Test
    public void balanceStaysOffWhenTheCouponCoversThePrice() {
        // Raises coupon 2 to 5000 cents, which is more than order 8's 3300.
        server.data().byId("coupons", 2).addProperty("amount", 5000);
        OrderdetailFragment_A detail = OrderDetailTest.openFromTakeSend(8, "XY202501010008");
        PayOrderFragment desk = desk(detail);
        click(desk.getView().findViewById(R.id.coupons_layout));
        useCoupon(waitFor(() -> top(detail, CouponFragment.class)), 2);
        waitFor(() -> text(desk, R.id.couponAmt).equals("-50.00"));
        click(desk.getView().findViewById(R.id.check_balance_layout));
        // With the coupon already covering the price, clicking the balance row leaves the box
        // unticked, and the balance is untouched after payment.
        assertFalse(((CheckBox) desk.getView().findViewById(R.id.checkBox)).isChecked());
        click(desk.getView().findViewById(R.id.storge_go_btn));
        waitFor(() -> server.data().byId("orders", 8).get("payStatus").getAsInt() == 1);
        assertEquals(20000, server.data().byId("customers", 1).get("balance").getAsInt());
    }

    /** Ticks the coupon with this id, waits until the order holds it and the row shows it ticked, then goes back to the desk. */
    private void useCoupon(CouponFragment coupons, int id) {
        RecyclerView list = coupons.getView().findViewById(R.id.recycler_views);
        click(OrderDetailTest.row(list, id));
        // Waits on order 8's cpnRelId, so callers must be on order 8's desk. Also waiting for the
        // row's tick means the answer has reached the screen before the page is left.
        waitFor(() -> server.data().byId("orders", 8).has("cpnRelId")
                && OrderDetailTest.row(list, id).findViewById(R.id.pay_select).isShown());
        coupons.onBackPressedSupport();
    }

    @Test
    public void paysByShownQrCode() {
        Fragment wx = tender(R.id.isEnableWx, AlipayWeChatFragment.class);
        // Switches the page to showing a QR code for the customer to scan.
        click(wx.getView().findViewById(R.id.switch_tv));
        waitFor(() -> ((ImageView) wx.getView().findViewById(R.id.code)).getDrawable() != null);
        // Showing the code creates a pay sequence for order 8, while the order itself stays
        // unpaid.
        JsonObject seq = server.data().where("paySeqs", p -> p.get("orderId").getAsInt() == 8).get(0);
        assertEquals(0, server.data().byId("orders", 8).get("payStatus").getAsInt());
        PayApi.markPaid(server.data(), seq.get("seq").getAsString());
        // Marks the sequence paid on the server, then advances the main looper two seconds so that
        // delayed work posted on it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> server.data().byId("orders", 8).get("payStatus").getAsInt() == 1);
        // The trade is recorded with the WeChat method text.
        assertEquals("微信", trade(8).get("payMethodText").getAsString());
    }
}
