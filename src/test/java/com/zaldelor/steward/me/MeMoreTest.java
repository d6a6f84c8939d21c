/*
 * Exercises courier jobs of the home and me tabs through the UI against the fake server. The jobs
 * covered are order search by typing and by scanning, bank card and withdrawal, the personal
 * centre and settings, chat paging and photo sending, map navigation and monthly earnings. Small
 * helpers find the resumed fragment on top, open the me page or the earnings host, read the latest
 * toast and answer the scanner. The earnings screens are fragments stacked in one host activity,
 * so each step waits with top for the next fragment before touching its views.
 */
package com.zaldelor.steward.me;

import static com.zaldelor.steward.home.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.*;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.address.AddresMapDetailsActivity;
import com.zaldelor.steward.ui.chat.ChatActivity;
import com.zaldelor.steward.ui.chat.bean.ChatMsgBean;
import com.zaldelor.steward.ui.chat.helper.WsManager;
import com.zaldelor.steward.ui.home.*;
import com.zaldelor.steward.ui.me.*;
import com.zaldelor.steward.ui.me.myEarnings.*;
import com.zaldelor.steward.ui.scan.ScanQRcodeActivity;
import com.zaldelor.steward.ui.search.OrderCommonSearchActivity;
import com.zaldelor.steward.ui.takeSend.TakeSendFragment;

import java.io.*;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.*;

/** More jobs of the home and "me" tabs. */
public class MeMoreTest extends StewardTest {

    /** The view of the fragment on top once it is a resumed type. */
    private static View top(FragmentActivity a, Class<?> type) {
        // Polls until the last fragment in the support fragment manager is an instance of type and
        // is resumed, then returns its view; an empty manager or a different top fragment yields
        // null, which keeps it waiting.
        return waitFor(() -> {
            List<Fragment> all = a.getSupportFragmentManager().getFragments();
            Fragment f = all.isEmpty() ? null : all.get(all.size() - 1);
            return type.isInstance(f) && f.isResumed() ? f.getView() : null;
        });
    }

    private static View me(MainActivity main) {
        return page(main, R.id.tab_me, MeFragment.class).getView();
    }

    private static FragmentActivity earnings(MainActivity main) {
        click(me(main).findViewById(R.id.me_balance_rl));
        return next(main);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the scanner as the host would. */
    private static void scan(Activity from, String code) {
        ShadowActivity.IntentForResult scan = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ScanQRcodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned code travels back in the param1 extra of the result.
        shadowOf(from).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("param1", code));
    }

