/*
 * Walks one customer's address flow on the UI. From the customer page it opens the address list
 * and checks that the stored address is listed. It then opens the first row's edit form, confirms
 * the form is filled from that address, and stops once tapping the district field brings up the
 * map picker fragment.
 */
package com.zaldelor.steward.customer;

import static com.zaldelor.steward.customer.FindCustomerTest.layout;
import static com.zaldelor.steward.customer.ValetOrderTest.page;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.StewardTest;
import com.zaldelor.steward.ui.function.FunctionMainActivity;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.AddressDetailMapSelectFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.AddressIdListFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.EditAddressldFragment;

import org.junit.Test;

/** The customer's addresses: the list and editing one (the map picker's search needs AMap's servers). */
public class AddressTest extends StewardTest {

    @Test
    public void listAndEditAnAddress() {
        FunctionMainActivity act = page("13900000002");
        click(act.findViewById(R.id.store_address));
        AddressIdListFragment list = waitFor(() -> act.findFragment(AddressIdListFragment.class));
        // The list has no child views until it is laid out, so layout runs inside the wait. The
        // wait ends only once the adapter holds at least one address.
        RecyclerView rows = waitFor(() -> {
            RecyclerView r = layout(list.getView().findViewById(R.id.recycler_views));
            return r.getAdapter().getItemCount() > 0 ? r : null;
        });
        assertTrue(texts(act).contains("浙江省杭州市西湖区学院路50号5幢602"));
        // Row 0's edit button opens the edit form, which must show its title and both parts of the
        // same address.
        click(rowAt(rows, 0).findViewById(R.id.editAdress));
        EditAddressldFragment edit = waitFor(() -> act.findFragment(EditAddressldFragment.class));
        String form = texts(act);
        assertTrue(form, form.contains("编辑地址") && form.contains("学院路50号5幢602") && form.contains("浙江省杭州市西湖区"));
        // Only the picker's appearance is checked; nothing is chosen in it.
        click(edit.getView().findViewById(R.id.district));
        waitFor(() -> act.findFragment(AddressDetailMapSelectFragment.class));
    }
}
