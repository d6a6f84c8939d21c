/*
 * Wraps SpUtils with typed static getters and setters, one fixed key per value, all going through
 * the context from Utils.getContext. Getters return a fixed default when a key is absent: false, 0
 * or an empty string for most, but true for isRest and 1 for wkOrderStock and sndNotGiveMode. The
 * serial count kept here is what Constant's createParameter and firstParameter send as "account";
 * it is a separate value from the one stored under the "account" key.
 */
package com.zaldelor.steward.consts;

import com.zaldelor.steward.util.SpUtils;
import com.zaldelor.steward.util.Utils;

public class SaveParamets {

    public static boolean isPassCard() {
        boolean mIsPassCard = false;
        // The cast expects SpUtils to hand back a Boolean for this key.
        mIsPassCard = (boolean) SpUtils.get(Utils.getContext(), "isPassCard", false);
        return mIsPassCard;
    }

    public static void setIsPassCard(boolean isPassCard) {
        SpUtils.put(Utils.getContext(), "isPassCard", isPassCard);
    }

    // 获取用户登录的账号
    public static String getAccount() {
        // Read through toString(), so this returns text whatever object SpUtils hands back.
        String account = SpUtils.get(Utils.getContext(), "account", "").toString();
        return account;
    }

    /**
     * 保存用户登录的账号
     */
    public static void setAccount(String account) {
        SpUtils.put(Utils.getContext(), "account", account);
    }

    // 获取别名
    public static String getAlias() {
        String alias = SpUtils.get(Utils.getContext(), "alias", "").toString();
        return alias;
    }

    /**
     * 保存别名
     */
    public static void setAlias(String alias) {
        SpUtils.put(Utils.getContext(), "alias", alias);
    }

    // 获取用户是否登陆
    public static boolean isLogin() {
        boolean isLogin = false;
        isLogin = (boolean) SpUtils.get(Utils.getContext(), "isLogin", false);
        return isLogin;
    }

    /**
     * 保存用户已登陆的状态
     */
    public static void setLogin(boolean isLogin) {
        SpUtils.put(Utils.getContext(), "isLogin", isLogin);
    }

    //获取带传入角色的ID
    public static int getRoleId() {
        // Returns the RoleEnum ordinal written by saveRoldId, not the server role id.
        // Integer.valueOf on the stored text throws NumberFormatException if that text is not an
        // integer.
        int roleId = Integer.valueOf(SpUtils.get(Utils.getContext(), "roleId", 0).toString());
        return roleId;
    }

    //保存带传入角色的ID
    public static void saveRoldId(int RoleId) {
        //根据角色定义枚举
        int id = 0;
        // Maps server role ids to RoleEnum ordinals: 10 and 11 both become SHOP, 13 becomes
        // LOGISTICS, 3 becomes COURIER and 12 becomes TRANSFER. Any other id stores 0, the same
        // number as the first-declared RoleEnum constant, so getRoleId returns the same value for
        // both. Because ordinals are stored, reordering RoleEnum changes the meaning of ids that
        // are already saved.
        switch (RoleId) {
            case 10://店长
            case 11://店员
                id = RoleEnum.SHOP.ordinal();
                break;
            case 13://物流员
                id = RoleEnum.LOGISTICS.ordinal();
                break;
            case 3://取送员
                id = RoleEnum.COURIER.ordinal();
                break;
            case 12://转送
                id = RoleEnum.TRANSFER.ordinal();
                break;
        }

        SpUtils.put(Utils.getContext(), "roleId", id);
    }


    //设置标记店家是否是vip
    public static void setMercIsVip(int isvip) {
        SpUtils.put(Utils.getContext(), "isVip", isvip);
    }

    //获取标记店家是否是vip
    public static int getMercIsVip() {
        int isvip = (int) SpUtils.get(Utils.getContext(), "isVip", 0);
        return isvip;
    }

    //设置 物流待取开关
    public static void setWkOrderStock(int wkOrderStock) {
        SpUtils.put(Utils.getContext(), "wkOrderStock", wkOrderStock);
    }

    //获取 物流待取开关
    public static int getWkOrderStock() {
        // Defaults to 1 when unset, like getSendNotGiveMode; the other int getters here default to
        // 0.
        int wkOrderStock = (int) SpUtils.get(Utils.getContext(), "wkOrderStock", 1);
        return wkOrderStock;
    }

