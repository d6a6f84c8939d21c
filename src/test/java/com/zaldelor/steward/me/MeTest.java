/*
 * Drives the "me" tab end to end under Robolectric against the test server that StewardTest holds.
 * Each test signs in the courier, opens a screen from MeFragment, acts on its views, and checks
 * both the screen and the records the server stored. Helpers find the topmost fragment once its
 * view exists, read chat message contents from the adapter, and scroll a chat row into view.
 * Others seed today's profits before sign-in so the balance and daily figures include them. Profit
 * amounts are stored in cents, while the screens show yuan with two decimals, so 300 is shown as
 * "3.00".
 */
package com.zaldelor.steward.me;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.chat.bean.ChatMsgBean;
import com.zaldelor.steward.home.HomeTest;
import com.zaldelor.steward.order.OrderDetailTest;
import com.zaldelor.steward.ui.chat.ChatActivity;
import com.zaldelor.steward.ui.chat.helper.WsManager;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.me.HistoryOrderActivity;
import com.zaldelor.steward.ui.me.MeFragment;
import com.zaldelor.steward.ui.me.myEarnings.WithdrawFragment;
import com.zaldelor.steward.ui.me.myEarnings.BalanceListFragment;
import com.zaldelor.steward.ui.me.myEarnings.IncomeDetailsFragment;
import com.zaldelor.steward.ui.me.myEarnings.MyEarningsFragment;
import com.zaldelor.steward.ui.me.myEarnings.TodayEarningsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the "me" tab: chat, earnings, withdrawal, history orders, personal centre and settings. */
public class MeTest extends StewardTest {

    /**
     * Selects the me tab through HomeTest.page and returns the MeFragment's root view, from which
     * the tests read the balance and income fields and click the menu rows.
     */
    private View me(MainActivity main) {
        return HomeTest.page(main, R.id.tab_me, MeFragment.class).getView();
    }