    @Test
    public void searchWaitingByTypingAndDeliveriesByScanning() {
        MainActivity main = signIn(COURIER, PASSWORD);
        click(page(main, R.id.tab_jiedan, HomeJieDanFragment.class).getView().findViewById(R.id.search_ck));
        OrderCommonSearchActivity waiting = next(main);
        type(waiting, R.id.include_search_input, "陈先生");
        // Advancing the looper half a second lets the search that follows typing run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        RecyclerView list = waiting.findViewById(R.id.search_lrecycler);
        View row = row(list, 0);
        // Exactly one order matches, and its number and status read together as XY202501010002待接单.
        assertEquals(1, items(list));
        assertEquals("XY202501010002待接单", text(row, R.id.search_no) + text(row, R.id.status));
        click(row);
        // Tapping the row starts an activity whose orderId extra is the string "2".
        assertEquals("2", shadowOf(waiting).getNextStartedActivity().getStringExtra("orderId"));

        click(page(main, R.id.tab_qusong, TakeSendFragment.class).getView().findViewById(R.id.ll_search_layout));
        OrderCommonSearchActivity mine = next(main);
        RecyclerView found = mine.findViewById(R.id.search_lrecycler);
        click(mine.findViewById(R.id.include_search_scan));
        scan(mine, "XY202501010009");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the list shows with the scanned code's search
        waitFor(() -> items(found) == 1);
        assertEquals("配送中", text(row(found, 0), R.id.status));
        waitFor(() -> !texts(mine).contains("正在刷新")); // a refresh under way ignores the next scan
        // not the courier's
        click(mine.findViewById(R.id.include_search_scan));
        scan(mine, "XY202501010001");
        // Order 0001 is not among this courier's deliveries, so the scan finds nothing and the
        // empty view shows.
        waitFor(() -> items(found) == 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void addBankCardThenChooseItForWithdrawal() {
        FragmentActivity host = earnings(signIn(COURIER, PASSWORD));
        View earnings = top(host, MyEarningsFragment.class);
        // The balance starts at 26.00, and the withdrawal of 10 below brings it to 16.00.
        waitFor(() -> "26.00".equals(text(earnings, R.id.balance)));
        click(earnings.findViewById(R.id.withdraw_layout));
        View w = top(host, WithdrawFragment.class);
        waitFor(() -> text(w, R.id.bank_card_txt).startsWith("赵小跑"));
        click(w.findViewById(R.id.bank_card_txt));
        View cards = top(host, BankCardListFragment.class);
        RecyclerView rows = cards.findViewById(R.id.recycler_view);
        click(cards.findViewById(R.id.add_btn));

        View add = top(host, FillBlankFragment.class);
        ((TextView) add.findViewById(R.id.phone)).setText(COURIER);
        click(add.findViewById(R.id.btn_verify));
        String sms = waitFor(() -> server.data().smsCode(COURIER));
        click(add.findViewById(R.id.accountName_layout));
        AlertDialog banks = waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        ((NumberPicker) ((ViewGroup) shadowOf(banks).getView()).getChildAt(0)).setValue(4);
        click(banks.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("招商银行", text(add, R.id.accountName));
        ((TextView) add.findViewById(R.id.product_name)).setText("赵小跑");
        ((TextView) add.findViewById(R.id.code)).setText(sms);
        TextView no = add.findViewById(R.id.accountNo);
        no.setText("62258800");
        // An eight-digit card number is refused by toast, and the sixteen-digit one that follows
        // is accepted.
        click(add.findViewById(R.id.next_btn));
        assertEquals("请输入正确银行卡号", toast());
        no.setText("6225880012345678");
        click(add.findViewById(R.id.next_btn));

        top(host, BankCardListFragment.class);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The list now holds two cards; choosing row 1 returns to the withdrawal page.
        click(rowAt(rows, 1));
        top(host, WithdrawFragment.class);
        assertEquals("赵小跑", text(w, R.id.bank_card_txt));
        ((TextView) w.findViewById(R.id.withdraw_count)).setText("10");
        click(w.findViewById(R.id.next_btn));
        // The earnings view kept from earlier is refreshed to 26.00 − 10 = 16.00, and exactly one
        // profit record carries the bank in its remark.
        waitFor(() -> "16.00".equals(text(earnings, R.id.balance)));
        assertEquals(1, server.data().where("profits", p -> "提现至招商银行".equals(p.get("remark").getAsString())).size());
    }

    @Test
    public void personalCentreAndSettings() throws Exception {
        MainActivity main = signIn(COURIER, PASSWORD);
        View me = me(main);
        click(me.findViewById(R.id.me_top_info));
        View v = next(main).getWindow().getDecorView();
        waitFor(() -> "赵小跑".equals(text(v, R.id.user_name)));
        assertEquals("取件提成：3元/单", text(v, R.id.take_commission));

        // A 3 KB file in the cache makes the size read in KB before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "old.jpg"))) {
            out.write(new byte[3 * 1024]);
        }
        click(me.findViewById(R.id.me_set_rl));
        SettingActivity settings = next(main);
        View s = settings.getWindow().getDecorView();
        assertEquals("V4.0.0", text(s, R.id.setting_verstion));
        assertTrue(text(s, R.id.personal_cache).endsWith("KB"));
        click(s.findViewById(R.id.set_my_cache));
        // Clearing shows 0MB and toasts 清理完成; the cache directory is left empty.
        waitFor(() -> "0MB".equals(text(s, R.id.personal_cache)));
        assertEquals("清理完成", toast());
        assertEquals(0, main.getCacheDir().list().length);
        click(s.findViewById(R.id.set_my_location));
        // no AMap fix under Robolectric: nothing shows
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The latest toast is still the clearing one, and the settings page stays open.
        assertEquals("清理完成", toast());
        assertFalse(settings.isFinishing());
    }

    private static List<String> contents(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data rather than views, so messages whose rows are not laid out
        // still count.
        for (Object m : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((ChatMsgBean) m).getContent());
        return out;
    }

    @Test
    public void chatOlderPageOnPullAndSendPhoto() throws Exception {
        // The server holds 24 messages from service 1: 01 to 04, then 第1条 to 第20条.
        for (int i = 1; i <= 4; i++) server.sendAsService(1, "0" + i);
        for (int i = 1; i <= 20; i++) server.sendAsService(1, "第" + i + "条");
        MainActivity main = signIn(COURIER, PASSWORD);
        click(me(main).findViewById(R.id.me_chat_rl));
        ChatActivity chat = next(main);
        RecyclerView rv = chat.findViewById(R.id.rv_chat_list);
        // The first page holds 20 messages, starting at 第1条.
        waitFor(() -> contents(rv).size() == 20);
        assertEquals("第1条", contents(rv).get(0));
        // the older page reads oldest first above what is shown
        chat.onRefresh();
        // Pulling adds five older messages, a greeting and then 01 to 04, so the count becomes 20
        // + 5 = 25.
        waitFor(() -> contents(rv).size() == 25);
        assertEquals(Arrays.asList("您好，有问题可以随时联系客服。", "01", "02", "03", "04", "第1条"), contents(rv).subList(0, 6));

        // Waits until the web socket is open before picking the photo.
        waitFor(() -> WsManager.getInstance().getWs().isOpen());
        File jpeg = new File(chat.getCacheDir(), "shirt.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(chat.findViewById(R.id.rlPhoto));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        waitFor(() -> contents(rv).size() == 26);
        // Record 27 is the sent photo message: its type is "2" and its content is JSON holding the
        // uploaded file's path.
        JsonObject sent = server.data().byId("chatMsgs", 27);
        assertEquals("2", sent.get("type").getAsString());
        String path = JsonParser.parseString(sent.get("content").getAsString()).getAsJsonObject().get("path").getAsString();
        assertTrue(path, path.startsWith(server.baseUrl()));
        // The stored file has the same length as the picked JPEG.
        assertEquals(jpeg.length(), server.data().files.get(path.substring(server.baseUrl().length())).length);
        // the row shows the uploaded photo, fetched from its path
        ImageView pic = rowAt(rv, 25).findViewById(R.id.bivPic);
        // Index 25 is the last of 26 rows; the picture there loads as a 40x30 bitmap, the size
        // that was written.
        waitFor(() -> pic.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth() == 40);
        assertEquals(30, ((BitmapDrawable) pic.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void pickupAddressOnMapAndNavigationApp() {
        MainActivity main = signIn(COURIER, PASSWORD);
        RecyclerView list = page(main, R.id.tab_jiedan, HomeJieDanFragment.class).getView().findViewById(R.id.lrecycler_view);
        click(row(list, 0).findViewById(R.id.address_rl));
        AddresMapDetailsActivity map = next(main);
        assertEquals("浙江省杭州市西湖区学院路50号5幢602", text(map.getWindow().getDecorView(), R.id.address_name));
        // The address text shown here comes from the first waiting order's row.
        assertFalse(map.isFinishing()); // coordinates parsed

        click(map.findViewById(R.id.address_daohang));
        // The navigation choice is a dialog fragment tagged DaoHangDialog; this option is refused
        // by toast while its app's package is missing.
        click(map.getSupportFragmentManager().findFragmentByTag("DaoHangDialog").getView().findViewById(R.id.daohang_gaode));
        assertEquals("请先安装高德地图客户端", toast());

        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Once that package is installed, the same choice starts an intent aimed at it, whose data
        // carries the coordinates lat=30.276 and lon=120.128.
        shadowOf(map.getPackageManager()).installPackage(gaode);
        click(map.findViewById(R.id.address_daohang));
        click(map.getSupportFragmentManager().findFragmentByTag("DaoHangDialog").getView().findViewById(R.id.daohang_gaode));
        Intent navi = shadowOf(map).getNextStartedActivity();
        assertTrue(navi.getPackage().equals("com.autonavi.minimap") && navi.getDataString().contains("lat=30.276&lon=120.128"));
    }

    @Test
    public void monthEarningsThroughDatePicker() {
        FragmentActivity host = earnings(signIn(COURIER, PASSWORD));
        click(top(host, MyEarningsFragment.class).findViewById(R.id.mouth_earnings_layout));
        View month = top(host, TodayEarningsFragment.class);
        // The month shown first has no earnings.
        waitFor(() -> "0.00".equals(text(month, R.id.amount)));
        click(month.findViewById(R.id.date_txt));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup columns = (ViewGroup) shadowOf(picker).getView();
        assertEquals(4, columns.getChildCount()); // year, month and labels
        ((NumberPicker) columns.getChildAt(0)).setValue(2024);
        ((NumberPicker) columns.getChildAt(2)).setValue(12);
        // Confirming the chosen year and month rewrites the date label and reloads the figures:
        // amount 26.00 and tab_count2 20.00.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024年12月", text(month, R.id.date_txt));
        waitFor(() -> "26.00".equals(text(month, R.id.amount)));
        assertEquals("20.00", text(month, R.id.tab_count2));
    }
}
