/*
 * Searches for a customer by phone number while a membership card is being bound, then moves on to
 * the next screen. The card and the store-order flag arrive as arguments and are read in onCreate.
 * fillData shows the card once the views are bound, and both values are passed on. A tap on the
 * search button validates the number and calls queryKeyword. Its callback starts ClientFragment
 * for a registered user or BuildUserFragment for a new one, and otherwise shows the server's
 * message.
 */
package com.zaldelor.steward.ui.function.valetRunners.bingCard;

import android.os.Bundle;
import android.os.Parcelable;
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

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.UserInfoCard;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.RegularUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ClearEditText;

import java.util.HashMap;

/**
 * 绑定会员卡 搜索手机号
 * 1.搜索不到用户，新建用户，跳转新建用户页面
 * 2.搜索到用户，跳转到客户页面。
 */
public class SearchUserFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.attr)
    TextView attr;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    Unbinder unbinder;
    @BindView(R.id.cardDiscountName)
    TextView cardDiscountName;

    private UserInfoCard muserInfoCard;// 会员卡
    private String mParam1;
    private String mParam2;
    /**
     * Read from the arguments and handed unchanged to whichever fragment queryKeyword starts.
     */
    private boolean isStoreCreatOrderEnter;//是否是 点击门店的创建订单按钮进入的,用来传递参数

    public SearchUserFragment() {
        // Required empty public constructor
    }

    /**
     * param1 must be a UserInfoCard, because onCreate reads it back into muserInfoCard. The
     * boolean flag travels under the ARG_PARAM2 key.
     */
    public static SearchUserFragment newInstance(Parcelable param1, boolean isStoreCreatOrderEnter) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, isStoreCreatOrderEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            muserInfoCard = getArguments().getParcelable(ARG_PARAM1);
            isStoreCreatOrderEnter = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_user, container, false);
        // The unbinder is kept so onDestroyView can release these bindings; the view fields stay
        // null until this line runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView and fillData write to bound views, so they run here rather than in onCreate.
        initView();
        fillData();
    }

    @Override
    protected void initView() {
        title.setText("搜索客户");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
    }

    // 用户会员卡信息
    private void fillData() {
        // With no card, every label keeps whatever the layout set; nothing is cleared.
        if (!CheckUtils.isNull(muserInfoCard)) {

            cardName.setText(CheckUtils.isEmptyString(muserInfoCard.getCardName()));
            cardNo.setText(RegularUtils.formatNum(muserInfoCard.getCardNo()));
            // An empty attribute leaves the label blank instead of showing a bare prefix; an
            // attribute of "A" shows "所属：A".
            attr.setText(CheckUtils.isEmpty(muserInfoCard.getAttr()) ? "" : ("所属：" + muserInfoCard.getAttr()));
            cardDiscountName.setText(CheckUtils.isEmptyString(muserInfoCard.getCardDiscountName()));
            // The balance text is the yuan sign followed by whatever isEmptyNumber returns for the
            // card's balance.
            balance.setText("￥" + CheckUtils.isEmptyNumber(muserInfoCard.getBalance()));
        }
    }

    /**
     *搜索手机号
     */
    public void queryKeyword(final String keyword,String rfidId) {

        // The dialog opened here is closed only in the callback's onFinish.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("phone", keyword);
        mHashMap.put("rfidId", rfidId);
        // The access token is sent along with the phone and the card id, and createParameter
        // builds the request parameters from this map.
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().queryKeyword(Constant.createParameter(mHashMap)),
                new ApiCallback<SearchUserBean>(TAG) {

                    @Override
                    public void onSuccess(SearchUserBean model) {
                        if (model.getHttpCode() == 200) {
                            SearchUserBean mSearchUserBean = model.getData();
                            // Any non-zero isRegister counts as registered. Only 0 leads to the
                            // new-user page, which receives the searched phone string.
                            if (mSearchUserBean.getIsRegister() != 0) {
                                // 已注册用户
                                start(ClientFragment.newInstance(muserInfoCard, mSearchUserBean,isStoreCreatOrderEnter));
                            } else {
                                // 新用户
                                start(BuildUserFragment.newInstance(keyword,isStoreCreatOrderEnter));
                            }


                        } else
                            T.show(model.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the view fields must not be used after this.
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                // 搜索用户信息
                String strphone = getText(phone);
                // An invalid number stops here with a toast, and no request is sent.
                if (!RegularUtils.isMobileSimple(strphone)) {
                    T.show("请输入正确手机号");
                    return;
                }

                // Without a card no request is made and the tap does nothing. The card's id
                // becomes the rfidId string by concatenation with "".
                if (!CheckUtils.isNull(muserInfoCard))
                    queryKeyword(strphone, muserInfoCard.getRefidId() + "");

                break;
            default:

                break;
        }
    }


}