    /**
     * Reads the content of every adapter item in list order. Each item is cast to ChatMsgBean, so
     * any other item type would throw ClassCastException.
     */
    private static List<String> contents(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object m : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((ChatMsgBean) m).getContent());
        return out;
    }

    /**
     * Returns the last chatMsgs record in the server's list order, since the predicate accepts
     * every record. With no messages, get(-1) throws.
     */
    private JsonObject lastChat() {
        List<JsonObject> all = server.data().where("chatMsgs", m -> true);
        return all.get(all.size() - 1);
    }

    /** The row showing content, scrolled into view. */
    private static View chatRow(RecyclerView rv, String content) {
        // Checks until the content appears, then scrolls to its index. indexOf gives the first
        // match, so with duplicate contents the earliest row is returned.
        return waitFor(() -> {
            int i = contents(rv).indexOf(content);
            return i < 0 ? null : scrolledTo(rv, i);
        });
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F top(FragmentActivity a, Class<F> type) {
        // Only the last fragment in the manager's list counts, and only once its view exists;
        // before that the lambda yields null to waitFor. The unchecked cast is guarded by
        // isInstance.
        return waitFor(() -> {
            List<Fragment> all = a.getSupportFragmentManager().getFragments();
            Fragment f = all.isEmpty() ? null : all.get(all.size() - 1);
            return type.isInstance(f) && f.getView() != null ? (F) f : null;
        });
    }

    /**
     * Adds one profit for worker 1, with income in cents and zero expenditure. createTime is now
     * plus the amount in milliseconds, so calls with different amounts get distinct, ordered
     * times: the 500 entry is later than the 300 one. seq is also built from the amount, so two
     * calls with the same amount share a seq.
     */
    private void profitToday(String type, String text, int cents) {
        JsonObject p = new JsonObject();
        p.addProperty("workerId", 1);
        p.addProperty("tradeType", type);
        p.addProperty("tradeTypeText", text);
        p.addProperty("income", cents);
        p.addProperty("expenditure", 0);
        p.addProperty("balance", 0);
        p.addProperty("seq", "P" + cents);
        p.addProperty("orderNo", "");
        p.addProperty("orderCreateTime", 0);
        p.addProperty("remark", "");
        p.addProperty("createTime", System.currentTimeMillis() + cents);
        server.data().add("profits", p);
    }

    @Test
    public void earningsByDayAndDetails() {
        // Today's income is 3.00 + 5.00 = 8.00. The balance of 34.00 checked below is 26.00
        // already on the server plus these 8.00. withdrawBetweenMinimumAndBalance reaches the same
        // 26.00 from 41.00 − 15.00.
        profitToday("TAKE", "取件收入", 300);
        profitToday("REWARD", "奖励", 500);
        MainActivity main = signIn(COURIER, PASSWORD);
        View me = me(main);
        waitFor(() -> "￥34.00".equals(HomeTest.text(me, R.id.me_balance)));
        assertEquals("￥8.00", HomeTest.text(me, R.id.me_today_income));
        click(me.findViewById(R.id.me_balance_rl));
        // The earnings screens live in a newly started activity, with MyEarningsFragment on top.
        FragmentActivity host = next(main);
        View earnings = top(host, MyEarningsFragment.class).getView();
        waitFor(() -> "34.00".equals(HomeTest.text(earnings, R.id.balance)));
        assertEquals("8.00", HomeTest.text(earnings, R.id.toDayIncome));
        // Both profits fall today and hence in this month, so the month income equals today's
        // 8.00.
        assertEquals("8.00", HomeTest.text(earnings, R.id.monthIncome));

        click(earnings.findViewById(R.id.today_earnings_layout));
        View day = top(host, TodayEarningsFragment.class).getView();
        waitFor(() -> "8.00".equals(HomeTest.text(day, R.id.amount)));
        // The day screen splits the total by trade type: the first tab holds the 300-cent TAKE
        // income and the second the 500-cent REWARD.
        assertEquals("3.00", HomeTest.text(day, R.id.tab_count));
        assertEquals("5.00", HomeTest.text(day, R.id.tab_count2));
        assertEquals("前一天", HomeTest.text(day, R.id.before_txt));
        RecyclerView rows = day.findViewById(R.id.recycler_view);
        // Switching to the second tab refills the same list, so its row 0 is the REWARD entry.
        // Switching back makes row 0 the TAKE entry, which opens its own list.
        click(day.findViewById(R.id.tab_layout2));
        assertEquals("奖励", HomeTest.text(rowAt(rows, 0), R.id.tv_user_name));
        click(day.findViewById(R.id.tab_layout));
        click(rowAt(rows, 0));
        View takes = top(host, BalanceListFragment.class).getView();
        RecyclerView takeList = takes.findViewById(R.id.lrecycler_view);
        waitFor(() -> HomeTest.items(takeList) == 1);
        // That list holds only the one TAKE profit, and its title ends with the trade type text
        // plus a suffix.
        assertTrue(HomeTest.text(takes, R.id.title).endsWith("取件收入提成"));
        host.onBackPressed();
        // Both profits were dated now, so the previous day holds neither and its amount drops to
        // 0.00. Pressing back afterwards returns to the earnings screen.
        click(day.findViewById(R.id.before_txt));
        waitFor(() -> "0.00".equals(HomeTest.text(day, R.id.amount)));
        host.onBackPressed();

        click(earnings.findViewById(R.id.balance_txt));
        View all = top(host, BalanceListFragment.class).getView();
        RecyclerView list = all.findViewById(R.id.lrecycler_view);
        // The full balance list holds five rows, two of them the profits added above. Row 0 is the
        // REWARD profit, which carries the latest createTime.
        waitFor(() -> HomeTest.items(list) == 5);
        click(HomeTest.row(list, 0));
        View detail = top(host, IncomeDetailsFragment.class).getView();
        assertTrue(HomeTest.text(detail, R.id.type).contains("奖励"));
    }

    /** Opens the withdrawal screen from earnings once its bank card has loaded. */
    private View withdrawal(FragmentActivity host, View earnings) {
        click(earnings.findViewById(R.id.withdraw_layout));
        View w = top(host, WithdrawFragment.class).getView();
        waitFor(() -> "赵小跑(6222020000000000001)".equals(HomeTest.text(w, R.id.bank_card_txt)));
        return w;
    }

    @Test
    public void withdrawBetweenMinimumAndBalance() {
        // A 15.00 profit on the server's 26.00 makes 41.00. The withdrawals below are 12.50, then
        // 15.00, then the 13.50 left, ending at 0.00.
        profitToday("REWARD", "奖励", 1500);
        MainActivity main = signIn(COURIER, PASSWORD);
        click(me(main).findViewById(R.id.me_balance_rl));
        FragmentActivity host = next(main);
        View earnings = top(host, MyEarningsFragment.class).getView();
        waitFor(() -> "41.00".equals(HomeTest.text(earnings, R.id.balance)));
        View w = withdrawal(host, earnings);
        TextView amount = w.findViewById(R.id.withdraw_count);
        View next = w.findViewById(R.id.next_btn);
        // An amount of 5 keeps the button disabled, so the screen enforces a minimum above 5
        // without any toast.
        amount.setText("5");
        assertFalse(next.isEnabled());
        // a lone decimal point is no amount yet: the field shows "0." and the button stays off
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        assertFalse(next.isEnabled());
        // 50 enables the button but exceeds the 41.00 balance, so the click is refused with a
        // toast and the balance is unchanged.
        amount.setText("50");
        click(next);
        assertEquals("提现金额不足", ShadowToast.getTextOfLatestToast());
        // 12.50 is accepted, giving 41.00 − 12.50 = 28.50 once the earnings screen refreshes.
        amount.setText("12.50");
        click(next);
        waitFor(() -> "28.50".equals(HomeTest.text(earnings, R.id.balance)));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // a second withdrawal is taken from what is left, and the next screen offers the rest
        View again = withdrawal(host, earnings);
        ((TextView) again.findViewById(R.id.withdraw_count)).setText("15");
        click(again.findViewById(R.id.next_btn));
        waitFor(() -> "13.50".equals(HomeTest.text(earnings, R.id.balance)));
        View last = withdrawal(host, earnings);
        // The all-withdraw control fills the field with the whole remaining balance: 28.50 − 15.00
        // = 13.50.
        click(last.findViewById(R.id.all_withdraw));
        assertEquals("13.50", HomeTest.text(last, R.id.withdraw_count));
        click(last.findViewById(R.id.next_btn));
        waitFor(() -> "0.00".equals(HomeTest.text(earnings, R.id.balance)));
        // Each withdrawal is stored as a WITHDRAW profit whose expenditure is the amount in cents,
        // in the order made: 12.50 → 1250, 15 → 1500, 13.50 → 1350.
        List<Integer> out = new ArrayList<>();
        for (JsonObject p : server.data().where("profits", p -> "WITHDRAW".equals(p.get("tradeType").getAsString()))) {
            out.add(p.get("expenditure").getAsInt());
        }
        assertEquals(Arrays.asList(1250, 1500, 1350), out);
    }

    @Test
    public void historyOrdersByTab() {
        MainActivity main = signIn(COURIER, PASSWORD);
        click(me(main).findViewById(R.id.me_lishi_rl));
        // The first tab's count loads without switching tabs. Order 9's row is then looked up by
        // id in the first fragment's list.
        HistoryOrderActivity history = next(main);
        // handed in: orders 9, 10, 14; delivered: 11; the second tab loads when shown
        waitFor(() -> HomeTest.text(history.getWindow().getDecorView(), R.id.h_order_yijiao_count).equals("3"));
        RecyclerView handedIn = history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.history_order_lrecycler);
        // The expected date comes from the timestamp under key "10" of order 9's statusTimes,
        // formatted as MM-dd HH:mm in the JVM's default time zone.
        long at = server.data().byId("orders", 9).getAsJsonObject("statusTimes").get("10").getAsLong();
        assertEquals("交件时间 " + new SimpleDateFormat("MM-dd HH:mm").format(new Date(at)),
                HomeTest.text(OrderDetailTest.row(handedIn, 9), R.id.h_order_data));
        // Clicking the second header must move the ViewPager to page 1, and only after that does
        // its count reach 1.
        click(history.findViewById(R.id.h_order_yisong_rl));
        assertEquals(1, ((android.support.v4.view.ViewPager) history.findViewById(R.id.h_order_viewpager)).getCurrentItem());
        waitFor(() -> "1".equals(HomeTest.text(history.getWindow().getDecorView(), R.id.h_order_yisong_count)));
    }

    @Test
    public void chatWithCustomerService() {
        MainActivity main = signIn(COURIER, PASSWORD);
        click(me(main).findViewById(R.id.me_chat_rl));
        ChatActivity chat = next(main);
        RecyclerView rv = chat.findViewById(R.id.rv_chat_list);
        // The greeting must show first, and opening the chat must mark message 1 as read on the
        // server.
        chatRow(rv, "您好，有问题可以随时联系客服。");
        waitFor(() -> "Y".equals(server.data().byId("chatMsgs", 1).get("readFlag").getAsString()));

        // Sending waits for WsManager's socket to be open. The sent text then appears in the list,
        // is stored with sendId 1, and empties the input box.
        waitFor(() -> WsManager.getInstance().getWs().isOpen());
        type(chat, R.id.et_content, "明天上午能取件吗");
        click(chat.findViewById(R.id.btn_send));
        chatRow(rv, "明天上午能取件吗");
        assertEquals(1, lastChat().get("sendId").getAsInt());
        assertEquals("", HomeTest.text(chat.getWindow().getDecorView(), R.id.et_content));

        // a reply arriving while a draft is typed leaves the draft in the box
        type(chat, R.id.et_content, "还有一件");
        server.sendAsService(1, "可以的，九点前到");
        View reply = chatRow(rv, "可以的，九点前到");
        assertEquals("还有一件", HomeTest.text(chat.getWindow().getDecorView(), R.id.et_content));
        // The three rows are the greeting, the courier's message and the reply.
        assertEquals(3, contents(rv).size());
        // A long click on the reply's bubble fills the quote bar with the service label and the
        // reply. The next message sent stores the reply as quoteContent and hides the bar again.
        tappable(reply.findViewById(R.id.ll_text_send)).performLongClick();
        assertEquals("洁衣客服: 可以的，九点前到", HomeTest.text(chat.findViewById(R.id.qu_item), R.id.chat_item_quotecontent));
        type(chat, R.id.et_content, "好的");
        click(chat.findViewById(R.id.btn_send));
        chatRow(rv, "好的");
        assertEquals("可以的，九点前到", lastChat().get("quoteContent").getAsString());
        assertEquals(View.GONE, chat.findViewById(R.id.qu_item).getVisibility());
    }
}
