/*
 * Covers the stock-in flow: finding an order by typed number, by scanned waybill or after choosing
 * a store, then reading and changing its garments, finishing it, changing its price and printing
 * the receipt. openStockIn and search bring each test to an order's garment list. row, page,
 * dialog and shown poll until a list row, form page, dialog or fragment exists and return it,
 * since every screen fills in from asynchronous server answers. Assertions check the list's labels
 * and the fake server's records, where prices and quantities are held in hundredths, for example
 * 250 for 2.5.
 */
package com.zaldelor.steward.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.Start;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.dialog.AmountDetailDialogFragment;
import com.zaldelor.steward.dialog.OrderInfoDialogFragment;
import com.zaldelor.steward.dialog.SelectNumDialogFragment;
import com.zaldelor.steward.dialog.TransNoDialogFragment;
import com.zaldelor.steward.ui.function.FunctionFragment;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.storage.AddClothingChildFragment;
import com.zaldelor.steward.ui.storage.AddClothingFragment;
import com.zaldelor.steward.ui.storage.AddClothingShareFragment;
import com.zaldelor.steward.ui.storage.CameraActivity;
import com.zaldelor.steward.ui.storage.PhotoDetailFragment;
import com.zaldelor.steward.ui.storage.PhotoFragment;
import com.zaldelor.steward.ui.storage.PhotoListActivity;
import com.zaldelor.steward.ui.storage.SelectStoreFragment;
import com.zaldelor.steward.ui.storage.SubCardFragment;
import com.zaldelor.steward.ui.storage.StorageListFragment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import zpSDK.zpSDK.zpBluetoothPrinter;

/** Stock-in (function grid 1): find the order, its garments and totals, change them, finish, print. */
@Config(qualifiers = "w400dp-h1600dp")
public class StockInTest extends StewardTest {

    @Test
    public void findsOrderByTypedNumberScannedWaybillOrAfterPickingStore() {
        FunctionMainActivity a = openStockIn();
        StorageListFragment list = search(a, "XY202501010005");
        // The order's store id is passed to the list page as an argument.
        assertEquals("1", list.getArguments().getString("storeId"));
        a.onBackPressed();
        server.data().byId("orders", 5).addProperty("transNo", "YD0005");
        click(a.findViewById(R.id.scanning_btn));
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // Feeds the scan activity's result back as if waybill YD0005, just given to order 5, had
        // been scanned; that opens order 5's list.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("param1", "YD0005"));
        StorageListFragment byWaybill = waitFor(() -> shown(a, StorageListFragment.class));
        waitFor(() -> texts(a).contains("衬衫"));
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        // After going back, the scanned list is gone: whatever list is shown now, if any, is a
        // different instance.
        assertTrue(byWaybill != shown(a, StorageListFragment.class));

        // With no store on order 4, the search first asks for a store.
        server.data().byId("orders", 4).remove("storeId");
        type(a, R.id.et_code_input, "XY202501010004");
        click(a.findViewById(R.id.search_btn));
        SelectStoreFragment stores = waitFor(() -> shown(a, SelectStoreFragment.class));
        // Captures the second store row before the first confirm.
        View wensan = row(stores.getView().findViewById(R.id.lrecycler_view), 1);
        click(stores.getView().findViewById(R.id.storge_go_btn));
        // Confirming with no store chosen is refused with a toast and stays on the chooser.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        click(wensan);
        click(stores.getView().findViewById(R.id.storge_go_btn));
        StorageListFragment list4 = waitFor(() -> shown(a, StorageListFragment.class));
        waitFor(() -> text(list4.getView(), R.id.storeName).contains("文三路店"));
        // The chosen store is saved to the order as id 2 as well as shown.
        assertEquals(2, server.data().byId("orders", 4).get("storeId").getAsInt());
    }

