/*
 * Shows one message handed over as a Parcelable extra: its title goes in the toolbar and its
 * content in the body, indented by four spaces. It then reports the message as read to the server.
 * When the server answers with HTTP code 200 and the message was unread, it posts a Msgcount
 * BatchEvent so the home screen refreshes its badges.
 */
package com.zaldelor.steward.ui.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.bean.MyMessageBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.widget.FGToolbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MessageDetailsActivity extends BaseActivity {

    // ToolBar
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.contxt)
    TextView contxt;

    private MyMessageBean.ListBean mitem;

    /**
     * The "bean" key has to match the key read back in initView.
     */
    public static Intent newInstance(Context activity,MyMessageBean.ListBean item) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        intent.putExtra("bean", item);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initView() {
        // mitem is null when the activity starts without this extra.
        mitem = getIntent().getParcelableExtra("bean");
        viewTitleBar.setTitleText(mitem.getTitle());
        viewTitleBar.setBackOnText(this, "");
        contxt.setText("    "+mitem.getContent());

    }

    @Override
    protected void initData() {
        // The message id and the saved access token are wrapped by Constant.createParameter into
        // the request body.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", mitem.getId());
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The request runs on the IO scheduler, and the callback is delivered on the main thread.
        apiStores().pushMsgWorkRead(Constant.createParameter(mHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(StringBean mBean) {
                        if (mBean.getHttpCode() == 200){
                            // Only unread messages trigger the refresh, so opening a message that
                            // was already read leaves the counts alone.
                            if(mitem.getIsRead() == 0){
                                BatchEvent.postNoData(BatchEvent.Message.Msgcount);
                            }
                        }
                    }
                });
    }
}
