/*
 * Tops up one customer's member card from the customer page of phone 13900000002. It pays a preset
 * rule in cash, pays an other amount by WeChat QR code, and redeems a card code, checking each by
 * the balance in the server data. Balances are kept in hundredths of the shown amount: this
 * customer starts at 5000, which the search page shows as 50.00. A further test recreates the
 * top-up screen and checks that its tabs still open the right pages.
 */
package com.zaldelor.steward.customer;

import static com.zaldelor.steward.customer.FindCustomerTest.layout;
import static com.zaldelor.steward.customer.ValetOrderTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.steward.server.PayApi;

import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.TopUpAlipayWeChatFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.TopUpCashFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.TopUpFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.TopUpOtherFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.TopUpPayActivity;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.TopUpZaiXianFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Topping up a member card from the customer's page. */
public class TopUpTest extends StewardTest {

    /**
     * Reads customer id's stored balance, in hundredths: 16000 stands for 160.00.
     */
    private int balance(int id) {
        return server.data().byId("customers", id).get("balance").getAsInt();
    }

    @Test
    public void presetRuleInCash() {
        FunctionMainActivity act = page("13900000002");
        click(act.findViewById(R.id.recharge_btn));
        TopUpZaiXianFragment rules = waitFor(() -> showing(act, TopUpZaiXianFragment.class));
        // The rules list is laid out inside the wait, since its rows exist only after layout. It
        // counts as ready only with more than two adapter items.
        RecyclerView list = waitFor(() -> {
            RecyclerView l = layout(rules.getView().findViewById(R.id.f_t_zaixian_lrecycler));
            return l.getAdapter().getItemCount() > 2 ? l : null;
        });
        assertTrue(texts(act).contains("赠送金额10.00元"));
        click(rowAt(list, 1));
        TopUpPayActivity pay = next(act);
        assertTrue(texts(pay).contains("100.00"));
        View cash = pay.findViewById(R.id.isEnableCash);
        waitFor(cash::isShown); // the tabs show once the payment config has arrived
        click(cash);
        click(pay.findFragment(TopUpCashFragment.class).getView().findViewById(R.id.commit_btn));
        // The top-up fragment leaves the customer page once payment has gone through, and only
        // then is the balance read.
        waitFor(() -> act.findFragment(TopUpFragment.class) == null);
        // The balance rises from 5000 by the 100.00 paid (10000) plus 1000 more, giving 16000,
        // which matches the 10.00 bonus listed on the rules page.
        assertEquals(16000, balance(2));
        // The customer page updates to the new balance of 160.00.
        waitFor(() -> texts(act).contains("160.00"));
    }

    @Test
    public void tabsKeepTheirPagesAfterRotation() {
        FunctionMainActivity act = page("13900000002");
        click(act.findViewById(R.id.recharge_btn));
        waitFor(() -> showing(act, TopUpZaiXianFragment.class));
        // recreated rebuilds the activity as a rotation would, and the same taps must then work on
        // the new instance.
        FunctionMainActivity again = recreated(act);
        click(again.findViewById(R.id.top_up_other_rl));
        // The other-amount tab and the card tab share TopUpOtherFragment and are told apart by its
        // type argument: 0 for other amount, 1 for card.
        assertEquals(0, showing(again, TopUpOtherFragment.class).getArguments().getInt("type"));
        click(again.findViewById(R.id.top_up_car_rl));
        assertEquals(1, showing(again, TopUpOtherFragment.class).getArguments().getInt("type"));
        assertNull("the rules page stays hidden under the card page", showing(again, TopUpZaiXianFragment.class));
    }

    @Test
    public void otherAmountByQrAndRedeemCode() {
        FunctionMainActivity act = page("13900000002");
        click(act.findViewById(R.id.recharge_btn));
        TopUpFragment topUp = waitFor(() -> act.findFragment(TopUpFragment.class));
        click(act.findViewById(R.id.top_up_other_rl));
        // An other amount of 20 reaches the pay screen as 20.00.
        type(act, R.id.other_et, "20");
        click(act.findViewById(R.id.top_up_chongzhi));
        TopUpPayActivity pay = next(act);
        assertTrue(texts(pay).contains("20.00"));
        View wxTab = pay.findViewById(R.id.isEnableWx);
        waitFor(wxTab::isShown); // before it shows, the config's answer would check the first tab after this tap
        click(wxTab);
        View wx = waitFor(() -> {
            for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
                if (f instanceof TopUpAlipayWeChatFragment && f.isVisible()) return f.getView();
            }
            return null;
        });
        // Tapping switch_tv leads to the QR code image, and the wait ends once that image has a
        // drawable.
        click(wx.findViewById(R.id.switch_tv));
        ImageView qr = wx.findViewById(R.id.code);
        waitFor(() -> qr.getDrawable() != null);
        // The WeChat pay sequence created for this QR code is marked paid directly in the server
        // data.
        JsonObject seq = server.data().first("paySeqs", "tenderText", "微信");
        PayApi.markPaid(server.data(), seq.get("seq").getAsString());
        // 1.5 s of main-looper time lets the pay screen's delayed work see the paid sequence and
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> act.findFragment(TopUpFragment.class) == null);
        // 5000 plus the 20.00 top-up (2000) gives 7000.
        assertEquals(7000, balance(2));

        click(act.findViewById(R.id.recharge_btn));
        TopUpFragment again = waitFor(() -> act.findFragment(TopUpFragment.class));
        click(again.getView().findViewById(R.id.top_up_car_rl));
        View card = showing(act, TopUpOtherFragment.class).getView();
        // The first code is refused as already used and leaves the balance alone. The second
        // credits 50.00, so 7000 + 5000 = 12000.
        String[][] codes = {{"CZ20250002", "充值卡已使用"}, {"CZ20250001", "充值卡充值成功，到账50.00元"}};
        for (String[] c : codes) {
            ((TextView) card.findViewById(R.id.car_et)).setText(c[0]);
            click(card.findViewById(R.id.top_up_chongzhi));
            waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(12000, balance(2));
    }
}