    @Test
    public void refusesUnknownCodesAndOrdersInTheFactory() {
        FunctionMainActivity a = openStockIn();
        type(a, R.id.et_code_input, "NOPE");
        click(a.findViewById(R.id.search_btn));
        // An unknown code gets a toast that names it.
        waitFor(() -> "未找到订单NOPE".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code_input, "XY202501010007");
        click(a.findViewById(R.id.search_btn));
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("不能入库"));
        // A refused order keeps its number in the input and opens no list.
        assertEquals("XY202501010007", ((TextView) a.findViewById(R.id.et_code_input)).getText().toString());
        assertTrue(shown(a, StorageListFragment.class) == null);
    }

    @Test
    public void listsTheOrdersGarmentsAndTotals() {
        FunctionMainActivity a = openStockIn();
        StorageListFragment list = search(a, "XY202501020101");
        View v = list.getView();
        waitFor(() -> texts(a).contains("西裤"));
        String shown = texts(a);
        // Each garment row shows its position out of the total, such as 1/2 and 2/2.
        assertTrue(shown, shown.contains("衬衫") && shown.contains("1/2") && shown.contains("2/2"));
        assertEquals("￥33.00", text(v, R.id.paymentPrice));
        assertEquals("衣物2件，附件1件", text(v, R.id.annexTotal)); // the shirt came with its belt
        // This unpaid order shows the collect button, and the carriage block stays hidden.
        assertEquals(View.VISIBLE, v.findViewById(R.id.gathering_btn).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.take_send_Carriage_layout).getVisibility());
    }


    @Test
    public void refusesChangesToAPaidOrdersGarments() {
        server.data().byId("orders", 5).addProperty("payStatus", 1);
        FunctionMainActivity a = openStockIn();
        View v = search(a, "XY202501010005").getView();
        View shirt = row(v.findViewById(R.id.lrecycler_view), 0);
        // Copy, delete and opening the row are each blocked with the same toast. The toast record
        // is reset first so each click must produce its own toast.
        for (int id : new int[]{R.id.cope_btn, R.id.delete_btn, R.id.layout}) {
            ShadowToast.reset();
            click(shirt.findViewById(id));
            assertEquals("订单已支付，不能修改", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(shown(a, StorageListFragment.class) != null);
        assertEquals(1, garments(5).size());
        // On a paid order the collect button is made invisible, not removed.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.gathering_btn).getVisibility());
    }

    @Test
    public void addsAGarmentThroughTheNinePagesAndEditsIt() {
        FunctionMainActivity a = openStockIn();
        StorageListFragment list = search(a, "XY202501010005");
        click(list.getView().findViewById(R.id.add_btn));
        AddClothingFragment add = waitFor(() -> shown(a, AddClothingFragment.class));
        tap(add.getView().findViewById(R.id.rl_project));
        AddClothingShareFragment share = waitFor(() -> shown(a, AddClothingShareFragment.class));
        View s = share.getView();
        // The right button moves to the next page only after a project is picked on page 0.
        click(s.findViewById(R.id.tv_right_indicator_btn));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        click(row(page(share, 0).findViewById(R.id.all_recycler), 0));
        waitFor(() -> text(s, R.id.tv_dialog_title).equals("衣物"));
        // After page 0 the dialog title names the current page, and the right button names the
        // page after it.
        assertEquals("服务", text(s, R.id.tv_right_indicator_btn));
        click(page(share, 1).findViewById(R.id.Button4));
        // Idles the main looper one second after Button4 so that the search results on page 1 can
        // post before a row is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(row(page(share, 1).findViewById(R.id.seach_recycler), 0));
        click(row(page(share, 2).findViewById(R.id.all_recycler), 0));
        // Picking on page 2 opens a quantity dialog whose title joins the page name and the chosen
        // item.
        View num = dialog(share.getChildFragmentManager(), SelectNumDialogFragment.class);
        assertEquals("服务:清洗", text(num, R.id.title));
        ((TextView) num.findViewById(R.id.edit_name_et)).setText("2.5");
        click(num.findViewById(R.id.edit_name_submit));
        waitFor(() -> text(s, R.id.tv_dialog_title).equals("附件"));
        // Five clicks move through pages 3 to 7 without choosing anything, to reach page 8.
        for (int i = 3; i < 8; i++) {
            click(s.findViewById(R.id.tv_right_indicator_btn));
        }
        click(row(page(share, 8).findViewById(R.id.all_recycler), 0));
        View amt = dialog(share.getChildFragmentManager(), SelectNumDialogFragment.class);
        ((TextView) amt.findViewById(R.id.edit_name_et)).setText("5");
        click(amt.findViewById(R.id.edit_name_submit));
        // Closing the dialog writes the choices back to the form's tags.
        click(s.findViewById(R.id.tv_close_dialog));
        assertEquals("地毯", text(add.getView(), R.id.tv_clothing_tag));
        assertEquals("熨烫", text(add.getView(), R.id.tv_additional_service_tag));
        tap(add.getView().findViewById(R.id.confirm_btn));
        waitFor(() -> text(list.getView(), R.id.annexTotal).startsWith("衣物2件"));
        JsonObject g = garments(5).get(1);
        assertEquals("地毯", g.get("name").getAsString());
        assertEquals(250, g.get("count").getAsInt());
        // Price 8000 is 80.00 in cents.
        assertEquals(8000, g.get("price").getAsInt());
        // Saving adds the garment both to the server and to the list's totals.
        waitFor(() -> text(list.getView(), R.id.paymentPrice).equals("￥95.00"));

        click(row(list.getView().findViewById(R.id.lrecycler_view), 1).findViewById(R.id.layout));
        AddClothingFragment edit = waitFor(() -> shown(a, AddClothingFragment.class));
        tap(edit.getView().findViewById(R.id.rl_colors));
        AddClothingShareFragment colors = waitFor(() -> shown(a, AddClothingShareFragment.class));
        // Picks the third entry on the colors page, which is page 4.
        click(row(page(colors, 4).findViewById(R.id.all_recycler), 2));
        click(colors.getView().findViewById(R.id.iv_close_dialog));
        tap(edit.getView().findViewById(R.id.confirm_btn));
        waitFor(() -> garments(5).get(1).get("colorDesc").getAsString().contains("蓝色"));
        // Editing updates the existing record in place, so the order still has two garments.
        assertEquals(2, garments(5).size());
    }

    @Test
    public void copiesAndDeletesGarmentsKeepingTheLastAndBindsATag() {
        FunctionMainActivity a = openStockIn();
        StorageListFragment list = search(a, "XY202501020101");
        View v = list.getView();
        RecyclerView rows = v.findViewById(R.id.lrecycler_view);
        // Copying adds a third garment record and raises the list's count to 3.
        click(row(rows, 0).findViewById(R.id.cope_btn));
        waitFor(() -> text(v, R.id.annexTotal).startsWith("衣物3件"));
        assertEquals(3, garments(101).size());
        click(row(rows, 2).findViewById(R.id.delete_btn));
        waitFor(() -> text(v, R.id.annexTotal).startsWith("衣物2件"));
        click(row(rows, 1).findViewById(R.id.delete_btn));
        waitFor(() -> text(v, R.id.annexTotal).startsWith("衣物1件"));
        // The last garment cannot be deleted: the toast refuses it and one record remains.
        click(row(rows, 0).findViewById(R.id.delete_btn));
        assertEquals("至少保留一件衣物", ShadowToast.getTextOfLatestToast());
        assertEquals(1, garments(101).size());

        click(row(rows, 0).findViewById(R.id.bing_btn));
        View dialog = dialog(list.getChildFragmentManager(), TransNoDialogFragment.class);
        // Gives garment 2 the tag first, so typing it here must be refused as bound to another
        // garment.
        server.data().byId("garments", 2).addProperty("bindCode", "TAG09");
        ((TextView) dialog.findViewById(R.id.edit_text)).setText("TAG09");
        click(dialog.findViewById(R.id.sure_btn));
        waitFor(() -> text(dialog, R.id.txt_error).equals("已绑定其他衣物"));
        ((TextView) dialog.findViewById(R.id.edit_text)).setText("TAG01");
        click(dialog.findViewById(R.id.sure_btn));
        waitFor(() -> garments(101).get(0).has("bindCode"));
        assertEquals("TAG01", garments(101).get(0).get("bindCode").getAsString());
        // After binding, the dialog stays open and shows the new tag.
        waitFor(() -> text(dialog, R.id.txt_trans_no).endsWith("TAG01"));
        assertEquals("TAG01", text(row(rows, 0), R.id.bindCode));
    }

    @Test
    public void photographsAGarmentUploadsShowsAndDeletesItsPhotos() {
        FunctionMainActivity a = openStockIn();
        StorageListFragment list = search(a, "XY202501010005");
        RecyclerView rows = list.getView().findViewById(R.id.lrecycler_view);
        // With no photos yet, this click starts the camera activity rather than the photo list.
        click(row(rows, 0).findViewById(R.id.take_picture_layout));
        Intent shoot = shadowOf(a).getNextStartedActivity();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera with Robolectric's camera shadow before the activity is
        // built from the started intent.
        ShadowCamera.addCameraInfo(0, back);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shoot).setup().get();
        click(camera.findViewById(R.id.img_camera));
        // The count reaches 1 after the shot is taken.
        waitFor(() -> text(camera.getWindow().getDecorView(), R.id.photo_count).equals("1"));
        click(camera.findViewById(R.id.finish_btn));
        waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The photo is stored against garment 1 once the camera page finishes.
        JsonObject img = server.data().list("proImages").get(0).getAsJsonObject();
        assertEquals(1, img.get("orderProId").getAsInt());
        String url = img.get("cameraImg").getAsString();
        // The stored URL minus the server's base URL must be a key among the server's uploaded
        // files.
        assertTrue(url, server.data().files.containsKey(url.substring(server.baseUrl().length())));
        // Hands the camera's result back to the stock-in page, which then shows the photo count.
        shadowOf(a).receiveResult(shoot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        waitFor(() -> text(row(rows, 0), R.id.picCnt).equals("1"));

        // With a photo present, the same click opens the photo list page instead of the camera.
        click(row(rows, 0).findViewById(R.id.take_picture_layout));
        PhotoFragment photos = waitFor(() -> shown(a, PhotoFragment.class));
        View photo = row(photos.getView().findViewById(R.id.lrecycler_view), 0);
        click(photo);
        // Builds the viewer activity from the intent the photo click started.
        ActivityController<PhotoListActivity> pager = Robolectric.buildActivity(PhotoListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        PhotoDetailFragment detail = waitFor(() -> shown(pager.get(), PhotoDetailFragment.class));
        assertEquals(url, detail.getArguments().getString("param1"));
        click(pager.get().findViewById(R.id.back_btn));
        assertTrue(pager.get().isFinishing());
        // Takes the finished viewer through pause, stop and destroy.
        pager.pause().stop().destroy();
        click(photo.findViewById(R.id.remove_image));
        // Removing the photo deletes its server record and leaves the list empty.
        waitFor(() -> server.data().list("proImages").size() == 0);
        waitFor(() -> photos.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        a.onBackPressed();
        // Back on the garment list, the count is blank rather than 0.
        waitFor(() -> text(row(rows, 0), R.id.picCnt).isEmpty());
    }

    @Test
    public void usesAndReleasesASubCardOnAGarment() {
        FunctionMainActivity a = openStockIn();
        StorageListFragment list = search(a, "XY202501020101");
        View v = list.getView();
        click(row(v.findViewById(R.id.lrecycler_view), 0).findViewById(R.id.cika_tv));
        SubCardFragment cards = waitFor(() -> shown(a, SubCardFragment.class));
        click(row(cards.getView().findViewById(R.id.recycler_views), 0));
        JsonObject shirt = server.data().byId("garments", 101), card = server.data().byId("subCards", 1);
        waitFor(() -> shirt.has("cardUserId"));
        // Using the card takes one use from it, 5 down to 4, and links it to the garment.
        assertEquals(4, card.get("useCnt").getAsInt());
        waitFor(() -> checked(cards)); // the app has the answer (leaving before it drops the reload)
        a.onBackPressed();
        // The card covers 15.00 of the shirt, so the total falls from ￥33.00 to ￥18.00 and the row
        // shows the card's name.
        waitFor(() -> text(v, R.id.paymentPrice).equals("￥18.00"));
        assertEquals("衬衫洗护次卡", text(row(v.findViewById(R.id.lrecycler_view), 0), R.id.cika_tv));

        click(row(v.findViewById(R.id.lrecycler_view), 0).findViewById(R.id.cika_tv));
        SubCardFragment again = waitFor(() -> shown(a, SubCardFragment.class));
        // Clicking the same card again releases it: the link is removed, the use goes back (4 to
        // 5), and the total returns to ￥33.00.
        click(row(again.getView().findViewById(R.id.recycler_views), 0));
        waitFor(() -> !shirt.has("cardUserId"));
        assertEquals(5, card.get("useCnt").getAsInt());
        waitFor(() -> !checked(again));
        a.onBackPressed();
        waitFor(() -> text(v, R.id.paymentPrice).equals("￥33.00"));
    }

    @Test
    public void finishesStockInChangesTheTotalAndShowsOrderInfo() {
        FunctionMainActivity a = openStockIn();
        StorageListFragment list = search(a, "XY202501010005");
        View v = list.getView();
        click(v.findViewById(R.id.complete_storage_btn));
        // Finishing sets order 5's statusVal to 10 and hides the carriage block.
        waitFor(() -> server.data().byId("orders", 5).get("statusVal").getAsInt() == 10);
        waitFor(() -> v.findViewById(R.id.take_send_Carriage_layout).getVisibility() == View.GONE);

        click(v.findViewById(R.id.paymentPrice));
        View amount = dialog(list.getChildFragmentManager(), AmountDetailDialogFragment.class);
        assertEquals("￥15.00", text(amount, R.id.orderPrice_tv));
        click(amount.findViewById(R.id.chage_price));
        // The change-price dialog is shown in the list's own fragment manager, not its child
        // manager.
        View num = dialog(list.getFragmentManager(), SelectNumDialogFragment.class);
        ((TextView) num.findViewById(R.id.edit_name_et)).setText("12.5");
        ((TextView) num.findViewById(R.id.edit_name_remake)).setText("老顾客");
        click(num.findViewById(R.id.edit_name_submit));
        waitFor(() -> server.data().byId("orders", 5).has("modifyPrice"));
        JsonObject o = server.data().byId("orders", 5);
        // 12.5 is stored as 1250 cents along with the typed remark, and the total then shows
        // ￥12.50.
        assertEquals(1250, o.get("modifyPrice").getAsInt());
        assertEquals("老顾客", o.get("modifyRemark").getAsString());
        waitFor(() -> text(v, R.id.paymentPrice).equals("￥12.50"));

        click(v.findViewById(R.id.left_bar_btn));
        View info = dialog(list.getChildFragmentManager(), OrderInfoDialogFragment.class);
        String shown = Start.visibleTexts(info);
        // The info dialog shows the order number, the customer and the payment state.
        assertTrue(shown, shown.contains("XY202501010005") && shown.contains("陈先生") && shown.contains("未付款"));
    }

    @Test
    public void printsTheReceiptOnThePairedBluetoothPrinter() {
        FunctionMainActivity a = openStockIn();
        StorageListFragment list = search(a, "XY202501010005");
        zpBluetoothPrinter.clearPrinted();
        click(list.getView().findViewById(R.id.receipt_btn));
        // With no bonded Bluetooth device, printing gives a toast and sends no line.
        waitFor(() -> "该设备未连接蓝牙打印机".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(zpBluetoothPrinter.printedLines().isEmpty());

        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // Enables the shadow adapter and bonds one device, so the print can find a printer.
        shadowOf(bt).setEnabled(true);
        BluetoothDevice printer = bt.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(bt).setBondedDevices(Collections.singleton(printer));
        click(list.getView().findViewById(R.id.receipt_btn));
        // Returns null until something is printed, so waitFor keeps polling until then.
        List<String> lines = waitFor(() -> zpBluetoothPrinter.printedLines().isEmpty() ? null : zpBluetoothPrinter.printedLines());
        String printed = String.join("\n", lines);
        assertTrue(printed, printed.contains("XY202501010005") && printed.contains("衬衫") && printed.contains("15.00"));
        // the customer's card discount on each garment (陈先生's silver card)
        assertTrue(printed, printed.contains("*95%"));
        // The shop's address must appear as one whole printed line.
        assertTrue(printed, lines.contains("门店地址：浙江省杭州市上城区中山南路88号"));
    }

    /** Signs in as the shop manager and opens the function grid's stock-in entry. */
    private FunctionMainActivity openStockIn() {
        MainActivity main = signIn(SHOP, PASSWORD);
        click(main.findViewById(R.id.tab_gongneng));
        FunctionFragment grid = shown(main, FunctionFragment.class);
        // Grid row 1 is the stock-in entry; next returns the activity that the click started.
        click(row(grid.getView().findViewById(R.id.function_recycler), 1));
        return next(main);
    }

    /** Types the code on the stock-in page, searches, and returns the garment list that opens. */
    private StorageListFragment search(FunctionMainActivity a, String code) {
        type(a, R.id.et_code_input, code);
        click(a.findViewById(R.id.search_btn));
        StorageListFragment list = waitFor(() -> shown(a, StorageListFragment.class));
        // A non-empty total shows that the order has loaded, so callers can read its rows and
        // labels.
        waitFor(() -> !text(list.getView(), R.id.paymentPrice).isEmpty());
        return list;
    }

    /** A click on a screen that takes clicks at most every 500 ms (Utils.isFastClick). */
    private static void tap(View v) {
        // One second is past the 500 ms window whatever the last click time, so back-to-back taps
        // each get through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(v);
    }

    /** The view of the garment form's page pos (0 project ... 8 add-on services). */
    private static View page(AddClothingShareFragment share, int pos) {
        // Form pages are created only as they are reached, so this returns null, and keeps
        // waiting, until the page with that enterPos exists.
        return waitFor(() -> {
            for (Fragment f : share.getChildFragmentManager().getFragments()) {
                if (f instanceof AddClothingChildFragment && f.getArguments().getInt("enterPos") == pos) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    private List<JsonObject> garments(int orderId) {
        // Filters the server's garment records by order id, in stored order.
        return server.data().where("garments", g -> g.get("orderId").getAsInt() == orderId);
    }

    /** The first sub-card shows its check mark. */
    private static boolean checked(SubCardFragment cards) {
        // Checks only the first card row, which is the one these tests use.
        return row(cards.getView().findViewById(R.id.recycler_views), 0).findViewById(R.id.pay_select).getVisibility() == View.VISIBLE;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content row i of a refresh list (after its refresh header), once laid out. */
    static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        // Adapter position i + 1 skips the refresh header. It is a content position only once the
        // list holds that many items, so the wait also covers loading.
        return waitFor(() -> ((LRecyclerViewAdapter) rv.getAdapter()).isContentPosition(i + 1) ? scrolledTo(rv, i + 1) : null);
    }

    /** The view of the dialog fragment of this class shown in fm. */
    static View dialog(FragmentManager fm, Class<?> type) {
        return waitFor(() -> {
            // Dialogs are looked up by a tag equal to the class's full name.
            Fragment f = fm.findFragmentByTag(type.getName());
            // Null until the dialog is added, which keeps the wait going.
            return f == null || !f.isAdded() ? null : f.getView();
        });
    }

    /** The added, unhidden fragment of exactly this class in the activity's stack. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, so subclasses are not returned. Only the activity's
            // top-level fragments are searched, and the first visible one in manager order is
            // returned.
            if (f.getClass() == type && f.isAdded() && !f.isHidden()) {
                return (F) f;
            }
        }
        return null;
    }
}
