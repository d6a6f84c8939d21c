/*
 * Declares the Retrofit service interface for the app's HTTP backend, plus the server and chat
 * socket addresses it is built around. Each method is a form-encoded POST that sends the caller's
 * map as form fields and returns an RxJava Observable of the named bean or raw body, so nothing is
 * sent until that Observable is subscribed. The relative endpoint paths resolve against
 * API_SERVER_URL, whose value is picked from path and DEV. Several endpoints are declared twice
 * with different return types, such as wk/order/receiving/scancode, wk/order/wait/list,
 * wk/logWorkerOprOrder/list and wk/batchOut/store/receive. The caller picks the parse type by
 * picking the method, so a change to a shared endpoint's response touches both beans.
 */
package com.zaldelor.steward.retrofit;

import com.zaldelor.steward.bean.AddClothingItem;
import com.zaldelor.steward.bean.AddressListBean;
import com.zaldelor.steward.bean.BalanceBean;
import com.zaldelor.steward.bean.BankCardListBena;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.BatchClothingBean;
import com.zaldelor.steward.bean.BatchScanAddClothingBean;
import com.zaldelor.steward.bean.BatchToShopBean;
import com.zaldelor.steward.bean.BatchlTabBean;
import com.zaldelor.steward.bean.BatchlistBean;
import com.zaldelor.steward.bean.BlankTableBean;
import com.zaldelor.steward.bean.CameraTokenBean;
import com.zaldelor.steward.bean.ChaMessageCount;
import com.zaldelor.steward.bean.ClothIngManageBean;
import com.zaldelor.steward.bean.ClothginQuiryBean;
import com.zaldelor.steward.bean.ClothingShopBean;
import com.zaldelor.steward.bean.Coupons;
import com.zaldelor.steward.bean.CupboardBackOrderBean;
import com.zaldelor.steward.bean.CupboardBoxCntBean;
import com.zaldelor.steward.bean.CupboardInfoBean;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.bean.CupboardSendBean;
import com.zaldelor.steward.bean.CupboardTakeSendCntBean;
import com.zaldelor.steward.bean.CupboardZhiNengGuiBean;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.bean.HttpBean;
import com.zaldelor.steward.bean.IncomeDetailbBean;
import com.zaldelor.steward.bean.LoginBean;
import com.zaldelor.steward.bean.LogisticsCountBean;
import com.zaldelor.steward.bean.LogisticsSacnCountBean;
import com.zaldelor.steward.bean.MercCarriageBean;
import com.zaldelor.steward.bean.MyEarningBean;
import com.zaldelor.steward.bean.MyMessageBean;
import com.zaldelor.steward.bean.OrderClothingBean;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.OrderInformationBean;
import com.zaldelor.steward.bean.OrderQuiryTabeleBean;
import com.zaldelor.steward.bean.OrderStateBean;
import com.zaldelor.steward.bean.OrderToShopBean;
import com.zaldelor.steward.bean.OrdersListBean;
import com.zaldelor.steward.bean.PersonalCenterBean;
import com.zaldelor.steward.bean.ProductListBean;
import com.zaldelor.steward.bean.ProductRelImgBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.ReceiveOrderBean;
import com.zaldelor.steward.bean.RechargeBean;
import com.zaldelor.steward.bean.ScanCodeBean;
import com.zaldelor.steward.bean.ScanCodeTabBean;
import com.zaldelor.steward.bean.ScanFactoryBean;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.ServiceTimeListBean;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StoreBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.SubCardBean;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.bean.TodayEarningBean;
import com.zaldelor.steward.bean.TopUpPayBean;
import com.zaldelor.steward.bean.TopUpPaymentBean;
import com.zaldelor.steward.bean.TradeOrderBean;
import com.zaldelor.steward.bean.TransFerEnterFactoryBean;
import com.zaldelor.steward.bean.TransFerHistoryBean;
import com.zaldelor.steward.bean.UserInfoCard;
import com.zaldelor.steward.bean.ValetCountBean;
import com.zaldelor.steward.bean.VerifysBean;
import com.zaldelor.steward.bean.VipCardListBean;
import com.zaldelor.steward.bean.VipGroupBean;
import com.zaldelor.steward.bean.VipTableBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.bean.businessWholeBean;
import com.zaldelor.steward.bean.serviceTimeBean;
import com.zaldelor.steward.ui.chat.bean.ChatMsgData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 存放API值的类
 */
public interface ApiStores {

    //  测试服务器
    String TESTURL = "https://testapi.laundry-app.example/";
    //  正式服务器
    String PUBLICURL = "https://api.laundry-app.example/";

    /**
     * The chat socket address used under this name is written out in full rather than derived from
     * path. It stays on the production chat endpoint even when path selects the test server, and
     * it equals chatformal_URL character for character.
     */
    String HTTP_HOST_CHAT = "wss://api.laundry-app.example/socket/webSocket/chat";

    /**
     * The secure (wss) chat endpoint on the production host. It shares the /socket/webSocket/chat
     * path with the test variant, so the two differ only in host.
     */
    String chatformal_URL = "wss://api.laundry-app.example/socket/webSocket/chat";
    /**
     * The secure chat endpoint on the test host, the same host as TESTURL. Nothing in this
     * interface switches to it automatically; it has to be chosen explicitly, unlike the REST base
     * URL.
     */
    String chattest_URL = "wss://testapi.laundry-app.example/socket/webSocket/chat";
    /**
     * Unlike the other two chat addresses, this one uses unencrypted ws, a bare host and port, and
     * a path without the /socket prefix. It therefore targets a socket server reached directly
     * rather than through the same routing as the hosted endpoints.
     */
    String chatlocal_URL = "ws://10.0.0.5:8081/webSocket/chat";
    /**
     * This selector is compared only with DEV when API_SERVER_URL is computed. With the value 1,
     * the test 1 == 0 is false, so every request goes to PUBLICURL. Because interface fields are
     * implicitly static final, changing this value means editing the source and recompiling.
     */
    int path = 1;//用以选择使用 测试地址 还是 正式地址