    //设置 转送件未转模式
    public static void setSendNotGiveMode(int sndNotGiveMode) {
        SpUtils.put(Utils.getContext(), "sndNotGiveMode", sndNotGiveMode);
    }

    //获取 转送件未转模式
    public static int getSendNotGiveMode() {
        int sndNotGiveMode = (int) SpUtils.get(Utils.getContext(), "sndNotGiveMode", 1);
        return sndNotGiveMode;
    }

    //保存登录的角色ID
    public static void saveLoginRoldId(int LoginRoldId) {
        // Stores the raw role id as given, unlike saveRoldId, which stores an enum ordinal under
        // "roleId".
        SpUtils.put(Utils.getContext(), "loginRoldId", LoginRoldId);
    }

    //获取登录的角色ID
    public static int getLoginRoldId() {
        int loginRoldId = (int) SpUtils.get(Utils.getContext(), "loginRoldId", 0);
        return loginRoldId;
    }

    //获取  是否休息
    public static boolean getIsRest() {
        boolean mIsRest = false;
        // Defaults to true, so a user with nothing stored counts as resting.
        mIsRest = (boolean) SpUtils.get(Utils.getContext(), "isRest", true);
        return mIsRest;
    }

    public static void saveIsRest(boolean isRest) {
        SpUtils.put(Utils.getContext(), "isRest", isRest);
    }

    public static boolean getIsOpenBox() {
        boolean mIsOpenBox = false;
        mIsOpenBox = (boolean) SpUtils.get(Utils.getContext(), "isOpenBox", false);
        return mIsOpenBox;
    }

    public static void saveIsOpenBox(boolean isOpenBox) {
        SpUtils.put(Utils.getContext(), "isOpenBox", isOpenBox);
    }

    public static String getSerialcount() {
        String account = SpUtils.get(Utils.getContext(), "serialcount", "").toString();
        return account;
    }

    public static void setSerialcount(String account) {
        SpUtils.put(Utils.getContext(), "serialcount", account);
    }


    public static void saveToken(String token) {
        SpUtils.put(Utils.getContext(), "token", token);
    }

    public static void saveUserId(int UserId) {
        SpUtils.put(Utils.getContext(), "UserId", UserId);
    }

    public static int getUserId() {
        int userId = (int) SpUtils.get(Utils.getContext(), "UserId", 0);
        return userId;
    }

    public static String getToken() {
        String token = SpUtils.get(Utils.getContext(), "token", "").toString();
        return token;
    }

    public static void saveUseName(String name) {
        SpUtils.put(Utils.getContext(), "name", name);
    }

    public static String getUseName() {
        String name = SpUtils.get(Utils.getContext(), "name", "").toString();
        return name;
    }

    public static void saveStoreName(String storeName) {
        SpUtils.put(Utils.getContext(), "storeName", storeName);
    }

    public static String getStoreName() {
        String storeName = SpUtils.get(Utils.getContext(), "storeName", "").toString();
        return storeName;
    }

    public static void saveHeadimgPath(String headimgPath) {
        SpUtils.put(Utils.getContext(), "imgPath", headimgPath);
    }

    public static String getHeadimgPath() {
        String headimgPath = SpUtils.get(Utils.getContext(), "imgPath", "").toString();
        return headimgPath;
    }

    public static void saveUsePhone(String phone) {
        SpUtils.put(Utils.getContext(), "phone", phone);
    }

    public static String getSaveUsePhone() {
        String phone = SpUtils.get(Utils.getContext(), "phone", "").toString();
        return phone;
    }

    public static boolean getWapExtend() {
        boolean wapExtend = false;
        wapExtend = (boolean) SpUtils.get(Utils.getContext(), "wapExtend", false);
        return wapExtend;
    }

    public static void saveWapExtend(int wapExtend) {
        boolean extend = false;
        // Only 1 maps to true; 0, 2 or any other int stores false. The value is saved as a
        // boolean, which is the type getWapExtend casts to.
        if (wapExtend == 1) {
            extend = true;
        }
        SpUtils.put(Utils.getContext(), "wapExtend", extend);
    }

}
