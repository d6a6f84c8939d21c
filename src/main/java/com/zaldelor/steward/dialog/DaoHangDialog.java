/*
 * Bottom dialog that offers a choice of navigation apps plus a cancel entry. It does not handle
 * the choice itself: one caller-supplied click listener is attached to every option in initView.
 * The caller tells the options apart by view id and decides whether to dismiss.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;

/**
 * <p>Description：导航方式选择弹框<br>
 */
public class DaoHangDialog extends BaseDialogFragment {
    @BindView(R.id.daohang_show)
    TextView daohangShow;
    @BindView(R.id.daohang_tengxun)
    TextView daohangTengxun;
    @BindView(R.id.daohang_gaode)
    TextView daohangGaode;
    @BindView(R.id.daohang_baidu)
    TextView daohangBaidu;
    @BindView(R.id.daohang_cancel)
    TextView daohangCancel;

    /**
     * One listener is shared by all five option views; the clicked view's id tells which option
     * was picked.
     */
    private View.OnClickListener sureListener;

    Unbinder unbinder;

    /**
     * Must be called before the view is created, because initView attaches whatever value is held
     * at that moment. A later call does not change listeners already attached. A null value leaves
     * the options with no click handling.
     */
    public void setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_daohang_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }
    /**
     * Takes no arguments; the listener is supplied afterwards through setSureListener.
     */
    public static DaoHangDialog newInstance() {

        DaoHangDialog fragment = new DaoHangDialog();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only after ButterKnife has bound the option views in onCreateView.
        initView();
        initListener();
    }

    @Override
    protected void initView() {
       setShowBottom(true);
       setIsWithWrap(false);

        daohangShow.setOnClickListener(sureListener);
        daohangTengxun.setOnClickListener(sureListener);
        daohangGaode.setOnClickListener(sureListener);
        daohangBaidu.setOnClickListener(sureListener);
        daohangCancel.setOnClickListener(sureListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so they are not used after the view is gone.
        unbinder.unbind();
    }


}
