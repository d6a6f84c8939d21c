/*
 * Collection screen that shows the amount due, one radio tab per payment method the order enables,
 * and four child payment fragments in one container. The tabs, the enable flags and mFragments all
 * share the index order Alipay, WeChat, cash, UnionPay, and checking a tab shows the child at that
 * index. When a child posts PAY_SUCCEED, the screen either moves to the order detail page or shows
 * a success message and closes itself. Dismissing that message posts PAY_FINISG. Leaving a bundled
 * order that is still unpaid posts UN_BUNDLE with its order id.
 */
package com.zaldelor.steward.ui.pay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.eventbus.MainEvent;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.ui.OrderdetailFragment;
import com.zaldelor.steward.ui.storage.StorageListFragment;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.ZProgressHUD;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * @use 收款
 */
public class gatheringFragment extends BaseFragment implements DialogInterface.OnDismissListener{
  @BindView(R.id.back_btn)
  ImageView backBtn;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.title_layout)
  RelativeLayout titleLayout;
  @BindView(R.id.pay_amount)
  TextView payAmount;
  @BindView(R.id.layout)
  FrameLayout layout;
  Unbinder unbinder;
  private OrderInfoBean mOrderInfoBean;
  /**
   * Index 0 holds Alipay, 1 WeChat, 2 cash and 3 UnionPay, matching payTabArray and payShowArray.
   */
  private SupportFragment[] mFragments = new SupportFragment[4];
  private ZProgressHUD progressDialog;

  @BindView(R.id.isEnableAli)
  RadioButton isEnableAli;
  @BindView(R.id.isEnableWx)
  RadioButton isEnableWx;
  @BindView(R.id.isEnableCash)
  RadioButton isEnableCash;
  @BindView(R.id.isEnableUnion)
  RadioButton isEnableUnion;
  private boolean[] payShowArray;
  private RadioButton[] payTabArray;

  /**
   * Index of the first enabled payment method; it stays 0 when none is enabled.
   */
  private int firstPosition;
  private Handler mHandler = new Handler();

  @Override
  protected boolean useEventBus() {
    return true;
  }

  public gatheringFragment() {
    // Required empty public constructor
  }

  public static gatheringFragment newInstance(OrderInfoBean param1, String param2) {
    gatheringFragment fragment = new gatheringFragment();
    Bundle args = new Bundle();
    // Stored under the literal key that onCreate reads back, unlike the constant used for the
    // second argument.
    args.putParcelable("param1", param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mOrderInfoBean = getArguments().getParcelable("param1");
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_gatherings, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  protected void initView() {
    payAmount.setText(CheckUtils.isEmptyNumber(mOrderInfoBean.getShouldPrice()));
    title.setText("收款");
    payShowArray = new boolean[]{mOrderInfoBean.isIsEnableAli(), mOrderInfoBean.isIsEnableWx(),
        mOrderInfoBean.isIsEnableCash(), mOrderInfoBean.isIsEnableUnion()};

    payTabArray = new RadioButton[]{isEnableAli, isEnableWx, isEnableCash, isEnableUnion};
    boolean tag = false;
    // Only enabled tabs are made visible, and the first one is checked. For example, flags {false,
    // true, true, false} show the WeChat and cash tabs, set firstPosition to 1 and check WeChat.
    // Disabled tabs keep whatever visibility the layout gave them.
    for (int k = 0; k < payShowArray.length; k++) {
      if (payShowArray[k]) {
        payTabArray[k].setVisibility(View.VISIBLE);
      } else {
        continue;
      }
      if (!tag && payShowArray[k]) {
        tag = true;
        firstPosition = k;
        payTabArray[k].setChecked(true);
      }
    }

    // An existing child fragment means the children were already added, as after a state restore,
    // so they are looked up again rather than added twice.
    SupportFragment firstFragment = findChildFragment(AlipayWeChatFragment.class);
    if (firstFragment == null) {
      mFragments[0] = AlipayWeChatFragment.newInstance(mOrderInfoBean, true);
      mFragments[1] = AlipayWeChatFragment.newInstance(mOrderInfoBean, false);
      mFragments[2] = CashFragment.newInstance(mOrderInfoBean, "");
      mFragments[3] = UnionpayFragment.newInstance(mOrderInfoBean, "");

      // All four children are added to the container, and only the one at firstPosition is shown
      // at first.
      loadMultipleRootFragment(R.id.layout, firstPosition,
          mFragments[0],
          mFragments[1],
          mFragments[2],
          mFragments[3]);
    } else {
      // 取回已存在的子Fragment引用
      for (Object fragment : getChildFragmentManager().getFragments()) {
        if (fragment instanceof AlipayWeChatFragment) {
          // Alipay was added before WeChat, and the manager keeps that order.
          mFragments[mFragments[0] == null ? 0 : 1] = (SupportFragment) fragment;
        }
      }
      mFragments[2] = findChildFragment(CashFragment.class);
      mFragments[3] = findChildFragment(UnionpayFragment.class);
    }

  }

  @Subscribe
  public void onEvent(PayEvent event) {
    switch (event.getMessage()) {
      case PAY_SUCCEED:
        // Marking the order paid here keeps onDestroyView from posting UN_BUNDLE for it.
        mOrderInfoBean.setPayFinish(true);
        if (mOrderInfoBean.isPayFinisEnterOrderDetails()) {
          // When no detail page is on the stack, everything above the storage list is popped, the
          // list included, and a detail page is started. Otherwise the existing detail page is
          // popped and a new one started. Either way, a single fresh detail page for this order
          // ends up on top.
          if (findFragment(OrderdetailFragment.class) == null) {
            popTo(StorageListFragment.class, true,
                () -> start(OrderdetailFragment.createBuilder()
                    .orderId(mOrderInfoBean.getOrderId()).build()));

          } else {
            popTo(OrderdetailFragment.class, true,
                () -> start(OrderdetailFragment.createBuilder()
                    .orderId(mOrderInfoBean.getOrderId()).build()));
          }


        } else {
          // The success message is shown for 1000 ms before this screen finishes. This fragment is
          // the dismiss listener, so closing the message also triggers onDismiss.
          progressDialog = ZProgressHUD.getInstance(getActivity());
          progressDialog.setOnDismissListener(this);
          progressDialog.showWithSuccess("支付成功");
          mHandler.postDelayed(() -> {
            progressDialog.dismiss();
            finish();
          }, 1000);
        }
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // UN_BUNDLE is posted only for a bundled order whose payment never finished.
    if (mOrderInfoBean != null) {
      if (mOrderInfoBean.isbundle()) {
        if (!mOrderInfoBean.isPayFinish()) {
          MainEvent.postHasData(MainEvent.Message.UN_BUNDLE, mOrderInfoBean.getOrderId());
        }
      }
    }
    // Removing pending callbacks stops the delayed dismiss-and-finish from running after the view
    // is gone.
    mHandler.removeCallbacksAndMessages(null);
    unbinder.unbind();
  }


  @OnClick({R.id.back_btn, R.id.title})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;

      // A click on the title is bound but deliberately does nothing.
      case R.id.title:
        break;
    }
  }

  @OnCheckedChanged({R.id.isEnableAli, R.id.isEnableCash, R.id.isEnableUnion, R.id.isEnableWx})
  public void OnCheckedChanged(CompoundButton view, boolean isChecked) {
    // Unchecking the previously selected tab also fires this callback. Acting only on isChecked
    // shows each child once per switch.
    if (isChecked) {
      switch (view.getId()) {
        case R.id.isEnableAli:
          showHideFragment(mFragments[0]);
          break;
        case R.id.isEnableCash:
          showHideFragment(mFragments[2]);
          break;
        case R.id.isEnableUnion:
          showHideFragment(mFragments[3]);
          break;
        case R.id.isEnableWx:
          showHideFragment(mFragments[1]);
          break;
      }
    }

  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    // The order bean travels with PAY_FINISG, so subscribers receive its payment state.
    PayEvent.postHasData(PayEvent.Message.PAY_FINISG, mOrderInfoBean);
  }
}
