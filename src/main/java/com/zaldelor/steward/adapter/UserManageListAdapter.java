/*
 * Lists customers, one UserInfoBean.UserBean per row, with all shown fields read from its nested
 * info object. Each row shows the customer's name with a grade icon placed by CheckUtils, their
 * phone number, their avatar and their creation time.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.UserInfoBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class UserManageListAdapter extends BaseListAdapter<UserInfoBean.UserBean> {
    public UserManageListAdapter(Context context, List<UserInfoBean.UserBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_user_manage;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {

        // The bean is read through getDataList by position, and the row's fields come from
        // getInfo. The info object must be present for the calls below to work.
        UserInfoBean.UserBean userBean = getDataList().get(position);
        UserInfoBean.UserBean.InfoBeanX useInfo = userBean.getInfo();

        ImageView user_img = holder.getView(R.id.user_img);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        TextView tv_user_phone = holder.getView(R.id.tv_user_phone);
        TextView createTime = holder.getView(R.id.tv_create_time);
        tv_user_name.setText(CheckUtils.isEmptyString(useInfo.getName()));
        // Adds a left icon to the name view, chosen by CheckUtils from the customer's grade.
        CheckUtils.setDrawableLeft(mContext, tv_user_name, useInfo.getGrade());
        tv_user_phone.setText(CheckUtils.isEmptyString(useInfo.getPhone()));
        // Unlike the other adapters, no placeholder image is passed here.
        ImageUtils.loadImage(mContext, useInfo.getHeadimgPath(), user_img);

        // The creation time is formatted only when CheckUtils.isNull reports a value. Otherwise
        // the field is set to an empty string, so a recycled row never shows the previous
        // customer's time.
        createTime.setText(!CheckUtils.isNull(useInfo.getCreateTime()) ? "" + MyDateUtils.formatDataTime(useInfo.getCreateTime()) : "");
    }
}
