/*
 * Drives the shop manager's factory bag screens and the racking screen through the UI, checking
 * each step against the server data. Bags are batchIns records with status 0 while open and 1 once
 * finished, and a garment belongs to a bag through its batchInId. The first test lists, creates,
 * deletes, finishes and prints bags on a terminal with a bound printer service. The second fills a
 * new bag by list choice and by scan, removes a garment, moves one to another bag and completes
 * the bag. The third sets shelf numbers per garment and for a whole order.
 */
package com.zaldelor.steward.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.Start;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionFragment;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.function.inFactory.BatchAddClothingListFragment;
import com.zaldelor.steward.ui.function.inFactory.BatchDetailFragment;
import com.zaldelor.steward.ui.function.inFactory.BatchMoveAddClothingListFragment;
import com.zaldelor.steward.ui.function.inFactory.BatchScanAddClothingFragment;
import com.zaldelor.steward.ui.function.inFactory.InFactoryListFragment;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.scan.ScanQRcodeActivity;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import woyou.aidlservice.jiuiv5.IWoyouService;

/** The shop manager's factory bags (grid 3) and racking (grid 10). */
public class FactoryBagTest extends StewardTest {

    @Test
    public void bagsListNewDeleteFinishAndPrint() {
        // The device reports a SUNMI P1. Binding the printer service's intent is answered with a
        // plain Binder, so printing goes through the IWoyouService stub.
        ShadowBuild.setManufacturer("SUNMI");
        ShadowBuild.setModel("P1");
        Intent printer = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                printer, new ComponentName("woyou.aidlservice.jiuiv5", "Printer"), new Binder());
        // Clears lines printed earlier, so the slip read at the end holds only this print.
        IWoyouService.Stub.clearPrinted();
        FunctionMainActivity a = openGrid(3);
        InFactoryListFragment bags = showing(a, InFactoryListFragment.class);
        RecyclerView list = bags.getView().findViewById(R.id.lrecycler_view);
        // The seeded bag RK0001 is listed as waiting for logistics staff to receive it.
        waitFor(() -> texts(a).contains("RK0001") && texts(a).contains("待物流人员接收"));