    /**
     * Setting path to this value, 0, is the only way to make API_SERVER_URL resolve to TESTURL.
     */
    int DEV = 0; //测试服
    /**
     * The selection checks equality with DEV alone. Any path value other than 0 therefore lands on
     * the production address, whether or not it equals this constant. For example, a path of 2
     * would also pick PUBLICURL.
     */
    int PROP = 1;//正式服

    /**
     * All operands are constants, so this is a compile-time constant that Java inlines into every
     * class that reads it; classes compiled against an old value keep it until they are rebuilt.
     * Both candidate URLs end in a slash and every endpoint path lacks a leading one. Retrofit
     * therefore appends paths such as wk/login under the base rather than replacing its path. The
     * sysAppVersion path also carries its own query string.
     */
    String API_SERVER_URL = path == DEV ? TESTURL : PUBLICURL;

    //  登录
    @FormUrlEncoded
    @POST("wk/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> params);

    //  签到
    @FormUrlEncoded
    @POST("wk/sign")
    Observable<ResponseBody> sign(@FieldMap Map<String, String> params);

    //获取 版本更新 app
    @FormUrlEncoded
    @POST("mac/sysAppVersion/list?appName=通洗商家版&platform=Android")
    Observable<String> sysAppVersion(@FieldMap Map<String, String> params);

    //  上线
    @FormUrlEncoded
    @POST("wk/worker/onLine")
    Observable<StringBean> onLine(@FieldMap Map<String, String> params);

    //  忙碌
    @FormUrlEncoded
    @POST("wk/worker/rest")
    Observable<StringBean> rest(@FieldMap Map<String, String> params);

    //  接单
    @FormUrlEncoded
    @POST("wk/order/receiving")
    Observable<StringBean> receiving(@FieldMap Map<String, String> params);

    //  接单列表
    @FormUrlEncoded
    @POST("wk/order/receiving/list")
    Observable<WaitingOrderBean> receiveNoTake(@FieldMap Map<String, String> params);

    //刷新
    @FormUrlEncoded
    @POST("wk/worker/detail")
    Observable<PersonalCenterBean> workerdetail(@FieldMap Map<String, String> params);

    //  拒绝
    @FormUrlEncoded
    @POST("wk/order/reject")
    Observable<StringBean> reject(@FieldMap Map<String, String> params);

    //  开始派送
    @FormUrlEncoded
    @POST("wk/order/receiving/send")
    Observable<StringBean> receivingSend(@FieldMap Map<String, String> params);

    //  服务时间
    @FormUrlEncoded
    @POST("wk/serviceTime/list")
    Observable<serviceTimeBean> serviceTime(@FieldMap Map<String, String> params);

    //  服务配送时间段
    @FormUrlEncoded
    @POST("wk/serviceTime/send/list")
    Observable<ServiceTimeListBean> serviceSendTime(@FieldMap Map<String, String> params);

    //  服务取件时间数据
    @FormUrlEncoded
    @POST("wk/serviceTime/take/list")
    Observable<ServiceTimeListBean> serviceTakeTime(@FieldMap Map<String, String> params);

    //  待处理 未接订单
    @FormUrlEncoded
    @POST("wk/order/wait/list")
    Observable<WaitingOrderBean> waitOrder(@FieldMap Map<String, String> params);

    //  代处理 待取件
    @FormUrlEncoded
    @POST("wk/order/waitTake/list")
    Observable<WaitingOrderBean> waitTake(@FieldMap Map<String, String> params);

    //  待处理 待配送
    @FormUrlEncoded
    @POST("wk/order/waitSign/list")
    Observable<WaitingOrderBean> waitSend(@FieldMap Map<String, String> params);

    //  已完成
    @FormUrlEncoded
    @POST("wk/order/received/list")
    Observable<WaitingOrderBean> received(@FieldMap Map<String, String> params);

    //  完成订单列表
    @FormUrlEncoded
    @POST("wk/order/complete/list")
    Observable<WaitingOrderBean> complete(@FieldMap Map<String, String> params);

    //  门店订单
    @FormUrlEncoded
    @POST("wk/order/toStore/list")
    Observable<WaitingOrderBean> mating(@FieldMap Map<String, String> params);

    //  完成取件
    @FormUrlEncoded
    @POST("wk/order/receiving/scancode")
    Observable<StringBean> scancode(@FieldMap Map<String, String> params);

    // 商家 完成取件
    @FormUrlEncoded
    @POST("wk/order/receiving/scancode")
    Observable<BaseBean> scanReceiverOrder(@FieldMap Map<String, String> params);

    //  完成配送
    @FormUrlEncoded
    @POST("wk/order/sign")
    Observable<StringBean> signParcel(@FieldMap Map<String, String> params);

    //  查询用户信息（电话号码查询）
    @FormUrlEncoded
    @POST("wk/userInfo/queryPhone")
    Observable<SearchUserBean> queryKeyword(@FieldMap Map<String, String> params);

    //  查询用户信息（关键字查询）
    @FormUrlEncoded
    @POST("wk/userInfo/queryKeyword")
    Observable<SearchUserBean> queryKeywordUse(@FieldMap Map<String, String> params);

    //  第一个开通的流程
    @FormUrlEncoded
    @POST("wk/userInfo/add")
    Observable<StringBean> userInfoAdd(@FieldMap Map<String, String> params);

    //  添加用户(第二个流程)
    @FormUrlEncoded
    @POST("wk/userInfo/add")
    Observable<StringBean> addUserInfo(@FieldMap Map<String, String> params);

    //  账号绑定卡
    @FormUrlEncoded
    @POST("wk/userInfo/cardBinding")
    Observable<StringBean> cardBinding(@FieldMap Map<String, String> params);

    //  用户会员卡列表
    @FormUrlEncoded
    @POST("wk/userCard/list")
    Observable<VipCardListBean> userCard(@FieldMap Map<String, String> params);

    //  用户卡信息
    @FormUrlEncoded
    @POST("wk/userInfo/card")
    Observable<UserInfoCard> userInfoCard(@FieldMap Map<String, String> params);

    //  验证账号(我的页面修改密码所需字段)
    @FormUrlEncoded
    @POST("wk/verifyAccount")
    Observable<VerifysBean> verifyAccount(@FieldMap Map<String, String> params);

    //  重置密码
    @FormUrlEncoded
    @POST("wk/resetPassword")
    Observable<StringBean> resetPassword(@FieldMap Map<String, String> params);

    //  创建订单（下单获取单号）
    @FormUrlEncoded
    @POST("wk/order/add")
    Observable<StringBean> createOrder(@FieldMap Map<String, String> params);

    //  订单简单计价
    @FormUrlEncoded
    @POST("wk/order/valuation/simple")
    Observable<StringBean> valuation(@FieldMap Map<String, String> params);

    //  订单精确计价
    @FormUrlEncoded
    @POST("wk/order/valuation/accurate")
    Observable<StringBean> valuationAccurate(@FieldMap Map<String, String> params);

    //  订单详情
    @FormUrlEncoded
    @POST("wk/order/detail")
    Observable<OrderDetailBean> orderDetail(@FieldMap Map<String, String> params);

    //  取件订单列表
    @FormUrlEncoded
    @POST("wk/order/takeList")
    Observable<OrdersListBean> orderTakeList(@FieldMap Map<String, String> params);

    //  订单支付信息
    @FormUrlEncoded
    @POST("wk/order/payInfo")
    Observable<OrderInfoBean> payInfo(@FieldMap Map<String, String> params);

    //  搜索订单信息
    @FormUrlEncoded
    @POST("wk/order/search")
    Observable<OrderInformationBean> queryOrderInfo(@FieldMap Map<String, String> params);

    //  复制订单
    @FormUrlEncoded
    @POST("wk/stockIn/copy")
    Observable<StringBean> copy(@FieldMap Map<String, String> params);

    //  添加快递单号
    @FormUrlEncoded
    @POST("wk/order/add/transNo")
    Observable<StringBean> addtransNo(@FieldMap Map<String, String> params);

    //添加运单号
    @FormUrlEncoded
    @POST("wk/order/add/transNo")
    Observable<StringBean> transNo(@FieldMap Map<String, String> params);

    //保存订单
    @FormUrlEncoded
    @POST("wk/stockIn/add")
    Observable<StringBean> finishstockIn(@FieldMap Map<String, String> params);

    //提交订单（由暂存变成正式的订单）
    @FormUrlEncoded
    @POST("wk/order/stockIn")
    Observable<StringBean> orderStockIn(@FieldMap Map<String, String> params);

    //  入场 配送中列表
    @FormUrlEncoded
    @POST("wk/order/factoryIn/sending/list")
    Observable<EnterFactoryBean> sendingList(@FieldMap Map<String, String> params);

    //  入场 已到达列表
    @FormUrlEncoded
    @POST("wk/order/factoryIn/reach/list")
    Observable<EnterFactoryBean> reachFactoryIn(@FieldMap Map<String, String> params);

    //  出场 配送中列表
    @FormUrlEncoded
    @POST("wk/order/factoryOut/sending/list")
    Observable<EnterFactoryBean> sendingOrderlist(@FieldMap Map<String, String> params);

    //  出场 已到达列表
    @FormUrlEncoded
    @POST("wk/order/factoryOut/reach/list")
    Observable<EnterFactoryBean> factoryOutOrdid(@FieldMap Map<String, String> params);

    //  门店创建订单
    @FormUrlEncoded
    @POST("wk/order/addBook")
    Observable<OrderInfoBean> storeCreateOrder(@FieldMap Map<String, String> params);

    //  电子小票 修改价格
    @FormUrlEncoded
    @POST("wk/order/modify/price")
    Observable<StringBean> modifyPrice(@FieldMap Map<String, String> params);

    //  提交修改的价格
    @FormUrlEncoded
    @POST("wk/order/modifyPrice")
    Observable<StringBean> storageModifyPrice(@FieldMap Map<String, String> params);

    //  筛选小票
    @FormUrlEncoded
    @POST("wk/order/list")
    Observable<OrderQuiryTabeleBean> qrderQuiry(@FieldMap Map<String, String> params);

    //  再次打印小票
    @FormUrlEncoded
    @POST("wk/print/order/detail")
    Observable<ReceiptBean> printReceipt(@FieldMap Map<String, String> params);

    //  查询地址
    @FormUrlEncoded
    @POST("wk/address/list")
    Observable<AddressListBean> addresslist(@FieldMap Map<String, String> params);

    //  新增地址
    @FormUrlEncoded
    @POST("wk/address/add")
    Observable<SearchUserBean.AddressListBean> addressAdd(@FieldMap Map<String, String> params);

    //  编辑地址
    @FormUrlEncoded
    @POST("wk/address/update")
    Observable<SearchUserBean.AddressListBean> addressEdit(@FieldMap Map<String, String> params);

    //  订单添加备注
    @FormUrlEncoded
    @POST("wk/orderExt/addRemark")
    Observable<StringBean> addRemark(@FieldMap Map<String, String> params);

    //  修改配送地址
    @FormUrlEncoded
    @POST("wk/orderExt/updateSendAddress")
    Observable<BaseBean> updateSendAddress(@FieldMap Map<String, String> params);

    //  修改配送时间
    @FormUrlEncoded
    @POST("wk/orderExt/updateSendDate")
    Observable<BaseBean> updateSendDate(@FieldMap Map<String, String> params);

    //  修改取件地址
    @FormUrlEncoded
    @POST("wk/orderExt/updateTakeAddress")
    Observable<BaseBean> updateTakeAddress(@FieldMap Map<String, String> params);

    //  修改取件时间
    @FormUrlEncoded
    @POST("wk/orderExt/updateTakeDate")
    Observable<BaseBean> updateTakeDate(@FieldMap Map<String, String> params);

    //  上传照片
    @FormUrlEncoded
    @POST("wk/orderProductRelImg/batchAdd")
    Observable<StringBean> addroductRelImg(@FieldMap Map<String, String> params);

    //  验证照片是否存在
    @FormUrlEncoded
    @POST("wk/orderProductRelImg/list")
    Observable<ProductRelImgBean> productlist(@FieldMap Map<String, String> params);

    //  删除上传的照片
    @FormUrlEncoded
    @POST("wk/orderProductRelImg/delete")
    Observable<StringBean> deleteRelImg(@FieldMap Map<String, String> params);

    //暂存删除订单
    @FormUrlEncoded
    @POST("wk/stockIn/delete")
    Observable<StringBean> delete(@FieldMap Map<String, String> params);

    //暂存更新订单
    @FormUrlEncoded
    @POST("wk/stockIn/update")
    Observable<StringBean> stockInUpdate(@FieldMap Map<String, String> params);

    //完成订单
    @FormUrlEncoded
    @POST("wk/stockIn/finish")
    Observable<StringBean> stockInfinish(@FieldMap Map<String, String> params);

    //  暂存 查询编码
    @FormUrlEncoded
    @POST("wk/stockIn/queryCode")
    Observable<StorageListBean> queryCode(@FieldMap Map<String, String> params);

    //  查询 订单编号
    @FormUrlEncoded
    @POST("wk/stockIn/queryOrder")
    Observable<StorageListBean> queryOrder(@FieldMap Map<String, String> params);

    //  查询  订单照片编号
    @FormUrlEncoded
    @POST("wk/stockIn/queryOrderPhoto")
    Observable<StorageListBean> queryOrderPhoto(@FieldMap Map<String, String> params);

    //支付宝扫码支付
    @FormUrlEncoded
    @POST("wk/tradePay/aliMicroPay")
    Observable<BalanceBean> aliMicroPay(@FieldMap Map<String, String> params);

    //  微信扫码支付
    @FormUrlEncoded
    @POST("wk/tradePay/wxMicroPay")
    Observable<BalanceBean> wxMicroPay(@FieldMap Map<String, String> params);

    //  银联支付
    @FormUrlEncoded
    @POST("wk/tradePay/unionPay")
    Observable<BalanceBean> unionPay(@FieldMap Map<String, String> params);

    //  其他支付方式
    @FormUrlEncoded
    @POST("wk/tradePay/otherPay")
    Observable<BalanceBean> otherPay(@FieldMap Map<String, String> params);

    // 确认支付
    @FormUrlEncoded
    @POST("wk/tradePay/confirmPay")
    Observable<BalanceBean> confirmPay(@FieldMap Map<String, String> params);

    //  微信APP支付下单
    @FormUrlEncoded
    @POST("wk/tradePay/wxUnifiedOrder")
    Observable<BalanceBean> wxUnifiedOrder(@FieldMap Map<String, String> params);

    //  支付宝APP 下单
    @FormUrlEncoded
    @POST("wk/tradePay/aliUnifiedOrder")
    Observable<BalanceBean> aliUnifiedOrder(@FieldMap Map<String, String> params);

    //  查询支付
    @FormUrlEncoded
    @POST("wk/tradePay/queryStatusBySeq")
    Observable<BalanceBean> queryStatusBySeq(@FieldMap Map<String, String> params);

    //  余额支付
    @FormUrlEncoded
    @POST("wk/userExt/balance")
    Observable<BalanceBean> userExtbalance(@FieldMap Map<String, String> params);

    //  账户解锁
    @FormUrlEncoded
    @POST("wk/tradePay/unlockOrder")
    Observable<StringBean> unlockOrder(@FieldMap Map<String, String> params);

    //  支付配置
    @FormUrlEncoded
    @POST("wk/mercParam/getPaymentConfig")
    Observable<TopUpPaymentBean> getPaymentConfig(@FieldMap Map<String, String> params);

    //扫码入场
    @FormUrlEncoded
    @POST("wk/order/factoryIn/scanCode")
    Observable<ScanCodeBean> factoryInScanCode(@FieldMap Map<String, String> params);

    //扫码出场
    @FormUrlEncoded
    @POST("wk/order/store/factoryOut/scanCode")
    Observable<OrderToShopBean> queryToShopOrderCode(@FieldMap Map<String, String> params);

    //入场确认
    @FormUrlEncoded
    @POST("wk/order/factoryIn")
    Observable<StringBean> sureFactoryIn(@FieldMap Map<String, String> params);

    //  批量入场列表
    @FormUrlEncoded
    @POST("wk/batchIn/sending/list")
    Observable<EnterFactoryBean> sendFactoryNotTake(@FieldMap Map<String, String> params);

    //  确认批量入场
    @FormUrlEncoded
    @POST("wk/batchIn/complete")
    Observable<BaseBean> atchIncomplete(@FieldMap Map<String, String> params);

    //  已入场
    @FormUrlEncoded
    @POST("wk/batchIn/reach/list")
    Observable<EnterFactoryBean> arriveFactoryN(@FieldMap Map<String, String> params);

    //  批量出场 已到店
    @FormUrlEncoded
    @POST("wk/batchOut/reach/list")
    Observable<EnterFactoryBean> arriveStore(@FieldMap Map<String, String> params);

    //  批量出场 配送中
    @FormUrlEncoded
    @POST("wk/batchOut/sending/list")
    Observable<EnterFactoryBean> sendingStore(@FieldMap Map<String, String> params);

    //  取消配送
    @FormUrlEncoded
    @POST("wk/order/cancelSend")
    Observable<StringBean> cancelNotSend(@FieldMap Map<String, String> params);

    //  保存会员信息
    @FormUrlEncoded
    @POST("wk/userInfo/updateSex")
    Observable<BaseBean> updateSex(@FieldMap Map<String, String> params);

    //  会员生日
    @FormUrlEncoded
    @POST("wk/userExt/updateBirthday")
    Observable<BaseBean> updateBirthday(@FieldMap Map<String, String> params);

    //  获取通知列表
    @FormUrlEncoded
    @POST("wk/pushMsgWork/app/list")
    Observable<MyMessageBean> pushMsgWork(@FieldMap Map<String, String> params);

    //  通知阅读
    @FormUrlEncoded
    @POST("wk/pushMsgWork/read")
    Observable<StringBean> pushMsgWorkRead(@FieldMap Map<String, String> params);

    //  通知全部已读
    @FormUrlEncoded
    @POST("wk/pushMsgWork/readAll")
    Observable<StringBean> readAll(@FieldMap Map<String, String> params);

    //  获取七牛云
    @FormUrlEncoded
    @POST("wk/attachment/qiniu/token")
    Observable<CameraTokenBean> qiniutoken(@FieldMap Map<String, String> params);

    //门店列表
    @FormUrlEncoded
    @POST("wk/store/list")
    Observable<StoreBean> storelist(@FieldMap Map<String, String> params);

    //  上传运单号(快递单号)
    @FormUrlEncoded
    @POST("wk/order/updateFactoryTransNo")
    Observable<StringBean> updateFactoryTransNo(@FieldMap Map<String, String> params);

    //  查询重复的发车
    @FormUrlEncoded
    @POST("wk/mercCarriage/queryRepeat")
    Observable<MercCarriageBean> queryRepeat(@FieldMap Map<String, String> params);

    //  查询发车的数量
    @FormUrlEncoded
    @POST("wk/workerMenu/count/list")
    Observable<LogisticsCountBean> batchCount(@FieldMap Map<String, String> params);

    //  批量入库（确认入库）
    @FormUrlEncoded
    @POST("wk/batchIn/list")
    Observable<BatchlTabBean> orderProductBatchIn(@FieldMap Map<String, String> params);

    //  添加批量入库单
    @FormUrlEncoded
    @POST("wk/batchIn/add")
    Observable<FactoryBatchBean> batchInadd(@FieldMap Map<String, String> params);

    //  查询批量订单
    @FormUrlEncoded
    @POST("wk/orderProduct/batchInList")
    Observable<BatchlistBean> batchInList(@FieldMap Map<String, String> params);

    //  添加批量订单
    @FormUrlEncoded
    @POST("wk/orderProductBatchInRel/addBatch")
    Observable<BaseBean> batchInReladd(@FieldMap Map<String, String> params);

    //  查询批量入库详情
    @FormUrlEncoded
    @POST("wk/orderProductBatchInRel/list")
    Observable<BatchlistBean> atchInRellist(@FieldMap Map<String, String> params);

    //  取消批量入库单
    @FormUrlEncoded
    @POST("wk/orderProductBatchInRel/deleteBatch")
    Observable<BaseBean> BatchInReldelete(@FieldMap Map<String, String> params);

    //  添加批量单
    @FormUrlEncoded
    @POST("wk/orderProductBatchInRel/add")
    Observable<BatchScanAddClothingBean> searchBatchInReladd(@FieldMap Map<String, String> params);

    //  转单
    @FormUrlEncoded
    @POST("wk/orderProductBatchInRel/shift")
    Observable<BaseBean> batchshift(@FieldMap Map<String, String> params);

    //  删除批量入库
    @FormUrlEncoded
    @POST("wk/batchIn/delete")
    Observable<BaseBean> batchIndelete(@FieldMap Map<String, String> params);

    //  查询批量入库详情
    @FormUrlEncoded
    @POST("wk/batchIn/detail")
    Observable<FactoryBatchBean> batchProductDetail(@FieldMap Map<String, String> params);

    //  代理批量入库
    @FormUrlEncoded
    @POST("wk/batchIn/complete")
    Observable<BaseBean> orderProductcomplete(@FieldMap Map<String, String> params);

    //  查询衣物管理(去接单)
    @FormUrlEncoded
    @POST("wk/orderProduct/proList")
    Observable<ClothIngManageBean> clothingProList(@FieldMap Map<String, String> params);

    //  扫码接单
    @FormUrlEncoded
    @POST("wk/order/factoryInWithAlert")
    Observable<ReceiveOrderBean> factoryInWithAlert(@FieldMap Map<String, String> params);

    //  扫码运单号
    @FormUrlEncoded
    @POST("wk/order/factoryOutWithAlert")
    Observable<ReceiveOrderBean> factoryOutWithAlert(@FieldMap Map<String, String> params);

    //  查询批量订单的衣物信息
    @FormUrlEncoded
    @POST("wk/orderProductBatchOutRel/receiveProList")
    Observable<BatchClothingBean> queryBatchClothesSituation(@FieldMap Map<String, String> params);

    //  查询订单的衣物信息
    @FormUrlEncoded
    @POST("wk/orderProduct/store/factoryOut/proList")
    Observable<OrderClothingBean> queryOrderClothesSituation(@FieldMap Map<String, String> params);

    //  确认对批量单衣物的操作
    @FormUrlEncoded
    @POST("wk/orderProductBatchOutRel/store/confirm")
    Observable<HttpBean> batchClothesAllToShop(@FieldMap Map<String, String> params);

    //  确认对订单衣物的操作
    @FormUrlEncoded
    @POST("wk/orderProduct/store/factoryOut/confirm")
    Observable<HttpBean> orderClothesAllToShop(@FieldMap Map<String, String> params);

    //  会员分组列表
    @FormUrlEncoded
    @POST("wk/userGroup/list")
    Observable<VipGroupBean> vipUserGroup(@FieldMap Map<String, String> params);

    //  获取分组数量
    @FormUrlEncoded
    @POST("wk/userGroup/sideCnt")
    Observable<VipGroupBean> alldefauldGroup(@FieldMap Map<String, String> params);

    //  获取会员列表
    @FormUrlEncoded
    @POST("wk/userInfo/list")
    Observable<VipTableBean> viplist(@FieldMap Map<String, String> params);

    //  获取自提柜
    @FormUrlEncoded
    @POST("wk/cupboardBox/boxGroup")
    Observable<CupboardZhiNengGuiBean> boxGroup(@FieldMap Map<String, String> params);

    //  获取智能柜内有几件返回的邮件
    @FormUrlEncoded
    @POST("wk/cupboardBox/queryTakeSendCnt")
    Observable<CupboardTakeSendCntBean> queryTakeSendCnt(@FieldMap Map<String, String> params);

    //  获取智能柜空箱数目
    @FormUrlEncoded
    @POST("wk/cupboardBox/queryEmptyCnt")
    Observable<CupboardBoxCntBean> queryEmptyCnt(@FieldMap Map<String, String> params);

    //  获取智能柜订单 (返洗)
    @FormUrlEncoded
    @POST("wk/cupboardInfo/send/orderList")
    Observable<CupboardBackOrderBean> queryBackOrderList(@FieldMap Map<String, String> params);

    //  开启智能柜 (返洗)
    @FormUrlEncoded
    @POST("wk/cupboardInfo/send/open")
    Observable<CupboardOpenBean> sendOpen(@FieldMap Map<String, String> params);

    //  追加开启智能柜 (返洗)
    @FormUrlEncoded
    @POST("wk/cupboardInfo/send/appendOpen")
    Observable<CupboardOpenBean> appendOpen(@FieldMap Map<String, String> params);

    //  获取智能柜订单 (取件)
    @FormUrlEncoded
    @POST("wk/cupboardInfo/take/orderList")
    Observable<CupboardSendBean> toTakeList(@FieldMap Map<String, String> params);

    //  开启智能柜 (取件)
    @FormUrlEncoded
    @POST("wk/cupboardInfo/take/open")
    Observable<CupboardOpenBean> takeOpen(@FieldMap Map<String, String> params);

    //  选择自提柜列表
    @FormUrlEncoded
    @POST("wk/cupboardInfo/detail")
    Observable<CupboardInfoBean> cupboardInfoDetail(@FieldMap Map<String, String> params);

    //  隐藏通知
    @FormUrlEncoded
    @POST("wk/pushMsgWork/hide")
    Observable<ResponseBody> hide(@FieldMap Map<String, String> params);

    //  按操作类型删除记录
    @FormUrlEncoded
    @POST("wk/logWorkerOprOrder/deleteByOprType")
    Observable<StringBean> deleteByOprType(@FieldMap Map<String, String> params);

    //  通用接口  订单号
    @FormUrlEncoded
    @POST("wk/order/info")
    Observable<ResponseBody> orderInfo(@FieldMap Map<String, String> params);

    //  通用接口 批单号
    @FormUrlEncoded
    @POST("wk/batchOut/store/receive")
    Observable<ResponseBody> queryBatchOrGrderCode(@FieldMap Map<String, String> params);

    //通过订单号生成批量订单(商家找订单)
    @FormUrlEncoded
    @POST("wk/batchOut/store/receive")
    Observable<BatchToShopBean> queryToShopBatchCode(@FieldMap Map<String, String> params);

    //  前台 查询取件数目
    @FormUrlEncoded
    @POST("wk/order/count/list")
    Observable<ValetCountBean> takeCount(@FieldMap Map<String, String> params);

    //前台 商家 取件列表（已完成）
    @FormUrlEncoded
    @POST("wk/order/delivery/list")
    Observable<TakeSendPieceBean> queryTakeSendAllData(@FieldMap Map<String, String> params);

    //前台 商家 取件列表（未完成并待接单）
    @FormUrlEncoded
    @POST("wk/order/wait/list")
    Observable<TakeSendPieceBean> queryWaitOrder(@FieldMap Map<String, String> params);

    //部分领取
    @FormUrlEncoded
    @POST("wk/logWorkerOprOrder/list")
    Observable<TakeSendPieceBean> queryReceiverList(@FieldMap Map<String, String> params);

    //  扫码 配件
    @FormUrlEncoded
    @POST("wk/logWorkerOprOrder/list")
    Observable<ScanCodeTabBean> logWorkerOprOrder(@FieldMap Map<String, String> params);

    //查询二维码是否绑定订单
    @FormUrlEncoded
    @POST("wk/orderProduct/bindCode")
    Observable<StringBean> bindCode(@FieldMap Map<String, String> params);

    //  扫描二维码出入场 状态
    @FormUrlEncoded
    @POST("wk/logWorkerPassFactory/queryCnt")
    Observable<LogisticsSacnCountBean> queryCntFactory(@FieldMap Map<String, String> params);

    //Socket  入场出场
    @FormUrlEncoded
    @POST("wk/logWorkerPassFactory/deleteByOprType")
    Observable<ScanCodeBean> deleteByOprFactory(@FieldMap Map<String, String> params);

    //Scoket  领取
    @FormUrlEncoded
    @POST("wk/logWorkerOprOrder/deleteByOprType")
    Observable<BaseBean> deleteByReceiverOrder(@FieldMap Map<String, String> params);

    //入场
    @FormUrlEncoded
    @POST("wk/logWorkerPassFactory/factoryIn")
    Observable<ScanCodeBean> receiveFactoryIn(@FieldMap Map<String, String> params);

    //出场
    @FormUrlEncoded
    @POST("wk/logWorkerPassFactory/factoryOut")
    Observable<ScanCodeBean> receiveFactoryOut(@FieldMap Map<String, String> params);

    //选择扫描二维码的单据
    @FormUrlEncoded
    @POST("wk/logWorkerPassFactory/list")
    Observable<ScanFactoryBean> selectScanFactory(@FieldMap Map<String, String> params);

    //扫码入场出场
    @FormUrlEncoded
    @POST("wk/logWorkerPassFactory/queryTransferList")
    Observable<ScanFactoryBean> queryTransferList(@FieldMap Map<String, String> params);

    //查询 连连支付充值
    @FormUrlEncoded
    @POST("wk/rechargeRule/queryRechargeList")
    Observable<RechargeBean> queryRechargeList(@FieldMap Map<String, String> params);

    //充值 连连支付充值
    @FormUrlEncoded
    @POST("wk/userRecharge/pay")
    Observable<TopUpPayBean> userRechargePay(@FieldMap Map<String, String> params);

    //创建充值支付
    @FormUrlEncoded
    @POST("wk/userRecharge/createPay")
    Observable<TopUpPayBean> createPay(@FieldMap Map<String, String> params);

    //连连支付 支付宝
    @FormUrlEncoded
    @POST("wk/userRecharge/aliRecharge")
    Observable<BalanceBean> aliRecharge(@FieldMap Map<String, String> params);

    //连连Umpi云 支付宝
    @FormUrlEncoded
    @POST("wk/userRecharge/confirmRecharge")
    Observable<BaseBean> confirmRecharge(@FieldMap Map<String, String> params);

    //连连 自己处理 银行卡充值
    @FormUrlEncoded
    @POST("wk/userRecharge/otherRecharge")
    Observable<BaseBean> otherRecharge(@FieldMap Map<String, String> params);

    //连连 微信
    @FormUrlEncoded
    @POST("wk/userRecharge/wxRecharge")
    Observable<BalanceBean> wxRecharge(@FieldMap Map<String, String> params);

    //获取智能手机的GPS
    @FormUrlEncoded
    @POST("wk/workerLocus/android/add")
    Observable<StringBean> addYWGPS(@FieldMap Map<String, String> params);

    //配件详情
    @FormUrlEncoded
    @POST("wk/orderProduct/detail")
    Observable<ClothginQuiryBean> orderProductDetail(@FieldMap Map<String, String> params);

    //流程
    @FormUrlEncoded
    @POST("wk/orderStatus/progress")
    Observable<OrderStateBean> orderStatusprogress(@FieldMap Map<String, String> params);

    //提交加盟配件
    @FormUrlEncoded
    @POST("wk/orderProduct/productSign")
    Observable<BaseBean> productSign(@FieldMap Map<String, String> params);

    //配件到达列表
    @FormUrlEncoded
    @POST("wk/orderProduct/factoryIn/list")
    Observable<EnterFactoryBean> reachClothingIn(@FieldMap Map<String, String> params);

    //配件入场列表
    @FormUrlEncoded
    @POST("wk/orderProduct/work/list")
    Observable<EnterFactoryBean> clothingList(@FieldMap Map<String, String> params);

    //配件出场列表
    @FormUrlEncoded
    @POST("wk/orderProduct/factoryOut/list")
    Observable<EnterFactoryBean> reachClothingOut(@FieldMap Map<String, String> params);

    //配件入场
    @FormUrlEncoded
    @POST("wk/orderProduct/reachStore/confirm")
    Observable<ClothingShopBean> reachStoreConfirm(@FieldMap Map<String, String> params);

    //配件上架
    @FormUrlEncoded
    @POST("wk/orderProduct/clothesShelf")
    Observable<BaseBean> clothesShelf(@FieldMap Map<String, String> params);

    //选择重洗配件
    @FormUrlEncoded
    @POST("wk/orderProduct/stockReworkBatch")
    Observable<BaseBean> stockReworkBatch(@FieldMap Map<String, String> params);

    //  门店订单列表
    @FormUrlEncoded
    @POST("wk/order/store/list")
    Observable<WaitingOrderBean> storeList(@FieldMap Map<String, String> params);

    //订单上架
    @FormUrlEncoded
    @POST("wk/orderProduct/orderShelf")
    Observable<BaseBean> clothesOrderShelf(@FieldMap Map<String, String> params);

    //  发送收取或发放厂点记录
    @FormUrlEncoded
    @POST("wk/transferRel/send")
    Observable<BaseBean> transferRelSend(@FieldMap Map<String, String> params);

    //  收取或发放厂点记录列表
    @FormUrlEncoded
    @POST("wk/transferRel/list")
    Observable<TransFerEnterFactoryBean> transferRelList(@FieldMap Map<String, String> params);

    //  收取或发放厂点历史记录
    @FormUrlEncoded
    @POST("wk/transferRel/queryHistory")
    Observable<TransFerHistoryBean> transferRelQueryHistory(@FieldMap Map<String, String> params);

    //  优惠劵
    @FormUrlEncoded
    @POST("wk/couponInfo/orderList")
    Observable<Coupons> couponList(@FieldMap Map<String, String> params);

    //  优惠劵 取消使用优惠券
    @FormUrlEncoded
    @POST("wk/couponInfo/unused")
    Observable<StringBean> canCouponInfo(@FieldMap Map<String, String> params);

    //  优惠劵 兑换优惠券
    @FormUrlEncoded
    @POST("wk/couponFCode/exchangeCode")
    Observable<BaseBean> exchangeCode(@FieldMap Map<String, String> params);

    //  优惠劵 使用优惠券
    @FormUrlEncoded
    @POST("wk/couponInfo/use")
    Observable<StringBean> userCouponInfo(@FieldMap Map<String, String> params);

    //  查询次卡衣物列表
    @FormUrlEncoded
    @POST("wk/subCardUserRel/proList")
    Observable<SubCardBean> subCardUserProList(@FieldMap Map<String, String> params);

    //  使用次卡
    @FormUrlEncoded
    @POST("wk/subCardUserRel/use")
    Observable<BaseBean> subCardUserUse(@FieldMap Map<String, String> params);

    //  取消使用次卡
    @FormUrlEncoded
    @POST("wk/subCardUserRel/unused")
    Observable<BaseBean> subCardUserUnused(@FieldMap Map<String, String> params);

    //  兑换会员卡
    @FormUrlEncoded
    @POST("wk/rechargeCard/redeem")
    Observable<BaseBean> redeem(@FieldMap Map<String, String> params);

    //  新建分组
    @FormUrlEncoded
    @POST("wk/userGroup/add")
    Observable<BaseBean> buildGrouping(@FieldMap Map<String, String> params);

    //  客户入组
    @FormUrlEncoded
    @POST("wk/userGroupRel/add")
    Observable<BaseBean> clientGroupingDataSave(@FieldMap Map<String, String> params);

    //  远程开门
    @FormUrlEncoded
    @POST("wk/cupboardBox/remoteOpen")
    Observable<BaseBean> remoteOpen(@FieldMap Map<String, String> params);

    //  聊天页面获取消息
    @FormUrlEncoded
    @POST("api/chat/msg/queryUnreadCnt")
    Observable<ChaMessageCount> queryUnreadCnt(@FieldMap Map<String, String> params);

    //  聊天页面数据
    @FormUrlEncoded
    @POST("api/chat/msg/list")
    Observable<ChatMsgData> chatMsglist(@FieldMap Map<String, String> params);

    //首页面获取所有的数据商家信息
    @FormUrlEncoded
    @POST("wk/business/whole")
    Observable<businessWholeBean> businessWhole(@FieldMap Map<String, String> params);

    //商家价格列表
    @FormUrlEncoded
    @POST("wk/business/price/list")
    Observable<ShoppingBean> pricelist(@FieldMap Map<String, String> params);

    //商家项目列表
    @FormUrlEncoded
    @POST("wk/productBusiness/list")
    Observable<AddClothingItem> project(@FieldMap Map<String, String> params);

    //配件品牌list
    @FormUrlEncoded
    @POST("wk/productBrand/list")
    Observable<AddClothingItem> productBrand(@FieldMap Map<String, String> params);

    //配件瑕疵list
    @FormUrlEncoded
    @POST("wk/productFlaw/list")
    Observable<AddClothingItem> productFlaw(@FieldMap Map<String, String> params);

    //配件附件list
    @FormUrlEncoded
    @POST("wk/productAnnex/list")
    Observable<AddClothingItem> productAnnex(@FieldMap Map<String, String> params);

    //配件颜色list
    @FormUrlEncoded
    @POST("wk/productColor/list")
    Observable<AddClothingItem> productColor(@FieldMap Map<String, String> params);

    //配件功效list
    @FormUrlEncoded
    @POST("wk/productEffect/list")
    Observable<AddClothingItem> productEffect(@FieldMap Map<String, String> params);

    //配件其他服务list
    @FormUrlEncoded
    @POST("wk/productService/list")
    Observable<AddClothingItem> productService(@FieldMap Map<String, String> params);

    //配件加盟服务list
    @FormUrlEncoded
    @POST("wk/productAddService/list")
    Observable<AddClothingItem> productAddService(@FieldMap Map<String, String> params);

    //配件信息list
    @FormUrlEncoded
    @POST("wk/productInfo/list")
    Observable<AddClothingItem> productInfo(@FieldMap Map<String, String> params);

    //配件本次订单数量
    @FormUrlEncoded
    @POST("wk/orderProduct/list")
    Observable<ProductListBean> orderProductList(@FieldMap Map<String, String> params);

    //财务明细
    @FormUrlEncoded
    @POST("wk/profitDetail/list")
    Observable<IncomeDetailbBean> incomeDetail(@FieldMap Map<String, String> params);

    //配件今日收入
    @FormUrlEncoded
    @POST("wk/profitDetail/income/day")
    Observable<TodayEarningBean> dayIncome(@FieldMap Map<String, String> params);

    //配件本月收入
    @FormUrlEncoded
    @POST("wk/profitDetail/income/month")
    Observable<TodayEarningBean> monthIncome(@FieldMap Map<String, String> params);

    //收入明细
    @FormUrlEncoded
    @POST("wk/profitDetail/income")
    Observable<MyEarningBean> balanceIncome(@FieldMap Map<String, String> params);

    //月度统计
    @FormUrlEncoded
    @POST("wk/profitDetail/month/list")
    Observable<IncomeDetailbBean> monthlist(@FieldMap Map<String, String> params);

    //  添加配件的银行卡
    @FormUrlEncoded
    @POST("wk/tradeWallet/add")
    Observable<StringBean> addBankCard(@FieldMap Map<String, String> params);

    //  获取配件列表的银行卡信息
    @FormUrlEncoded
    @POST("wk/tradeWallet/list")
    Observable<BankCardListBena> tradeWalletlist(@FieldMap Map<String, String> params);

    //  申请提现
    @FormUrlEncoded
    @POST("wk/tradeAudit/apply")
    Observable<StringBean> tradeAuditapply(@FieldMap Map<String, String> params);

    //  提现
    @FormUrlEncoded
    @POST("wk/tradeOrder/list")
    Observable<TradeOrderBean> tradeOrder(@FieldMap Map<String, String> params);

    //  银行卡表格
    @FormUrlEncoded
    @POST("wk/dic/bank")
    Observable<BlankTableBean> bankTabel(@FieldMap Map<String, String> params);

    //  注销登录
    @FormUrlEncoded
    @POST("wk/logout")
    Observable<StringBean> logout(@FieldMap Map<String, String> params);

    //  绑定银行卡是 ，验证码
    @FormUrlEncoded
    @POST("wk/sms/verifyBank")
    Observable<StringBean> verifyBank(@FieldMap Map<String, String> params);

    //    注册的验证码
    @FormUrlEncoded
    @POST("wk/sms/register")
    Observable<StringBean> testGetCode(@FieldMap Map<String, String> params);

}
