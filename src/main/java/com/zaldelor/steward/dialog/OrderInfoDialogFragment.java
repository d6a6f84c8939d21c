/*
 * Shows one order's details and its customer's account in a dialog placed near the top of the
 * screen. The order bean and two flags come through the arguments Bundle in newInstance, are read
 * back in onCreate, and are written into the bound views by initView. The close image is the only
 * control, and it dismisses the dialog.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;

/**
 * Order 信息弹框
 */
public class OrderInfoDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_image)
    ImageView closeImage;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.createCnt)
    TextView createCnt;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.priority)
    TextView priority;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.product_name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.patState)
    TextView patState;
    /**
     * Bundle keys; the third flag uses the literal "param3" in both newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Order data read from the arguments; initView reads its fields directly.
     */
    StorageListBean.OrderInfoBean mOrderInfoBean;
    
    private boolean isPaid;
    private Unbinder unbinder;
    private boolean isEnablePrint;

    /**
     * Putting the bean and flags in the arguments Bundle lets them come back when the fragment is
     * rebuilt.
     */
    public static OrderInfoDialogFragment newInstance(StorageListBean.OrderInfoBean mOrderInfoBean,boolean isPaid,boolean isEnablePrint) {
        OrderInfoDialogFragment fragment = new OrderInfoDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, mOrderInfoBean);
        args.putBoolean(ARG_PARAM2, isPaid);
        args.putBoolean("param3", isEnablePrint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments set, these fields keep their defaults: null and false.
            mOrderInfoBean = getArguments().getParcelable(ARG_PARAM1);
            isPaid = getArguments().getBoolean(ARG_PARAM2);
            isEnablePrint = getArguments().getBoolean("param3",false);
        }
       
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setIsWithWrap(false);
        setShowTop(true);
        // Converts 50 dp to pixels for the dialog's top offset; a device at density 2 gives 100
        // px.
        setTopY(DensityUtils.dip2px(50));
        orderNo.setText(mOrderInfoBean.getOrderNo());
        // The count is joined with the unit; for example 3 becomes "3件".
        createCnt.setText(mOrderInfoBean.getCreateCnt() + "件");
        createTime.setText("下单时间：" + MyDateUtils.formatDataTime(mOrderInfoBean.getCreateTime()));
        // Only priority 1 shows 加急; every other value, 0 included, shows 普通.
        priority.setText(mOrderInfoBean.getPriority() == 1 ? "加急" : "普通");
        statusText.setText(mOrderInfoBean.getStatusText());
        StorageListBean.OrderInfoBean.UserInfoBean userInfo = mOrderInfoBean.getUserInfo();

        // Customer fields are filled only when user info exists; otherwise those views keep their
        // layout text, but the payment state below is still set.
        if (userInfo != null) {
            ImageUtils.loadImage(getActivity(), CheckUtils.isEmptyString(userInfo.getHeadimgPath()), 
                    userImg, R.drawable.default_img);
            name.setText(userInfo.getName());
            phone.setText(CheckUtils.isEmptyString(userInfo.getPhone()));
            cardNo.setText(CheckUtils.isEmptyString(userInfo.getRfidNo()));
            String discount = CheckUtils.isDiscount(userInfo.getCardDiscount(), userInfo.getDiscountType());

            // Card name and discount text are joined by two spaces, and the discount text comes
            // from the discount value together with its type.
            cardName.setText(CheckUtils.isEmptyString(userInfo.getCardName()) + "  " + discount);
            // Appending "" turns the number into a String, so the setText(CharSequence) overload
            // is used.
            balance.setText(CheckUtils.isEmptyNumber(userInfo.getBalance()) + "");
        }
       
        setPayStateText(isPaid);
    }
   
    /**
     * The parameter shadows the field of the same name. The text colour comes from the base
     * class's resources: green for paid, red for unpaid.
     */
    private void setPayStateText(boolean isPaid) {
      
        if (isPaid) {
            patState.setText("已付款");
            patState.setTextColor(resources.getColor(R.color.green));
        } else {
            patState.setText("未付款");
            patState.setTextColor(resources.getColor(R.color.red));
        }

      
    
    }

   
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

   

    /**
     * Handles only the close image and dismisses the dialog.
     */
    @OnClick(R.id.close_image)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close_image)
            dismiss();
    }

}
