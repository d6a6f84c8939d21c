/*
 * Registers a new member through the form reached from an unknown-phone search. It checks the
 * form's validation order, the rejection of a phone already in use, the resulting customer page
 * and the stored record, then finds the member again by name. A second test changes an existing
 * customer's sex and birthday from the customer page and checks both the page and the server
 * record.
 */
package com.zaldelor.steward.customer;

import static com.zaldelor.steward.customer.FindCustomerTest.grid;
import static com.zaldelor.steward.customer.FindCustomerTest.pick;
import static com.zaldelor.steward.customer.FindCustomerTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.BuildVipFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.StoreClientInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registering a member and the customer's page (sex, birthday). */
public class MemberTest extends StewardTest {

    @Test
    public void registerMemberThenFindThem() {
        FunctionMainActivity act = grid(0);
        search(act, "13900000077");
        waitFor(() -> act.findViewById(R.id.search_btn).getVisibility() == View.VISIBLE);
        click(act.findViewById(R.id.search_btn));
        BuildVipFragment form = waitFor(() -> act.findFragment(BuildVipFragment.class));
        View save = form.getView().findViewById(R.id.save_btn);
        // With the form empty, save first complains about the house number. Once that is typed,
        // the next complaint names the name field, so fields are checked in that order.
        click(save);
        assertEquals("请输入门牌号", ShadowToast.getTextOfLatestToast());
        type(act, R.id.detail_district_hao, "3幢201");
        click(save);
        assertEquals("姓名", ShadowToast.getTextOfLatestToast());

        click(act.findViewById(R.id.district));
        // Picks the first entry on each of the three district wheels.
        pick(0, 0, 0);
        // After a district is chosen, save stays disabled until a name is typed, as the next two
        // asserts show.
        assertFalse(save.isEnabled());
        type(act, R.id.name, "赵女士");
        assertTrue(save.isEnabled());
        click(act.findViewById(R.id.gail));
        click(act.findViewById(R.id.card_level));
        // The first card level is the one the page later shows as 金卡 with 8.5折, and it is stored
        // as cardId 1.
        pick(0);
        click(act.findViewById(R.id.birthday));
        pick(1995, 3, 8);
        // A phone that already belongs to a customer is refused on save; the new number is then
        // typed back in before saving again.
        type(act, R.id.phone, "13900000001");
        click(save);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(act, R.id.phone, "13900000077");
        click(save);
        waitFor(() -> act.findFragment(StoreClientInfoFragment.class));
        String page = texts(act);
        for (String s : new String[]{"赵女士", "13900000077", "金卡", "8.5折", "1995年 03月 08日", "女", "3幢201"}) {
            assertTrue(s, page.contains(s));
        }
        // The birthday is stored as year-month-day, so wheel values 1995, 3, 8 become 1995-03-08.
        JsonObject c = server.data().first("customers", "phone", "13900000077");
        assertEquals(1, c.get("cardId").getAsInt());
        assertEquals("1995-03-08", c.get("birthday").getAsString());

        act.onBackPressed();
        search(act, "赵女士");
        waitFor(() -> act.findFragment(StoreClientInfoFragment.class));
        assertTrue(texts(act).contains("13900000077"));
    }

    @Test
    public void changeSexAndBirthday() {
        FunctionMainActivity act = grid(0);
        search(act, "13900000003");
        waitFor(() -> act.findFragment(StoreClientInfoFragment.class));
        click(act.findViewById(R.id.sex));
        // The first sex entry is shown as 男 and stored as sex 1, as the checks below confirm.
        pick(0);
        waitFor(() -> "性别修改成功".equals(ShadowToast.getTextOfLatestToast()));
        click(act.findViewById(R.id.birthday));
        pick(1992, 11, 30);
        waitFor(() -> "生日修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String page = texts(act);
        assertTrue(page, page.contains("男") && page.contains("1992年 11月 30日"));
        JsonObject c = server.data().byId("customers", 3);
        assertEquals(1, c.get("sex").getAsInt());
        assertEquals("1992-11-30", c.get("birthday").getAsString());
    }
}
