/*
 * Shows the photos stored for one order product in a four-column grid, lets the user delete remote
 * ones and opens the camera to add more. The product arrives through newInstance and goes back to
 * the caller with its updated photo count when the user leaves. Pull-to-refresh drives loading.
 * Becoming visible before a successful load, or returning from the camera with RESULT_OK, forces a
 * refresh. The refresh calls productImagelist, which replaces the adapter data.
 */
package com.zaldelor.steward.ui.storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.PhotoAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.ProductRelImgBean;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Use the {@link PhotoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PhotoFragment extends BaseFragment {

    /**
     * Stores the product under ARG_PARAM1; onCreate reads it back.
     */
    public static PhotoFragment newInstance(StorageListBean.ProListBean proListBean) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, proListBean);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.take_picture_btn)
    StateButton takePictureBtn;
    @BindView(R.id.storge_go_btn)
    Button storgeGoBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    Unbinder unbinder;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ArrayList<ProductRelImgBean> mProductRelImgData;
    private PhotoAdapter mPhotoAdapter;
    private View mEmptyView;
    private StorageListBean.ProListBean mProBean;
    /**
     * Set only after a load answered with code 200, so showing the fragment again does not reload;
     * cleared when the camera returns new photos.
     */
    private boolean isloadFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProBean = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        mEmptyView = view.findViewById(R.id.empty_view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Forces a refresh, which calls productImagelist through the refresh listener.
        if (!isloadFinish){
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initView() {
        if (mProBean != null) {
            title.setText(CheckUtils.isEmptyString(mProBean.getProductName()));
        }
        storgeGoBtn.setText(R.string.save_upload);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        //GridItemDecoration recycleviewGrid
        GridItemDecoration divider = new GridItemDecoration.Builder(getActivity())
                .setHorizontal(R.dimen.dp_10).setVertical(R.dimen.dp_10)
                .setColorResource(R.color.transparent).build();
        mProductRelImgData = new ArrayList<>();
        // Four columns; the decoration adds transparent 10dp gaps between cells.
        initGridRecyclerView(lrecyclerView, 4);
        mPhotoAdapter = new PhotoAdapter(getActivity(), mProductRelImgData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mPhotoAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.addItemDecoration(divider);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Opens the photo list at the tapped position, passing the adapter's current list.
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) ->
                ActivityUtils.JumpPhotoListActivity(getActivity(), position, (ArrayList<ProductRelImgBean>) mPhotoAdapter.getDataList()));
        mPhotoAdapter.setOnItemChildClickListener((childId, position, item) -> {
            // Only the remove button of a cell triggers deletion; the item is checked for null
            // first.
            if (childId == R.id.remove_image) {
                ProductRelImgBean mItem = mPhotoAdapter.getItem(position);
                if (mItem != null) {
                    deleteRelImg(mItem);
                }
            }
        });
        // Uses mProBean's id, so mProBean must be set through newInstance before any refresh.
        lrecyclerView.setOnRefreshListener(() -> productImagelist(mProBean.getId()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.take_picture_btn, R.id.storge_go_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                setFragmentResult();
                break;
            case R.id.take_picture_btn:
                Intent intent = ActivityUtils.JumpCameraActivity(getActivity());
                // Passes the product id, the current photo list and the stored count; request code
                // 111 is matched in onActivityResult.
                intent.putExtra(ARG_PARAM1, mProBean.getId());
                intent.putExtra(ARG_PARAM2, (ArrayList<ProductRelImgBean>) mPhotoAdapter.getDataList());
                intent.putExtra("param3", mProBean.getPicCnt());
                startActivityForResult(intent, 111);
                break;
        }
    }

    /**
     * Sends the product id and access token. With code 200 it replaces the list, updates the
     * product's count and toggles the empty view. Any other code shows the server message.
     * onFinish ends the refresh animation in both cases.
     */
    public void productImagelist(String id) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProId", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().productlist(Constant.createParameter(mHashMap)), new ApiCallback<ProductRelImgBean>(TAG) {
            @Override
            public void onSuccess(ProductRelImgBean model) {
                if (model.getHttpCode() == 200) {
                    isloadFinish = true;
                    mPhotoAdapter.setDataList(model.getData());
                    int photoCnt = model.getData().size();
                    mProBean.setPicCnt(photoCnt);
                    mEmptyView.setVisibility(CheckUtils.isEmpty(model.getData())?View.VISIBLE:View.GONE);
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                lrecyclerView.refreshFinish();
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        setFragmentResult();
        return true;
    }

    /**
     * Returns the product, whose picCnt reflects the last load, delete or camera result, to the
     * opening fragment.
     */
    void setFragmentResult() {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(ARG_PARAM1, mProBean);
        setFragmentResult(Activity.RESULT_OK, mBundle);
        finish();
    }

    /**
     * 处理回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The count from the camera is stored at once, then isloadFinish is cleared and a refresh
        // reloads the list from the server.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            isloadFinish = false;
            int photoCnt = data.getIntExtra(ARG_PARAM1, 0);
            mProBean.setPicCnt(photoCnt);
            lrecyclerView.forceToRefresh();
        }
    }

    public void deleteRelImg(final ProductRelImgBean item) {
        showProgressDialog();
        String cameraImg = item.getCameraImg();
        // The server delete is requested only for an empty path or one starting with "http".
        if (CheckUtils.isEmpty(cameraImg) || cameraImg.substring(0, 4).equals("http")) {
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("id", String.valueOf(item.getId()));
            mHashMap.put("accessToken", SaveParamets.getToken());
            addSubscription(apiStores().deleteRelImg(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
                @Override
                public void onSuccess(StringBean model) {
                    if (model.getHttpCode() == 200) {
                        // indexOf compares with equals. The result is -1 when a refresh has
                        // already replaced the list, and then nothing is removed.
                        int indexOf = mPhotoAdapter.getDataList().indexOf(item);
                        if (indexOf != -1) {
                            mPhotoAdapter.getDataList().remove(indexOf);
                            mPhotoAdapter.notifyItemRemoved(indexOf);
                            mProBean.setPicCnt(mPhotoAdapter.getDataList().size());
                        }
                        mEmptyView.setVisibility(CheckUtils.isEmpty(mPhotoAdapter.getDataList())?View.VISIBLE:View.GONE);
                    } else {
                        T.show(model.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    // Closes the progress dialog after success or failure.
                    dismissProgressDialog();
                }
            });
        }
    }
}
