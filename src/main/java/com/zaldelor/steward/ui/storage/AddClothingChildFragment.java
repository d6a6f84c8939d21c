/*
 * Shows a four-column grid of selectable items loaded page by page through the presenter, lets the
 * user pick one item (single mode) or several (multi mode), and posts every selection change as an
 * app event. Options travel from Builder through newInstance into the argument Bundle, which
 * onCreate reads back before initView sets visibilities and builds the adapters. onSupportVisible
 * requests the first page until a load has succeeded, and the presenter answers through
 * getProjectSuccess, getSearchDataSuccess or loadFail. In multi mode a second grid holds the
 * chosen items, and sendData turns that list into a JSON string. When the on-screen keyboard is
 * enabled, its button texts collect in a buffer that drives a delayed keyword search shown in a
 * separate grid.
 */
package com.zaldelor.steward.ui.storage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.AddClothingAdapter;
import com.zaldelor.steward.adapter.RemoveClothingAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.AddClothingItem;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.dialog.SelectNumDialogFragment;
import com.zaldelor.steward.eventbus.AddClothingEvent;
import com.zaldelor.steward.eventbus.AppEvent;
import com.zaldelor.steward.pesenter.storage.AddClothingPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.AddClothingView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：选择服务主页面
 */

public class AddClothingChildFragment extends MvpFragment<AddClothingPesenter> implements AddClothingView {


    /**
     * Every view field below is bound in onCreateView and released in onDestroyView, so it may
     * only be touched between those two calls.
     */
    @BindView(R.id.all_recycler)
    MyLRecyclerView allRecycler;

    @BindView(R.id.keyboard_layout)
    LinearLayout keyboardLayout;

    @BindView(R.id.add_edit)
    EditText addEdit;

    @BindView(R.id.seach_edit)
    EditText seachEdit;

    @BindView(R.id.add_layout)
    LinearLayout addLayout;

    @BindView(R.id.add_image)
    ImageView addImage;

    @BindView(R.id.seach_layout)
    FrameLayout seachLayout;

    /**
     * Grid of the items chosen in multi mode; it is hidden whenever its list becomes empty.
     */
    @BindView(R.id.remove_recycler)
    RecyclerView removeRecycler;

    /**
     * Grid of keyword search results inside seachLayout, paged with seachPageNum rather than
     * pageNum.
     */
    @BindView(R.id.seach_recycler)
    MyLRecyclerView seachRecycler;

    @BindView(R.id.no_data)
    TextView noData;

    @BindView(R.id.seach_image)
    ImageView seachImage;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Holds every loaded item. Items added to the remove list are the same objects as in this
     * list, so setCheck on one shows in both grids.
     */
    private AddClothingAdapter mAllAdapter;
    /**
     * Created only in multi mode (isSinge false) and null otherwise, which is why callers check it
     * for null.
     */
    private RemoveClothingAdapter mRemoveAdapter;
    /**
     * Entries to preselect, taken from the arguments. getProjectSuccess checks each loaded item
     * whose id matches, and the unselect event sets this to null when enterPos is not 0.
     */
    private List<StringBean> mDesclist;
    private String orderId;
    private boolean isEnabledAdd;  //手动添加功能开关
    private int pageNum;  //页码
    private boolean isEnabledSearch;  //搜索功能开关
    private int loadCount; //访问数据次数
    private int enterPos;  //进入入口标识
    private String productId; // 商品交互产品id
    private boolean isSinge; //true= 单选  false= 多选
    /**
     * Set true by getProjectSuccess and false by loadFail; the two setters can also clear it to
     * force a reload on the next onSupportVisible.
     */
    private boolean mHasLoadedOnce; // 数据加载完成之后为true，防止重复加载
    private String selectedId; //需要选中的ID
    private boolean isEnabledKeyboard;  //键盘
    /**
     * A page holding fewer than 50 items is taken as the last one.
     */
    public final int pageSize = 50;  //每页请求条数
    private AddClothingAdapter mSearchAdapter;
    /**
     * Exists only when the keyboard is enabled; each keyboard button press appends its text here.
     */
    private StringBuffer mSearchBuffer;
    private int seachPageNum;  //页码
    private String unitText; // 单位
    /**
     * When 1, tapping an item opens a quantity dialog, and in single mode an already checked item
     * can be tapped again.
     */
    private int isCustomNum;  //1 自定义数量
    /**
     * Attached to the wrapper of the all-items grid, and its position is used directly as an index
     * into mAllAdapter.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            AddClothingItem mAddClothingItem = mAllAdapter.getItem(position);
            clothingSelectEven(position, mAddClothingItem);
        }
    };
    /**
     * Sum of item counts built by addDesc through DecimalUtil.add when enterPos is 8.
     */
    private String totalServiceDesc;


