/*
 * Shows a form for entering or editing one clothing item in a storage order, and submits it to the
 * server. It starts from an order id, an optional existing item bean and a sort number, copies the
 * bean into string fields and unlocks rows in a fixed order: project, then clothing, then service,
 * then the remaining detail rows. Tapping a row opens AddClothingShareFragment with a position
 * from 0 to 8. The choice comes back as an AppEvent update whose AddClothingItem position picks
 * the field to set. Each choice updates both the submit fields and the shared mProListBean handed
 * to the next picker. Confirm either updates an existing item or finishes a new stock-in.
 */
package com.zaldelor.steward.ui.storage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.AddClothingItem;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.AppEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.Utils;
import com.zaldelor.steward.widget.StateButton;

import io.reactivex.Observable;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddClothingFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_tv)
    TextView backTv;

    private Unbinder unbinder;
    @BindView(R.id.tv_project_tag)
    TextView tvProjectTag;
    @BindView(R.id.tv_clothing_tag)
    TextView tvClothingTag;
    @BindView(R.id.tv_service_tag)
    TextView tvServiceTag;
    @BindView(R.id.rl_clothing)
    RelativeLayout rlClothing;
    @BindView(R.id.tv_clothing)
    TextView tvClothing;

    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rl_annex)
    RelativeLayout rlAnnex;
    @BindView(R.id.tv_annex)
    TextView tvAnnex;
    @BindView(R.id.rl_colors)
    RelativeLayout rlColors;
    @BindView(R.id.tv_colors)
    TextView tvColors;
    @BindView(R.id.rl_flaw)
    RelativeLayout rlFlaw;
    @BindView(R.id.tv_flaw)
    TextView tvFlaw;
    @BindView(R.id.rl_after_washing_effect)
    RelativeLayout rlAfterWashingEffect;
    @BindView(R.id.tv_after_washing_effect)
    TextView tvAfterWashingEffect;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;
    @BindView(R.id.tv_annex_tag)
    TextView tvAnnexTag;
    @BindView(R.id.tv_colors_tag)
    TextView tvColorsTag;
    @BindView(R.id.tv_flaw_tag)
    TextView tvFlawTag;
    @BindView(R.id.tv_effect_tag)
    TextView tvEffectTag;
    @BindView(R.id.tv_brand_tag)
    TextView tvBrandTag;
    @BindView(R.id.tv_additional_service_tag)
    TextView tvAdditionalServiceTag;
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.rl_additional_service)
    RelativeLayout rlAdditionalService;
    @BindView(R.id.tv_additional_service)
    TextView tvAdditionalService;

    /**
     * These strings are the values finishStorage sends, and each picker result in
     * setClothingItemSelectedData overwrites one or more of them. The ones set to "" start empty
     * until a bean or a selection fills them.
     */
    private String orderId = "";
    private String businessId;
    private String projectId;
    private String businessName;
    private String clothingId;
    private String proTypeId = "";
    private String proServiceId = "";
    private String serviceName = "";
    private String count = "";
    private String brandId = "";
    private String brandName = "";
    private String colorDesc = "";
    private String annexDesc = "";
    private String flawDesc = "";
    private String effectDesc = "";
    private String addServiceDesc = "";
    private String chgSubtotal = "";
    /**
     * Shared with the picker fragment so it sees the current selections. When no bean is passed
     * in, initView replaces it with an empty bean so the later setter calls have an object to
     * write to.
     */
    private StorageListBean.ProListBean mProListBean;
    /**
     * Read from "param3" with a default of 0 and sent as the "sortNo" string at submit.
     */
    private int sortNo;
    /**
     * Row colors for the enabled look (white background, black text) and the disabled look (gray
     * background, gray text). They are resolved in initView.
     */
    private int bgShowWhile, bgShowTv, bghideGray, bghideTv;

    public AddClothingFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the order id, and param2 is an existing item to edit or null for a new one. The
     * sort number is stored under the literal key "param3".
     */
    public static AddClothingFragment newInstance(String param1, StorageListBean.ProListBean param2, int sortNo) {
        AddClothingFragment fragment = new AddClothingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        args.putInt("param3", sortNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, orderId stays "", sortNo stays 0 and the bean stays null.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            mProListBean = getArguments().getParcelable(ARG_PARAM2);
            sortNo = getArguments().getInt("param3", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_clothing, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Every row starts disabled. initData then enables only the rows whose prerequisite value
        // is already present.
        rlClothing.setEnabled(false);
        rlService.setEnabled(false);
        rlAnnex.setEnabled(false);
        rlColors.setEnabled(false);
        rlFlaw.setEnabled(false);
        rlAfterWashingEffect.setEnabled(false);
        rlBrand.setEnabled(false);
        rlAdditionalService.setEnabled(false);

        // These colors must be read before initData runs, because showRlSelectLayout uses them.
        bgShowWhile = getColors(R.color.white);
        bgShowTv = getColors(R.color.text_black);
        bghideGray = getColors(R.color.bg_gray);
        bghideTv = getColors(R.color.tv_gray);
        if (mProListBean != null) {
            // Numeric ids are turned into strings by appending "". For example, product id 12
            // becomes "12", which is the form finishStorage sends.
            businessId = mProListBean.getBusinessId() + "";
            businessName = mProListBean.getBusinessName();
            projectId = mProListBean.getMercBusinessId();
            clothingId = mProListBean.getProductId() + "";
            proTypeId = mProListBean.getProTypeId() + "";
            // count stays "" when the bean has no count. Otherwise it holds the count as text.
            count = CheckUtils.isNull(mProListBean.getCount()) ? "" : mProListBean.getCount() + "";
            serviceName = mProListBean.getServiceName();
            proServiceId = mProListBean.getProServiceId() + "";
            brandId = mProListBean.getBrandId();
            brandName = mProListBean.getBrandName();
            chgSubtotal = mProListBean.getChgSubtotal();
            // A description field is overwritten only when the bean has text for it, so an absent
            // one keeps its "" default.
            if (!CheckUtils.isEmpty(mProListBean.getColorDesc())) {
                colorDesc = mProListBean.getColorDesc();
            }
            if (!CheckUtils.isEmpty(mProListBean.getAnnexDesc())) {
                annexDesc = mProListBean.getAnnexDesc();
            }
            if (!CheckUtils.isEmpty(mProListBean.getFlawDesc())) {
                flawDesc = mProListBean.getFlawDesc();
            }
            if (!CheckUtils.isEmpty(mProListBean.getEffectDesc())) {
                effectDesc = mProListBean.getEffectDesc();
            }
            if (!CheckUtils.isEmpty(mProListBean.getAddServiceDesc())) {
                addServiceDesc = mProListBean.getAddServiceDesc();
            }
            initData();
        } else {
            // A blank bean for a new item, so the setters in setClothingItemSelectedData and
            // cleanRequestParameter work.
            mProListBean = new StorageListBean.ProListBean();
        }


    }

    /**
     * Unlocks rows along a dependency chain. The clothing row needs a project, the service row
     * needs a clothing id, and the detail rows need a service id. Description tags are shown
     * through resolutionSelectDel, which joins the JSON names with "/".
     */
    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(projectId)) {
            showRlSelectLayout(true, rlClothing, tvClothing);
            if (!TextUtils.isEmpty(clothingId)) {
                showRlSelectLayout(true, rlService, tvService);
            }
            if (!TextUtils.isEmpty(proServiceId)) {
                setOtherClothingItemUsable(true);
            }
        }
        tvProjectTag.setText(mProListBean.getBusinessName());
        tvClothingTag.setText(mProListBean.getProductName());
        tvServiceTag.setText(mProListBean.getServiceName());
        tvAnnexTag.setText(resolutionSelectDel(mProListBean.getAnnexDesc()));
        tvColorsTag.setText(resolutionSelectDel(mProListBean.getColorDesc()));
        tvFlawTag.setText(resolutionSelectDel(mProListBean.getFlawDesc()));
        tvEffectTag.setText(resolutionSelectDel(mProListBean.getEffectDesc()));
        tvBrandTag.setText(mProListBean.getBrandName());
        tvAdditionalServiceTag.setText(resolutionSelectDel(mProListBean.getAddServiceDesc()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }


    /**
     * The position tells the picker which list to show, and it matches the case numbers in
     * setClothingItemSelectedData. The current bean and sortNo go along so the picker works on the
     * same item.
     */
    private void jumpClothingDetail(int showItemPosition) {
        if (mProListBean != null) {
            start(AddClothingShareFragment.newInstance(showItemPosition, orderId, mProListBean, sortNo));
        }
    }


    @OnClick({R.id.back_tv, R.id.rl_clothing, R.id.rl_service, R.id.rl_annex, R.id.rl_colors,
            R.id.rl_flaw, R.id.rl_after_washing_effect, R.id.rl_brand, R.id.rl_additional_service
            , R.id.confirm_btn, R.id.rl_project})
    public void onViewClicked(View view) {
        // A click is handled only when Utils.isFastClick returns true.
        if (Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.back_tv:
                    finish();
                    break;
                // rl_project is never disabled here, so the project picker can be opened in any
                // state.
                case R.id.rl_project:
                    jumpClothingDetail(0);
                    break;
                case R.id.rl_clothing:
                    jumpClothingDetail(1);
                    break;
                case R.id.rl_service:
                    jumpClothingDetail(2);
                    break;
                case R.id.rl_annex:
                    jumpClothingDetail(3);
                    break;
                case R.id.rl_colors:
                    jumpClothingDetail(4);
                    break;
                case R.id.rl_flaw:
                    jumpClothingDetail(5);
                    break;
                case R.id.rl_after_washing_effect:
                    jumpClothingDetail(6);
                    break;
                case R.id.rl_brand:
                    jumpClothingDetail(7);
                    break;
                case R.id.rl_additional_service:
                    jumpClothingDetail(8);
                    break;
                // The confirm button's color changes, but it is never disabled. Whether a submit
                // goes ahead is decided by warmPrompt.
                case R.id.confirm_btn:
                    finishStorage();
                    break;
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Picker results arrive on the main thread, so the views can be updated directly. Only update
     * messages are handled, and their data must be an AddClothingItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        switch (event.getMessage()) {
            case update:
                AddClothingItem item = (AddClothingItem) event.getData();
                setClothingItemSelectedData(item.getEnterPos(), item);
                break;
        }
    }

    /**
     * Required keys are always put, while optional descriptions and chgSubtotal are added only
     * when non-empty. A bean id marks an edit. For example, id 57 adds "id":"57", and
     * stockInUpdate then receives true and calls the update endpoint.
     */
    private void finishStorage() {
        if (warmPrompt()) return;
        HashMap mHashMap = new HashMap();
        mHashMap.put("orderId", orderId);
        mHashMap.put("businessId", businessId);
        mHashMap.put("mercBusinessId", projectId);
        mHashMap.put("businessName", businessName);
        mHashMap.put("productId", clothingId);
        mHashMap.put("proTypeId", proTypeId);
        mHashMap.put("count", count);
        mHashMap.put("serviceName", serviceName);
        mHashMap.put("proServiceId", proServiceId);
        mHashMap.put("brandId", brandId);
        mHashMap.put("brandName", brandName);
        mHashMap.put("sortNo", sortNo + "");
        if (!CheckUtils.isEmpty(chgSubtotal)) {
            mHashMap.put("chgSubtotal", chgSubtotal);
        }
        if (!CheckUtils.isEmpty(colorDesc)) {
            mHashMap.put("colorDesc", colorDesc);
        }
        if (!CheckUtils.isEmpty(annexDesc)) {
            mHashMap.put("annexDesc", annexDesc);
        }
        if (!CheckUtils.isEmpty(flawDesc)) {
            mHashMap.put("flawDesc", flawDesc);
        }
        if (!CheckUtils.isEmpty(effectDesc)) {
            mHashMap.put("effectDesc", effectDesc);
        }
        if (!CheckUtils.isEmpty(addServiceDesc)) {
            mHashMap.put("addServiceDesc", addServiceDesc);
        }
        if (!CheckUtils.isNull(mProListBean.getId())) {
            mHashMap.put("id", mProListBean.getId() + "");
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        stockInUpdate(!CheckUtils.isNull(mProListBean.getId()), mHashMap);
    }

    /**
     * Returns true, which stops the submit without any message, when the project name, clothing id
     * or service name is empty.
     */
    private boolean warmPrompt() {
        if (CheckUtils.isEmpty(businessName)) return true;
        if (CheckUtils.isEmpty(clothingId)) return true;
        if (CheckUtils.isEmpty(serviceName)) return true;
        return false;
    }

    /**
     * Shows progress and picks the update or the finish endpoint, with the map wrapped by
     * Constant.createParameter. A model with httpCode 200 sets RESULT_OK and closes this screen.
     * Any other code shows the server message and keeps the form open. onFinish dismisses the
     * dialog on both paths.
     */
    public void stockInUpdate(boolean isStockInUpdate, HashMap mHashMap) {
        showProgressDialog();
        Observable<StringBean> observable;
        if (isStockInUpdate) {
            observable = apiStores().stockInUpdate(Constant.createParameter(mHashMap));
        } else {
            observable = apiStores().finishstockIn(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    dismissProgressDialog();
                    setFragmentResult(RESULT_OK, null);
                    finish();
                } else {
                    com.zaldelor.steward.util.T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Toggles the enabled state and the colors together, so a gray row is also one that ignores
     * taps.
     */
    private void showRlSelectLayout(boolean isShow, RelativeLayout selectRl, TextView selectTv) {
        int bgColor, bgTv;
        bgColor = isShow ? bgShowWhile : bghideGray;
        bgTv = isShow ? bgShowTv : bghideTv;
        selectRl.setEnabled(isShow);
        selectRl.setBackgroundColor(bgColor);
        selectTv.setTextColor(bgTv);
    }

    /**
     * Clears everything below the project level: clothing, service, descriptions and brand, in
     * both the fields and their tags. The project fields are left alone.
     */
    private void cleanRequestParameter(boolean isSelectClothing) {
        proTypeId = "";
        clothingId = "";
        proServiceId = "";
        serviceName = "";
        // The bean's matching fields are reset further down, so the picker does not show stale
        // selections.
        count = "";

        annexDesc = "";
        addServiceDesc = "";
        chgSubtotal = "";
        colorDesc = "";
        flawDesc = "";
        effectDesc = "";
        addServiceDesc = "";
        brandName = "";
        brandId = "";
        tvClothingTag.setText("");
        tvServiceTag.setText("");
        tvAnnexTag.setText("");
        tvColorsTag.setText("");
        tvFlawTag.setText("");
        tvEffectTag.setText("");
        tvBrandTag.setText("");
        tvAdditionalServiceTag.setText("");
        // isSelectClothing is true when the user has just picked clothing, so the clothing row
        // stays open. The service row and the detail rows are always locked.
        if (!isSelectClothing) showRlSelectLayout(false, rlClothing, tvClothing);
        showRlSelectLayout(false, rlService, tvService);
        // setOtherClothingItemUsable always paints the confirm button blue, so the gray colors
        // must be applied after it, not before.
        setOtherClothingItemUsable(false);
        confirmBtn.setNormalBackgroundColor(getColors(R.color.tv_gray));
        confirmBtn.setPressedBackgroundColor(getColors(R.color.tv_gray));
        mProListBean.setProductId(0);
        mProListBean.setProServiceId(0);
        mProListBean.setAnnexDesc(annexDesc);
        mProListBean.setColorDesc(colorDesc);
        mProListBean.setFlawDesc(flawDesc);
        mProListBean.setEffectDesc(effectDesc);
        mProListBean.setBrandId(brandId);
        mProListBean.setAddServiceDesc(addServiceDesc);
    }

    /**
     * pos is the index sent by jumpClothingDetail. Ids that are parsed with Integer.parseInt must
     * be numeric text, or parseInt throws NumberFormatException.
     */
    public void setClothingItemSelectedData(int pos, AddClothingItem item) {
        switch (pos) {
            case 0://项目
                projectId = item.getId();
                businessId = item.getBusinessId();
                businessName = item.getName();
                tvProjectTag.setText(businessName);
                // A new project clears every value that depends on it, then the clothing row is
                // reopened for a fresh choice.
                cleanRequestParameter(false);
                if (!rlClothing.isEnabled()) {
                    showRlSelectLayout(true, rlClothing, tvClothing);
                }
                mProListBean.setMercBusinessId(projectId);
                mProListBean.setBusinessId(Integer.parseInt(businessId));
                break;
            case 1://衣物
                // The clear runs before the new clothing id is assigned. Otherwise it would wipe
                // the value just chosen. The project stays as it is.
                cleanRequestParameter(true);
                clothingId = item.getId();
                tvClothingTag.setText(item.getName());
                proTypeId = item.getTypeId();
                if (!rlService.isEnabled()) {
                    showRlSelectLayout(true, rlService, tvService);
                }
                mProListBean.setProductId(Integer.parseInt(clothingId));
                break;
            case 2://服务
                proServiceId = item.getId();
                serviceName = item.getName();
                tvServiceTag.setText(serviceName);
                // count is stored exactly as DecimalUtil.multiply returns it, and it is sent as
                // "count".
                count = DecimalUtil.multiply(item.getCount());
                tvServiceTag.setText(item.getName());
                // The detail rows are unlocked only the first time a service is chosen. The
                // rl_annex state serves as the test for all six rows.
                if (!rlAnnex.isEnabled()) {
                    setOtherClothingItemUsable(true);
                }
                mProListBean.setProServiceId(Integer.parseInt(proServiceId));
                break;
            case 3://附加项
                // selectDesc is JSON array text. It is stored raw for the request and shown as the
                // joined names.
                tvAnnexTag.setText(resolutionSelectDel(item.getSelectDesc()));
                annexDesc = item.getSelectDesc();
                mProListBean.setAnnexDesc(annexDesc);
                break;
            case 4://颜色
                tvColorsTag.setText(item.getName());
                // A single color is wrapped into a one-element array, the same shape the other
                // descriptions use. For example, id "3" and name "Red" give
                // [{"id":"3","name":"Red"}].
                JSONArray mJSONArray = new JSONArray();
                JSONObject mJSONObject = new JSONObject();
                try {
                    mJSONObject.put("id", item.getId());
                    mJSONObject.put("name", item.getName());
                    mJSONArray.put(mJSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                colorDesc = mJSONArray.toString();
                mProListBean.setColorDesc(colorDesc);
                break;
            case 5://瑕疵 tvFlaw
                tvFlawTag.setText(resolutionSelectDel(item.getSelectDesc()));
                flawDesc = item.getSelectDesc();
                mProListBean.setFlawDesc(flawDesc);
                break;
            case 6://水洗效果
                tvEffectTag.setText(resolutionSelectDel(item.getSelectDesc()));
                effectDesc = item.getSelectDesc();
                mProListBean.setEffectDesc(effectDesc);
                break;
            case 7://品牌
                // Only the brand id is written back to the bean. The brand name stays in the field
                // used at submit.
                brandId = item.getId();
                brandName = item.getName();
                tvBrandTag.setText(item.getName());
                mProListBean.setBrandId(brandId);
                break;
            case 8://增值服务
                addServiceDesc = item.getSelectDesc();
                tvAdditionalServiceTag.setText(resolutionSelectDel(item.getSelectDesc()));
                mProListBean.setAddServiceDesc(addServiceDesc);
                break;
        }
    }

    /**
     * Enables or disables the six detail rows. The confirm button turns blue whatever isShow is.
     */
    private void setOtherClothingItemUsable(boolean isShow) {
        showRlSelectLayout(isShow, rlAnnex, tvAnnex);
        showRlSelectLayout(isShow, rlColors, tvColors);
        showRlSelectLayout(isShow, rlFlaw, tvFlaw);
        showRlSelectLayout(isShow, rlAfterWashingEffect, tvAfterWashingEffect);
        showRlSelectLayout(isShow, rlBrand, tvBrand);
        showRlSelectLayout(isShow, rlAdditionalService, tvAdditionalService);
        confirmBtn.setNormalBackgroundColor(getColors(R.color.normal_blue));
        confirmBtn.setPressedBackgroundColor(getColors(R.color.pressed_blue_btn));
    }

    /**
     * Turns a JSON array of objects into their "name" values joined by "/". For example,
     * [{"name":"A"},{"name":"B"}] builds "A/B/", and the last character is cut to give "A/B". Text
     * that is not a JSON array, an entry without "name", or an empty array (substring(0, -1)
     * throws) is caught, and "" is returned.
     */
    private String resolutionSelectDel(String selectDel) {
        try {
            if (TextUtils.isEmpty(selectDel)) return "";
            JSONArray jsonArray = new JSONArray(selectDel);
            StringBuilder sbStr = new StringBuilder();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                sbStr.append(item.getString("name") + "/");
            }
            return sbStr.substring(0, sbStr.length() - 1).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
