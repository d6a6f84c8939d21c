/*
 * Hosts a nine-page flow for adding or editing a stored clothing item. The pages are project,
 * clothing, service, attachments, colour, flaws, wash effect, brand and add-on services, and each
 * is an AddClothingChildFragment built in initView. Starting values come from a parcelled
 * ProListBean: its ids preselect single choices and its JSON description strings become
 * preselected lists. Child pages report picks through AppEvent, and handoverChildFragment stores
 * the chosen ids, clears choices that depended on an earlier pick, passes new query ids to later
 * pages and can jump ahead. The header follows the current page, and the right indicator will not
 * leave the first three pages until each has a selection.
 */
package com.zaldelor.steward.ui.storage;

import android.os.Bundle;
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
import com.zaldelor.steward.adapter.FactortTabFragmentAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.AddClothingItem;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.eventbus.AddClothingEvent;
import com.zaldelor.steward.eventbus.AppEvent;
import com.zaldelor.steward.listener.MyOnPageChangeListener;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击添加衣物后共享一个界面显示的片段
 */
public class AddClothingShareFragment extends BaseFragment {

    @BindView(R.id.iv_close_dialog)
    ImageView mCloseDialog;
    @BindView(R.id.tv_dialog_title)
    TextView mTvTitle;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    private List<SupportFragment> mFragmentData;
    private FactortTabFragmentAdapter mTabFragment;
    /**
     * Current page index. It is read from the arguments, updated on every page change and by the
     * indicator buttons, and the right indicator uses it to decide which selection check applies.
     */
    private int showItemPosition;
    /**
     * Ids of the current choices. proServiceId and brandId start empty, so the service check on
     * page 2 fails until a service is picked or loaded from the bean.
     */
    private String businessId, clothingId, proServiceId = "", brandId = "";
    /**
     * Preselected entries for the list pages, parsed from the bean's JSON strings. Each stays null
     * when its string is empty or no bean was passed.
     */
    private List<StringBean> mServiceDesclist;
    private List<StringBean> mAnnexDesclist;
    private List<StringBean> mColorDesclist;
    private List<StringBean> meffectDesclist;
    private List<StringBean> mflawDesclist;
    /*是否已选择了项目*/
    private boolean projectSelected;
    /*是否已选择了衣物*/
    private boolean clothingSelected;
    @BindView(R.id.tv_left_indicator_btn)
    TextView tvLeftIndicatorBtn;
    @BindView(R.id.tv_right_indicator_btn)
    TextView tvRightIndicatorBtn;
    /**
     * Id picked on the project page, also used as the clothing page's query id when the pages are
     * built.
     */
    private String projectId;
    private String unitText = "";
    /**
     * Custom-number flag for the chosen clothing, forwarded to the service page with unitText. It
     * is reset to 0 whenever an upstream choice changes.
     */
    private int isCustomNum;
    private String orderId = "";
    private Unbinder unbinder;
    StorageListBean.ProListBean mProListBean;
    @BindView(R.id.tv_close_dialog)
    TextView mTvCloseDialog;