    /**
     * Entry point for callers; Builder.build forwards every collected option to newInstance.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Releases the ButterKnife bindings; the bound view fields must not be used after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Stores all options in the argument Bundle so that they survive the fragment being recreated;
     * each key must match the one read in onCreate.
     */
    public static AddClothingChildFragment newInstance(boolean isEnabledSearch, boolean isEnabledAdd,
                                                       boolean iSinge, boolean isEnabledKeyboard,
                                                       int entryPos, String orderId,
                                                       String selectId, List<StringBean> selectJsonArray,
                                                       String productId, String unitText, int isCustomNum) {
        AddClothingChildFragment fragment = new AddClothingChildFragment();
        Bundle args = new Bundle();
        args.putBoolean("isEnabledSearch", isEnabledSearch);
        args.putBoolean("isEnabledAdd", isEnabledAdd);
        args.putBoolean("isSinge", iSinge);
        args.putBoolean("isEnabledKeyboard", isEnabledKeyboard);
        args.putInt("enterPos", entryPos);
        args.putString("selectId", selectId);
        args.putString("orderId", orderId);
        // productId is stored under the key "queryId", and onCreate reads it back under that same
        // key.
        args.putString("queryId", productId);
        args.putString("unitText", unitText);
        args.putInt("isCustomNum", isCustomNum);
        // The cast throws ClassCastException if a List that is not an ArrayList is passed; null
        // passes through.
        args.putParcelableArrayList("mDesclist",(ArrayList<? extends Parcelable>) selectJsonArray);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment without arguments keeps Java defaults: false flags, 0 for enterPos and
        // isCustomNum, and null strings and list.
        if (getArguments() != null) {
            this.isEnabledSearch = getArguments().getBoolean("isEnabledSearch");
            this.isEnabledAdd = getArguments().getBoolean("isEnabledAdd");
            this.isSinge = getArguments().getBoolean("isSinge");
            this.isEnabledKeyboard = getArguments().getBoolean("isEnabledKeyboard");
            this.enterPos = getArguments().getInt("enterPos");
            this.orderId = getArguments().getString("orderId");
            this.mDesclist = getArguments().getParcelableArrayList("mDesclist");
            this.selectedId = getArguments().getString("selectId");
            this.productId = getArguments().getString("queryId");
            this.unitText = getArguments().getString("unitText");
            // isCustomNum falls back to 0 when the key is absent.
            this.isCustomNum = getArguments().getInt("isCustomNum", 0);
        }
    }

    /**
     * Public no-argument constructor that Android needs in order to recreate the fragment; options
     * come only through the arguments.
     */
    public AddClothingChildFragment() {
    }

    @Override
    protected AddClothingPesenter createPresenter() {
        // The presenter gets this fragment as its view, so results come back through
        // getProjectSuccess, getSearchDataSuccess, requestDataFinish and loadFail.
        return new AddClothingPesenter(this, TAG);
    }

    @Override
    protected void initView() {
        // The keyboard and the manual-add row exclude each other. With add and keyboard both
        // enabled, the add row stays hidden but the add icon still shows and can reveal it through
        // setVisibilityState.
        keyboardLayout.setVisibility(isEnabledKeyboard ? View.VISIBLE : View.GONE);
        addLayout.setVisibility(isEnabledAdd && !isEnabledKeyboard ? View.VISIBLE : View.GONE);
        seachImage.setVisibility(isEnabledSearch ? View.VISIBLE : View.GONE);
        addImage.setVisibility(isEnabledAdd ? View.VISIBLE : View.GONE);
        initAdapter();
    }

    /**
     * Each grid uses four columns. The search adapter exists only with the keyboard enabled, and
     * the remove adapter only in multi mode; later code checks both for null.
     */
    private void initAdapter() {
        int spanCount = 4;
        List<AddClothingItem> mAllData = new ArrayList<>();
        initGridRecyclerView(allRecycler, spanCount);
        mAllAdapter = new AddClothingAdapter(getActivity(), mAllData);

        // The all-items adapter is wrapped in an LRecyclerViewAdapter, which supplies refresh,
        // load-more and item-click dispatch for this grid.
        LRecyclerViewAdapter mAllLRecyclerViewAdapter = new LRecyclerViewAdapter(mAllAdapter);
        allRecycler.setAdapter(mAllLRecyclerViewAdapter);
        mAllLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);


