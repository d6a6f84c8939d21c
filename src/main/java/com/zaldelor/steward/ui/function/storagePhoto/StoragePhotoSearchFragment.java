/*
 * Takes an order number or clothing barcode, typed or scanned, and opens the clothing list for it.
 * Three paths lead to startStorageSelectPhotoFragment: the keyboard's enter, done or next action,
 * the confirm button, and a scan result. Each path passes on a non-empty text read from the input
 * box, so the box is the single source of the code handed to the list screen.
 */
package com.zaldelor.steward.ui.function.storagePhoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

public class StoragePhotoSearchFragment extends BaseFragment {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.et_code_input)
    ClearEditText etCodeInput;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;
    private Unbinder unbinder;

    public static StoragePhotoSearchFragment newInstance() {
        StoragePhotoSearchFragment fragment = new StoragePhotoSearchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seach_storage_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("衣物拍照");
        viewTitleBar.setBackOnText(this, "");
        etCodeInput.setHint("请输入订单号/衣物条码");
    }

    @Override
    protected void initListener() {
        // && binds tighter than ||, so the null check on event guards only the enter-key test, and
        // the done and next actions are matched whether or not there is an event. Returning false
        // lets the editor's default action run as well.
        etCodeInput.setOnEditorActionListener((v, actionId, event) -> {
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                String strEditText = getText(etCodeInput);
                if (!CheckUtils.isEmpty(strEditText)) {
                    startStorageSelectPhotoFragment();
                    // Hides the keyboard after leaving and keeps focus on the box for when the
                    // user comes back to this screen.
                    KeyBoardUtil.hideInputmethod(etCodeInput);
                    etCodeInput.requestFocus();
                }
            }
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.scanning_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanning_btn:
                // The scanner's result comes back through onActivityResult under request code 111.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent, 111);
                break;
            case R.id.confirm_btn:
                if (!CheckUtils.isEmpty(getText(etCodeInput))) {
                    startStorageSelectPhotoFragment();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity mActivity = getActivity();
        // RESULT_OK is reached through the activity instance, but it is the same static constant
        // as Activity.RESULT_OK.
        if (resultCode == mActivity.RESULT_OK) {
            if (requestCode == 111) {
                String code = data.getStringExtra("param1");
                // The scanned code is written into the box first, so the list opens with the same
                // text the user sees and the emptiness check applies to it.
                etCodeInput.setText(code);
                if (!CheckUtils.isEmpty(getText(etCodeInput))) {
                    startStorageSelectPhotoFragment();
                }
            }
        }
    }

    /**
     * Reads the box text again instead of taking a parameter. Callers therefore check that the
     * text is non-empty before calling.
     */
    private void startStorageSelectPhotoFragment() {
        start(StoragePhotoClothingListFragment.newInstance(getText(etCodeInput)));
    }
}
