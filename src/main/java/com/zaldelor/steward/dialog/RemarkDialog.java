/*
 * Bottom dialog for typing a remark. ButterKnife binds the text field and confirm button when the
 * view is created, the confirm button runs a listener the caller set beforehand, and the caller
 * reads the entered text back through getRemarkText. The keyboard opens with the dialog and is
 * hidden when its view is destroyed.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.widget.StateButton;

/**
 * 备注
 */
public class RemarkDialog extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.remark_text)
    EditText remarkName;
    @BindView(R.id.qrBtn)
    StateButton qrBtn;
    private View.OnClickListener sureListener;
    private String remarkText;


    /**
     * Reads the live EditText, so it works only while the view is bound; after onDestroyView
     * unbinds, remarkName is null.
     */
    public String getRemarkText() {
        return remarkName.getText().toString();
    }

    public void setRemarkText(String remarkText) {
        this.remarkText = remarkText;
    }

    /**
     * Must be called before the view is created: initView attaches the listener once, so a later
     * call never reaches the button.
     */
    public void setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remark_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static RemarkDialog newInstance() {
        RemarkDialog dialog = new RemarkDialog();
        return dialog;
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
        qrBtn.setOnClickListener(sureListener);
        KeyBoardUtil.showKeyboard(remarkName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        KeyBoardUtil.hideKeyboard(getActivity());
    }
}
