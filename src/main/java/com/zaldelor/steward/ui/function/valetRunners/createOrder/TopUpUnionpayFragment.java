/*
 * Submits a recharge for a member account with an optional payment-sign tag and a remark.
 * newInstance stores the user id, the amount string and the withActive flag as arguments, and
 * onCreate reads them back. The first time the fragment becomes visible with no payment signs
 * loaded, it fetches the payment config and fills a tag flow layout with the returned list. On
 * commit, unionPay takes the selected tag's value, sends the recharge request and, on a 200
 * response, posts PAY_SUCCEED through PayEvent.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.TopUpPayTagAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.TopUpPaymentBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.TagFlowLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class TopUpUnionpayFragment extends BaseFragment {
	Unbinder unbinder;
	@BindView( R.id.pay_amount )
	TextView payAmount;
	@BindView( R.id.id_tagflowlayout )
	TagFlowLayout idTagflowlayout;
	@BindView( R.id.remark )
	EditText remark;
	@BindView( R.id.layout )
	LinearLayout layout;

	//参数
	private String userId;
	/**
	 * The amount text exactly as passed in. It is shown in payAmount and sent as the amount
	 * without parsing.
	 */
	private String shouldPrice;
	/**
	 * Defaults to 0 when the argument is missing, and is sent to the server as its decimal string.
	 */
	private int withActive;
	private TopUpPayTagAdapter mPayTagAdapter;
	private List<TopUpPaymentBean.PaySignListBean> listBeans;

	public static TopUpUnionpayFragment newInstance(String userId,  String shouldPrice,int withActive) {
		TopUpUnionpayFragment fragment = new TopUpUnionpayFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, userId);
		args.putString(ARG_PARAM2, shouldPrice);
		// This key is a literal, so onCreate must read the same "param4" string to get the value
		// back.
		args.putInt("param4", withActive);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			userId = getArguments().getString(ARG_PARAM1);
			shouldPrice = getArguments().getString(ARG_PARAM2);
			withActive = getArguments().getInt("param4", 0);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_unionpay, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override protected void initView() {
		payAmount.setText(CheckUtils.isEmptyStr(shouldPrice));
	}

	@Override public void onSupportVisible() {
		super.onSupportVisible();
		// The config is fetched only while the list is empty, so a non-200 response leaves
		// listBeans null and the fetch is retried the next time the fragment becomes visible.
		if (listBeans == null || listBeans.size() == 0) {
			getPaymentConfig();
		}
	}

	private void getPaymentConfig() {
		HashMap<String, String> mHashMap = new HashMap<>();
		mHashMap.put("accessToken", SaveParamets.getToken());
		Observable<TopUpPaymentBean> observable =
				apiStores().getPaymentConfig(Constant.createParameter(mHashMap));
		addSubscription(observable, new ApiCallback<TopUpPaymentBean>(TAG) {
			@Override public void onSuccess(TopUpPaymentBean model) {
				if (model.getHttpCode() == 200) {
					listBeans = model.getData().getPaySignList();
					// The adapter is created only on success, so until then unionPay finds no
					// adapter and sends an empty paySign.
					mPayTagAdapter = new TopUpPayTagAdapter(getActivity(), listBeans);
					idTagflowlayout.setAdapter(mPayTagAdapter);
				} else {
					T.show(model.getMsg());
				}
			}

			@Override public void onFinish() {
				dismissProgressDialog();
			}
		});
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick( R.id.commit_btn ) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.commit_btn:
				unionPay();
				break;
		}
	}

	public void unionPay() {
		String paySign = "";
		// paySign stays empty when there is no adapter, when the list is empty or when no tag is
		// selected.
		if (mPayTagAdapter != null && mPayTagAdapter.getCount() != 0) {
			int selectpos = -1;
			// The loop keeps the last position the selection set yields. With one tag selected at
			// position 2, selectpos becomes 2. With nothing selected it stays -1.
			for (Integer pos : idTagflowlayout.getSelectedList()) {
				selectpos = pos;
			}
			if (selectpos != -1) {
				TopUpPaymentBean.PaySignListBean mitem = mPayTagAdapter.getItem(selectpos);
				// A null or empty value from the item is sent as an empty string.
				paySign = TextUtils.isEmpty(mitem.getVal()) ? "" : mitem.getVal();
			}
		}

		// The dialog is closed in onFinish. On success it is also closed earlier, before the event
		// is posted.
		showProgressDialog();
		HashMap<String, String> mHashMap = new HashMap<>();
		mHashMap.put("userId", userId);
		mHashMap.put("amount", "" + shouldPrice);
		mHashMap.put("remark", getText(remark));
		mHashMap.put("withActive", "" + withActive);
		mHashMap.put("paySign", paySign);
		mHashMap.put("accessToken", SaveParamets.getToken());
		Observable<BaseBean> observable = apiStores().otherRecharge(Constant.createParameter(mHashMap));
		addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
			@Override public void onSuccess(BaseBean model) {
				if (model.getHttpCode() == 200) {
					dismissProgressDialog();
					// The PayEvent is posted only on a 200 response. Otherwise the server's
					// message is shown and nothing is posted.
					PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
				} else {
					T.show(model.getMsg());
				}
			}

			@Override public void onFinish() {
				dismissProgressDialog();
			}
		});
	}
}
