/*
 * Dialog for entering a quantity or price, with an optional remark. Callers go through Builder,
 * which packs the texts and flags into fragment arguments via newInstance, attaches the submit
 * listener and shows the dialog. onCreate reads the arguments back, initView writes them into the
 * bound views, and a TextWatcher keeps the number field to a decimal with at most two places. On
 * submit, the trimmed value goes to the listener, together with the remark when the remark row is
 * enabled, and the dialog closes.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.NumUpdateBean;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.util.DensityUtils;

/**
 * 选择数量
 */
public class SelectNumDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.edit_name_et)
    EditText mNameEt;
    @BindView(R.id.txt_modification)
    TextView txtModification;
    @BindView(R.id.edit_name_remake)
    EditText mRemake;
    @BindView(R.id.edit_name_cancel)
    Button meCancel;
    @BindView(R.id.edit_name_submit)
    Button mSubmit;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.remake_ll)
    LinearLayout remakeLl;
    @BindView(R.id.unitText)
    TextView unitText;

    private String unitTitle;
    private String unitPice;
    private String mDialogTitle;
    private int onClickId;
    private boolean isModificationVisibility = false;

    /**
     * Values travel as fragment arguments under the keys param1, ARG_PARAM2, param3, param4 and
     * param5, so onCreate can read them again if the fragment is recreated; the keys must match
     * the ones read in onCreate.
     */
    public static SelectNumDialogFragment newInstance(String unitTitle, String unitPice, String mDialogTitle, boolean isModificationVisibility, int onClickId) {
        SelectNumDialogFragment fragment = new SelectNumDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", unitTitle);
        args.putString(BaseFragment.ARG_PARAM2, unitPice);
        args.putString("param3", mDialogTitle);
        args.putInt("param4", onClickId);
        args.putBoolean("param5", isModificationVisibility);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their defaults: null texts, onClickId 0 and the
        // remark row hidden.
        if (getArguments() != null) {
            unitTitle = getArguments().getString("param1");
            unitPice = getArguments().getString(BaseFragment.ARG_PARAM2);
            mDialogTitle = getArguments().getString("param3");
            onClickId = getArguments().getInt("param4", 0);
            isModificationVisibility = getArguments().getBoolean("param5", false);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_select_num_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private DialogSubmitListener mListener;
        /**
         * Passed to newInstance as onClickId.
         */
        private int view;
        private String unitTitle;
        private String unitPice;
        private String mDialogTitle;
        private boolean isModificationVisibility = false;


        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setUnitTitle(String unitTitle) {
            this.unitTitle = unitTitle;
            return this;
        }

        public Builder setUnitPice(String unitPice) {
            this.unitPice = unitPice;
            return this;
        }

        public Builder setmDialogTitle(String mDialogTitle) {
            this.mDialogTitle = mDialogTitle;
            return this;
        }

        public Builder setModificationVisibility(boolean modificationVisibility) {
            isModificationVisibility = modificationVisibility;
            return this;
        }

        public Builder setListener(DialogSubmitListener listener) {
            this.mListener = listener;
            return this;
        }

        public Builder setView(int view) {
            this.view = view;
            return this;
        }

        /**
         * Creates the fragment through newInstance, hands the listener to the base class and shows
         * it with the class name as the fragment tag.
         */
        public SelectNumDialogFragment show() {
            SelectNumDialogFragment mSelectNumDialog = SelectNumDialogFragment.newInstance(unitTitle, unitPice, mDialogTitle, isModificationVisibility, view);
            mSelectNumDialog.setOnSubmitClickListener(mListener);
            mSelectNumDialog.show(mFragmentManager, mSelectNumDialog.getClass().getName());
            return mSelectNumDialog;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        // The dialog takes 86% of the screen width, truncated: a 1080-pixel screen gives 1080 -
        // 151.2 = 928.8, so 928.
        int with = (int) (DensityUtils.getScreenW() - DensityUtils.getScreenW() * 0.14);
        setIsWithWrap(false);
        setWidth(with);
        unitText.setText(unitTitle);
        price.setText(unitPice);
        // The modification text and the remark row are shown together only when
        // isModificationVisibility is true; INVISIBLE keeps their space, so the dialog's size
        // doesn't change.
        txtModification.setVisibility(isModificationVisibility ? View.VISIBLE : View.INVISIBLE);
        remakeLl.setVisibility(!isModificationVisibility ? View.INVISIBLE : View.VISIBLE);
        mtitle.setText(mDialogTitle);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mNameEt.addTextChangedListener(mTextWatcher);
    }

    /**
     * A setText inside onTextChanged runs this watcher again. Each rewrite yields text that passes
     * the check that caused it, so the nesting stops after one more pass.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //只能输入小数点后两位
            super.onTextChanged(s, start, before, count);
            if (s.toString().contains(".")) {
                // Counts the digits after the point: for "12.345" that is 6 - 1 - 2 = 3, which is
                // more than 2, so the text is cut to its first 2 + 3 = 5 characters, "12.34", with
                // the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    mNameEt.setText(s);
                    mNameEt.setSelection(s.length());
                }
            }
            //第一个字符如果是小数点,前面自动补零
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                mNameEt.setText(s);
                mNameEt.setSelection(2);
            }
            //如果第一位是0，则第二位必须是小数点
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    mNameEt.setText(s.subSequence(0, 1));
                    mNameEt.setSelection(1);
                }
            }
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.edit_name_cancel, R.id.edit_name_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_name_submit:
                String temMessage = mNameEt.getText().toString().trim();
                // Empty input keeps the dialog open and notifies nobody.
                if (temMessage.isEmpty()) {
                    return;
                }
                if (mDialogSubmitListener != null) {
                    // In modification mode the listener gets a NumUpdateBean of value and remark,
                    // otherwise just the value string; both calls pass the submit button's id.
                    if (isModificationVisibility)
                        mDialogSubmitListener.onSubmitClick(R.id.edit_name_submit, new NumUpdateBean(temMessage, mRemake.getText().toString()));//修改价格
                    else
                        mDialogSubmitListener.onSubmitClick(R.id.edit_name_submit, temMessage);
                }
                // Dismissed even when no listener is set.
                dismiss();
                break;
            case R.id.edit_name_cancel:
            case R.id.close_btn:
                dismiss();
                break;
        }
    }
}
