/*
 * Drives the shop's receiving of garments back from the factory under Robolectric. Each test signs
 * in as the shop account, opens grid entry 4, enters a batch or garment code, then checks both the
 * screen and the fake server's stored records. openToShop is the shared entry point. find walks
 * the fragment tree so the check page's nested tab pages can be reached. tabs and garment turn
 * screen text and server state into values that the tests poll with waitFor after each click,
 * because every answer arrives asynchronously.
 */
package com.zaldelor.steward.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.Start;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionFragment;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.toShop.GoodsToShopDetailsFragment;
import com.zaldelor.steward.ui.toShop.ToShopCheckFragment;
import com.zaldelor.steward.ui.toShop.ToShopClothingFragment;
import com.zaldelor.steward.ui.toShop.ToShopFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** To shop (function grid 4): garments back from the factory are received at the shop. */
public class ToShopTest extends StewardTest {

    static FunctionMainActivity openToShop() {
        MainActivity main = signIn(SHOP, PASSWORD);
        click(main.findViewById(R.id.tab_gongneng));
        RecyclerView grid = find(main, FunctionFragment.class).getView().findViewById(R.id.function_recycler);
        // Clicks grid position 4 + 1, which is the entry 4 named in the class comment.
        click(rowAt(grid, 4 + 1));
        FunctionMainActivity a = next(main);
        // Waits until the receiving page is attached, so callers can type into its code field at
        // once.
        waitFor(() -> find(a, ToShopFragment.class));
        return a;
    }

    /** The shown fragment of type in a (children included). */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F find(FragmentActivity a, Class<F> type) {
        // The deque is used first-in first-out: pop takes from the front and addAll appends to the
        // back. Top-level fragments are therefore checked before their children, breadth first,
        // and the first match in that order wins.
        java.util.ArrayDeque<Fragment> all = new java.util.ArrayDeque<>(a.getSupportFragmentManager().getFragments());
        while (!all.isEmpty()) {
            Fragment f = all.pop();
            // A match must have a view and must not be hidden, so a page left in the manager
            // behind another one is skipped.
            if (type.isInstance(f) && f.getView() != null && !f.isHidden()) return (F) f;
            // Children are collected only from added fragments.
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        // Null when nothing matches; callers wrap the call in waitFor until the page appears.
        return null;
    }

    static String tabs(ToShopCheckFragment check) {
        TabLayout t = check.getView().findViewById(R.id.to_shop_tab_layout);
        // Joins the three tab titles with single spaces. Tests compare the whole string, so all
        // three counts must match at the same moment.
        return t.getTabAt(0).getText() + " " + t.getTabAt(1).getText() + " " + t.getTabAt(2).getText();
    }

    int garment(int id) {
        // Reads the garment's status straight from the server record. In these tests 3 follows a
        // received garment and 2 an untouched one.
        return server.data().byId("garments", id).get("status").getAsInt();
    }

    @Test
    public void receivesBatchGarmentByGarmentThenAll() {
        FunctionMainActivity a = openToShop();
        type(a, R.id.et_code_input, "CK0002");
        click(find(a, ToShopFragment.class).getView().findViewById(R.id.confirm_btn));
        ToShopCheckFragment check = waitFor(() -> find(a, ToShopCheckFragment.class));
        assertEquals("批号:CK0002", ((TextView) check.getView().findViewById(R.id.title)).getText().toString());
        // Both garments of batch CK0002 start as not yet at the shop.
        waitFor(() -> tabs(check).equals("全部(2) 已到店(0) 未到店(2)"));
        View all = find(a, GoodsToShopDetailsFragment.class).getView();
        ((TextView) all.findViewById(R.id.edit_text)).setText("110201");
        click(all.findViewById(R.id.confirm_btn));
        waitFor(() -> tabs(check).equals("全部(2) 已到店(1) 未到店(1)"));
        // Only garment 103 changed status, so the typed code matched that one garment and left 104
        // as it was.
        assertEquals(3, garment(103));
        assertEquals(2, garment(104));
        ((TextView) all.findViewById(R.id.edit_text)).setText("110201");
        // Scanning the same code a second time is refused with a toast, and the counts stay at one
        // of each.
        click(all.findViewById(R.id.confirm_btn));
        assertTrue(ShadowToast.showedToast("该衣物门店已确认"));
        // The all-to-shop button receives the remaining garment in one request.
        click(all.findViewById(R.id.all_to_shop_btn));
        waitFor(() -> tabs(check).equals("全部(2) 已到店(2) 未到店(0)"));
        // Once every garment has arrived, batch 2 and its order 102 also move to new states on the
        // server.
        assertEquals(2, server.data().byId("batchOuts", 2).get("status").getAsInt());
        assertEquals(30, server.data().byId("orders", 102).get("statusVal").getAsInt());
    }

    @Test
    public void refusesUnsentBatchAndReceivesSingleGarment() {
        FunctionMainActivity a = openToShop();
        ToShopFragment shop = find(a, ToShopFragment.class);
        type(a, R.id.et_code_input, "CK0001");
        click(shop.getView().findViewById(R.id.confirm_btn));
        // A batch that has not left the factory opens no check page; the refusal comes only as a
        // toast.
        waitFor(() -> ShadowToast.showedToast("该批次尚未出厂"));
        click(shop.getView().findViewById(R.id.title));
        // The title click opens a popup, and Robolectric's application shadow hands back the most
        // recent popup window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = pop.getContentView().findViewById(R.id.recycler_view);
        // Row 2 of that menu switches the page to receiving single garments.
        click(rowAt(items, 2));
        ToShopClothingFragment one = waitFor(() -> find(a, ToShopClothingFragment.class));
        ((TextView) one.getView().findViewById(R.id.edit_text)).setText("110202");
        click(one.getView().findViewById(R.id.confirm_btn));
        waitFor(() -> garment(104) == 3);
        // the list shows it (the field that held the typed code is cleared with that answer)
        waitFor(() -> Start.visibleTexts(one.getView().findViewById(R.id.clothing_lrecycler)).contains("110202"));
        ((TextView) one.getView().findViewById(R.id.edit_text)).setText("100501");
        click(one.getView().findViewById(R.id.confirm_btn));
        // Garment 100501 is refused because of its current status, and the toast names both the
        // code and that status.
        waitFor(() -> ShadowToast.showedToast("衣物100501当前状态为已入库，不能到店"));
    }
}