    /**
     * Packs the starting page, order id and bean into the arguments bundle that onCreate reads
     * back.
     */
    public static AddClothingShareFragment newInstance(int showItemPosition, String orderId, StorageListBean.ProListBean mProListBean,
                                                       int sortNo) {
        AddClothingShareFragment fragment = new AddClothingShareFragment();
        Bundle args = new Bundle();

        Bundle args1 = args;
        args1.putInt(ARG_PARAM1, showItemPosition);
        args1.putString(ARG_PARAM2, orderId);
        args1.putParcelable("param3", mProListBean);
        args1.putInt("param4", sortNo);
        fragment.setArguments(args1);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields -1, which matches no case in setLeftRightTextView, so the
            // header is left unchanged.
            showItemPosition = getArguments().getInt(ARG_PARAM1, -1);
            orderId = getArguments().getString(ARG_PARAM2);
            mProListBean = getArguments().getParcelable("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_clothing_share, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Fills the header for the starting page before the pager is set up. On page 0 this hides
        // the left indicator, since there is no earlier page.
        setLeftRightTextView(showItemPosition);
        if (mProListBean != null) {
            Gson mGson = new Gson();
            if (!CheckUtils.isEmpty(mProListBean.getAddServiceDesc())) {
                mServiceDesclist = mGson.fromJson(mProListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            }
            if (!CheckUtils.isEmpty(mProListBean.getAnnexDesc())) {
                mAnnexDesclist = mGson.fromJson(mProListBean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            }
            if (!CheckUtils.isEmpty(mProListBean.getColorDesc())) {
                mColorDesclist = mGson.fromJson(mProListBean.getColorDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            }
            if (!CheckUtils.isEmpty(mProListBean.getFlawDesc())) {
                mflawDesclist = mGson.fromJson(mProListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            }
            if (!CheckUtils.isEmpty(mProListBean.getEffectDesc())) {
                meffectDesclist = mGson.fromJson(mProListBean.getEffectDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            }

            // Copies the bean's ids into the selection fields so the pages open with the existing
            // choices checked and the right-indicator checks on pages 0–2 already pass.
            businessId = mProListBean.getBusinessId() + "";
            projectId = mProListBean.getMercBusinessId();
            clothingId = mProListBean.getProductId() + "";
            proServiceId = mProListBean.getProServiceId() + "";
            brandId = mProListBean.getBrandId();
            isCustomNum = mProListBean.getIsCustomNum();
            unitText = mProListBean.getProductUnitText();

        }
        // The order of pages added here must match the positions 0–8 that handoverChildFragment,
        // setLeftRightTextView and the page-change listener switch on.
        mFragmentData = new ArrayList<>();


        // Project page: a single choice with projectId preselected.
        mFragmentData.add(AddClothingChildFragment.createBuilder()
                .isSinge(true)
                .enterPos(0)
                .setDefaultMatchCheck(projectId)
                .build());


        // Clothing page, scoped by project id and order id, with search and keyboard enabled and
        // adding turned off.
        mFragmentData.add(AddClothingChildFragment.createBuilder()
                .isSinge(true)
                .isEnabledKeyboard(true)
                .isEnabledAdd(false)
                .isEnabledSearch(true)
                .orderId(orderId)
                .setDefaultMatchCheck(clothingId)
                .productId(projectId)
                .enterPos(1)
                .build());


        // Service page, scoped by the clothing id and given that item's custom-number flag and
        // unit text.
        AddClothingChildFragment mFragment2 = AddClothingChildFragment.createBuilder()
                .isSinge(true)
                .orderId(orderId)
                .productId(clothingId)
                .isCustomNum(isCustomNum)
                .unitText(unitText)
                .setDefaultMatchCheck(proServiceId)
                .enterPos(2)
                .build();

        mFragmentData.add(mFragment2);


        // Attachment page, queried by businessId with the parsed attachment list preselected.
        // Picking a service refreshes its query.
        mFragmentData.add(AddClothingChildFragment.createBuilder()
                .productId(businessId)
                .isEnabledKeyboard(true)
                .enterPos(3)
                .setDefaultMoreMatchCheck(mAnnexDesclist)
                .build());


        // Colour page, a single choice even though its preset is passed as a list.
        mFragmentData.add(AddClothingChildFragment.createBuilder()
                .isSinge(true)
                .isEnabledKeyboard(true)
                .isEnabledSearch(true)
                .isEnabledAdd(true)
                .enterPos(4)
                .setDefaultMoreMatchCheck(mColorDesclist)
                .build());

        // Flaw page, which allows several picks.
        mFragmentData.add(AddClothingChildFragment.createBuilder()
                .isSinge(false)
                .isEnabledKeyboard(true)
                .isEnabledSearch(true)
                .isEnabledAdd(true)
                .enterPos(5)
                .setDefaultMoreMatchCheck(mflawDesclist)
                .build());


        // Wash-effect page, with search, adding and the parsed effect list.
        mFragmentData.add(AddClothingChildFragment.createBuilder()
                .isEnabledKeyboard(true)
                .isEnabledAdd(true)
                .isEnabledSearch(true)
                .enterPos(6)
                .setDefaultMoreMatchCheck(meffectDesclist)
                .build());


        // Brand page, a single choice with brandId preselected.
        mFragmentData.add(AddClothingChildFragment.createBuilder()
                .isSinge(true)
                .isEnabledKeyboard(true)
                .isEnabledAdd(true)
                .isEnabledSearch(true)
                .setDefaultMatchCheck(brandId)
                .enterPos(7)
                .build());
        // Add-on service page, queried by businessId. Picking a service or a brand refreshes it.
        mFragmentData.add(AddClothingChildFragment.createBuilder()
                .isEnabledAdd(true)
                .enterPos(8)
                .productId(businessId)
                .setDefaultMoreMatchCheck(mServiceDesclist)
                .build());


        mTabFragment = new FactortTabFragmentAdapter(getChildFragmentManager(), mFragmentData);
        mViewPager.setAdapter(mTabFragment);
        // With nine pages the limit is 8, which keeps every page alive beside the visible one, so
        // child fragments fetched in handoverChildFragment stay created while off screen.
        mViewPager.setOffscreenPageLimit(mFragmentData.size() - 1);
    }

    @Override
    protected void initListener() {

        // Keeps showItemPosition and the header in step however the page changes, including jumps
        // made from handoverChildFragment.
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                showItemPosition = position;
                setLeftRightTextView(showItemPosition);

                // On the last page the close icon is replaced by a text close button.
                if (position == 8) {
                    mTvCloseDialog.setVisibility(View.VISIBLE);
                    mCloseDialog.setVisibility(View.GONE);
                } else {
                    mTvCloseDialog.setVisibility(View.GONE);
                    mCloseDialog.setVisibility(View.VISIBLE);
                }
            }
        });
        // The listener is added before this jump, so moving to a non-zero starting page also runs
        // it.
        mViewPager.setCurrentItem(showItemPosition);
    }

    /**
     * 左侧Indicator文本为隐藏则设置为可见
     */
    private void leftIndicatorIsHide() {
        if (tvLeftIndicatorBtn.getVisibility() == View.INVISIBLE) {
            tvLeftIndicatorBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opts this fragment into the event bus that delivers the AppEvent handled by onEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 响应子页面的选择事件
     */
    @Subscribe
    public void onEvent(AppEvent event) {
        switch (event.getMessage()) {
            case update:
                AddClothingItem mitem = (AddClothingItem) event.getData();
                if (mitem == null) return;
                handoverChildFragment(mitem, mitem.getEnterPos());
                break;
            default:
                break;
        }
    }

    /**
     * Only picks from pages 0, 1, 2, 4 and 7 drive the flow; others fall to default. Jumps happen
     * only for single-choice items and use setCurrentItem with smooth scrolling off.
     */
    public void handoverChildFragment(AddClothingItem item, int pos) {
        switch (pos) {
            case 0:
                // A new project invalidates everything after it. businessId and clothingId are
                // cleared, the project's own ids are stored, and cleanRequestParameter wipes
                // clothing, service and brand and posts unselect with false.
                businessId = clothingId = "";
                projectSelected = true;
                projectId = ((AddClothingItem) item).getId();
                businessId = ((AddClothingItem) item).getBusinessId();
                cleanRequestParameter(false);
                // Example: picking a project with id 5 calls setQueryId("5", false) on page 1 and,
                // for a single-choice pick, moves straight to page 1.
                AddClothingChildFragment mFragment1 = (AddClothingChildFragment) mTabFragment.getItem(1);
                if (mFragment1 != null) {
                    mFragment1.setQueryId(((AddClothingItem) item).getId(), false);
                    if (item.isSinge()) mViewPager.setCurrentItem(1, false);
                }
                break;
            case 1:
                clothingSelected = true;
                // Clearing must run before clothingId is reassigned below, because
                // cleanRequestParameter also empties clothingId; the other order would lose the
                // new pick.
                cleanRequestParameter(true);
                AddClothingChildFragment mFragment2 = (AddClothingChildFragment) mTabFragment.getItem(2);
                if (mFragment2 != null) {
                    clothingId = item.getId();
                    isCustomNum = item.getIsCustomNum();
                    unitText = item.getUnitText();
                    // The service page reloads for the new clothing id, custom-number flag and
                    // unit text.
                    mFragment2.setProductIdUnit(clothingId, isCustomNum, unitText, false, "");
                    if (item.isSinge()) mViewPager.setCurrentItem(2, false);
                }
                break;
            case 2:
                // A new service refreshes the attachment and add-on pages with the businessId kept
                // from the project pick or the bean, then moves to attachments.
                proServiceId = "";
                proServiceId = item.getId();

                AddClothingChildFragment mFragment3 = (AddClothingChildFragment) mTabFragment.getItem(3);
                if (mFragment3 != null) {
                    mFragment3.setQueryId(businessId, false);
                }
                AddClothingChildFragment mFragment8 = (AddClothingChildFragment) mTabFragment.getItem(8);
                if (mFragment8 != null) {
                    mFragment8.setQueryId(businessId, false);
                }

                if (item.isSinge()) mViewPager.setCurrentItem(3, false);
                break;
            case 4:
                JSONArray mJSONArray = new JSONArray();
                JSONObject mJSONObject = new JSONObject();
                try {
                    mJSONObject.put("id", item.getId());
                    mJSONObject.put("name", item.getName());
                    mJSONArray.put(mJSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A single colour pick moves on to the flaw page.
                if (item.isSinge()) mViewPager.setCurrentItem(5, false);
                break;
            case 7:
                // Picking a brand stores it. A single-choice pick also refreshes the add-on
                // service page with businessId and jumps there.
                brandId = item.getId();
                if (item.isSinge()) {
                    AddClothingChildFragment mFragment8s = (AddClothingChildFragment) mTabFragment.getItem(8);
                    if (mFragment8s != null) {
                        mFragment8s.setQueryId(businessId, false);
                    }
                    mViewPager.setCurrentItem(8, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清除请求参数值
     *
     * @param isSelectClothing 是否重新选择了物品
     */
    private void cleanRequestParameter(boolean isSelectClothing) {
        // Resets every choice downstream of the clothing item and posts an AddClothingEvent
        // unselect. isSelectClothing is true when the clothing was re-picked and false when the
        // project was.
        unitText = "";
        clothingId = "";
        unitText = "";
        isCustomNum = 0;
        proServiceId = "";
        brandId = "";
        AddClothingEvent.postHasData(AddClothingEvent.Message.unselect, isSelectClothing);
    }

    /**
     * 设置左、右文本
     */
    private void setLeftRightTextView(int pos) {
        // The title names the current page and the indicators name its neighbours. Page 0 hides
        // the left indicator, page 8 hides the right one, and page 7 shows the right one again
        // after a step back from 8.
        switch (pos) {
            case 0:
                mTvTitle.setText("项目");
                tvRightIndicatorBtn.setText("衣物");
                if (tvLeftIndicatorBtn.getVisibility() == View.VISIBLE)
                    tvLeftIndicatorBtn.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mTvTitle.setText("衣物");
                leftIndicatorIsHide();
                tvLeftIndicatorBtn.setText("项目");
                tvRightIndicatorBtn.setText("服务");
                break;
            case 2:
                mTvTitle.setText("服务");
                leftIndicatorIsHide();
                tvLeftIndicatorBtn.setText("衣物");
                tvRightIndicatorBtn.setText("附件");
                break;
            case 3:
                mTvTitle.setText("附件");
                leftIndicatorIsHide();
                tvLeftIndicatorBtn.setText("服务");
                tvRightIndicatorBtn.setText("颜色");
                break;
            case 4:
                mTvTitle.setText("颜色");
                leftIndicatorIsHide();
                tvLeftIndicatorBtn.setText("附件");
                tvRightIndicatorBtn.setText("瑕疵");
                break;
            case 5:
                leftIndicatorIsHide();
                mTvTitle.setText("瑕疵");
                tvLeftIndicatorBtn.setText("颜色");
                tvRightIndicatorBtn.setText("洗后效果");
                break;
            case 6:
                leftIndicatorIsHide();
                mTvTitle.setText("洗后效果");
                tvLeftIndicatorBtn.setText("瑕疵");
                tvRightIndicatorBtn.setText("品牌");
                break;
            case 7:
                leftIndicatorIsHide();
                mTvTitle.setText("品牌");
                tvLeftIndicatorBtn.setText("洗后效果");
                tvRightIndicatorBtn.setText("附加服务");
                if (tvRightIndicatorBtn.getVisibility() == View.INVISIBLE)
                    tvRightIndicatorBtn.setVisibility(View.VISIBLE);
                break;
            case 8:
                leftIndicatorIsHide();
                mTvTitle.setText("附加服务");
                tvLeftIndicatorBtn.setText("品牌");
                tvRightIndicatorBtn.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Both close controls finish the fragment; the indicators step one page back or forward.
     */
    @OnClick({R.id.iv_close_dialog, R.id.tv_left_indicator_btn, R.id.tv_right_indicator_btn, R.id.tv_close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_dialog:
            case R.id.iv_close_dialog:
                finish();
                break;
            case R.id.tv_left_indicator_btn:
                // Steps back one page. On page 0 the result is -1, so nothing moves.
                showItemPosition = mViewPager.getCurrentItem() - 1;
                if (showItemPosition > -1) {
                    setLeftRightTextView(showItemPosition);
                    mViewPager.setCurrentItem(showItemPosition);
                }
                break;
            case R.id.tv_right_indicator_btn:
                // Pages 0–2 need a choice before moving on, either made now or carried in from the
                // bean. Later pages are optional.
                switch (showItemPosition) {
                    case 0:
                        if (projectSelected || !TextUtils.isEmpty(projectId)) {
                            showItemPosition = mViewPager.getCurrentItem() + 1;
                            setLeftRightTextView(showItemPosition);
                            mViewPager.setCurrentItem(showItemPosition);
                        } else {
                            T.show("请选择项目");
                        }
                        break;
                    case 1:
                        if (clothingSelected || !TextUtils.isEmpty(clothingId)) {
                            showItemPosition = mViewPager.getCurrentItem() + 1;
                            setLeftRightTextView(showItemPosition);
                            mViewPager.setCurrentItem(showItemPosition);
                        } else {
                            T.show("请选择衣物");
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(proServiceId)) {
                            showItemPosition = mViewPager.getCurrentItem() + 1;
                            setLeftRightTextView(showItemPosition);
                            mViewPager.setCurrentItem(showItemPosition);
                        } else {
                            T.show("请选择服务");
                        }
                        break;
                    default:
                        // The right indicator is invisible on page 8 and takes no clicks there, so
                        // this path advances only through the optional pages.
                        showItemPosition = mViewPager.getCurrentItem() + 1;
                        setLeftRightTextView(showItemPosition);
                        mViewPager.setCurrentItem(showItemPosition);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so the bound views must not be used after this.
        unbinder.unbind();
    }
}
