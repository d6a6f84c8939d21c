/*
 * Drives the intake-photo screens through the UI and checks what the fake server records. Each
 * test signs in as the shop, opens grid entry 11 with openGrid, and then moves through the search
 * fragment, the garment list and the photo fragment in that order. It reads the screen with
 * ShopGridTest's see, find and rowOf helpers. The upload test writes a real JPEG to the cache
 * directory and answers the gallery pick itself, so it can check the bytes the server stores.
 */
package com.zaldelor.steward.manage;

import static com.zaldelor.steward.manage.ShopGridTest.find;
import static com.zaldelor.steward.manage.ShopGridTest.rowOf;
import static com.zaldelor.steward.manage.ShopGridTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionFragment;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.function.storagePhoto.StoragePhotoClothingListFragment;
import com.zaldelor.steward.ui.function.storagePhoto.StoragePhotoSearchFragment;
import com.zaldelor.steward.ui.function.storagePhoto.StorageSelectPhotoFragment;
import com.zaldelor.steward.ui.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Intake photos (grid 11): find an order's garment, pick a picture from the gallery, upload and link it, delete it. */
public class IntakePhotoTest extends StewardTest {

    @Test
    public void uploadsPickedPhotoOfGarmentThenDeletesIt() throws Exception {
        FunctionMainActivity a = openGrid(11);
        StoragePhotoSearchFragment search = waitFor(() -> showing(a, StoragePhotoSearchFragment.class));
        // Code 101502 finds only 羽绒服 in ShopGridTest's garment search, but here the list also
        // shows 西裤, the other garment of the same order.
        type(a, R.id.et_code_input, "101502");
        click(search.getView().findViewById(R.id.confirm_btn));
        StoragePhotoClothingListFragment list = waitFor(() -> showing(a, StoragePhotoClothingListFragment.class));
        waitFor(() -> see(a).contains("羽绒服"));
        assertTrue(see(a).contains("西裤"));
        // rowOf climbs from the matched text up to its list row, so the photo button tapped
        // belongs to 羽绒服 and not to whichever row comes first.
        click(rowOf(find(list.getView(), "羽绒服")).findViewById(R.id.storage_photo_iv));
        StorageSelectPhotoFragment photos = waitFor(() -> showing(a, StorageSelectPhotoFragment.class));
        // 暂无数据 is the empty-list text, and waiting for it shows the photo list has finished
        // loading before the picker is used.
        waitFor(() -> see(a).contains("暂无数据"));

        // A 40x30 bitmap filled red and compressed as JPEG gives a small real image file that the
        // app can read back through a file Uri.
        File jpeg = new File(a.getCacheDir(), "coat.jpg");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(photos.getView().findViewById(R.id.select_photo_btn));
        // The pick is started for a result, so Robolectric records it instead of opening a
        // gallery, and the test then delivers the chosen file Uri as that result.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));

        // The lambda yields null while the server has no proImages, so waitFor keeps polling until
        // the upload is recorded and then hands back the list.
        JsonArray imgs = waitFor(() -> server.data().list("proImages").size() == 0 ? null : server.data().list("proImages"));
        assertEquals(1, imgs.size());
        JsonObject img = imgs.get(0).getAsJsonObject();
        // orderProId 12 ties the picture to the record of the tapped garment.
        assertEquals(12, img.get("orderProId").getAsInt());
        // cameraImg holds a URL on the fake server; cutting off baseUrl leaves the key under which
        // the uploaded bytes were stored.
        String key = img.get("cameraImg").getAsString().substring(server.baseUrl().length());
        byte[] sent = server.data().files.get(key);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so these two bytes show that JPEG data
        // reached the server.
        assertEquals((byte) 0xFF, sent[0]);
        assertEquals((byte) 0xD8, sent[1]);
        RecyclerView grid = photos.getView().findViewById(R.id.lrecycler_view);
        waitFor(() -> !see(a).contains("暂无数据"));

        // Index 1 is the first picture, because index 0 of this list is its refresh header, the
        // same offset ShopGridTest.row applies.
        click(rowAt(grid, 1).findViewById(R.id.remove_image));
        waitFor(() -> server.data().list("proImages").size() == 0);
        waitFor(() -> see(a).contains("暂无数据"));
        // Going back must return to the garment list with its rows still shown.
        click(photos.getView().findViewById(R.id.toolbar_back_ll));
        waitFor(() -> showing(a, StoragePhotoClothingListFragment.class) != null && see(a).contains("羽绒服"));
    }

    @Test
    public void emptyCodeStaysAndUnknownCodeClosesTheList() {
        FunctionMainActivity a = openGrid(11);
        StoragePhotoSearchFragment search = waitFor(() -> showing(a, StoragePhotoSearchFragment.class));
        // With the code field empty, the confirm tap opens nothing, and this is checked at once
        // without waiting.
        click(search.getView().findViewById(R.id.confirm_btn));
        assertNull(showing(a, StoragePhotoClothingListFragment.class));
        type(a, R.id.et_code_input, "NOSUCH1");
        click(search.getView().findViewById(R.id.confirm_btn));
        // An unknown code is reported by a toast with the code appended, and the list opened for
        // that search closes again, leaving the search screen on top.
        waitFor(() -> "未找到订单NOSUCH1".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> showing(a, StoragePhotoClothingListFragment.class) == null && showing(a, StoragePhotoSearchFragment.class) != null);
    }

    /**
     * Signs in as the shop, opens the function tab and taps the grid entry at position, counted
     * after the refresh header by ShopGridTest.row; next returns the activity that tap started.
     */
    private FunctionMainActivity openGrid(int position) {
        MainActivity main = signIn(SHOP, PASSWORD);
        click(main.findViewById(R.id.tab_gongneng));
        FunctionFragment grid = showing(main, FunctionFragment.class);
        click(ShopGridTest.row(grid.getView().findViewById(R.id.function_recycler), position));
        return next(main);
    }
}