        click(a.findViewById(R.id.create_batch));
        waitFor(() -> showing(a, BatchDetailFragment.class) != null && texts(a).contains("袋号:RK0002"));
        // A new bag gets the next code, RK0002, and is stored open with status 0.
        assertEquals(0, server.data().first("batchIns", "code", "RK0002").get("status").getAsInt());
        a.onBackPressed();
        // Going back closes the detail page, and the list then shows the new bag.
        waitFor(() -> showing(a, BatchDetailFragment.class) == null && texts(a).contains("RK0002"));
        // The new bag is row 0. Deleting it removes it from both the list and the server data.
        click(row(list, 0).findViewById(R.id.delete_btn));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(list, "RK0002"));
        assertNull(server.data().first("batchIns", "code", "RK0002"));

        // A bag added directly to the server data, holding garment 2, appears in the list only
        // after a pull to refresh.
        JsonObject bag = bag("RK0009");
        server.data().byId("garments", 2).addProperty("batchInId", bag.get("id").getAsInt());
        refresh(list);
        waitFor(() -> texts(a).contains("RK0009"));
        click(row(list, 0).findViewById(R.id.isFinish));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing sets status 1 and makes that row's print button visible.
        assertEquals(1, bag.get("status").getAsInt());
        View print = row(list, 0).findViewById(R.id.print_btn);
        assertEquals(View.VISIBLE, print.getVisibility());
        click(print);
        // The printer stub keeps the printed lines; the slip names the bag code and a count of one
        // garment.
        String slip = String.join("\n", IWoyouService.Stub.printedLines());
        assertTrue(slip, slip.contains("入厂袋号") && slip.contains("RK0009") && slip.contains("共1件"));
    }

    @Test
    public void editBagChooseScanRemoveMoveComplete() {
        // Two copies of garment 2 with new codes make three garments available for bagging.
        // deepCopy keeps the copies apart from garment 2 and from each other.
        for (String code : new String[]{"100602", "100603"}) {
            JsonObject g = server.data().byId("garments", 2).deepCopy();
            g.addProperty("code", code);
            server.data().add("garments", g);
        }
        JsonObject other = bag("RK0009");
        FunctionMainActivity a = openGrid(3);
        click(a.findViewById(R.id.create_batch));
        BatchDetailFragment detail = waitFor(() -> showing(a, BatchDetailFragment.class));
        // The created bag is RK0003, and its id is read once the server has stored it.
        int id = waitFor(() -> server.data().first("batchIns", "code", "RK0003")).get("id").getAsInt();
        RecyclerView rows = detail.getView().findViewById(R.id.lrecycler_view);

        waitFor(() -> a.findViewById(R.id.batchInrel_add).isShown()); // once the bag's head has loaded
        click(a.findViewById(R.id.batchInrel_add));
        BatchAddClothingListFragment choose = waitFor(() -> showing(a, BatchAddClothingListFragment.class));
        RecyclerView offered = choose.getView().findViewById(R.id.lrecycler_view);
        waitFor(() -> shows(offered, "100603"));
        // Choosing the first two offered garments and closing the dialog puts them in the bag, as
        // garment 2's stored batchInId confirms.
        click(row(offered, 0));
        click(row(offered, 1));
        click(choose.getView().findViewById(R.id.tv_close_dialog));
        waitFor(() -> showing(a, BatchAddClothingListFragment.class) == null && shows(rows, "100602"));
        assertEquals(id, server.data().byId("garments", 2).get("batchInId").getAsInt());

        click(a.findViewById(R.id.batchInrel_add));
        choose = waitFor(() -> showing(a, BatchAddClothingListFragment.class));
        click(choose.getView().findViewById(R.id.saoma_add));
        waitFor(() -> showing(a, BatchScanAddClothingFragment.class));
        // Scanning an unknown code gives a not-found toast and adds nothing; the next scan adds
        // 100603.
        scanned(a, R.id.include_search_scan, "999999");
        waitFor(() -> "衣物不存在".equals(ShadowToast.getTextOfLatestToast()));
        scanned(a, R.id.include_search_scan, "100603");
        waitFor(() -> texts(a).contains("已添加1件"));
        click(a.findViewById(R.id.scan_close));
        // Closing the scanner also closes the choose dialog beneath it, and the bag's rows then
        // include 100603.
        waitFor(() -> showing(a, BatchScanAddClothingFragment.class) == null && showing(a, BatchAddClothingListFragment.class) == null);
        waitFor(() -> shows(rows, "100603"));
        JsonObject g3 = server.data().first("garments", "code", "100603");
        assertEquals(id, g3.get("batchInId").getAsInt());

        // Selecting row 2 (100603) and deleting takes it out of the bag and clears its batchInId.
        click(row(rows, 2));
        click(a.findViewById(R.id.batchInRel_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !shows(rows, "100603"));
        assertFalse(g3.has("batchInId"));

        // Row 1 (100602) is moved. The target list offers RK0009 but not the bag being edited.
        click(row(rows, 1));
        click(a.findViewById(R.id.move_batch));
        BatchMoveAddClothingListFragment move = waitFor(() -> showing(a, BatchMoveAddClothingListFragment.class));
        RecyclerView targets = move.getView().findViewById(R.id.lrecycler_view);
        waitFor(() -> shows(targets, "RK0009"));
        assertFalse(shows(targets, "RK0003"));
        click(row(targets, 0));
        click(move.getView().findViewById(R.id.tv_close_dialog));
        waitFor(() -> showing(a, BatchMoveAddClothingListFragment.class) == null && !shows(rows, "100602"));
        // The moved garment's batchInId now points at RK0009.
        assertEquals(other.get("id").getAsInt(), server.data().first("garments", "code", "100602").get("batchInId").getAsInt());

        click(a.findViewById(R.id.finish_btn));
        // Completing the bag stores status 1, hides batch_ll and shows the label for printing the
        // bag number.
        waitFor(() -> "批次完成".equals(ShadowToast.getTextOfLatestToast()) && texts(a).contains("打印袋号"));
        assertEquals(View.GONE, a.findViewById(R.id.batch_ll).getVisibility());
        assertEquals(1, server.data().byId("batchIns", id).get("status").getAsInt());
    }

    /** The scan button opens the scanner, which answers with code as the host delivers it; typed codes settle for 1 s. */
    static void scanned(Activity a, int button, String code) {
        // Checks that the click started ScanQRcodeActivity for a result, then answers it with
        // RESULT_OK and the code in param1. The 1.1 s idle lets the 1 s settle time pass.
        click(a.findViewById(button));
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRcodeActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("param1", code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** An open bag of the manager's store holding nothing yet. */
    private JsonObject bag(String code) {
        JsonObject bag = new JsonObject();
        bag.addProperty("code", code);
        bag.addProperty("storeId", 1);
        bag.addProperty("status", 0);
        bag.addProperty("createTime", System.currentTimeMillis());
        return server.data().add("batchIns", bag);
    }

    @Test
    public void rackPerGarmentAndWholeOrder() {
        // Grid item 10 is the racking screen.
        FunctionMainActivity a = openGrid(10);
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        type(a, R.id.et_code_input, "ZZ404");
        click(a.findViewById(R.id.confirm_btn));
        // An order code that matches nothing gives a toast naming that code.
        waitFor(() -> "未找到订单ZZ404".equals(ShadowToast.getTextOfLatestToast()));

        scanned(a, R.id.scanning_btn, "101501");
        // Scanning garment 101501 loads its order XY202501010015, whose rows include the other
        // garment, 101502.
        waitFor(() -> texts(a).contains("订单号：XY202501010015") && shows(rows, "101502"));
        View first = rowAt(rows, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_racking_no_set_ll).getVisibility());
        TextView shelf = first.findViewById(R.id.racking_input_text);
        // Sends the characters of B-12 as key events, the way a keyboard would, and only the
        // digits are kept.
        for (KeyEvent k : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("B-12".toCharArray())) {
            shelf.dispatchKeyEvent(k);
        }
        assertEquals("the shelf takes digits only", "12", shelf.getText().toString());
        click(first.findViewById(R.id.racking_input_bt));
        waitFor(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()) && shows(rows, "12"));
        // Only the first garment (id 11) is shelved; garment 12 still has no shelf.
        assertEquals("12", server.data().byId("garments", 11).get("storeShelfNo").getAsString());
        assertFalse(server.data().byId("garments", 12).has("storeShelfNo"));

        // The order-wide shelf 30 is stored on the order and on garment 12. Afterwards no row
        // shows 未上挂 or the earlier 12.
        type(a, R.id.order_shelf_input, "30");
        click(a.findViewById(R.id.order_shelf_btn));
        waitFor(() -> !shows(rows, "未上挂") && !shows(rows, "12"));
        assertEquals("30", server.data().byId("garments", 12).get("storeShelfNo").getAsString());
        assertEquals("30", server.data().byId("orders", 15).get("shelfNo").getAsString());

        // This garment's order is loaded, but the garment has not reached the store, so shelving
        // it is refused and its record stays without a shelf.
        type(a, R.id.et_code_input, "110101");
        click(a.findViewById(R.id.confirm_btn));
        waitFor(() -> texts(a).contains("订单号：XY202501020101") && shows(rows, "110102"));
        ((TextView) rowAt(rows, 0).findViewById(R.id.racking_input_text)).setText("5");
        click(rowAt(rows, 0).findViewById(R.id.racking_input_bt));
        waitFor(() -> "衣物未到店，不能上架".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.data().byId("garments", 101).has("storeShelfNo"));
    }

    /**
     * Unlike FindCustomerTest.grid, this taps the function tab first and goes through row, so
     * position counts from the first item after the list's leading row.
     */
    static FunctionMainActivity openGrid(int position) {
        MainActivity main = signIn(SHOP, PASSWORD);
        click(main.findViewById(R.id.tab_gongneng));
        FunctionFragment grid = showing(main, FunctionFragment.class);
        click(row(grid.getView().findViewById(R.id.function_recycler), position));
        return next(main);
    }

    /** The content row i of a refresh list (after its refresh header), laid out first. */
    static View row(RecyclerView list, int i) {
        return rowAt(list, i + 1);
    }

    /** Whether the list's rows show text once it is laid out (the rows of a new list exist only then). */
    static boolean shows(RecyclerView list, String text) {
        // Runs pending main-looper work first, so data that has just arrived reaches the adapter
        // before layout.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Start.visibleTexts(list).contains(text);
    }

    /** The user pulls the list down. */
    static void refresh(RecyclerView list) {
        ((MyLRecyclerView) list).forceToRefresh();
    }

}
