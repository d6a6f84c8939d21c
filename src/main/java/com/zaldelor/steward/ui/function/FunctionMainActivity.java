/*
 * Hosts one feature screen, chosen by the integer "type" extra that newInstance puts into the
 * launching Intent. initView maps each known type to a fragment and loads it into the common
 * container. An unknown type leaves the activity empty. For the card-binding type, NFC state is
 * checked first. If the adapter exists but is switched off, a prompt is shown instead. Its submit
 * or cancel button later loads the card-reading fragment, and initData dismisses the prompt once
 * NFC is found enabled.
 */
package com.zaldelor.steward.ui.function;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.provider.Settings;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.dialog.BingHintDialogFragment;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.ui.function.clothingManage.ClothingManageListFragment;
import com.zaldelor.steward.ui.function.inFactory.InFactoryListFragment;
import com.zaldelor.steward.ui.function.orderManage.OrderManageListFragment;
import com.zaldelor.steward.ui.function.pickClothing.PickSearchFragment;
import com.zaldelor.steward.ui.function.racking.RackingSearchFragment;
import com.zaldelor.steward.ui.function.storagePhoto.StoragePhotoSearchFragment;
import com.zaldelor.steward.ui.function.userManage.UserManageListFragment;
import com.zaldelor.steward.ui.function.valetRunners.bingCard.ReadCardFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.SeachGuestFragment;
import com.zaldelor.steward.ui.storage.StorageFragment;
import com.zaldelor.steward.ui.toShop.ToShopFragment;

/**
 * 功能  展示
 */
public class FunctionMainActivity extends BaseActivity {
    /**
     * NfcAdapter.getDefaultAdapter returns null on devices without NFC hardware, so every use
     * outside the dialog listener checks for null first.
     */
    private NfcAdapter nfcAdapter;
    /**
     * Only set when the NFC prompt is shown for type 2.
     */
    private BingHintDialogFragment mBingHintDialog;

    /**
     * The type values match FunctionFragment's tile positions, for example 5 for pick-up.
     */
    public static Intent newInstance(Context activity, int type) {
        Intent intent = new Intent(activity, FunctionMainActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_f_layout;
    }

    @Override
    protected void initData() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
        // The prompt is dismissed only when it is still showing and NFC has since been enabled;
        // otherwise it stays.
        if (mBingHintDialog != null && mBingHintDialog.getDialog() != null && mBingHintDialog.getDialog().isShowing()) {
            if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                mBingHintDialog.dismiss();
            }
        }
    }

    @Override
    protected void initView() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
        // A missing extra defaults to 0, which opens the client search screen.
        int type = getIntent().getIntExtra("type", 0);
        BaseFragment fragment = null;
        // Types 9 and anything above 11 match no case, leave fragment null and load nothing.
        switch (type) {
            //开客
            case 0:
                fragment = SeachGuestFragment.newInstance(true, "");
                break;
            //存
            case 1:
                fragment = StorageFragment.newInstance("", "");
                break;
            //绑卡
            case 2:
                // A null adapter, meaning no NFC hardware, falls through to the else branch and
                // loads the card reader directly. Only a present but disabled adapter shows the
                // prompt, and in that case no fragment is loaded here.
                if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                    showOpenNfcDiaolog();
                } else {
                    fragment = ReadCardFragment.newInstance("", "");
                }
                break;
            //打包建单
            case 3:
                fragment = InFactoryListFragment.newInstance();
                break;
            //到店
            case 4:
                fragment = ToShopFragment.newInstance("", "");
                break;
            //取
            case 5:
                fragment = PickSearchFragment.newInstance();
                break;
            //订单管理
            case 6:
                fragment = OrderManageListFragment.newInstance();
                break;
            //衣物管理
            case 7:
                fragment = ClothingManageListFragment.newInstance();
                break;
            //用户管理
            case 8:
                fragment = UserManageListFragment.newInstance();
                break;
            //上架
            case 10:
                fragment = RackingSearchFragment.newInstance();
                break;
            //入库照
            case 11:
                fragment = StoragePhotoSearchFragment.newInstance();
                break;

        }
        // When the NFC prompt was shown, loading is deferred to the dialog listener.
        if (fragment != null) {
            loadRootFragment(R.id.a_common_fragment, fragment);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dialog is tagged with its class name in the support fragment manager.
     */
    void showOpenNfcDiaolog() {
        mBingHintDialog = BingHintDialogFragment.newInstance(getResources().getString(R.string.open_nfc), "");
        mBingHintDialog.setOnSubmitClickListener(mDialogListener);
        mBingHintDialog.show(getSupportFragmentManager(), BingHintDialogFragment.class.getName());
    }

    /**
     * This listener is attached only when the prompt is shown, which happens only when nfcAdapter
     * was non-null, so it dereferences nfcAdapter without a check.
     */
    private DialogSubmitListener mDialogListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int parent, Object obj) {
            if (parent == R.id.edit_name_submit) {
                if (!nfcAdapter.isEnabled()) {
                    // This opens the system NFC settings page when NFC is still off at the moment
                    // of confirming.
                    startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                }
                // The prompt has closed itself, so the card-reading screen is loaded either way.
                loadRootFragment(R.id.a_common_fragment, ReadCardFragment.newInstance("", ""));
            } else if (parent == R.id.edit_name_cancel) {
                // Cancel still opens the card reader, without NFC being enabled; button ids other
                // than submit and cancel are ignored.
                loadRootFragment(R.id.a_common_fragment, ReadCardFragment.newInstance("", ""));
            }
        }
    };

}
