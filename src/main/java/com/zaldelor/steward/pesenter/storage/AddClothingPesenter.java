/*
 * Loads one of nine product-related lists for the add-clothing screen, chosen by a position index,
 * using a parameter map the caller supplies. projectData adds paging and the token to that map,
 * selects the endpoint, and sends the result to one of two view callbacks depending on whether the
 * call came from a search. Loading is shown at the start, and onFinish both hides it and calls
 * requestDataFinish.
 */
package com.zaldelor.steward.pesenter.storage;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.AddClothingItem;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.AddClothingView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 添加衣物视图
 */
public class AddClothingPesenter extends BasePresenter<AddClothingView> {


    public AddClothingPesenter(AddClothingView view, String TAG) {
        super(view, TAG);
    }

    /**
     * The map is the caller's own raw HashMap and is written to directly. After the call it holds
     * pageNum, pageSize and accessToken alongside the caller's keys. Reusing the map for the next
     * page overwrites those three entries.
     */
    public void projectData(HashMap mHashMap, final int pos, String pageNum, String pageSize, boolean isSearchBack){
        mvpView.showLoading();

        mHashMap.put("pageNum", pageNum);
        mHashMap.put("pageSize", pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<AddClothingItem> observable = null;
        // pos maps 0 to project, 1 to productInfo, 2 to productService and so on through 8 to
        // productAddService. All nine endpoints return the same AddClothingItem type.
        switch (pos){
            case 0:
                observable = apiStores.project( Constant.createParameter(mHashMap));
                break;
            case 1:
                observable = apiStores.productInfo( Constant.createParameter(mHashMap));
                break;
            case 2:
                observable = apiStores.productService( Constant.createParameter(mHashMap));
                break;
            case 3:
                observable = apiStores.productAnnex( Constant.createParameter(mHashMap));
                break;
            case 4:
                observable = apiStores.productColor( Constant.createParameter(mHashMap));
                break;
            case 5:
                observable = apiStores.productFlaw( Constant.createParameter(mHashMap));
                break;
            case 6:
                observable = apiStores.productEffect( Constant.createParameter(mHashMap));
                break;
            case 7:
                observable = apiStores.productBrand( Constant.createParameter(mHashMap));
                break;
            case 8:
                observable = apiStores.productAddService( Constant.createParameter(mHashMap));
                break;
        }

        addSubscription(observable, new ApiCallback<AddClothingItem>(TAG) {
            @Override
            public void onSuccess(AddClothingItem  model) {
                if (model.getHttpCode()==200){
                    // When isSearchBack is false the data goes to getProjectSuccess, and when it
                    // is true the data goes to getSearchDataSuccess. The payload is the same
                    // either way.
                    if (!isSearchBack){
                       mvpView.getProjectSuccess(model.getData());
                    }else {
                        mvpView.getSearchDataSuccess(model.getData());
                    }
                }else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.requestDataFinish();
            }

        });

    }

}
