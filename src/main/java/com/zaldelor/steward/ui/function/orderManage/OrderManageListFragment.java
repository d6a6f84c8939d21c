/*
 * Shows a paged list of orders filtered by a date range, payment status, order status and search
 * text, and reloads from page one whenever a filter changes. initView builds the list with refresh
 * and load-more listeners, which both send the current filter fields to the presenter's query at
 * 20 rows per page. The presenter answers through orderTable and loadfinish. The three filter
 * headers open popups that report a choice through fltratiOnDataBack or fltratiOnSelfDataBack,
 * which update the shared filter fields and then force a refresh.
 */
package com.zaldelor.steward.ui.function.orderManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.OrderManageListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.FltrationBean;
import com.zaldelor.steward.bean.OrderQuiryTabeleBean;
import com.zaldelor.steward.listener.OrderFltrationListener;
import com.zaldelor.steward.pesenter.orderManage.OrderManageListPresenter;
import com.zaldelor.steward.ui.function.ManageOrderDetailFragment;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.OrderManageListView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderManageListFragment extends MvpFragment<OrderManageListPresenter> implements OrderManageListView,OrderFltrationListener {
    private Unbinder unbinder;

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private OrderManageListAdapter listAdapter;
    @BindView(R.id.include_search_input)
    ClearEditText searchInput;
    @BindView(R.id.ftration_ll)
    LinearLayout ftrationLl;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;

    private List<FltrationBean> mTimeData;
    private List<FltrationBean> mPayData;
    private List<FltrationBean> mAllData;

    /**
     * Start dates for the time presets, indexed by preset id: 0 holds an empty string, 1 today, 2
     * seven days ago and 3 thirty days ago.
     */
    private String [] timeStartDay;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Current date range sent with every query, formatted yyyy/MM/dd; set by initData, by a preset
     * choice or by a custom range.
     */
    private String startTime;
    private String endTime;

    private int zhu_color,gray_color;
    private Drawable zhu_iv,gray_iv;

    public static OrderManageListFragment newInstance() {
        OrderManageListFragment fragment = new OrderManageListFragment();
        return fragment;
    }

    /**
     * Page being requested. Refresh resets it to 1 and load-more increments it before querying,
     * and orderTable uses it to choose between replacing and appending rows.
     */
    private int pageNum=1;
    /**
     * Order status and payment status filters sent with each query; both start empty, and for
     * payment the empty id is the all-statuses choice.
     */
    public  String statusVal = "";
    public  String payStatus="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_order_manage_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("订单管理");
        viewTitleBar.setBackOnText(this,"");
        searchInput.setHint("订单号/手机号/会员卡号");

        initLinearRecyclerView(lrecyclerView);
        listAdapter = new OrderManageListAdapter(getActivity(), new ArrayList<>());

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Refresh always queries page 1 with the current filters.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.qrderQuiryData(pageNum, 20, startTime, endTime, payStatus,statusVal, CheckUtils.isEmptyString(searchInput.getText().toString()));
        });
        // The page is advanced first, so after two full pages the query asks for page 3.
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.qrderQuiryData(pageNum, 20, startTime, endTime, payStatus,statusVal, CheckUtils.isEmptyString(searchInput.getText().toString()));
        });

        // initData must run before the first forced refresh, because it sets the startTime and
        // endTime that the refresh listener sends.
        initData();
        lrecyclerView.forceToRefresh();

        // setXiaLaStatus needs these colours and drawables, and it is only reached from header
        // clicks and popup dismissal, which come after this point.
        zhu_color = getResources().getColor(R.color.tab_zhu_color);
        gray_color = getResources().getColor(R.color.text_black);
        zhu_iv = getResources().getDrawable(R.drawable.order_xiala_p);
        gray_iv = getResources().getDrawable(R.drawable.order_xiala_n);

    }

     /**
      * Every filter popup shares this listener, so closing any of them returns all three headers
      * to gray.
      */
     private PopupWindow.OnDismissListener onDismissListener = () -> setXiaLaStatus(-1);
    // status   0：时间选择颜色    1：支付方式选择颜色      2：订单状态选择颜色  -1：全灰色
    private void setXiaLaStatus(int status){
       switch (status){
           case 0:
               tvTimeSelect.setTextColor(zhu_color);
               tvPayStatus.setTextColor(gray_color);
               tvOrderStatus.setTextColor(gray_color);
               ivTime.setBackground(zhu_iv);
               ivPayStatus.setBackground(gray_iv);
               ivOrderStatus.setBackground(gray_iv);
               break;
           case 1:
               tvTimeSelect.setTextColor(gray_color);
               tvPayStatus.setTextColor(zhu_color);
               tvOrderStatus.setTextColor(gray_color);
               ivTime.setBackground(gray_iv);
               ivPayStatus.setBackground(zhu_iv);
               ivOrderStatus.setBackground(gray_iv);
               break;
           case 2:
               tvTimeSelect.setTextColor(gray_color);
               tvPayStatus.setTextColor(gray_color);
               tvOrderStatus.setTextColor(zhu_color);
               ivTime.setBackground(gray_iv);
               ivPayStatus.setBackground(gray_iv);
               ivOrderStatus.setBackground(zhu_iv);
               break;
           case -1:
               tvTimeSelect.setTextColor(gray_color);
               tvPayStatus.setTextColor(gray_color);
               tvOrderStatus.setTextColor(gray_color);
               ivTime.setBackground(gray_iv);
               ivPayStatus.setBackground(gray_iv);
               ivOrderStatus.setBackground(gray_iv);
               break;
       }
    }
    @Override
    protected void initData() {
        super.initData();
        timeStartDay = new String[4];
        mTimeData=new ArrayList<FltrationBean>();
        mPayData=new ArrayList<>();
        mAllData=new ArrayList<>();
        simpleDateFormat= new SimpleDateFormat("yyyy/MM/dd");
        //获取当天的系统时间
        long currentTime = System.currentTimeMillis();
        Date enddate = new Date(currentTime);
        Calendar now = Calendar.getInstance();
        // The default range starts thirty calendar days back, so from the 31st of March it starts
        // on the 1st of March.
        now.add(Calendar.DAY_OF_MONTH,-30);
        startTime = simpleDateFormat.format(now.getTime());

        // The int product 3600 * 24 * 1000 * 7 = 604,800,000 still fits in an int before it is
        // subtracted from the long currentTime.
        Date starSeventdate = new Date(currentTime - 3600 * 24 * 1000*7);
        endTime = simpleDateFormat.format(enddate);
        String startSevenTime = simpleDateFormat.format(starSeventdate);

        timeStartDay[0]="";
        timeStartDay[1]=endTime;
        timeStartDay[2]=startSevenTime;
        timeStartDay[3]=startTime;
        // Tag "3" marks the thirty-day preset as selected, matching startTime. The tag holds a
        // preset index, or "-1" for a custom range.
        tvTimeSelect.setTag("3");

        String [] orderTime = resources.getStringArray(R.array.orderTime);
        String [] orderName = resources.getStringArray(R.array.orderName);
        String [] orderNameId = resources.getStringArray(R.array.orderNameId);

        // Preset ids are array positions that index timeStartDay directly, so orderTime needs at
        // most four entries, in the same order as timeStartDay.
        for(int i=0;i<orderTime.length;i++){
            mTimeData.add(new FltrationBean(""+i,orderTime[i]));
        }
        // Each orderNameId is paired with the orderName at the same position, so orderName must be
        // at least as long as orderNameId.
        for (int i=0;i<orderNameId.length;i++){
            mAllData.add(new FltrationBean(orderNameId[i],orderName[i]));
        }
        mPayData.add(new FltrationBean("","所有支付状态"));
        mPayData.add(new FltrationBean("0","未支付"));
        mPayData.add(new FltrationBean("1","已支付"));
    }

    @Override
    protected void initListener() {
        super.initListener();

        // One is subtracted from the adapter position before indexing the data list to get the
        // order id that opens the detail screen.
        listAdapter.setOnItemClickListener(position -> start(ManageOrderDetailFragment.newInstance(listAdapter.getDataList().get(position-1).getId()+"")));

        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // An Enter key event, Done or Next counts as submitting. Blank text is ignored, and
            // returning false leaves the editor's default handling in place.
            if( (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE ||actionId==EditorInfo.IME_ACTION_NEXT){//是否是回车键
                String strEditText = getText(searchInput);

                if (!CheckUtils.isEmpty(strEditText)) {
                    lrecyclerView.forceToRefresh();
                    KeyBoardUtil.hideInputmethod(searchInput);
                    searchInput.requestFocus();
                }
            }
            return false;
        });

    }

    @Override
    protected OrderManageListPresenter createPresenter() {
        return new OrderManageListPresenter(this, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void orderTable(OrderQuiryTabeleBean quiryTabeleBean) {
        List<OrderQuiryTabeleBean.ListBean> mData;
        // A missing list is treated as empty, so the size checks below still run.
        if (quiryTabeleBean.getList() == null) {
            mData = new ArrayList<>();
        } else {
            mData = quiryTabeleBean.getList();
        }

        // On the first page the rows are replaced, the empty view shows when nothing came back,
        // and load-more is enabled only for a full page of 20. Later pages are appended, and a
        // page with fewer than 20 rows, say 7, marks the end.
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            listAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            listAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @OnClick({R.id.include_search_scan, R.id.order_status_ll,R.id.pay_status_ll,R.id.time_select_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_search_scan:
                // Request code 111 is the one onActivityResult checks for.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent,111);
                break;
            case R.id.time_select_ll:
                setXiaLaStatus(0);
                OrderDateFltrationPop fltrationDatePop;
                // With a custom range selected (tag "-1") the popup also gets the current start
                // and end dates. Otherwise it gets only the preset index from the tag.
                if ("-1".equals(tvTimeSelect.getTag().toString())){
                    fltrationDatePop = new OrderDateFltrationPop((getActivity()),mTimeData,
                            tvTimeSelect.getTag().toString(),this,0,startTime,endTime);
                }else{
                    fltrationDatePop = new OrderDateFltrationPop((getActivity()),mTimeData,
                            tvTimeSelect.getTag().toString(),this,0);
                }

                fltrationDatePop.showPopupWindow(ftrationLl);
                fltrationDatePop.setOnDismissListener(onDismissListener);
                break;
            case R.id.pay_status_ll:
                setXiaLaStatus(1);
                // The last argument passed to each popup is the type it reports back to
                // fltratiOnDataBack: 0 for time, 1 for payment, 2 for order status.
                OrderFltrationPop fltrationPayPop=new OrderFltrationPop((getActivity()),mPayData,payStatus,this,1);
                fltrationPayPop.showPopupWindow(ftrationLl);
                fltrationPayPop.setOnDismissListener(onDismissListener);
                break;
            case R.id.order_status_ll:
                setXiaLaStatus(2);
                OrderFltrationPop fltrationAllPop=new OrderFltrationPop((getActivity()),mAllData,statusVal,this,2);
                fltrationAllPop.showPopupWindow(ftrationLl);
                fltrationAllPop.setOnDismissListener(onDismissListener);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity mActivity=getActivity();
        // Only a successful result for request 111 is handled. A non-empty "param1" code fills the
        // search box and reloads; an empty one shows a message asking for a valid garment barcode
        // or phone number.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {

            String code = data.getStringExtra("param1");
            if (!CheckUtils.isEmpty(code)) {
                searchInput.setText(code);
                lrecyclerView.forceToRefresh();
            } else {
                T.show("请输入正确的衣物条码/手机号");
            }
        }
    }

    @Override
    public void fltratiOnDataBack(FltrationBean fltrationBean,int type) {
        if (type==0){
            // The preset id selects its start date. For example, id "2" gives the date seven days
            // before initData ran, not seven days before now.
            startTime = timeStartDay[Integer.valueOf(fltrationBean.getId())];
            tvTimeSelect.setTag(fltrationBean.getId());
            tvTimeSelect.setText(fltrationBean.getValue());
        }else if (1==type){
            tvPayStatus.setText(fltrationBean.getValue());
            payStatus=fltrationBean.getId();
        }else if (2==type){
            tvOrderStatus.setText(fltrationBean.getValue());
            statusVal=fltrationBean.getId();
        }
        // A time preset choice resets the end to today, replacing a custom end date.
        if (type==0){
            endTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        }
        lrecyclerView.forceToRefresh();
    }

    @Override
    public void fltratiOnSelfDataBack(String startData,String endData) {
        // Tag "-1" makes the next time popup open with these dates. Both ends of the range are
        // replaced before the reload.
        tvTimeSelect.setText("自定义时间段");
        tvTimeSelect.setTag("-1");
        startTime=startData;
        endTime=endData;
        lrecyclerView.forceToRefresh();
    }
}
