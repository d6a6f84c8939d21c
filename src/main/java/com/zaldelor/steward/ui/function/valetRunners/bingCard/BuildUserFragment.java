/*
 * Collects a new customer's phone, name, sex and birthday and submits them through the presenter.
 * newInstance stores the phone and an entry flag in the arguments, onCreate reads them back, and
 * initView prefills the phone field and hint. The verify button checks the phone and asks the
 * presenter for a code, and the presenter's loadVerifyCode callback starts the countdown on that
 * button. Commit validates phone, name and sex, then sends a map that holds the sex id and the
 * access token. userInfoAddSucceed shows the message and closes the screen.
 */
package com.zaldelor.steward.ui.function.valetRunners.bingCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.pesenter.valetRunners.BuildUserPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.CountDownUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.util.RegularUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.BuildUserView;
import com.zaldelor.steward.widget.StateButton;

import java.util.Date;
import java.util.HashMap;

public class BuildUserFragment extends MvpFragment<BuildUserPesenter>
    implements BuildUserView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.hite)
    TextView hite;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.btn_verify)
    TextView btnVerify;
    @BindView(R.id.commit)
    StateButton commit;

    /**
     * Phone taken from the arguments; it stays null when none was given, and initView writes it
     * into the field and hint as it is.
     */
    private String mPhoneParam;
    private boolean mParam2;
    /**
     * The same pattern sets the picker's start value and formats the chosen date, so the field
     * text round-trips.
     */
    private String timeType = "yyyy-MM-dd";
    private CountDownUtils mCountDownUtils;
    /**
     * The index in this array sets the sex id sent on commit: 0 gives "1", 1 gives "2".
     */
    private String[] sexArray = {"男", "女"};
    Unbinder unbinder;
    /**
     * Set only by the action sheet, at the same time as the visible sex text.
     */
    private String sexId;
    private boolean isStoreCreatOrderEnter;

    private String mParam1;

    public BuildUserFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @param phone phone number of the new customer.
     * @param isStoreCreatOrderEnter whether the fragment was opened from store order creation.
     * @return A new instance of fragment BuildUserFragment.
     */
    public static BuildUserFragment newInstance(String phone, boolean isStoreCreatOrderEnter) {
        BuildUserFragment fragment = new BuildUserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, phone);
        args.putBoolean(ARG_PARAM2, isStoreCreatOrderEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields keep their defaults, null and false.
        if (getArguments() != null) {
            mPhoneParam = getArguments().getString(ARG_PARAM1);
            isStoreCreatOrderEnter = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override protected BuildUserPesenter createPresenter() {
        return new BuildUserPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_build_user, container, false);
        unbinder = ButterKnife.bind(this, view);



        return view;
    }

    @Override protected void initView() {
        phone.setText(mPhoneParam);
        hite.setText("手机号 " + mPhoneParam + " 是新客户，请先创建客户再绑卡");
        // Bound to btnVerify with its label, 60 and 1; started only from loadVerifyCode and
        // cancelled in onDestroy.
        mCountDownUtils = new CountDownUtils(btnVerify, "获取验证码", 60, 1);
        title.setText("创建客户");


    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.btn_verify, R.id.commit,R.id.birthday,R.id.sex, 2131297299})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:

                finish();
                break;
            case R.id.sex:
                PickerViewDialog.getInstance().showActionSheetDialog(getChildFragmentManager(),
                    sexArray, mActionSheetListener);
                break;
            case R.id.birthday:
                // The current birthday text goes to the picker as its initial value, together with
                // timeType.
                String strsbirthday = getText(birthday);
                PickerViewDialog.getInstance()
                    .showDatePicker(strsbirthday, timeType, getActivity(), mTimePickerView);
                break;
            case R.id.btn_verify:

                String strphonecode = getText(phone);
                // A phone that fails the simple mobile check stops here with a toast, so no code
                // is requested.
                if (!RegularUtils.isMobileSimple(strphonecode)) {
                    T.show("请输入正确手机号");
                    return;
                }
                mvpPresenter.testGetCode(strphonecode);
                break;
            case R.id.commit:


                String strphone= getText(phone);
                String strname = getText(name);
                String strsex = getText(sex);
                String strbirthday = getText(birthday);


                // The checks run in the order phone, name, sex, and the first failure shows its
                // toast and returns. Birthday is not checked and may be sent empty.
                if (!RegularUtils.isMobileSimple(strphone)) {
                    T.show("请输入正确手机号");
                    return;
                }

                if (CheckUtils.isEmpty(strname)) {
                    T.show("请输入姓名");
                    return;
                }


                // Sex is checked through the shown text. That text and sexId are set together in
                // onOtherButtonClick, so non-empty text means sexId is set.
                if (CheckUtils.isEmpty(strsex)) {
                    T.show("请选择性别");
                    return;
                }



                // The map carries the sex id rather than its label, plus the token read from
                // SaveParamets when the form is submitted.
                HashMap mHashMap = new HashMap();
                mHashMap.put("name", strname);
                mHashMap.put("phone", strphone);
                mHashMap.put("sex", sexId);
                mHashMap.put("birthday", strbirthday);
                mHashMap.put("accessToken", SaveParamets.getToken());
                mvpPresenter.userInfoAdd(mHashMap);
                break;
        }
    }

    //时间选择器
    TimePickerView.OnTimeSelectListener mTimePickerView = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调
            birthday.setText(MyDateUtils.getTime(date, timeType));
        }
    };
    ActionSheet.ActionSheetListener mActionSheetListener =
        new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                // nothing
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                sex.setText(sexArray[index]);
                // Any index other than 0 maps to "2".
                sexId = index == 0 ? "1" : "2";
            }
        };

    @Override
    public void loadVerifyCode() {
        // Presenter callback that starts the countdown on the verify button.
        mCountDownUtils.start();
    }

    @Override public void userInfoAddSucceed(String msg) {
        T.show(msg);
        // Closes the screen after the returned message is shown.
        finish();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not outlive the fragment.
        mCountDownUtils.cancels();
    }
}
