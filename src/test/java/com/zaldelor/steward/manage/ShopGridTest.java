/*
 * Tests the shop manager's function-grid jobs end to end against the fake server, each starting
 * from openGrid or openCardReader. The card tests fake a terminal whose NFC is switched off and
 * place cards through HardwareOpt, and the @After hook removes the card again. The static helpers
 * row, see, button, rowOf and find locate rows, texts and dialog buttons on laid-out screens.
 * IntakePhotoTest, PickDetailTest and MeMoreTest reuse them.
 */
package com.zaldelor.steward.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.dialog.BingHintDialogFragment;
import com.zaldelor.steward.ui.function.FunctionFragment;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.function.ManageOrderDetailFragment;
import com.zaldelor.steward.ui.function.pickClothing.PickListFragment;
import com.zaldelor.steward.ui.function.orderManage.OrderManageListFragment;
import com.zaldelor.steward.ui.function.clothingManage.ClothingManageListFragment;
import com.zaldelor.steward.ui.function.clothingManage.ClothingManagedetailFragment;
import com.zaldelor.steward.ui.function.userManage.UserCreateGroupFragment;
import com.zaldelor.steward.ui.function.userManage.UserGroupListFragment;
import com.zaldelor.steward.ui.function.userManage.UserGroupUserListFragment;
import com.zaldelor.steward.ui.function.userManage.UserManageListFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.StoreClientInfoFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.UserGroupListSelectFragment;
import com.zaldelor.steward.ui.function.valetRunners.bingCard.BuildUserFragment;
import com.zaldelor.steward.ui.function.valetRunners.bingCard.ClientFragment;
import com.zaldelor.steward.ui.function.valetRunners.bingCard.ReadCardFragment;
import com.zaldelor.steward.ui.function.valetRunners.bingCard.SearchUserFragment;
import com.zaldelor.steward.ui.home.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** Function grid jobs of the shop manager: card binding, customers and groups, pick-up, orders, garments, intake photos. */
public class ShopGridTest extends StewardTest {

    /**
     * Runs HardwareOpt.remove after every test, pairing the place calls made by the card tests.
     */
    @After
    public void takeCardAway() {
        HardwareOpt.remove();
    }

