/*
 * Presenter for the camera screen. It first requests an upload token, then records image data
 * against an order product, and reports each result to a CameraView. Each request puts the stored
 * access token into a string map, converts the map with Constant.createParameter and passes it to
 * the matching apiStores call. The callback is registered through addSubscription. The view shows
 * a loading state before each call and hides it in onFinish.
 */
package com.zaldelor.steward.pesenter;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.CameraTokenBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.CameraView;

import java.util.HashMap;

public class CameraPesenter extends BasePresenter<CameraView> {
    public CameraPesenter(CameraView view, String TAG) {
        super(view, TAG);
    }

    private boolean isloaderr;
    /**
     * 图片
     */
    public void qiniutoken() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Only the access token is sent. On HTTP code 200, the nested token string from the
        // reply's data is handed to loadQiLitoken; any other code shows the server message.
        addSubscription(apiStores.qiniutoken(Constant.createParameter(mHashMap)), new ApiCallback<CameraTokenBean>(TAG) {
            @Override
            public void onSuccess(CameraTokenBean model) {
                // The loading state is also hidden here, so it clears before the token reaches the
                // view, not only when onFinish runs.
                mvpView.hideLoading();
                if (model.getHttpCode()==200){
                    mvpView.loadQiLitoken(model.getData().getToken());
                }else {
                    mvpView.showError(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });
    }

    /**
     *新增影像
     */
    public void addphotoOrder(String orderProId,String compressImg) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        // compressImg goes up unchanged under imgs, alongside the orderProId it belongs to and the
        // access token.
        mHashMap.put("imgs", compressImg);
        mHashMap.put("orderProId", orderProId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.addroductRelImg(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                // A 200 reply only triggers addphotoSucceed, with no payload; any other code shows
                // the server message through showError.
                if (model.getHttpCode()==200){
                    mvpView.addphotoSucceed();
                }else {
                    mvpView.showError(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });

    }
}
