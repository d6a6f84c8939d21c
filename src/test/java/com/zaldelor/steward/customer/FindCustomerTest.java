/*
 * Covers the customer search screen reached from the first function grid item, and holds helpers
 * that the other customer tests import. grid signs in and opens a grid item, search types a
 * keyword and taps search, and pick drives whichever wheel dialog is open. layout gives a view a
 * fixed 1080 by 1920 layout so that list rows exist. One test checks that an unknown phone leads
 * to registration and that a name finds a customer's details. The other feeds two member cards to
 * a card reader on a payment terminal.
 */
package com.zaldelor.steward.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionFragment;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.function.valetRunners.bingCard.ClientFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.BuildVipFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.StoreClientInfoFragment;
import com.zaldelor.steward.ui.home.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Grid 0: finding a customer by phone, keyword or member card. */
public class FindCustomerTest extends StewardTest {

    /** Signs in as the shop manager and taps the function grid's item at position. */
    static FunctionMainActivity grid(int position) {
        MainActivity main = signIn(SHOP, PASSWORD);
        FunctionFragment tab = null;
        // If several FunctionFragments are attached, the last one listed is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FunctionFragment) tab = (FunctionFragment) f;
        }
        // The grid's item 0 sits at adapter position 1, so every position is shifted by one.
        click(rowAt(tab.getView().findViewById(R.id.function_recycler), position + 1));
        return next(main);
    }

    static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Types keyword into the search box of grid 0 and taps search. */
    static void search(FunctionMainActivity act, String keyword) {
        type(act, R.id.edit_text, keyword);
        click(act.findViewById(R.id.sb_search));
    }

    /** Turns the shown picker's wheels to values (from the first wheel on) and confirms. */
    static void pick(int... values) {
        // Waits until the latest dialog is an AlertDialog, so the picker opened by the preceding
        // click is showing before its wheels are read.
        AlertDialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered in view-tree order, so values[0] goes to the first visible wheel,
        // and values must not outnumber the visible wheels. For example, pick(1995, 3, 8) on the
        // birthday dialog sets three wheels, and the page then shows 1995年 03月 08日.
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first walk: a visible NumberPicker is collected without descending into it. Any other
     * ViewGroup, including a hidden picker, is searched child by child.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void byPhoneOrNameElseRegistration() {
        FunctionMainActivity act = grid(0);
        search(act, "13900000099");
        View register = act.findViewById(R.id.search_btn);
        // The register button shows only after the search answer reports the phone as unknown,
        // together with a toast saying so.
        waitFor(() -> register.getVisibility() == View.VISIBLE);
        assertEquals("未注冊，请创建该账户", ShadowToast.getTextOfLatestToast());
        click(register);
        BuildVipFragment form = waitFor(() -> act.findFragment(BuildVipFragment.class));
        // The registration form comes prefilled with the phone number that was searched.
        assertTrue(texts(act).contains("13900000099"));

        // Going back returns to the search screen, so the same activity can search again by name.
        act.onBackPressed();
        search(act, "陈先生");
        waitFor(() -> act.findFragment(StoreClientInfoFragment.class));
        String page = texts(act);
        // A name search lands straight on the customer's page, which shows phone, card number,
        // card level, balance, discount and address.
        for (String s : new String[]{"13900000002", "VIP0002", "银卡", "50.00", "9.5折", "学院路50号5幢602"}) {
            assertTrue(s, page.contains(s));
        }
    }

    @Test
    public void byMemberCardOnTheTerminal() {
        // The device reports a SUNMI P1 for the card-reader flow below.
        ShadowBuild.setManufacturer("SUNMI");
        ShadowBuild.setModel("P1");
        // The first card placed is not a member card of this shop, so a toast rejects it and the
        // screen stays put.
        HardwareOpt.place("RFSECRET9999");
        try {
            FunctionMainActivity act = grid(0);
            // One second of main-looper time lets the reader's pending work run and answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> "该卡不是本店会员卡".equals(ShadowToast.getTextOfLatestToast()));
            // the reader goes on: the next card is read without leaving the screen
            HardwareOpt.place("RFSECRET0001");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The second card is a bound member card; its bind page opens, and its button leads on
            // to the holder's customer page.
            waitFor(() -> act.findFragment(ClientFragment.class));
            assertTrue(texts(act).contains("已绑定会员卡"));
            click(act.findViewById(R.id.bing_btn));
            waitFor(() -> act.findFragment(StoreClientInfoFragment.class));
            assertTrue(texts(act).contains("王女士"));
        } finally {
            // Removes the card whatever the outcome, so no later test starts with a card on the
            // reader.
            HardwareOpt.remove();
        }
    }
}
