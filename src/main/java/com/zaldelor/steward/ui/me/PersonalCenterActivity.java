/*
 * Shows the worker's profile. The phone passed in the starting Intent fills the phone field at
 * once. Then PersonalCenterPesenter's worker details, delivered to useInfoSucceed, fill the head
 * image, name, phone and the two commission lines. Views are looked up by id each time they are
 * used rather than kept in fields.
 */
package com.zaldelor.steward.ui.me;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.PersonalCenterBean;
import com.zaldelor.steward.pesenter.me.PersonalCenterPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.view.me.PersonalCenterView;
import com.zaldelor.steward.widget.ShapedImageView;

/**
 * 个人中心: the worker's head image, name, phone and pickup / delivery commission.
 */
public class PersonalCenterActivity extends MvpActivity<PersonalCenterPesenter> implements PersonalCenterView {

    public static Intent newInstance(Context activity, String phone) {
        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        // Read back under the same "phone" key in initView.
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    protected PersonalCenterPesenter createPresenter() {
        return new PersonalCenterPesenter(this, TAG);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("个人中心");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.user_phone)).setText(CheckUtils.isEmptyString(getIntent().getStringExtra("phone")));
    }

    @Override
    protected void initData() {
        // The answer replaces the phone shown from the Intent with the one from the server.
        mvpPresenter.workerdetail();
    }

    @Override
    public void useInfoSucceed(PersonalCenterBean bean) {
        // Each commission line joins the amount and its unit; for example, take 2 with unit 元
        // shows 取件提成：2元.
        ImageUtils.loadImage(this, bean.getImgPath(), (ShapedImageView) findViewById(R.id.user_img), R.drawable.default_img);
        ((TextView) findViewById(R.id.user_name)).setText(CheckUtils.isEmptyString(bean.getName()));
        ((TextView) findViewById(R.id.user_phone)).setText(CheckUtils.isEmptyString(bean.getPhone()));
        ((TextView) findViewById(R.id.take_commission)).setText("取件提成：" + CheckUtils.isEmptyString(bean.getTake()) + CheckUtils.isEmptyString(bean.getTakeUnit()));
        ((TextView) findViewById(R.id.send_commission)).setText("送件提成：" + CheckUtils.isEmptyString(bean.getSend()) + CheckUtils.isEmptyString(bean.getSendUnit()));
    }
}
