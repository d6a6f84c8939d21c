/*
 * Shows the clothing items found for one scanned code in a pull-to-refresh list, and opens a photo
 * screen for any item tapped. The code arrives through newInstance before the fragment is shown.
 * initView builds the adapter chain and forces a refresh, and the refresh listener asks the
 * presenter to query that code. The presenter reports back through queryClothingListSuccess,
 * loadfinish or showError. Request code 111 serves two flows: the per-item photo fragment, whose
 * OK result reloads the list, and the scan activity, whose returned code replaces scanCode and is
 * queried again.
 */
package com.zaldelor.steward.ui.function.storagePhoto;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.StoragePhotoListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.pesenter.storagePhoto.StoragePhotoClothingListPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.StoragePhotoClothingListView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StoragePhotoClothingListFragment extends MvpFragment<StoragePhotoClothingListPresenter> implements StoragePhotoClothingListView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_tv)
    TextView empty_tv;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private Unbinder unbinder;
    /**
     * Code being listed. It is set before the view exists, sent to the presenter on every refresh,
     * and replaced when a new scan returns a non-empty code.
     */
    private String scanCode;

    private StoragePhotoListAdapter photoListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * 创建View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storagephoto_clothing_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores the code in a plain field rather than in the fragment arguments, so the value comes
     * only from this setter.
     */
    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public static StoragePhotoClothingListFragment newInstance(String scanCode) {
        StoragePhotoClothingListFragment fragment = new StoragePhotoClothingListFragment();
        fragment.setScanCode(scanCode);
        return fragment;
    }

    @Override
    protected StoragePhotoClothingListPresenter createPresenter() {
        return new StoragePhotoClothingListPresenter(this, TAG);
    }

    @Override
    protected void initView() {
        title.setText(scanCode);
        empty_tv.setText("暂无衣物");
        initLinearRecyclerView(lrecyclerView);
        photoListAdapter = new StoragePhotoListAdapter(getActivity(), new ArrayList<>());

        // The list holds the LRecyclerViewAdapter wrapper, while data changes go through
        // photoListAdapter, which the wrapper wraps.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(photoListAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Only pull-to-refresh is used, since each query returns the whole list for the code.
        lrecyclerView.setLoadMoreEnabled(false);
        lrecyclerView.setOnRefreshListener(() -> mvpPresenter.queryClothingList(scanCode));

        // Runs the refresh listener straight away, so the first query starts as soon as the view
        // is built.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        // Any child click on a row opens the photo screen for that row's item, and the click id is
        // not checked. With request code 111, onFragmentResult reloads the list when that screen
        // returns OK.
        photoListAdapter.setOnItemChildClickListener((id, position, item) -> {
            startForResult(StorageSelectPhotoFragment.newInstance(photoListAdapter.getDataList().get(position)), 111);
        });
    }

    @Override
    public void queryClothingListSuccess(List<StorageListBean.ProListBean> model) {
        // The title is set again because onActivityResult may have replaced scanCode since the
        // title was first shown.
        title.setText(scanCode);
        // A null result is treated as an empty list, so the empty view shows and the adapter never
        // receives null.
        List<StorageListBean.ProListBean> mData = model == null ? new ArrayList<>() : model;
        mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
        photoListAdapter.setDataList(mData);
    }

    @Override
    public void loadfinish() {
        // Stops the refresh indicator that the forced or pulled refresh started.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // After the base class handles the message, a failed query closes this screen.
        finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.right_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_scan:
                // Opens the scan activity, whose result comes back in onActivityResult under the
                // same code 111.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // The photo screen returned OK and its picture counts may have changed, so the
                // list is reloaded.
                lrecyclerView.forceToRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // The scanned code comes back under the extra "param1". An empty value leaves the
                // current code and list unchanged.
                String strCode = data.getStringExtra("param1");
                if (!TextUtils.isEmpty(strCode)) {
                    scanCode = strCode;
                    // Queries the new code directly. queryClothingListSuccess then shows it in the
                    // title, because scanCode was updated first.
                    mvpPresenter.queryClothingList(strCode);
                }
            }
        }
    }
}
