/*
 * Dialog that lets the user pick one service for a cart item from a tag list, change its quantity
 * and confirm. newInstance packs the item, its list position and a VIP flag into the arguments,
 * and onCreate reads them back. onCreateView binds the views, then onViewCreated runs initView and
 * initListener, which both need those bindings. initView restores the item's stored service choice
 * and price, and the select listener updates the shown price as tags change. The commit click
 * writes the chosen service and count back into the item, posts it as a ShoppEvent and reports the
 * position to the submit listener.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ServeTagAdapter;
import com.zaldelor.steward.base.BaseDialogFragment;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.eventbus.ShoppEvent;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.widget.TagFlowLayout;

import java.util.List;
import java.util.Set;

/*服务选择变更
 */
public class ServeCarDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys for the item and its position; the VIP flag uses the literal key "isVip" in
     * both newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout idTagflowlayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.imgPath)
    ImageView imgPath;
    @BindView(R.id.subtract_btn)
    Button subtractBtn;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    Unbinder unbinder;

    private ShoppingBean mShoppingBean;
    private int position;
    private int isVip;
    private ServeTagAdapter mServeTagAdapter;
    private int defaultpos;

    public String serverName;
    public String serverId;

    /**
     * Puts the item in as a Parcelable, along with its position in the caller's list and the VIP
     * flag, so they come back through getArguments when the fragment is re-created.
     */
    public static ServeCarDialogFragment newInstance(ShoppingBean mitem, int position, int isVip) {
        ServeCarDialogFragment fragment = new ServeCarDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, mitem);
        args.putInt(ARG_PARAM2, position);
        args.putInt("isVip", isVip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShoppingBean = getArguments().getParcelable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
            // Defaults to 0 when the key is missing, and 0 selects the regular price in every
            // price line below.
            isVip = getArguments().getInt("isVip", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serve_car_dialog, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }


    @Override
    protected void initView() {
        setShowBottom(true);
        setIsWithWrap(false);
        name.setText(mShoppingBean.getName());
        ImageUtils.loadImage(activity, mShoppingBean.getImgPath(), imgPath);
        // A stored count of 0 is shown as 1, so a fresh item opens with quantity 1; any other
        // count is shown as it is.
        if (mShoppingBean.getCount() == 0) {
            count.setText(String.valueOf(1));
        } else {
            count.setText(mShoppingBean.getCount() + "");
        }
        List<ShoppingBean.ServiceListBean> serviceList = mShoppingBean.getServiceList();
        mServeTagAdapter = new ServeTagAdapter(activity, serviceList);
        idTagflowlayout.setAdapter(mServeTagAdapter);
        // Shows the item-level price first: with isVip 0 it shows getPrice passed through
        // CheckUtils.isEmptyNumber, and with any other value it shows getVipPrice. A matching
        // service below replaces it.
        price.setText("￥" + (isVip == 0 ? CheckUtils.isEmptyNumber(mShoppingBean.getPrice()) : mShoppingBean.getVipPrice()));
        serverName = mShoppingBean.getSelectServiceName();
        serverId = mShoppingBean.getSelectServiceId();
        // With no stored selection or no match, index 0 stays as the default.
        defaultpos = 0;
        // A tag matches only when both its name and its id equal the stored ones. When one
        // matches, it is marked selected, its price is shown and commit is enabled. If several
        // match, the last one wins.
        if (!CheckUtils.isEmpty(serverName)) {
            for (int i = 0; i < serviceList.size(); i++) {
                ShoppingBean.ServiceListBean serviceListBean = serviceList.get(i);
                if (serverName.equals(serviceListBean.getName()) && serverId.equals(serviceListBean.getId())) {
                    defaultpos = i;
                    price.setText("￥" + (isVip == 0 ? CheckUtils.isEmptyNumber(serviceListBean.getPrice()) : serviceListBean.getVipPrice()));
                    mServeTagAdapter.setSelectedList(defaultpos);
                    commitBtn.setEnabled(true);
                    commitBtn.setAlpha(1.0f);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        idTagflowlayout.setOnSelectListener(mOnSelectListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Runs on every tag selection change and keeps the shown price in step with the chosen
     * service.
     */
    private TagFlowLayout.OnSelectListener mOnSelectListener = new TagFlowLayout.OnSelectListener() {
        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            // An empty set, such as after deselecting the only tag, leaves the price and the
            // commit button as they were.
            if (CheckUtils.isEmpty(selectPosSet))
                return;
            // Keeps whatever index the set's iteration yields last; with one selected tag that is
            // the tag itself.
            Integer selectpos = 0;
            for (Integer pos : selectPosSet) {
                selectpos = pos;
            }
            ShoppingBean.ServiceListBean item = mServeTagAdapter.getItem(selectpos);
            if (CheckUtils.isNull(item))
                return;

            price.setText("￥" + (isVip == 0 ? CheckUtils.isEmptyNumber(item.getPrice()) : item.getVipPrice()));
            // The first selection enables commit and makes it fully opaque; later selections skip
            // this.
            if (!commitBtn.isEnabled()) {
                commitBtn.setEnabled(true);
                commitBtn.setAlpha(1.0f);
            }
        }
    };

    @OnClick({R.id.close_btn, R.id.subtract_btn, R.id.add_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.subtract_btn:
                // Decrements only while the count is above 0, so the lowest value is 0: 1 becomes
                // 0 and 0 stays 0.
                if (!CheckUtils.isEmpty(getText(count))) {
                    int clothingCount = Integer.valueOf(getText(count));
                    if (clothingCount > 0) {
                        clothingCount--;
                        String strclothingCount = String.valueOf(clothingCount);
                        count.setText(strclothingCount);
                    }
                }
                break;
            case R.id.add_btn:
                // Empty text restarts the count at 1; otherwise, for example, "3" becomes "4".
                String strcount = getText(count);
                if (!CheckUtils.isEmpty(strcount)) {
                    int clothingCount1 = Integer.valueOf(strcount);
                    clothingCount1++;
                    String strclothingCount1 = String.valueOf(clothingCount1);
                    count.setText(strclothingCount1);
                } else {
                    count.setText(String.valueOf(1));
                }
                break;
            case R.id.commit_btn:
                // Copies each selected tag's name, id and regular price into the item, so with
                // several selected the last one iterated wins. If none is selected, the item keeps
                // its old service.
                Set<Integer> selectedList = idTagflowlayout.getSelectedList();
                for (Integer integer : selectedList) {
                    ShoppingBean.ServiceListBean item = mServeTagAdapter.getItem(integer);
                    if (CheckUtils.isNull(item))
                        continue;
                    mShoppingBean.setSelectServiceName(item.getName());
                    mShoppingBean.setSelectServiceId(item.getId());
                    mShoppingBean.setPrice(item.getPrice());
                }
                // The count comes from the text as shown and may be 0 after subtracting.
                int intcount = Integer.valueOf(getText(count));
                mShoppingBean.setCount(intcount);
                // The updated item is posted before the listener callback and dismiss.
                ShoppEvent.postHasData(ShoppEvent.Message.CHAGE_ADD_COUNT, mShoppingBean);
                if (mDialogSubmitListener != null) {
                    // Passes the commit button id and the list position from the arguments, so the
                    // caller can tell which row changed.
                    mDialogSubmitListener.onSubmitClick(R.id.commit_btn, position);
                }
                dismiss();
                break;
        }
    }
}
