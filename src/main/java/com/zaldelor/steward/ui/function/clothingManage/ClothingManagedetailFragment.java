/*
 * Shows the details of one clothing item, identified by its scan code. initView sets up a photo
 * grid and an operation-status list, then initData requests orderProductDetail with the scan code
 * and access token. When httpCode is 200, fillData writes the customer, order, shop, factory,
 * description, price, photo and status fields into the views; any other response shows its message
 * as a toast. The colour, accessory, flaw, effect and add-on descriptions arrive as JSON arrays of
 * StringBean and are joined with "/". Tapping a photo opens a photo viewer, and the call button
 * dials the customer's phone after data has loaded.
 */
package com.zaldelor.steward.ui.function.clothingManage;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ClothingPhotoAdapter;
import com.zaldelor.steward.adapter.OperationStatusAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.ClothginQuiryBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.FGToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 衣物管理详情
 */
public class ClothingManagedetailFragment extends BaseFragment {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.call_phone)
    TextView callPhone;
    @BindView(R.id.clothing_code)
    TextView clothingCode;
    @BindView(R.id.color)
    TextView color;
    @BindView(R.id.tranTypeText)
    TextView tranTypeText;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.c_manage_order)
    TextView cManageOrder;
    @BindView(R.id.c_manage_status)
    TextView cManageStatus;
    @BindView(R.id.c_manage_mendian)
    TextView cManageMendian;
    @BindView(R.id.c_manage_gongchang)
    TextView cManageGongchang;
    @BindView(R.id.order_detail_accessory)
    ImageView orderDetailAccessory;
    @BindView(R.id.no_total)
    TextView noTotal;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.annexDesc)
    TextView annexDesc;
    @BindView(R.id.flawDesc)
    TextView flawDesc;
    @BindView(R.id.effectDesc)
    TextView effectDesc;
    @BindView(R.id.addServiceDesc)
    TextView addServiceDesc;
    @BindView(R.id.subtotal)
    TextView subtotal;
    @BindView(R.id.lrecycler_view)
    RecyclerView lrecyclerView;
    @BindView(R.id.operation_status_recycler)
    RecyclerView operationStatusRecycler;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_storeShelfNo)
    TextView tvStoreShelfNo;
    @BindView(R.id.tv_tranTypeName)
    TextView tvTranTypeName;

    private Unbinder unbinder;
    /**
     * Set only by a successful response; fillData reads all of its content from here.
     */
    private ClothginQuiryBean mClothginQuiry;
    private ClothingPhotoAdapter mPhotoAdapter;
    /**
     * Set through newInstance, which also keeps it in the arguments Bundle. It is the only key for
     * the detail request.
     */
    private String scanCode;
    /**
     * Filled in by fillData and read by the call button, which uses the customer's phone number.
     */
    private ClothginQuiryBean.UserBean.InfoBeanX useInfo;
    private OperationStatusAdapter mOperationAdapter;
    @BindView(R.id.tv_user_beizhu)
    TextView tvUserBeizhu;

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public static ClothingManagedetailFragment newInstance(String scanCode) {
        ClothingManagedetailFragment fragment = new ClothingManagedetailFragment();
        fragment.setScanCode(scanCode);
        Bundle args = new Bundle();
        // Stored in the arguments as well as the field, because the arguments survive when the
        // system recreates the fragment and onCreateView reads the code back from them.
        args.putString("scanCode", scanCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The default keeps the field's current value when the key is missing.
            scanCode = getArguments().getString("scanCode", scanCode);
        }
        View view = inflater.inflate(R.layout.fragment_clothing_manage_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("衣物详情");
        viewTitleBar.setBackOnText(this, "");


        initGridRecyclerView(lrecyclerView, 3);
        mPhotoAdapter = new ClothingPhotoAdapter(getActivity(), new ArrayList<>());
        lrecyclerView.setAdapter(mPhotoAdapter);

        mOperationAdapter = new OperationStatusAdapter(getContext(), new ArrayList<>());
        operationStatusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        operationStatusRecycler.setAdapter(mOperationAdapter);
        // With nested scrolling off, the status list scrolls together with the enclosing
        // NestedScrollView instead of on its own.
        operationStatusRecycler.setNestedScrollingEnabled(false);


        // Runs after both adapters exist, because fillData writes into them.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is closed in onFinish.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The scan code is the only item key; the token identifies the logged-in account.
        // Constant.createParameter wraps the map for the request.
        mHashMap.put("scanCode", scanCode);
        mHashMap.put("accessToken", SaveParamets.getToken());//登录者的账户token
        addSubscription(apiStores().orderProductDetail(Constant.createParameter(mHashMap)), new ApiCallback<ClothginQuiryBean>(TAG) {

            @Override
            public void onSuccess(ClothginQuiryBean model) {
                // Only httpCode 200 fills the page. The scroll view becomes visible only in
                // fillData, so any other response leaves it at its layout visibility.
                if (model.getHttpCode() == 200) {
                    mClothginQuiry = model.getData();
                    fillData();
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        mPhotoAdapter.setOnItemClickListener(position -> { //查看大图
            // Passes the clicked position along with the whole photo list, so the viewer can open
            // on the photo that was tapped.
            ActivityUtils.JumpPhotoListActivity(getActivity(), position, (ArrayList) mPhotoAdapter.getDataList());
        });
    }

    private void fillData() {
        scrollView.setVisibility(View.VISIBLE);
        ClothginQuiryBean.UserBean mUserBean = mClothginQuiry.getUser();
        useInfo = mUserBean.getInfo();
        ClothginQuiryBean.ProductInfoBean mProductInfo = mClothginQuiry.getProductInfo();
        // When the transfer type name equals this one specific value and a shelf number is
        // present, a fixed alternative label is shown. Otherwise the name is shown, or "" when it
        // is empty.
        if ("滑".equals(mProductInfo.getTranTypeName()) && !TextUtils.isEmpty(mProductInfo.getStoreShelfNo())) {
            tvTranTypeName.setText("输");
        } else {
            tvTranTypeName.setText(TextUtils.isEmpty(mProductInfo.getTranTypeName()) ? "" : mProductInfo.getTranTypeName());
        }
        tvStoreShelfNo.setText(TextUtils.isEmpty(mProductInfo.getStoreShelfNo()) ? "" : mProductInfo.getStoreShelfNo());
        clothingCode.setText(mProductInfo.getScanCode());
        // The transfer type text and number are joined with a single space.
        tranTypeText.setText(CheckUtils.isEmptyString(mProductInfo.getTranTypeText()) + " " +
                CheckUtils.isEmptyString(mProductInfo.getTranNum()));
        tvUserName.setText(CheckUtils.isEmptyString(useInfo.getName()));
        // The customer's grade is passed to setDrawableLeft to decorate the name.
        CheckUtils.setDrawableLeft(getActivity(), tvUserName, useInfo.getGrade());
        tvUserPhone.setText(CheckUtils.isEmptyString(useInfo.getPhone()));
        cManageOrder.setText(mProductInfo.getOrderNo());
        cManageStatus.setText(CheckUtils.isEmptyString(mProductInfo.getStatusText()));
        cManageMendian.setText(CheckUtils.isEmptyString(mProductInfo.getStoreName()));
        cManageGongchang.setText(CheckUtils.isEmptyString(mProductInfo.getFactoryName()));
        // The accessory icon is shown for any type other than 1; for type 1 it keeps its layout
        // visibility.
        if (mProductInfo.getType() != 1) {
            orderDetailAccessory.setVisibility(View.VISIBLE);
        }
        productName.setText(mProductInfo.getProductName());
        serviceName.setText(mProductInfo.getServiceName());
        // One Gson instance serves all five JSON description fields.
        Gson mGson = new Gson();
        //颜色详情
        StringBuffer mColorBuffer = new StringBuffer();
        // The colour field is a JSON array of StringBean. Names are joined with "/" and no slash
        // goes after the last one, so entries A, B, C become "A/B/C", and a single entry gets no
        // slash.
        if (!CheckUtils.isEmpty(mProductInfo.getColorDesc())) {
            List<StringBean> mColorDesclist = mGson.fromJson(mProductInfo.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mColorBuffer.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mColorBuffer.append(mColorDesclist.get(i).getName());
                }
            }
        }
        // An empty join, either from a missing field or from an empty array, hides the line
        // instead of showing a bare label.
        if (!TextUtils.isEmpty(mColorBuffer.toString())) {
            color.setText("颜色：" + mColorBuffer.toString());
        } else {
            color.setVisibility(View.GONE);
        }
        // 附件描述
        StringBuffer mStringAnnex = new StringBuffer();
        // Accessories use the same join-and-hide pattern as colour.
        if (!CheckUtils.isEmpty(mProductInfo.getAnnexDesc())) {
            List<StringBean> mAnnexDesclist = mGson.fromJson(mProductInfo.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                if (i != mAnnexDesclist.size() - 1) {
                    mStringAnnex.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringAnnex.append(mAnnexDesclist.get(i).getName());
                }
            }
        }
        if (!CheckUtils.isEmpty(mStringAnnex.toString())) {
            annexDesc.setText("附件：" + mStringAnnex.toString());
        } else {
            annexDesc.setVisibility(View.GONE);
        }
        //瑕疵描述
        StringBuffer mStringFlaw = new StringBuffer();
        // Flaws use the same join-and-hide pattern.
        if (!CheckUtils.isEmpty(mProductInfo.getFlawDesc())) {
            List<StringBean> mAnnexDesclist = mGson.fromJson(mProductInfo.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                if (i != mAnnexDesclist.size() - 1) {
                    mStringFlaw.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringFlaw.append(mAnnexDesclist.get(i).getName());
                }
            }
        }
        if (!CheckUtils.isEmpty(mStringFlaw.toString())) {
            flawDesc.setText("瑕疵：" + mStringFlaw.toString());
        } else {
            flawDesc.setVisibility(View.GONE);
        }
        //预计效果
        StringBuffer mStringEffect = new StringBuffer();
        // Expected effect uses the same join-and-hide pattern.
        if (!CheckUtils.isEmpty(mProductInfo.getEffectDesc())) {
            List<StringBean> mAnnexDesclist = mGson.fromJson(mProductInfo.getEffectDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                if (i != mAnnexDesclist.size() - 1) {
                    mStringEffect.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringEffect.append(mAnnexDesclist.get(i).getName());
                }
            }
        }
        if (!CheckUtils.isEmpty(mStringEffect.toString())) {
            effectDesc.setText("预计效果：" + mStringEffect.toString());
        } else {
            effectDesc.setVisibility(View.GONE);
        }
        //附加服务描述，每项含名称和金额
        StringBuffer mStringAddService = new StringBuffer();
        if (!CheckUtils.isEmpty(mProductInfo.getAddServiceDesc())) {
            // Each add-on becomes its name, then "￥", then its amount passed through
            // isEmptyNumber, and entries are joined with "/". For example, X with 5 and Y with 10
            // give "X￥5/Y￥10".
            List<StringBean> mServiceDesclist = mGson.fromJson(mProductInfo.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            for (int i = 0; i < mServiceDesclist.size(); i++) {
                StringBean mitem = mServiceDesclist.get(i);
                if (i != mServiceDesclist.size() - 1) {
                    mStringAddService.append(mitem.getName());
                    mStringAddService.append("￥");
                    mStringAddService.append(CheckUtils.isEmptyNumber(mitem.getAmt()) + "/");
                } else {
                    mStringAddService.append(mitem.getName());
                    mStringAddService.append("￥");
                    mStringAddService.append(CheckUtils.isEmptyNumber(mitem.getAmt()));
                }
            }
        }
        if (!CheckUtils.isEmpty(mStringAddService.toString())) {
            addServiceDesc.setText("附加：" + mStringAddService.toString());
        } else {
            addServiceDesc.setVisibility(View.GONE);
        }
        // The subtotal is always shown with the currency sign, even when the amount comes back
        // empty.
        subtotal.setText("￥" + CheckUtils.isEmptyNumber(mProductInfo.getSubtotal()));
        // Photos are set only when the list is non-null and non-empty; otherwise the adapter keeps
        // the empty list it was created with.
        if (mClothginQuiry.getProductImgList() != null
                && mClothginQuiry.getProductImgList().size() != 0) {
            mPhotoAdapter.setDataList(mClothginQuiry.getProductImgList());
        }

        // With no status entries the whole status list is hidden.
        if (CheckUtils.isEmpty(mClothginQuiry.getStatusList())) {
            operationStatusRecycler.setVisibility(View.GONE);
        } else {
            mOperationAdapter.setDataList(mClothginQuiry.getStatusList());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.call_phone)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_phone: {
                // Nothing is dialled while the phone number is empty; otherwise getPhone's own
                // value is passed on to the dialler.
                String strPhone = CheckUtils.isEmptyString(useInfo.getPhone());
                if (!CheckUtils.isEmpty(strPhone)) {
                    ActivityUtils.callActivity(getContext(), useInfo.getPhone());
                }
            }
        }
    }

}
