/*
 * Walks the transfer worker through taking a bag in, sending it on and finding it in history,
 * checking both the screens and the server's batchIns and transferRels records. The two page
 * helpers are shared with LogisticsTest. page(tab, pagerId) finds the ViewPager in the tab's view,
 * takes the child fragment whose index equals the pager's current item, and returns that page's
 * f_factory_lrecycler. Callers therefore look the page up again after switching sub-tabs to see
 * the new one.
 */
package com.zaldelor.steward.factory;

import static com.zaldelor.steward.factory.FactoryBagTest.refresh;
import static com.zaldelor.steward.factory.FactoryBagTest.scanned;
import static com.zaldelor.steward.factory.FactoryBagTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.logistics.EnterFactoryTabFragment;
import com.zaldelor.steward.ui.logistics.LeverFactoryTabFragment;
import com.zaldelor.steward.ui.transfer.HistoryTransFerOrderActivity;
import com.zaldelor.steward.ui.transfer.TransFerScanCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The transfer worker: takes bags, orders and garments in, sends them on, and reads the history. */
public class TransferTest extends StewardTest {

    @Test
    public void takeInSendOnAndHistory() {
        // This number signs in as the transfer role, whose tabs StartAndSignInTest checks.
        MainActivity main = signIn("13800000012", PASSWORD);
        // The enter tab is kept so that its list can be refreshed after each scan screen closes.
        EnterFactoryTabFragment in = showing(main, EnterFactoryTabFragment.class);
        click(main.findViewById(R.id.include_search_scan));
        TransFerScanCodeActivity take = next(main);
        assertTrue(texts(take).contains("请扫码接收衣物"));
        scanned(take, R.id.include_search_scan, "RK0001");
        // The bag holds 2 garments and 1 attachment. Taking it in sets batchIns 1 to status 2,
        // where the logistics scan in LogisticsTest sets 3.
        waitFor(() -> shows(take.findViewById(R.id.scan_lrecycler), "RK0001") && texts(take).contains("袋号1 / 订单0\n衣物2 / 附件1"));
        assertEquals(2, server.data().byId("batchIns", 1).get("status").getAsInt());
        // Scanning the same bag again is refused as already taken.
        scanned(take, R.id.include_search_scan, "RK0001");
        waitFor(() -> "袋号RK0001已收取".equals(ShadowToast.getTextOfLatestToast()));
        take.finish();
        // After take-in the bag is still listed on the enter tab; it leaves that tab only once it
        // has been sent on.
        refresh(page(in, R.id._viewpager));
        waitFor(() -> shows(page(in, R.id._viewpager), "RK0001"));

        click(main.findViewById(R.id.tab_chuchang));
        LeverFactoryTabFragment out = showing(main, LeverFactoryTabFragment.class);
        click(out.getView().findViewById(R.id.toolbar_right_text));
        TransFerScanCodeActivity send = next(main);
        // An order that was never taken in cannot be sent, and the toast names it.
        scanned(send, R.id.include_search_scan, "XY202501010006");
        waitFor(() -> "订单XY202501010006未收取，不能发放".equals(ShadowToast.getTextOfLatestToast()));
        scanned(send, R.id.include_search_scan, "RK0001");
        waitFor(() -> shows(send.findViewById(R.id.scan_lrecycler), "RK0001") && texts(send).contains("袋号1 / 订单0"));
        // The first transferRels record of type "1" must have status 1. Two records must exist for
        // bizNo RK0001: one from the take and one from the send.
        JsonObject held = server.data().first("transferRels", "type", "1");
        assertEquals(1, held.get("status").getAsInt());
        assertEquals(2, server.data().where("transferRels", t -> "RK0001".equals(t.get("bizNo").getAsString())).size());
        send.finish();
        // Both tab lists are refreshed: the bag now shows on the leaving tab and is gone from the
        // entering tab.
        refresh(page(out, R.id.f_lever_viewpager));
        refresh(page(in, R.id._viewpager));
        waitFor(() -> shows(page(out, R.id.f_lever_viewpager), "RK0001"));
        waitFor(() -> !shows(page(in, R.id._viewpager), "RK0001"));

        click(main.findViewById(R.id.tab_me));
        assertTrue(texts(main).contains(main.getString(R.string.transfer_personnel)));
        click(main.findViewById(R.id.me_lishi_rl));
        HistoryTransFerOrderActivity history = next(main);
        // The first fragment of the history is the list of taken items; the screen must also show
        // the 已发放 label.
        RecyclerView taken = history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.history_order_lrecycler);
        waitFor(() -> shows(taken, "RK0001")
                && texts(history).contains("已发放"));
        // Scanning in history is expected only to fill the search input with the code.
        scanned(history, R.id.include_search_scan, "RK0001");
        assertEquals("RK0001", ((TextView) history.findViewById(R.id.include_search_input)).getText().toString());
    }

    /** The list of the page a tab shows. */
    static RecyclerView page(Fragment tab, int pagerId) {
        // The pager is searched in this tab's own view, so the id resolves inside this tab rather
        // than in another tab on the same screen.
        ViewPager pager = tab.getView().findViewById(pagerId);
        // The child fragment is picked by the pager's current item, which relies on the child
        // manager listing pages in pager order.
        return page(tab.getChildFragmentManager().getFragments().get(pager.getCurrentItem()));
    }

    static RecyclerView page(Fragment page) {
        // Each page used here keeps its rows in f_factory_lrecycler. The page's view must already
        // exist, or getView returns null.
        return page.getView().findViewById(R.id.f_factory_lrecycler);
    }
}