        // The default branch of onViewClicked appends to mSearchBuffer, so keyboard buttons only
        // work when this block has run.
        if (isEnabledKeyboard) {
            //创建String（用来动态收集按钮文字）
            mSearchBuffer = new StringBuffer();
            //手动搜索展示View
            initGridRecyclerView(seachRecycler, spanCount);
            mSearchAdapter = new AddClothingAdapter(getActivity(), new ArrayList<>());
            LRecyclerViewAdapter mSearchLRecyclerViewAdapter = new LRecyclerViewAdapter(mSearchAdapter);
            seachRecycler.setAdapter(mSearchLRecyclerViewAdapter);
        }
        if (!isSinge) {
            List<AddClothingItem> mRemoveData = new ArrayList<>();
            initGridRecyclerView(removeRecycler, spanCount);
            mRemoveAdapter = new RemoveClothingAdapter(getActivity(), mRemoveData);
            removeRecycler.setAdapter(mRemoveAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_clothing_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        //搜索全部数据的刷新
        allRecycler.setOnRefreshListener(() -> {
            pageNum = 1; //初始化刷新页码
            requestData("");
        });

        // A pageNum above 1 makes getProjectSuccess append the new page and possibly mark the end
        // of the data.
        allRecycler.setOnLoadMoreListener(() -> {
            pageNum++; //加载更多
            requestData("");
        });

        //手动搜索的刷新
        seachRecycler.setOnRefreshListener(() -> {
            seachPageNum = 1; //初始化刷新页码
            requestData(seachEdit.getText().toString());
        });

        seachRecycler.setOnLoadMoreListener(() -> {
            seachPageNum++; //加载更多
            requestData(seachEdit.getText().toString());
        });

        // Tapping a chip in the chosen-items grid deselects it.
        if (null != mRemoveAdapter) {
            mRemoveAdapter.setOnItemClickListener(position -> {
                AddClothingItem mItem = mRemoveAdapter.getItem(position);
                if (mItem == null) {
                    return;
                }
                List<AddClothingItem> mAllData = mAllAdapter.getDataList();
                // The chip is unchecked, removed and posted only when the same item is also in the
                // all-items list.
                if (mAllData.contains(mItem)) {
                    //在allRecycler设置状态为未选
                    int index = mAllData.indexOf(mItem);
                    if (index != -1) {
                        mAllData.get(index).setCheck(false);
                    }
                    mRemoveAdapter.getDataList().remove(mItem);
                    if (mRemoveAdapter.getDataList().size() == 0) {
                        removeRecycler.setVisibility(View.GONE);
                    }
                    sendData(mItem);
                }
                //全量搜索状态
                if (seachRecycler.getVisibility() == View.VISIBLE) {
                    List<AddClothingItem> mSearchData = mSearchAdapter.getDataList();
                    if (mSearchData.contains(mItem)) {
                        int index = mSearchAdapter.getDataList().indexOf(mItem);
                        if (index != -1) {
                            mSearchAdapter.getDataList().get(index).setCheck(false);
                        }
                        mSearchAdapter.notifyDataSetChanged();
                    }
                }

            });
        }
        if (null != mSearchAdapter) {
            mSearchAdapter.setOnItemClickListener(position -> {
                // The tapped position is shifted down by one before lookup; a tap reported at 3
                // reads search item 2.
                AddClothingItem mAddClothingItem = mSearchAdapter.getItem(position - 1);
                if (mAddClothingItem == null) {
                    return;
                }
                // The search row toggles first. If the same item is loaded in the all list, the
                // change goes through clothingSelectEven so that dialogs and the single or multi
                // rules apply.
                mAddClothingItem.setCheck(!mAddClothingItem.isCheck());
                if (mAllAdapter.getDataList().contains(mAddClothingItem)) {
                    int indexOf = mAllAdapter.getDataList().indexOf(mAddClothingItem);
                    if (indexOf != -1) {
                        clothingSelectEven(indexOf, mAllAdapter.getDataList().get(indexOf));
                    }
                } else {
                    if (null != removeRecycler && mRemoveAdapter != null) {
                        if (mAddClothingItem.isCheck()) {
                            mRemoveAdapter.getDataList().add(mAddClothingItem);
                        } else {
                            mRemoveAdapter.getDataList().remove(mAddClothingItem);
                        }
                        mRemoveAdapter.notifyDataSetChanged();
                    }
                    mSearchAdapter.notifyDataSetChanged();
                    sendData(mAddClothingItem);
                }
            });
        }
    }

    //用来单选&多选使用
    private void clothingSelectEven(int position, AddClothingItem mAddClothingItem) {
        if (mAddClothingItem != null) {
            // isCustomNum==1 弹窗输入数量
            if (isCustomNum == 1) {
                SelectNumDialogFragment.createBuilder(getFragmentManager())
                        .setmDialogTitle("服务:" + mAddClothingItem.getName())
                        .setUnitPice("单价：" + mAddClothingItem.getPrice() + "元/" + unitText)
                        .setUnitTitle(unitText)
                        .setListener((parent, message) -> setDialogEvent(position, (String) message)
                        ).show();
            } else {
                if (enterPos == 8) {
                    SelectNumDialogFragment.createBuilder(getFragmentManager())
                            .setmDialogTitle("附加服务:" + mAddClothingItem.getName())
                            .setUnitTitle("元")
                            .setListener((parent, message) -> setDialogEvent(position, (String) message)
                            ).show();
                } else {
                    // For enterPos 2 without a dialog the count is fixed to "1" and the unit price
                    // text is filled before the toggle.
                    if (enterPos == 2) {
                        mAddClothingItem.setUnitText(unitText);
                        mAddClothingItem.setCount("1");
                        String unitPrice = "单价：" + mAddClothingItem.getPrice() + "元/" + unitText;
                        mAddClothingItem.setUnitpice(unitPrice);
                        mAddClothingItem.setUnitText(unitText);
                    }
                    notifyDataSetPage(position, mAddClothingItem);
                }
            }
        }
    }

    /**
     * position indexes mAllAdapter's list as it was when the dialog opened, so that list must keep
     * its order until the user confirms.
     */
    private void setDialogEvent(int position, String count) {
        AddClothingItem item = mAllAdapter.getDataList().get(position);
        // For enterPos 2 the entered text is a quantity in unitText; for any other entry it is an
        // amount in 元.
        if (enterPos == 2) {
            item.setCount(count);
            String unitPrice = "单价：" + item.getPrice() + "元/" + unitText;
            item.setUnitpice(unitPrice);
            item.setUnitText(unitText);
        } else {
            item.setUnitText("元");
            item.setCount(count);
        }
        notifyDataSetPage(position, item);
    }

    /**
     * Appends {"id","name"} for one item, plus "amt" when enterPos is 8. If a put throws
     * JSONException, the error is only logged and the item is missing from the array.
     */
    private void addDesc(JSONArray mJSONArray, AddClothingItem addClothingItem) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("id", addClothingItem.getId());
            mJSONObject.put("name", addClothingItem.getName());
            if (enterPos == 8) {
                String count = addClothingItem.getCount();
                mJSONObject.put("amt", DecimalUtil.multiply(count));
                totalServiceDesc = DecimalUtil.add(totalServiceDesc, count);
            }
            mJSONArray.put(mJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //更新选中的 item 状态
    private void notifyDataSetPage(int position, AddClothingItem item) {
        if (isSinge) { /*单选*/
            if (item.isCheck()) {
                if (isCustomNum != 1) {
                    return;
                }
            }
            for (int i = 0; i < mAllAdapter.getDataList().size(); i++) {
                if (position != i) { //其它item设置为未选状态
                    mAllAdapter.getDataList().get(i).setCheck(false);
                }
            }
            selectedId = item.getId();
            item.setCheck(true);
            item.setEnterPos(enterPos);
            item.setSinge(isSinge);
        } else if (!item.isCheck() || enterPos != 8) {
            /*多选*/
            List<AddClothingItem> mRemoveData = mRemoveAdapter.getDataList();
            item.setCheck(!item.isCheck());
            if (item.isCheck()) {
                if (!mRemoveData.contains(item)) {
                    // The item's index in the all list is kept on the item when it joins the
                    // remove list; the contains check keeps it from being added twice.
                    item.setPosition(position);
                    mRemoveData.add(item);
                }
                if (removeRecycler.getVisibility() == View.GONE) {
                    removeRecycler.setVisibility(View.VISIBLE);
                }
            } else {
                if (mRemoveData.contains(item)) {
                    mRemoveData.remove(item);
                }
                if (mRemoveData.size() == 0) {
                    removeRecycler.setVisibility(View.GONE);
                }
            }
        }
        // Runs on every path that reaches this point, including the enterPos 8 case that skipped
        // the toggle.
        sendData(item);
    }

    /**
     * Single mode posts the item itself. Multi mode posts a new carrier item whose selectDesc is
     * the JSON of the whole remove list, e.g. two choices give
     * [{"id":"a","name":"X"},{"id":"b","name":"Y"}], or "" when nothing is chosen. Every grid is
     * then redrawn.
     */
    private void sendData(AddClothingItem item) {
        if (isSinge) {
            AppEvent.postHasData(AppEvent.Message.update, item);
        } else {
            JSONArray mJSONArray = new JSONArray();
            for (AddClothingItem addClothingItem : mRemoveAdapter.getDataList()) {
                addDesc(mJSONArray, addClothingItem);
            }
            AddClothingItem moreitem = new AddClothingItem();
            moreitem.setSelectDesc(mJSONArray.length() == 0 ? "" : mJSONArray.toString());
            moreitem.setEnterPos(enterPos);
            moreitem.setSinge(isSinge);
            AppEvent.postHasData(AppEvent.Message.update, moreitem);
            mRemoveAdapter.notifyDataSetChanged();
        }
        if (null != mSearchAdapter) {
            mSearchAdapter.notifyDataSetChanged();
        }
        mAllAdapter.notifyDataSetChanged();
    }

    /**
     * Loads page 1 each time the fragment becomes visible until a load succeeds, first clearing
     * any chips left from earlier.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mHasLoadedOnce) {
            return;
        }
        if (!CheckUtils.isNull(mRemoveAdapter)) {
            if (mRemoveAdapter.getDataList().size() != 0) {
                mRemoveAdapter.clear();
            }
        }
        pageNum = 1; //初始化刷新页码
        requestData("");
    }


    /**
     * For enterPos 0 the flag is ignored, so a fragment that has loaded keeps its data while the
     * product id changes.
     */
    public void setQueryId(String productId, boolean mHasLoadedOnce) {
        this.productId = productId;
        if (enterPos != 0) {
            this.mHasLoadedOnce = mHasLoadedOnce;
        }
    }

    /**
     * Passing false as mHasLoadedOnce makes the next onSupportVisible reload with the new product,
     * unit and preselected id.
     */
    public void setProductIdUnit(String productId,
                                 int isCustomNum,
                                 String unitText,
                                 boolean mHasLoadedOnce,
                                 String proServiceId
    ) {
        this.isCustomNum = isCustomNum;
        this.productId = productId;
        this.unitText = unitText;
        this.mHasLoadedOnce = mHasLoadedOnce;
        this.selectedId = proServiceId;
    }

    /**
     * Builds the query from enterPos: 1 sends orderId and mercBusinessId, 2 sends orderId and
     * productId, 3 and 8 send businessId, and 0 or any other value sends only keywords. Example:
     * enterPos 2, no keywords and pageNum 3 request page "3", size "50", with the search flag
     * false.
     */
    private void requestData(String keywords) {
        boolean isSearchBack = false;
        HashMap hashMap = new HashMap();
        // Non-empty keywords mark the request as a search, which selects seachPageNum and tells
        // the presenter to answer through the search path.
        if (!TextUtils.isEmpty(keywords)) {
            hashMap.put("keywords", keywords);
            isSearchBack = true;
        }
        switch (enterPos) {
            case 0:
            default:
                break;
            case 1:
                hashMap.put("orderId", orderId);
                hashMap.put("mercBusinessId", productId);
                break;
            case 2:
                hashMap.put("orderId", orderId);
                hashMap.put("productId", productId);
                break;
            case 3:
            case 8:
                hashMap.put("businessId", productId);
                break;
        }
        mvpPresenter.projectData(hashMap, enterPos, String.valueOf(isSearchBack ? seachPageNum : pageNum), String.valueOf(pageSize), isSearchBack);
    }


    /**
     * When the fragment is hidden after a load, the search grid is reset to the full list, its
     * text and the key buffer are emptied, and the no-data label is hidden.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mHasLoadedOnce && null != mSearchAdapter) {
            // Returns early when the search list is null or nothing has been loaded.
            if (mSearchAdapter.getDataList() == null || mAllAdapter.getDataList().size() == 0)
                return;
            //没有搜索
            if (mSearchAdapter.getDataList().size() != mAllAdapter.getDataList().size()) {
                // The sizes are compared as the sign of a leftover search; only then is the full
                // list handed to the search adapter.
                mSearchAdapter.setDataList(mAllAdapter.getDataList());
            }
            mSearchAdapter.notifyDataSetChanged();

            seachEdit.setText("");
            noData.setVisibility(View.GONE);
            if (mSearchBuffer != null) {
                mSearchBuffer.setLength(0);
            }
        }
    }

    /**
     * Checks only the first item whose id equals selectedId, so at most one item is marked per
     * call; an empty selectedId marks none.
     */
    private void setSelectedDataStatus(List<AddClothingItem> model) {
        if (!CheckUtils.isEmpty(selectedId)) {
            for (AddClothingItem addClothingItem : model) {
                if (addClothingItem.getId().equals(selectedId)) {
                    addClothingItem.setCheck(true);
                    break;
                }
            }
        }
    }


    /**
     * 加载数据成功
     */
    @Override
    public void getProjectSuccess(List<AddClothingItem> tempModel) {
        try {
            List<AddClothingItem> model;
            loadCount += 1;
            // This flag keeps onSupportVisible from requesting the first page again.
            mHasLoadedOnce = true;
            // A null result is treated as an empty page.
            if (tempModel == null) {
                model = new ArrayList<>();
            } else {
                model = tempModel;
            }
            if (1 == pageNum) {
                allRecycler.setPullRefreshEnabled(false);
                setSelectedDataStatus(model);
                mAllAdapter.setDataList(model);
                allRecycler.setLoadMoreEnabled((model.size() < pageSize) ? false : true);
            } else {
                setSelectedDataStatus(model);
                mAllAdapter.addAll(model);
                allRecycler.setNoMore((model.size() < pageSize) ? true : false);
            }

            // The chip list is rebuilt from scratch after each page. Every loaded item whose id
            // matches an entry of mDesclist is checked, keeps its index and is appended. An id
            // listed twice in mDesclist adds the item twice.
            if (!CheckUtils.isEmpty(mDesclist)) {
                if (null != mRemoveAdapter) {
                    mRemoveAdapter.clear();
                }
                for (int i = 0; i < mAllAdapter.getDataList().size(); i++) {
                    AddClothingItem mitem = mAllAdapter.getDataList().get(i);
                    String strId = mitem.getId();
                    for (int j = 0; j < mDesclist.size(); j++) {
                        if (strId.equals(mDesclist.get(j).getId())) {
                            // For enterPos 8 the saved amount is restored into the item's count,
                            // in 元.
                            if (enterPos == 8) {
                                String strAmt = CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt());
                                mitem.setCount(strAmt);
                                mitem.setUnitText("元");
                            }
                            mitem.setPosition(i);
                            mitem.setCheck(true);
                            if (null != mRemoveAdapter) {
                                mRemoveAdapter.getDataList().add(mitem);
                            }
                        }
                    }
                }
                mAllAdapter.notifyDataSetChanged();
                if (null != mRemoveAdapter) {
                    if (!CheckUtils.isEmpty(mRemoveAdapter.getDataList())) {
                        mRemoveAdapter.notifyDataSetChanged();
                        removeRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results whose id is already in the chip list are marked checked, so the search grid shows
     * the current choice. Page 1 replaces the list and shows the no-data label when empty; later
     * pages append and also apply selectedId.
     */
    @Override
    public void getSearchDataSuccess(List<AddClothingItem> tempModel) {
        List<AddClothingItem> model;
        if (tempModel == null) {
            model = new ArrayList<>();
        } else {
            model = tempModel;
        }
        if (model.size() > 0) {
            if (null != mRemoveAdapter) {
                if (null != mRemoveAdapter.getDataList()) {
                    for (AddClothingItem item : mRemoveAdapter.getDataList()) {
                        for (AddClothingItem seachItem : model) {
                            if (item.getId().equals(seachItem.getId())) {
                                seachItem.setCheck(true);
                            }
                        }

                    }
                }
            }
        }

        // Uses seachPageNum, which both the keyboard search and the search grid's refresh reset to
        // 1.
        if (1 == seachPageNum) {
            seachRecycler.setPullRefreshEnabled(false);
            mSearchAdapter.setDataList(model);
            seachRecycler.setLoadMoreEnabled((model.size() < pageSize) ? false : true);
            noData.setVisibility(CheckUtils.isEmpty(model) ? View.VISIBLE : View.GONE);
        } else {
            setSelectedDataStatus(model);
            mSearchAdapter.addAll(model);
            seachRecycler.setNoMore((model.size() < pageSize) ? true : false);
        }

    }

    @Override
    public void requestDataFinish() {
        allRecycler.refreshFinish();
    }

    @Override
    public void loadFail(String mes) {
        T.show(mes);
        mHasLoadedOnce = false;
        allRecycler.refreshFinish();
    }

    /**
     * Used only to delay keyboard searches; pending posts are cancelled on each key press.
     */
    Handler mHandler = new Handler();

    /**
     * Bound by ButterKnife to the listed view ids. Button27 leaves search mode, add_btn adds a
     * typed item, and add_image and seach_image switch between manual add and keyboard. Every
     * other bound view is treated as a keyboard key and cast to Button.
     */
    @OnClick({2131296326, 2131297107, 2131296328, 2131296261, 2131296272, 2131296281, 2131296282, 2131296283,
            2131296284, 2131296285, 2131296286, 2131296287, 2131296262, 2131296263, 2131296264, 2131296265, 2131296266,
            2131296267, 2131296268, 2131296269, 2131296270, 2131296271, 2131296273, 2131296274, 2131296275, 2131296276,
            2131296277, 2131296278, 2131296279, 2131296280})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Button27:
                // Switches back to the full grid only after a load and only while that grid is
                // hidden; search results are dropped.
                if (mHasLoadedOnce && allRecycler.getVisibility() == View.GONE) {
                    seachLayout.setVisibility(View.GONE);
                    allRecycler.setVisibility(View.VISIBLE);
                    mSearchAdapter.clear();
                    mAllAdapter.notifyDataSetChanged();
                    noData.setVisibility(View.GONE);
                }
                // mSearchBuffer is used without a null check here and in the default branch, so
                // these buttons assume the keyboard is enabled.
                if (mSearchBuffer.length() != 0) {
                    mSearchBuffer.setLength(0);
                    seachEdit.setText("");
                }
                break;
            case R.id.add_btn: //添加服务
                // Ignores empty input.
                String addtag = getText(addEdit);
                if (addtag.isEmpty()) {
                    return;
                }
                hideSoftInput();
                // The typed item gets an empty id, is inserted at index 0 and is selected like a
                // tapped item at position 0.
                AddClothingItem mDataBean = new AddClothingItem();
                mDataBean.setName(addtag);
                mDataBean.setId("");
                addEdit.setText("");
                mAllAdapter.getDataList().add(0, mDataBean);
                clothingSelectEven(0, mDataBean);
                break;
            case R.id.add_image:
                setVisibilityState(View.GONE, View.VISIBLE);
                KeyBoardUtil.showKeyboard(addEdit);
                break;
            case R.id.seach_image:
                setVisibilityState(View.VISIBLE, View.GONE);
                KeyBoardUtil.hideInputmethod(addEdit);
                break;
            default:  //搜索
                // The key text is appended to the buffer and the full grid gives way to the search
                // layout.
                Button mButton = (Button) view;
                String s = mButton.getText().toString().trim();
                mSearchBuffer.append(s);
                allRecycler.setVisibility(View.GONE);
                seachLayout.setVisibility(View.VISIBLE);
                seachEdit.setText(mSearchBuffer.toString());
                // Each press cancels any pending search and schedules a new one 1000 ms later, so
                // pressing "1" then "2" quickly sends a single search for "12".
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(() -> {
                    String searchContext = getText(seachEdit);
                    // Empty text sends nothing.
                    if (searchContext.isEmpty()) {
                        return;
                    }
                    try {
                        seachPageNum = 1;
                        requestData(searchContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1000);
                break;

        }
    }


    /**
     * The first value is applied to the keyboard and search layout, the second to the add row and
     * full grid. add_image passes GONE and VISIBLE to show add mode; seach_image passes the
     * reverse, which also hides the full grid.
     */
    private void setVisibilityState(int gone, int visible) {
        keyboardLayout.setVisibility(gone);
        addLayout.setVisibility(visible);
        allRecycler.setVisibility(visible);
        seachLayout.setVisibility(gone);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * Handles unselect. enterPos 0 changes nothing, and any other entry drops its preselection.
     * Entry 1 unchecks all rows when the flag is false. Entries 3 and 8, and entry 2 with the flag
     * false, empty the list and clear mHasLoadedOnce so the next onSupportVisible reloads. In
     * multi mode the chips are cleared.
     */
    @Subscribe
    public void onEvent(AddClothingEvent event) {
        switch (event.getMessage()) {
            case unselect:
                // The event data is unboxed as a boolean, so data that is null or not a Boolean
                // throws.
                boolean isSelectClothing = (boolean) event.getData();
                if (enterPos != 0) {
                    selectedId = null;
                    mDesclist = null;
                }
                // With no loaded items the handler returns without touching the chips.
                if (!CheckUtils.isEmpty(mAllAdapter.getDataList())) {
                    if (enterPos != 0) {
                        boolean runComonFun = (enterPos == 2) ? isSelectClothing : true;
                        if (runComonFun && enterPos != 3 && enterPos != 8) {
                            if (!isSelectClothing) {
                                for (AddClothingItem addClothingItem : mAllAdapter.getDataList()) {
                                    addClothingItem.setCheck(false);
                                }
                                mAllAdapter.notifyDataSetChanged();
                            }
                        }else{
                            mHasLoadedOnce=false;
                            mAllAdapter.getDataList().clear();
                            mAllAdapter.notifyDataSetChanged();
                        }
                        if (!CheckUtils.isNull(mRemoveAdapter)) {
                            if (!isSinge) {
                                mRemoveAdapter.getDataList().clear();
                                mRemoveAdapter.notifyDataSetChanged();
                                removeRecycler.setVisibility(View.GONE);
                            }
                        }
                        if (null != mSearchAdapter) {
                            mSearchAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    return;
                }
                break;

        }
    }


    /**
     * Collects options before the fragment exists. orderId and productId default to "", the other
     * fields to false, 0 or null. build passes them to newInstance in its exact parameter order.
     */
    public static final class Builder {
        private boolean isEnabledSearch;  //搜索功能开关
        private int enterPos;  //进入入口标识
        private String orderId = "";
        private boolean isEnabledAdd;  //手动添加功能开关
        private boolean isSinge; //true= 单选  false= 多选
        private boolean isEnabledKeyboard; // 键盘开关
        private List<StringBean> mDesclist;
        private String productId = "";
        private String selectedId;
        private String unitText; // 单位
        private int isCustomNum;  // 1 自定义数量


        public Builder isEnabledSearch(boolean isEnabledSearch) {
            this.isEnabledSearch = isEnabledSearch;
            return this;
        }

        public Builder unitText(String unitText) {
            this.unitText = unitText;
            return this;
        }

        public Builder isCustomNum(int isCustomNum) {
            this.isCustomNum = isCustomNum;
            return this;
        }


        /**
         * Sets the single id that setSelectedDataStatus checks when pages load.
         */
        public Builder setDefaultMatchCheck(String selectId) {
            this.selectedId = selectId;
            return this;
        }

        /**
         * Sets the entries checked after loading in multi mode. newInstance casts this list to
         * ArrayList, so it must be an ArrayList or null.
         */
        public Builder setDefaultMoreMatchCheck(List<StringBean> mSelectData) {
            this.mDesclist = mSelectData;
            return this;
        }

        //产品的标识
        public Builder productId(String productId01) {
            this.productId = productId01;
            return this;
        }


        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder isEnabledAdd(boolean isEnabledAdd) {
            this.isEnabledAdd = isEnabledAdd;
            return this;
        }

        public Builder enterPos(int enterPos) {
            this.enterPos = enterPos;
            return this;
        }

        public Builder isSinge(boolean isSinge) {
            this.isSinge = isSinge;
            return this;
        }


        public Builder isEnabledKeyboard(boolean isEnabledKeyboard) {
            this.isEnabledKeyboard = isEnabledKeyboard;
            return this;
        }

        /**
         * Each option lands in the argument Bundle and is read back in onCreate.
         */
        public AddClothingChildFragment build() {
            return AddClothingChildFragment.newInstance(
                    isEnabledSearch,
                    isEnabledAdd,
                    isSinge,
                    isEnabledKeyboard,
                    enterPos,
                    orderId,
                    selectedId,
                    mDesclist,
                    productId,
                    unitText,
                    isCustomNum
            );
        }

    }


}
