/*
 * Runs the home screen. It picks a set of fragment pages and a matching bottom tab bar from the
 * saved role, shows them in a ViewPager, and keeps the tab badges and the launcher badge in step
 * with counts from the presenter. The presenter's chat unread reply is stored and then leads
 * through getMessageCount to the work-count query, whose result lands in valetCountSucceed.
 * EventBus events re-run those queries or send the user back to log in. It also checks for app
 * updates, starts a GPS service, and on some devices binds a printer service and a pay service,
 * releasing each one in onDestroy.
 */
package com.zaldelor.steward.ui.home;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.CommonFragmentPageAdapter;
import com.zaldelor.steward.application.AssistantApplication;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.ValetCountBean;
import com.zaldelor.steward.bean.VersionBean;
import com.zaldelor.steward.consts.RoleEnum;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.controllerBottom.BaseControllerBottom;
import com.zaldelor.steward.controllerBottom.ControllerLogisticsMainBottom;
import com.zaldelor.steward.controllerBottom.ControllerMainBottom;
import com.zaldelor.steward.controllerBottom.ControllerTwoMainBottom;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.eventbus.ChatEvent;
import com.zaldelor.steward.eventbus.WorkEvent;
import com.zaldelor.steward.pesenter.home.MainPresenter;
import com.zaldelor.steward.service.GpsUpdateService;
import com.zaldelor.steward.ui.chat.helper.WsManager;
import com.zaldelor.steward.ui.function.FunctionFragment;
import com.zaldelor.steward.ui.logistics.EnterFactoryTabFragment;
import com.zaldelor.steward.ui.logistics.LeverFactoryTabFragment;
import com.zaldelor.steward.ui.logistics.LogisticsMeFragment;
import com.zaldelor.steward.ui.me.MeFragment;
import com.zaldelor.steward.ui.takeSend.TakeSendFragment;
import com.zaldelor.steward.ui.transfer.TransFerMeFragment;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.AppUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.LocationUtils;
import com.zaldelor.steward.util.OkGoUpdateHttpUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.MainView;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import sunmi.payservicelib.SunmiPayService;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class MainActivity extends MvpActivity<MainPresenter> implements MainView {

    @BindView(R.id.main_viewpager)
    ViewPager viewPager;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    private CommonFragmentPageAdapter tabAdapter;
    /**
     * Bar height in dp. Every inflated bottom bar gets this height after DensityUtils.dip2px turns
     * it into pixels.
     */
    private int bootonHeight = 50; //底部导航高度
    /**
     * Pages in tab order. An index here must match the position the bottom controller reports, so
     * a tap and the page it selects line up. There are 4, 3 or 2 pages, depending on the role
     * branch taken in initView.
     */
    private Fragment[] fragments;
    private BaseControllerBottom viewBottom;

    /**
     * The courier and shop pages stay null in the logistics and transfer branches, so the code
     * checks them for null before use.
     */
    private HomeJieDanFragment jieDanFragment;
    private FunctionFragment gongNengFragment;
    private TakeSendFragment takeSendFragment;
    private MeFragment meFragment;

    private LeverFactoryTabFragment leverTabFragment;
    private EnterFactoryTabFragment enterTabFragment;
    private LogisticsMeFragment logisticsMeFragment;
    private TransFerMeFragment transFerMeFragment;
    /**
     * Chat unread count from queryUnreadCntSucceed. valetCountSucceed adds it to the waiting
     * count, and it also fills the fourth badge slot.
     */
    private int countUnread = 0;

    private SunmiPayService sunmiPayService;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    public static Intent newInstance(Context activity) {
        final Intent intent = new Intent(activity, MainActivity.class);
        return intent;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this, TAG);
    }

    /**
     * Appends the standard bar to mainLayout and fills four pages: order taking, take/send,
     * functions and me. wapExtend is passed only to FunctionFragment. The courier role uses this,
     * and so does the shop role when wapExtend is set.
     */
    private void loadCourierMenu(boolean wapExtend) {
        View viewBottom_view = View.inflate(this, R.layout.layout_tab_bottom, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(bootonHeight));
        viewBottom_view.setLayoutParams(layoutParams);
        mainLayout.addView(viewBottom_view);
        jieDanFragment = HomeJieDanFragment.getInstance();
        takeSendFragment = TakeSendFragment.getInstance();
        gongNengFragment = FunctionFragment.getInstance(wapExtend);
        meFragment = MeFragment.getInstance();

        fragments = new Fragment[4];
        fragments[0] = jieDanFragment;
        fragments[1] = takeSendFragment;
        fragments[2] = gongNengFragment;
        fragments[3] = meFragment;

        viewBottom = new ControllerMainBottom(viewBottom_view);
    }

    /**
     * Asks the update server for the latest version with a GET request. The library calls
     * parseJson with the response, then hasNewApp when it decides an update exists.
     */
    public void checkVersion(){
        new UpdateAppManager
                .Builder()
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://api.example/mac/sysAppVersion/queryAppVersion?appName=示例应用&platform=Android")  //检测地址
                .setPost(false)
                .dismissNotificationProgress()
                .build()
                .checkNewApp(new UpdateCallback(){
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // The bean is created before any parsing. A JSONException therefore still
                        // returns an empty bean, not null.
                        UpdateAppBean updateAppBean = null;
                        try {
                            updateAppBean = new UpdateAppBean();
                            JSONObject mJsonObject = new JSONObject(json);
                            // Only the "data" field is decoded. If Gson fails, versionBean stays
                            // null and the bean is returned with nothing set.
                            String dd = mJsonObject.optString("data");
                            VersionBean versionBean = null;
                            try {
                                Gson gson = new Gson();
                                versionBean = gson.fromJson(dd, VersionBean.class);
                            }catch (Exception e){
                            }
                                String versionStr = AppUtils.getVersionName(getBaseContext());
                                String isUpdate = "No";
                            // The update is marked "Yes" only when the server gives a non-empty
                            // latest version and AppUtils.compareVersion rates it above the
                            // installed version name. In every other case it stays "No".
                            if(versionBean != null && !CheckUtils.isEmpty(versionBean.getLatestVersion())) {
                                int latestVersion = AppUtils.compareVersion(versionBean.getLatestVersion(), versionStr);
                                if(latestVersion>0){
                                    isUpdate = "Yes";
                                }
                            }
                            if(versionBean != null) {
                            updateAppBean
                                        .setUpdate(isUpdate)
                                        .setNewVersion(versionBean.getLatestVersion())
                                        .setApkFileUrl(versionBean.getDownloadLink())
                                        .setUpdateLog(CheckUtils.isEmptyString(versionBean.getUpdatedInstructions()))
                                        .setConstraint(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Devices that CheckUtils.isMIUIDevices accepts get the custom dialog
                        // below. All others get the library's own update dialog.
                        if(CheckUtils.isMIUIDevices())
                            showDiyDialog(updateApp,updateAppManager);
                        else
                        super.hasNewApp(updateApp, updateAppManager);
                    }
                });
    }

    /**
     * Builds the message as the size line followed by the update log, and leaves out either part
     * when it is empty. Tapping the upgrade button calls the no-argument startActivity overload.
     */
    private void showDiyDialog(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        String targetSize = updateApp.getTargetSize();
        String updateLog = updateApp.getUpdateLog();
        String msg = "";
        if (!TextUtils.isEmpty(targetSize)) {
            msg = "新版本大小：" + targetSize + "\n\n";
        }
        if (!TextUtils.isEmpty(updateLog)) {
            msg += updateLog;
        }
        new AlertDialog.Builder(this)
                .setTitle(String.format("是否升级到%s版本？", updateApp.getNewVersion()))
                .setMessage(msg)
                .setPositiveButton("升级", (dialog, which) -> {
                    startActivity();
                    dialog.dismiss();
                })
                .setNegativeButton("暂不升级", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Opens this package's detail page in a market app. The intent is launched only when
     * queryIntentActivities finds at least one handler, which avoids an ActivityNotFoundException
     * on devices that have no such store.
     */
    public void startActivity() {
        String packageName = "com.zaldelor.steward";
        String urI = String.format("market://woyou.market/appDetail?packageName=%s", packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urI));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        List<ResolveInfo> resInfo = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = resInfo.size() > 0;
        if (isIntentSafe) {
            this.startActivity(intent);
        }
    }

    @Override
    public void initView() {
        checkVersion();

        WsManager.getInstance().init();

        // The saved role id is compared with enum ordinals, so the order of the RoleEnum constants
        // has to match the stored ids.
        if(RoleEnum.COURIER.ordinal() == SaveParamets.getRoleId()){
            loadCourierMenu(SaveParamets.getWapExtend());
        } else if(RoleEnum.LOGISTICS.ordinal() == SaveParamets.getRoleId()){
            // Logistics and transfer use the same bar layout and controller and the same first two
            // pages. They differ only in the third page.
            View viewBottom_view = View.inflate(this, R.layout.layout_logustucs_tab_bottom, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(bootonHeight));
            viewBottom_view.setLayoutParams(layoutParams);
            mainLayout.addView(viewBottom_view);
            enterTabFragment = EnterFactoryTabFragment.getInstance();
            leverTabFragment = LeverFactoryTabFragment.getInstance();
            logisticsMeFragment = LogisticsMeFragment.getInstance();
            fragments = new Fragment[3];
            fragments[0] = enterTabFragment;
            fragments[1] = leverTabFragment;
            fragments[2] = logisticsMeFragment;
            viewBottom = new ControllerLogisticsMainBottom(viewBottom_view);
        } else if(RoleEnum.SHOP.ordinal() == SaveParamets.getRoleId()){
            // A shop with wapExtend gets the full courier layout. Without it, the shop gets a
            // two-tab bar with the function and me pages.
            if(SaveParamets.getWapExtend()){
                loadCourierMenu(true);
            } else {
                View viewBottom_view = View.inflate(this, R.layout.layout_tab_two_bottom, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(bootonHeight));
                viewBottom_view.setLayoutParams(layoutParams);
                mainLayout.addView(viewBottom_view);
                gongNengFragment = FunctionFragment.getInstance(true);
                meFragment = MeFragment.getInstance();
                fragments = new Fragment[2];
                fragments[0] = gongNengFragment;
                fragments[1] = meFragment;
                viewBottom = new ControllerTwoMainBottom(viewBottom_view);
            }
        } else if(RoleEnum.TRANSFER.ordinal() == SaveParamets.getRoleId()){
            View viewBottom_view = View.inflate(this, R.layout.layout_logustucs_tab_bottom, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(bootonHeight));
            viewBottom_view.setLayoutParams(layoutParams);
            mainLayout.addView(viewBottom_view);
            enterTabFragment = EnterFactoryTabFragment.getInstance();
            leverTabFragment = LeverFactoryTabFragment.getInstance();
            transFerMeFragment = TransFerMeFragment.getInstance();
            fragments = new Fragment[3];
            fragments[0] = enterTabFragment;
            fragments[1] = leverTabFragment;
            fragments[2] = transFerMeFragment;
            viewBottom = new ControllerLogisticsMainBottom(viewBottom_view);
        }
        //viewPager 初始化
        tabAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        // A limit equal to the page count keeps every page alive, so fragment references such as
        // takeSendFragment stay attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setCurrentItem(0);
        //默认
        viewBottom.setIconAlpha(1.0f, 0);
        viewBottom.setOnBottomClickListener((position) -> setTitleAndBottom(position));
    }

    @Override
    protected void initData() {
        // All steps share one try block. A failure in one step skips the steps after it instead of
        // crashing the activity.
        try {
            mvpPresenter.queryUnreadCnt();
            checkLocationPermission();
            // The printer service is bound only on devices that CheckUtils.isP1Printevices
            // accepts.
            if(CheckUtils.isP1Printevices())
                startMiuiServiceIntent();
            // connectPayService checks isP1Printevices again. The pay service therefore connects
            // only on devices that pass both checks.
            if(CheckUtils.isMIUIDevices())
                connectPayService();
            //设置别名，用于极光推送
            JPushInterface.setAlias(getApplicationContext(), 2, SaveParamets.getAlias());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Intent for the GPS service. It is set only by startGpsUpdateService, and onDestroy uses it to
 * decide whether conn needs unbinding.
 */
private Intent service;
    /**
     * Returns a two-slot array holding the device id and the MAC. A slot stays null when the
     * context is null or when its own lookup, or an earlier one, throws.
     */
    public static String[] getTestDeviceInfo(Context context){
        String[] deviceInfo = new String[2];
        if(context != null){
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }catch(Exception e){
            }
        }
        return deviceInfo;
    }
    /**
     * Shows a toast and skips GPS when location services are off. Otherwise it runs two
     * CheckUtils.checkOp checks, and a result of 1 from either one shows a prompt instead of
     * starting the GPS service.
     */
    private void checkLocationPermission(){
        new CommonPromptDialog(this);
        if(!CheckUtils.isLocServiceEnable(this)){
            T.show("您尚未开启定位服务");
        }else {
            int checkResult = CheckUtils.checkOp(this,2,"android:fine_location");
            int checkResult2 = CheckUtils.checkOp(this,1,"android:fine_location");
            if (1 == checkResult || 1 == checkResult2) {
                T.show("您尚开启示例应用定位权限");
            }
            else
            startGpsUpdateService();
        }
    }


    /**
     * Work counts are fetched only while SaveParamets.getIsRest is true. When it is false, the
     * WorkEvent handler clears the badges instead.
     */
    private void getMessageCount() {
        if(SaveParamets.getIsRest()){
            mvpPresenter.takeCount();
        }
    }

    /**
     * Connection passed to both bindService and unbindService for GpsUpdateService. The same
     * instance must be used for both calls.
     */
    private ServiceConnection conn = new ServiceConnection() {
        /**
         * 获取服务对象时的操作
         */
        public void onServiceConnected(ComponentName name, IBinder service) {
            GpsUpdateService.GPSServiceBinder binder = (GpsUpdateService.GPSServiceBinder) service;
        }
        /**
         * 无法获取到服务对象时的操作
         */
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Starts location updates, then both starts and binds the service. Starting it as well as
     * binding it keeps the service running on its own, outside the lifetime of the binding.
     */
    private void startGpsUpdateService() {
        new LocationUtils(this).startLocation();
        service = new Intent(getApplication(), GpsUpdateService.class);
        startService(service);
        bindService(service, conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 定位服务只在已绑定时解绑
        if (service != null) {
            unbindService(conn);
        }
        // Unbind the printer whenever it was bound; clear the static reference so
        // getPrintService returns null afterwards.
        if(printerBound){
            unbindService(connService);
            printerBound = false;
            woyouService = null;
        }
        // sunmiPayService is set only by connectPayService, so this branch runs only on devices
        // where that call was made.
        if(sunmiPayService != null){
            sunmiPayService.unbindPayService(getApplicationContext());
        }
    }

    public void setTitleAndBottom(int position) {
        // The pager is moved only when it is on a different page. The tab highlight is refreshed
        // every time.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        if (viewBottom != null) {
            viewBottom.setIconAlpha(1.0f, position);
        }
    }

    /**
     * Sends the same push count to all four courier pages. It returns early in layouts that have
     * no order-taking page, and any exception is printed rather than thrown.
     */
    public void showMsgCount(int msgCount){
        try {
            if (jieDanFragment == null) return;
            jieDanFragment.showMsgCount(msgCount);
            takeSendFragment.showMsgCount(msgCount);
            gongNengFragment.showMsgCount(msgCount);
            meFragment.showMsgCount( msgCount);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void valetCountSucceed(ValetCountBean mValetCountBean) {
        showMsgCount(mValetCountBean.getPushCnt());
        int mWaitCount = mValetCountBean.getWaitCnt();
        int mtakeCount = mValetCountBean.getTakeReceiveCnt() + mValetCountBean.getTakeReceivedCnt();
        int msendCount = mValetCountBean.getSendReceiveCnt() + mValetCountBean.getSendReceivedCnt();
        int storeCnt = mValetCountBean.getStoreCnt();
        int wkShowStoreOrder = mValetCountBean.getWkShowStoreOrder();
        mWaitCount = mWaitCount+countUnread;
        int badgeCount = mWaitCount;
        if (badgeCount > 0) {
            ShortcutBadger.applyCount(getBaseContext(), mWaitCount);
        } else {
            ShortcutBadger.removeCount(getBaseContext());
        }
        if(viewBottom != null) {//等待，待发，待取，未读
            viewBottom.setUnreadCount(mWaitCount, mtakeCount+msendCount+(wkShowStoreOrder==0?0:storeCnt), 0, countUnread);
        }
        if (takeSendFragment != null) {//收取件、发件
            // The take/send page receives the raw counts and the store flag, so it can split them
            // by itself.
            takeSendFragment.setTakeSendCount(mValetCountBean.getTakeReceiveCnt(),mValetCountBean.getTakeReceivedCnt(),mValetCountBean.getSendReceiveCnt(),mValetCountBean.getSendReceivedCnt(),mValetCountBean.getCupTakeCnt(), mValetCountBean.getStoreCnt(),mValetCountBean.getWkShowStoreOrder());
        }
    }

    @Subscribe
    public void onEvent(ChatEvent event) {
        switch (event.getMessage()) {
            case WOKE_STATE:
                // Re-reading the chat unread count also refreshes the work counts, through
                // queryUnreadCntSucceed.
                mvpPresenter.queryUnreadCnt();
                break;
            default:
                break;
        }
    }

    @Override
    public void queryUnreadCntSucceed(Integer o) {
        // The count must be stored before getMessageCount runs, because valetCountSucceed adds it
        // into the badges.
        countUnread = o;//聊天未读消息
        getMessageCount();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(BatchEvent event) {
        switch (event.getMessage()) {
            case againlogin://更换token重新登录
                // The login flag is cleared before the jump, so the new screen sees the user as
                // logged out.
                SaveParamets.setLogin(false);
                ActivityUtils.JumpAgainActivity(getApplicationContext());
                break;
            case Msgcount://消息计数刷新
                getMessageCount();
                // After the counts, the order-taking and take/send pages reload their own data
                // too.
                if(jieDanFragment != null) jieDanFragment.initData();
                if(takeSendFragment != null) takeSendFragment.initData();
                break;
            case infoCnt://各种订单消息
                getMessageCount();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(WorkEvent event) {
        switch (event.getMessage()) {
            case WOKE_STATE:
                  /* 上班 下班 状态刷新 */
                if (SaveParamets.getIsRest()) {
                    getMessageCount();
                } else {
                    /* 下班清空未读消息 */
                    if (viewBottom != null) {
                        viewBottom.setUnreadCount(0, 0, 0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kept static so other classes can get the printer through getPrintService without a reference
     * to this activity. It is set on connect and cleared on disconnect and in onDestroy.
     */
    public static IWoyouService woyouService;
    /**
     * Set once the bind call has been made, so onDestroy knows whether connService has to be
     * unbound.
     */
    private boolean printerBound = false;
    private void startMiuiServiceIntent(){
        try {
            Intent intent=new Intent();
            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            startService(intent);
            bindService(intent, connService, Context.BIND_AUTO_CREATE);
            printerBound = true;
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    private ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the raw binder into the IWoyouService interface through the AIDL stub.
            woyouService = IWoyouService.Stub.asInterface(service);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };
    /**
     * Once connected, copies the pay service's hardware handle into
     * AssistantApplication.mHardwareOpt for use elsewhere in the app.
     */
    private SunmiPayService.ConnCallback connCallback = new  SunmiPayService.ConnCallback() {
        @Override
        public void onServiceConnected() {
            AssistantApplication.mHardwareOpt=sunmiPayService.mHardwareOpt;
        }

        @Override
        public void onServiceDisconnected() {//service断开
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Hides any keyboard left open when the user comes back to this screen.
            KeyBoardUtil.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void connectPayService(){
        if (CheckUtils.isP1Printevices()) {
            // Takes the singleton and connects with the application context, which is the context
            // onDestroy also passes to unbindPayService.
            sunmiPayService = SunmiPayService.getInstance();
            sunmiPayService.connectPayService(this.getApplicationContext(), connCallback);
        }
    }
    public static IWoyouService getPrintService() {
        return woyouService;
    }
}