    @Test
    public void bindsPlacedCardToCustomerCreatedOnTheWay() {
        FunctionMainActivity a = openCardReader();
        // Puts a card on the simulated reader; the second of idling lets delayed card-reading work
        // on the main looper run.
        HardwareOpt.place("RFSECRET0003");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SearchUserFragment search = waitFor(() -> showing(a, SearchUserFragment.class));
        // The screen shows the card number with a space, VIP0 102, while the stored cardNo checked
        // at the end reads VIP0102.
        assertTrue(see(a), see(a).contains("VIP0 102"));
        // This number belongs to no customer, so searching it opens the form for creating one.
        type(a, R.id.phone, "13900000099");
        click(search.getView().findViewById(R.id.search_btn));
        BuildUserFragment build = waitFor(() -> showing(a, BuildUserFragment.class));
        View form = build.getView();
        click(form.findViewById(R.id.btn_verify));
        // The verify button leaves its 获取验证码 label once the code request is under way, and the
        // server then holds an SMS code for that phone.
        waitFor(() -> !"获取验证码".equals(((TextView) form.findViewById(R.id.btn_verify)).getText().toString()));
        assertNotNull(server.data().smsCode("13900000099"));
        ((TextView) form.findViewById(R.id.name)).setText("赵先生");
        click(form.findViewById(R.id.sex));
        // Choosing 男 in the sex dialog is stored as sex 1, as asserted below.
        click(button("男"));
        click(form.findViewById(R.id.commit));
        waitFor(() -> "建档成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject c = server.data().first("customers", "phone", "13900000099");
        assertEquals("赵先生", c.get("name").getAsString());
        assertEquals(1, c.get("sex").getAsInt());

        // Searching the same phone again now finds the new customer and opens the client page.
        click(search.getView().findViewById(R.id.search_btn));
        ClientFragment client = waitFor(() -> showing(a, ClientFragment.class));
        click(client.getView().findViewById(R.id.bing_btn));
        // The binding confirmation is a dialog fragment held by the client fragment's child
        // fragment manager, tagged with its class name.
        FragmentManager fm = client.getChildFragmentManager();
        click(((Fragment) fm.findFragmentByTag(BingHintDialogFragment.class.getName())).getView().findViewById(R.id.edit_name_submit));
        waitFor(() -> see(a).contains("已绑定会员卡"));
        // The card record with id 3 now points at the new customer.
        assertEquals(c.get("id").getAsInt(), server.data().byId("rfidCards", 3).get("userId").getAsInt());
        assertEquals("VIP0102", c.get("cardNo").getAsString());
    }

    @Test
    public void cardBindingRefusals() {
        FunctionMainActivity a = openCardReader();
        // The shop does not know this card, so it is refused by toast and no search page follows.
        HardwareOpt.place("NOSUCHCARD");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "该卡不是本店会员卡".equals(ShadowToast.getTextOfLatestToast()));
        HardwareOpt.place("RFSECRET0002");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SearchUserFragment search = waitFor(() -> showing(a, SearchUserFragment.class));
        // A seven-digit number is refused by toast at once, without waiting.
        type(a, R.id.phone, "1390000");
        click(search.getView().findViewById(R.id.search_btn));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone, "13900000001");
        click(search.getView().findViewById(R.id.search_btn));
        ClientFragment client = waitFor(() -> showing(a, ClientFragment.class));
        // This existing customer already has a card: the page shows 已绑定会员卡, and the placed card
        // record 2 stays at userId 0, so nothing was bound.
        waitFor(() -> see(a).contains("王女士") && see(a).contains("下一步") && see(a).contains("已绑定会员卡"));
        assertEquals(0, server.data().byId("rfidCards", 2).get("userId").getAsInt());
    }

    @Test
    public void turningNfcOnFromThePromptStillOpensTheCardReader() {
        // Tapping the prompt's submit button must start the system NFC settings screen, and the
        // reader page must still appear afterwards.
        FunctionMainActivity a = openCardReader(R.id.edit_name_submit);
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertNotNull(waitFor(() -> showing(a, ReadCardFragment.class)));
    }

    @Test
    public void handsClothesBackTickingGarmentsThenSigningTheOrder() {
        FunctionMainActivity a = openGrid(5);
        type(a, R.id.et_code_input, "13900000002");
        click(a.findViewById(R.id.confirm_btn));
        PickListFragment list = waitFor(() -> showing(a, PickListFragment.class));
        assertTrue(see(a).contains("XY202501010015"));
        // row 0 is the first order after the refresh header, and it is expected to be
        // XY202501010015.
        click(row(list.getView().findViewById(R.id.lrecycler_view), 0));
        ManageOrderDetailFragment detail = waitFor(() -> showing(a, ManageOrderDetailFragment.class));
        waitFor(() -> see(a).contains("羽绒服"));
        RecyclerView garments = detail.getView().findViewById(R.id.storge_recycler_view);
        // The garment list is read with rowAt(…, 0), so no header offset applies here; ticking
        // this row selects garment 11.
        click(rowAt(garments, 0));
        click(detail.getView().findViewById(R.id.pick_clothing));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the ticked garment changes: garment 11 moves to status 4 while garment 12 keeps
        // status 3.
        assertEquals(4, server.data().byId("garments", 11).get("status").getAsInt());
        assertEquals(3, server.data().byId("garments", 12).get("status").getAsInt());
        // Signing the whole order asks for confirmation; afterwards the order's statusVal is 50
        // and the garment left behind also reaches status 4.
        click(detail.getView().findViewById(R.id.pick_all_clothing));
        click(button("确定"));
        waitFor(() -> "签收成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, server.data().byId("orders", 15).get("statusVal").getAsInt());
        assertEquals(4, server.data().byId("garments", 12).get("status").getAsInt());
    }

    @Test
    public void listsSearchesAndGroupsCustomers() {
        FunctionMainActivity a = openGrid(8);
        UserManageListFragment list = waitFor(() -> showing(a, UserManageListFragment.class));
        waitFor(() -> see(a).contains("刘小姐"));
        TextView search = list.getView().findViewById(R.id.include_search_input);
        // The search runs through the editor's done action, which is why it is triggered by hand
        // after setting the text.
        search.setText("陈");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> !see(a).contains("刘小姐"));
        assertTrue(see(a).contains("陈先生") && !see(a).contains("王女士"));
        click(list.getView().findViewById(R.id.user_fenzu));
        UserGroupListFragment groups = waitFor(() -> showing(a, UserGroupListFragment.class));
        waitFor(() -> see(a).contains("写字楼"));
        click(groups.getView().findViewById(R.id.user_carete));
        UserCreateGroupFragment create = waitFor(() -> showing(a, UserCreateGroupFragment.class));
        ((TextView) create.getView().findViewById(R.id.group_name)).setText("洗护会员");
        click(create.getView().findViewById(R.id.save_btn));
        waitFor(() -> "新建分组成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new group is listed with a member count of zero in full-width brackets, and it also
        // exists on the server.
        waitFor(() -> showing(a, UserGroupListFragment.class) != null && see(a).contains("洗护会员（0）"));
        assertNotNull(server.data().first("userGroups", "name", "洗护会员"));
        // 老客户 has one member, and its member list must not include the customer found by the
        // earlier search.
        click(rowOf(find(groups.getView(), "老客户（1）")));
        waitFor(() -> showing(a, UserGroupUserListFragment.class) != null && see(a).contains("王女士"));
        assertTrue(!see(a).contains("陈先生"));
    }

    @Test
    public void putsCustomerInGroupFromTheirPage() {
        FunctionMainActivity a = openGrid(8);
        UserManageListFragment list = waitFor(() -> showing(a, UserManageListFragment.class));
        waitFor(() -> see(a).contains("陈先生"));
        click(rowOf(find(list.getView(), "陈先生")));
        StoreClientInfoFragment info = waitFor(() -> showing(a, StoreClientInfoFragment.class));
        waitFor(() -> see(a).contains("13900000002"));
        click(info.getView().findViewById(R.id.user_group_name));
        UserGroupListSelectFragment select = waitFor(() -> showing(a, UserGroupListSelectFragment.class));
        waitFor(() -> see(a).contains("写字楼"));
        // Group labels carry member counts, so 写字楼 has to be matched as 写字楼（0）.
        click(rowOf(find(select.getView(), "写字楼（0）")));
        click(find(select.getView(), "保存"));
        waitFor(() -> showing(a, StoreClientInfoFragment.class));
        // The relation record for userId 2 now points at group 2; userId is matched as the string
        // "2".
        assertEquals(2, server.data().first("userGroupRels", "userId", "2").get("groupId").getAsInt());
    }

    @Test
    public void searchesAndFiltersOrders() {
        FunctionMainActivity a = openGrid(6);
        OrderManageListFragment orders = waitFor(() -> showing(a, OrderManageListFragment.class));
        TextView search = orders.getView().findViewById(R.id.include_search_input);
        search.setText("13900000003");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> see(a).contains("XY202501010012"));
        // A phone search lists only that customer's orders: those ending 0012 and 0102 show, and
        // the one ending 0001 does not.
        assertTrue(see(a).contains("XY202501020102") && !see(a).contains("XY202501010001"));
        // The text is emptied without a done action; the time filter pick below reloads the list,
        // and order 0001 reappearing shows that the empty search and all times were applied.
        search.setText("");
        click(orders.getView().findViewById(R.id.time_select_ll));
        pick("全部时间");
        waitFor(() -> see(a).contains("XY202501010001"));
        click(orders.getView().findViewById(R.id.pay_status_ll));
        // The paid filter drops the unpaid order ending 0012, while the paid orders ending 0011
        // and 0015 stay.
        pick("已支付");
        waitFor(() -> !see(a).contains("XY202501010012"));
        assertTrue(see(a).contains("XY202501010011") && see(a).contains("XY202501010015"));
        click(rowOf(find(orders.getView(), "XY202501010011")));
        waitFor(() -> showing(a, ManageOrderDetailFragment.class) != null && see(a).contains("订单详情"));
    }

    @Test
    public void looksUpGarmentAndItsHistory() {
        FunctionMainActivity a = openGrid(7);
        ClothingManageListFragment list = waitFor(() -> showing(a, ClothingManageListFragment.class));
        TextView search = list.getView().findViewById(R.id.include_search_input);
        // Garment code 101502 matches 羽绒服 only, not 西裤.
        search.setText("101502");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> see(a).contains("羽绒服"));
        assertTrue(!see(a).contains("西裤"));
        click(rowOf(find(list.getView(), "羽绒服")));
        waitFor(() -> showing(a, ClothingManagedetailFragment.class) != null && see(a).contains("XY202501010015"));
        assertTrue(see(a).contains("陈先生") && see(a).contains("已到店"));
        // recreated rebuilds the activity, and the detail fragment with its order number must come
        // back on the new instance.
        FunctionMainActivity again = recreated(a);
        waitFor(() -> showing(again, ClothingManagedetailFragment.class) != null && see(again).contains("XY202501010015"));
    }

    /** Chooses an entry of the open filter pop-up. */
    private static void pick(String text) {
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.AdapterView<?> grid = pop.getContentView().findViewById(R.id.item_pop_other_gv);
        // Items are FltrationBean entries, matched by getValue against text.
        for (int i = 0; i < grid.getCount(); i++) {
            if (text.equals(((com.zaldelor.steward.bean.FltrationBean) grid.getItemAtPosition(i)).getValue())) {
                // getChildAt takes a child index, not an adapter position, so the first visible
                // position is subtracted; idleMainLooper then runs the work the click posts before
                // returning.
                grid.performItemClick(tappable(grid.getChildAt(i - grid.getFirstVisiblePosition())), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no entry's value equals text, and the error names it.
        throw new AssertionError("no " + text);
    }

    private FunctionMainActivity openCardReader() {
        // The default path taps the prompt's cancel button.
        return openCardReader(R.id.edit_name_cancel);
    }

    /** Signs in on a card-reading terminal whose NFC is off, opens grid 2 and taps this button of the NFC prompt. */
    private FunctionMainActivity openCardReader(int promptButton) {
        // Makes the device report a SUNMI P1_4G with NFC hardware present but switched off, so
        // that opening grid 2 brings up the NFC prompt awaited below.
        ShadowBuild.setManufacturer("SUNMI");
        ShadowBuild.setModel("P1_4G");
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(false);
        FunctionMainActivity a = openGrid(2);
        BingHintDialogFragment prompt = waitFor(() -> showing(a, BingHintDialogFragment.class));
        click(prompt.getView().findViewById(promptButton));
        return a;
    }

    private FunctionMainActivity openGrid(int position) {
        MainActivity main = signIn(SHOP, PASSWORD);
        click(main.findViewById(R.id.tab_gongneng));
        FunctionFragment grid = showing(main, FunctionFragment.class);
        click(row(grid.getView().findViewById(R.id.function_recycler), position));
        return next(main);
    }

    /** The content row i of a refresh list (after its refresh header), scrolled into view. */
    static View row(RecyclerView list, int i) {
        // Index 0 of these lists is the refresh header, so content row i sits at position i + 1;
        // for example, row(list, 0) is rowAt(list, 1).
        return rowAt(list, i + 1);
    }

    /** The visible texts after laying the screen out on a tall page (so all list rows exist). */
    static String see(android.app.Activity a) {
        View d = a.getWindow().getDecorView();
        // Measures and lays out the whole window with exact specs of 1080 wide and 9000 high, so
        // rows far down a list are laid out before texts reads the screen.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 9000);
        return texts(a);
    }

    /** The button showing this text in the latest open dialog that has one. */
    static View button(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog back to the oldest, skipping dialogs no longer
        // showing, and returns null when none holds the text.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View b = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** The list row holding this view. */
    static View rowOf(View v) {
        // Climbs parents until the parent is a RecyclerView, so v must lie inside one.
        return v.getParent() instanceof RecyclerView ? v : rowOf((View) v.getParent());
    }

    /**
     * Depth-first search in child order for the first TextView whose whole text equals text;
     * returns null when none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

}
