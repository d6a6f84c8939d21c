/*
 * Shows an earnings breakdown for one day or one month, chosen by the dateType argument ("1" for
 * day, "2" for month). The calendar in now holds the selected period. Every change to it, whether
 * from the previous or next buttons or the picker, goes through formatDateCustom, which formats
 * the request date, updates the header and asks the presenter for data. The response lands in
 * todayEarningSucceed, which caches the bean, fills the totals and gives the adapter the list for
 * the selected tab. Tab clicks only recolor the tabs and swap the adapter list from that cached
 * bean, without a new request.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ToDayListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.TodayEarningBean;
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.listener.OnItemClickListener;
import com.zaldelor.steward.pesenter.me.myEarnings.TodayEarningsPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.view.me.myEarnings.TodayEarningsView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类描述：收益明细 日，月
 */
public class TodayEarningsFragment extends MvpFragment<TodayEarningsPesenter> implements TodayEarningsView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Mode from the first argument: "1" selects the day branch and "2" the month branch in every
     * switch below, and any other value leaves the titles and date pattern unset.
     */
    private String dateType;
    private int amountParam;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.date_txt)
    TextView dateTxt;
    @BindView(R.id.before_txt)
    TextView beforeTxt;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.earnings_msg)
    TextView earningsMsg;
    @BindView(R.id.later_txt)
    TextView laterTxt;
    @BindView(R.id.tab_count)
    TextView tabCount;
    @BindView(R.id.tab_msg)
    TextView tabMsg;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.tab_count1)
    TextView tabCount1;
    @BindView(R.id.tab_msg1)
    TextView tabMsg1;
    @BindView(R.id.tab_layout1)
    LinearLayout tabLayout1;
    @BindView(R.id.tab_count2)
    TextView tabCount2;
    @BindView(R.id.tab_msg2)
    TextView tabMsg2;
    @BindView(R.id.tab_layout2)
    LinearLayout tabLayout2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private ToDayListAdapter mToDayListAdapter;
    /**
     * The currently selected day or month; it is created in initView, moved by the previous and
     * next buttons, and set by the date picker.
     */
    private Calendar now;
    /**
     * Display pattern for dateTxt, set by formatDateCustom and also handed to the date picker, so
     * it stays null until the first load.
     */
    private String TimeType;
    private TextView[] mTextView, mTextView1, mTextView2;
    private LinearLayout[] mLinearLayout;
    /**
     * Selected tab index, 0 to 2; it picks both the highlighted tab in switchState and the list
     * shown by setSateData.
     */
    private int state = 0;
    private List<TodayEarningBean.IncomeListBean> mIncomeListBean = new ArrayList<>();
    /**
     * Last successful response, kept so tab switches can show its lists without another request;
     * it is null until the first success.
     */
    private TodayEarningBean mTodayEarningBean;
    /**
     * Selected period as yyyy-MM-dd, even in month mode. It is sent as the request date, compared
     * with today to gate the next button, and passed along on item clicks.
     */
    private String date;

    public TodayEarningsFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the mode string and an amount into the arguments that onCreate reads back; the amount
     * falls back to 0 when missing.
     */
    public static TodayEarningsFragment newInstance(String param1, int amount) {
        TodayEarningsFragment fragment = new TodayEarningsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dateType = getArguments().getString(ARG_PARAM1);
            amountParam = getArguments().getInt(ARG_PARAM2, 0);
        }
    }

    @Override
    protected TodayEarningsPesenter createPresenter() {
        return new TodayEarningsPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.f_today_earnings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Starts at the current moment; the first request is made later from onSupportVisible, not
        // here.
        now = Calendar.getInstance();
        switch (dateType) {
            case "1":
                title.setText("日收成明细");
                break;
            case "2":
                earningsMsg.setText("月总收成 (元)");
                title.setText("月收成明细");
                beforeTxt.setText("上个月");
                laterTxt.setText("下个月");
                break;
        }
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        mTextView = new TextView[]{tabCount, tabMsg};
        mTextView1 = new TextView[]{tabCount1, tabMsg1};
        mTextView2 = new TextView[]{tabCount2, tabMsg2};
        mLinearLayout = new LinearLayout[]{tabLayout, tabLayout1, tabLayout2};
        // Gives each tab an equal share of the screen width, e.g. a 1080 px wide screen split over
        // the three tabs gives 360 px each.
        for (int i = 0; i < mLinearLayout.length; i++) {
            ViewGroup.LayoutParams mParam = mLinearLayout[i].getLayoutParams();
            mParam.width = DensityUtils.getScreenW() / mLinearLayout.length;
            mLinearLayout[i].setLayoutParams(mParam);
        }
        initLinearRecyclerView(recyclerView);
        mToDayListAdapter = new ToDayListAdapter(getContext(), mIncomeListBean);
        mToDayListAdapter.setOnItemClickListener(mOnItemClickListener);
        recyclerView.setAdapter(mToDayListAdapter);
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Once a response has arrived, becoming visible again does not reload; showError clears
        // the flag so the next visit retries.
        if (isloadFinish) return;
        formatDateCustom();
    }

    /**
     * True after a successful load; it guards onSupportVisible against repeat requests.
     */
    boolean isloadFinish = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.later_txt, R.id.tab_layout, R.id.tab_layout1, R.id.tab_layout2, R.id.date_txt, R.id.before_txt, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.date_txt:
                // The shown date text and TimeType seed the picker, and the boolean is true in day
                // mode and false in month mode; the chosen date comes back through
                // mOnTimeSelectListener.
                String birthday = getText(dateTxt);
                switch (dateType) {
                    case "1":
                        PickerViewDialog.getInstance().showAnalyzeDatePicker(birthday, TimeType, true, getActivity(), mOnTimeSelectListener);
                        break;
                    case "2":
                        PickerViewDialog.getInstance().showAnalyzeDatePicker(birthday, TimeType, false, getActivity(), mOnTimeSelectListener);
                        break;
                }
                break;
            case R.id.before_txt:
                switch (dateType) {
                    case "1":
                        now = MyDateUtils.getBeforeDay(now);
                        formatDateCustom();
                        break;
                    case "2":
                        now = MyDateUtils.getBeforeMouth(now);
                        formatDateCustom();
                        break;
                }
                break;
            case R.id.later_txt:
                switch (dateType) {
                    case "1":
                        // Moves forward only while the selected day is before today: these
                        // zero-padded strings compare in date order, so a day before today
                        // compares smaller and advances, while today compares equal and stays.
                        String currenData = MyDateUtils.getDateTime("yyyy-MM-dd");//当前年月日；
                        if (currenData.compareTo(date) > 0) {
                            now = MyDateUtils.getAfterDay(now);
                            formatDateCustom();
                        }
                        break;
                    case "2":
                        // The month string is shorter than date, which always carries a day, so a
                        // date inside the current month compares greater and the move is refused;
                        // only a date from an earlier month lets it advance.
                        String currenData1 = MyDateUtils.getDateTime("yyyy-MM");//当前年月；
                        if (currenData1.compareTo(date) > 0) {
                            now = MyDateUtils.getAfterMonth(now);
                            formatDateCustom();
                        }
                        break;
                }
                break;
            case R.id.tab_layout:
                state = 0;
                switchState(state);
                break;
            case R.id.tab_layout1:
                state = 1;
                switchState(state);
                break;
            case R.id.tab_layout2:
                state = 2;
                switchState(state);
                break;
        }
    }

    /**
     * Every period change ends here, so the pattern, request date, header text, next-button
     * visibility and presenter call stay in step.
     */
    private void formatDateCustom() {
        switch (dateType) {
            case "1":
                TimeType = "yyyy年MM月dd日";
                break;
            case "2":
                TimeType = "yyyy年MM月";
                break;
        }

        String currenData = MyDateUtils.getDateTime("yyyy-MM-dd");//当前年月日；
        date = MyDateUtils.formatDateCustom(now.getTime(), "yyyy-MM-dd");
        // Hides the next button only when the selected day equals today exactly, so in month mode
        // a different day of the current month leaves it visible.
        laterTxt.setVisibility(currenData.compareTo(date) == 0 ? View.GONE : View.VISIBLE);
        dateTxt.setText(MyDateUtils.formatDateCustom(now.getTime(), TimeType));
        mvpPresenter.myIncome(date, dateType);
    }

    /**
     * item点击回调
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Builds the next screen's title from the shown date text, the item name and a suffix:
            // "提成" on tab 0 and "明细" on the others. The item type, mode, request date and tab
            // index go along to BalanceListFragment.
            TodayEarningBean.IncomeListBean mitem = (TodayEarningBean.IncomeListBean) mToDayListAdapter.getItem(position);
            String msg = state == 0 ? "提成" : "明细";
            String titleMsg = getText(dateTxt) + mitem.getName() + msg;
            start(BalanceListFragment.newInstance(mitem.getType(), dateType, date, titleMsg, state));
        }
    };

    /**
     * Highlights tab type by background and text color and resets the other two, then refreshes
     * the list for the state field, which every caller sets to the same value first.
     */
    private void switchState(int type) {
        for (int x = 0; x < mLinearLayout.length; x++) {
            if (type == x) {
                mLinearLayout[x].setBackgroundColor(getColors(R.color.earnings_color));
            } else {
                mLinearLayout[x].setBackgroundColor(getColors(R.color.white));
            }
        }
        switch (type) {
            case 0:
                for (TextView view : mTextView) {
                    view.setTextColor(getColors(R.color.normal_blue));
                }
                for (TextView view : mTextView1) {
                    view.setTextColor(getColors(R.color.black));
                }
                for (TextView view : mTextView2) {
                    view.setTextColor(getColors(R.color.black));
                }
                break;
            case 1:
                for (TextView view : mTextView) {
                    view.setTextColor(getColors(R.color.black));
                }
                for (TextView view : mTextView1) {
                    view.setTextColor(getColors(R.color.normal_blue));
                }
                for (TextView view : mTextView2) {
                    view.setTextColor(getColors(R.color.black));
                }
                break;
            case 2:
                for (TextView view : mTextView) {
                    view.setTextColor(getColors(R.color.black));
                }
                for (TextView view : mTextView1) {
                    view.setTextColor(getColors(R.color.black));
                }
                for (TextView view : mTextView2) {
                    view.setTextColor(getColors(R.color.normal_blue));
                }
                break;
        }
        setSateData();
    }

    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The picked date replaces the selected period; this parameter shadows the date field,
            // which formatDateCustom then recomputes.
            now.setTime(date);
            formatDateCustom();
        }
    };

    @Override
    public void todayEarningSucceed(TodayEarningBean mTodayEarningBean) {
        // Marks the load as done so that onSupportVisible stops reloading.
        isloadFinish = true;
        this.mTodayEarningBean = mTodayEarningBean;
        // Fills the first and third tab counts and the total; the middle tab count is not touched
        // here.
        tabCount.setText(CheckUtils.isEmptyNumber(Integer.valueOf(mTodayEarningBean.getIncome())));
        amount.setText(CheckUtils.isEmptyNumber(Integer.valueOf(mTodayEarningBean.getTotal())));
        tabCount2.setText(CheckUtils.isEmptyNumber(Integer.valueOf(mTodayEarningBean.getOther())));
        // Applies the new data to whichever tab is currently selected.
        setSateData();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Lets the next onSupportVisible retry the request.
        isloadFinish = false;
    }

    /**
     * 切换数据
     */
    private void setSateData() {
        // Before the first success there is nothing to show, so tab clicks only recolor.
        if (mTodayEarningBean == null) return;
        switch (state) {
            case 0:
                mToDayListAdapter.setDataList(mTodayEarningBean.getIncomeList());
                break;
            case 1:
                // The middle tab always shows an empty list.
                mToDayListAdapter.setDataList(new ArrayList<TodayEarningBean.IncomeListBean>());
                break;
            case 2:
                mToDayListAdapter.setDataList(mTodayEarningBean.getOtherList());
                break;
        }
    }

}
