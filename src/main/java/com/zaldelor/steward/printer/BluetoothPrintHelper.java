/*
 * Lays out and prints an order receipt listing clothing items on a paired Bluetooth printer
 * through the zpSDK printer class. receiptReceipt finds a printer address with
 * ListBluetoothDevice, decodes JSON item lists with Gson, sizes the page with getHeight, then
 * draws each row from top to bottom. Every vertical position comes from one static cursor, height,
 * which addaddheight advances and returns. getHeight and the drawing code both move that cursor,
 * so it must be reset to zero after sizing and before the first draw. Once connect has returned,
 * the printer connection is closed in a finally block.
 */
package com.zaldelor.steward.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.util.Utils;

import java.util.List;
import java.util.Set;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class BluetoothPrintHelper {
    /**
     * Holds the paired device address stored by ListBluetoothDevice; each print call clears it
     * first, and receiptReceipt passes it to connect.
     */
    private static String mBDAddress;//蓝牙打印机地址
    /**
     * height is the shared vertical cursor in printer units and addheight is the standard row step
     * of 30. leftX is the x of the right-hand column; item amounts sit further right at leftX +
     * 130 = 460.
     */
    private static int height = 0, addheight = 30, leftX = 330;

    /**
     * Picks a start x from the character count so shorter text starts further right. Each extra
     * character from 3 to 10 moves the start 20 to the left; for example, 5 characters give 210 −
     * 2×20 = 170. Lengths 1, 2 and above 10 fall to 50, and null or empty text returns 0.
     */
    private static int jiSuanLeftX(String str) {
        int leftx = 0;
        if (!TextUtils.isEmpty(str)) {
            int lengths = str.length();
            switch (lengths) {
                case 3:
                    leftx = 210;
                    break;
                case 4:
                    leftx = 190;
                    break;
                case 5:
                    leftx = 170;
                    break;
                case 6:
                    leftx = 150;
                    break;
                case 7:
                    leftx = 130;
                    break;
                case 8:
                    leftx = 110;
                    break;
                case 9:
                    leftx = 90;
                    break;
                case 10:
                    leftx = 70;
                    break;
                default:
                    leftx = 50;
                    break;
            }
        }
        return leftx;
    }

    /**
     * Prints one order receipt. With no paired printer it shows a toast and returns. Any other
     * exception, including JSON or number parsing errors, is caught at the end and shown as a
     * print error toast, after the inner finally has disconnected if the printer was already
     * connected.
     */
    public static void receiptReceipt(FragmentActivity _mActivity, ReceiptBean printInfo) {
        // Clearing the address first means the check below passes only when ListBluetoothDevice
        // has just stored a paired device's address, not one left over from an earlier call.
        mBDAddress = "";
        if (!ListBluetoothDevice(_mActivity) && CheckUtils.isEmpty(mBDAddress)) {
            T.show("该设备未连接蓝牙打印机");
            return;
        }
        try {
            List<StringBean> mClothlist = null;

            // The custom price list arrives as a JSON array of StringBean; it stays null when the
            // text is empty, which later skips the custom item section.
            if (!CheckUtils.isEmpty(printInfo.getProPriceDesc())) {
                Gson mGson = new Gson();
                mClothlist = mGson.fromJson(printInfo.getProPriceDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            }
            // connect runs before the inner try, so a failed connect skips the disconnect and goes
            // straight to the error toast.
            zpBluetoothPrinter zpSDK1 = new zpBluetoothPrinter(Utils.getContext());
            zpSDK1.connect(mBDAddress);
            try {
            // getHeight walks the same cursor to measure the page, so it must run before pageSetup
            // and before the reset below; without the reset every row would be placed after the
            // measured end of the page.
            int pageHeight = getHeight(printInfo, mClothlist);
            zpSDK1.pageSetup(850, pageHeight);//纸型大小
            height = 0;//重新给高度赋值为0
            String mercName = printInfo.getMercName();//标题
            if (!CheckUtils.isEmpty(mercName)) {//判断标题是否有值，有值就打印
                // The title row sits one row step of 30 below the top, with its x taken from
                // jiSuanLeftX.
                zpSDK1.drawText(jiSuanLeftX(mercName), addaddheight(addheight), mercName, 4, 0, 0, false, false);
            }
            String storeName = printInfo.getStoreName();//门店名称
            if (!CheckUtils.isEmpty(storeName)) {//判断门店名称是否有值，有值就打印
                zpSDK1.drawText(jiSuanLeftX(storeName), addaddheight(60), storeName, 4, 0, 0, false, false);//添加门店名称
            }
            // The order number goes 30 below the previous row when there is no store name,
            // otherwise 60 below the store name row.
            zpSDK1.drawText(200, CheckUtils.isEmpty(storeName) ? addaddheight(addheight) : addaddheight(60), printInfo.getOrderNo(), 2, 0, 0, false, false);//添加订单编号
            // The QR code encodes the order number and is placed 50 below it.
            zpSDK1.drawQrCode(210, addaddheight(50), printInfo.getOrderNo(), 0, 3, 10);
            List<ReceiptBean.OrderProductListBean> mProductList = printInfo.getOrderProductList();//商品
            if (!CheckUtils.isEmpty(printInfo.getRecoredTime())) {//判断单据的入库时间是否有值，有值就打印
                String storagtext = "入库：" + MyDateUtils.formatDateCustom(printInfo.getRecoredTime(), "MM-dd HH:mm:ss");
                String cloCount = printInfo.getClothCnt() + printInfo.getAnnexCnt() + "";
                // With a storage time, this row is 180 below the QR code row. The item count
                // shares the row in the right column because addaddheight(0) returns the cursor
                // without moving it.
                zpSDK1.drawText(2, addaddheight(180), storagtext, 2, 0, 0, false, false);
                zpSDK1.drawText(leftX, addaddheight(0), cloCount, 2, 0, 0, false, false);//衣物件数
            }
            // The separator offset depends on whether the storage row was drawn, which keeps the
            // gap below the QR code equal to what getHeight reserved.
            zpSDK1.drawText(2, CheckUtils.isEmpty(printInfo.getRecoredTime()) ? addaddheight(150) : addaddheight(30), "-----------------------------------------------", 2, 0, 0, false, false);
            if (!CheckUtils.isEmpty(mProductList)) {   //入库衣列不为空
                zpSDK1.drawText(2, addaddheight(addheight), "入库衣物清单：", 2, 0, 0, false, false);
                Gson mGson = new Gson();
                // Each product takes two rows: the name with its subtotal, then the price with
                // transfer info. An optional service row and an optional colour-and-flaw row
                // follow, and getHeight reserves rows by the same rules.
                for (int j = 0; j < mProductList.size(); j++) {
                    ReceiptBean.OrderProductListBean orderProductListBean = mProductList.get(j);
                    String color = "";
                    //判断颜色列表不为空获取颜色列表数据
                    if (!CheckUtils.isEmpty(orderProductListBean.getColorDesc())) {
                        List<StringBean> mColorDesclist = mGson.fromJson(orderProductListBean.getColorDesc(), new TypeToken<List<StringBean>>() {
                        }.getType());
                        StringBuffer mColorBuffer1 = new StringBuffer();
                        // Joins the decoded colour names with '/' and no trailing separator, so
                        // entries A and B give A/B.
                        for (int i = 0; i < mColorDesclist.size(); i++) {
                            if (i != mColorDesclist.size() - 1) {
                                mColorBuffer1.append(mColorDesclist.get(i).getName() + "/");
                            } else {
                                mColorBuffer1.append(mColorDesclist.get(i).getName());
                            }
                        }
                        color = mColorBuffer1.toString();
                    }
                    String strflawDesc = "";
                    //判断瑕疵列表不为空获取瑕疵列表数据
                    if (!CheckUtils.isEmpty(orderProductListBean.getFlawDesc())) {
                        List<StringBean> mflawDesclist = mGson.fromJson(orderProductListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
                        }.getType());
                        StringBuffer mflawBuffer = new StringBuffer();
                        // Same '/' join as the colours, applied to the flaw names.
                        for (int i = 0; i < mflawDesclist.size(); i++) {
                            if (i != mflawDesclist.size() - 1) {
                                mflawBuffer.append(mflawDesclist.get(i).getName() + "/");
                            } else {
                                mflawBuffer.append(mflawDesclist.get(i).getName());
                            }
                        }
                        strflawDesc = mflawBuffer.toString();
                    }
                    String serviceDesc = "";
                    if (!CheckUtils.isEmpty(orderProductListBean.getAddServiceDesc())) {//判断增值服务列表不为空获取增值服务列表数据
                        List<StringBean> mServiceDesclist = mGson.fromJson(orderProductListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
                        }.getType());
                        StringBuffer mServiceDesc = new StringBuffer();
                        // Each service is written as its name, its amount formatted by
                        // CheckUtils.isEmptyNumber and the unit 元, with entries separated by '/'.
                        for (int i = 0; i < mServiceDesclist.size(); i++) {
                            if (i != mServiceDesclist.size() - 1) {
                                mServiceDesc.append(mServiceDesclist.get(i).getName() + "" + CheckUtils.isEmptyNumber(mServiceDesclist.get(i).getAmt()) + "元/");
                            } else {
                                mServiceDesc.append(mServiceDesclist.get(i).getName() + "" + CheckUtils.isEmptyNumber(mServiceDesclist.get(i).getAmt()) + "元");
                            }
                        }
                        serviceDesc = mServiceDesc.toString();
                    }
                    String cloType = "";
                    // Only a hasRefund value of exactly 1 appends the refunded label after the
                    // product name.
                    if (1 == orderProductListBean.getHasRefund()) {
                        cloType = "已退洗";
                    }
                    String[] clothtext = new String[2];
                    clothtext[0] = orderProductListBean.getProductName() + " " + cloType;
                    clothtext[1] = "￥" + CheckUtils.isEmptyNumber(orderProductListBean.getSubtotal());//小计
                    zpSDK1.drawText(2, addaddheight(addheight), clothtext[0], 2, 0, 0, false, false);
                    // Drawn with addaddheight(0), so the subtotal shares the name row at x 460.
                    zpSDK1.drawText(leftX + 130, addaddheight(0), clothtext[1], 2, 0, 0, false, false);  //商品名称跟金额
                    String[] piceText = new String[2];
                    String storeShelfNo = orderProductListBean.getStoreShelfNo();
                    String tranTypeStr = orderProductListBean.getTranTypeStr();
                    String storeTypeStr = tranTypeStr;
                    // When the transfer type is 滑 and a shelf number exists, the shelf label shows
                    // 输 instead, while the right column still prints the original transfer type.
                    if ("滑".equals(tranTypeStr) && !TextUtils.isEmpty(storeShelfNo)) {
                        storeTypeStr = "输";
                    }
                    // The unit price uses the VIP service amount only when the order's isVipPrice
                    // is 1 and that amount is non-empty; otherwise it uses the regular service
                    // amount. The count and discount percent follow, then the shelf label when a
                    // shelf number exists.
                    piceText[0] = "￥" + (1 == printInfo.getIsVipPrice() ? !TextUtils.isEmpty(orderProductListBean.getVipServiceAmt()) ? CheckUtils.isEmptyStr(orderProductListBean.getVipServiceAmt()) : CheckUtils.isEmptyNumber(orderProductListBean.getServiceAmt()) : CheckUtils.isEmptyNumber(orderProductListBean.getServiceAmt())) + "*" + CheckUtils.toFloat(orderProductListBean.getCount()) + "*" + orderProductListBean.getDiscount() + "%" + "   " + (TextUtils.isEmpty(storeShelfNo) ? "" : "挂点：" + storeTypeStr + storeShelfNo);//单价、件数、折扣
                    piceText[1] = tranTypeStr + " " + CheckUtils.isEmptyString(orderProductListBean.getTranNum());//传递方式、号码
                    zpSDK1.drawText(2, addaddheight(addheight), piceText[0], 2, 0, 0, false, false);
                    zpSDK1.drawText(leftX + 130, addaddheight(0), piceText[1], 2, 0, 0, false, false);//商品单价跟传递方式
                    if (!TextUtils.isEmpty(serviceDesc)) {
                        zpSDK1.drawText(2, addaddheight(addheight), serviceDesc, 2, 0, 0, false, false);
                    }
                    // Colours and flaws share one row. Flaws alone replace the empty colour text,
                    // both are joined with '/', and colours alone are kept as they are; nothing is
                    // drawn when both are empty.
                    if (CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(strflawDesc)) {
                        color = strflawDesc;
                    } else if (!CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(strflawDesc)) {
                        color = color + "/" + strflawDesc;
                    }
                    if (!color.isEmpty()) {
                        zpSDK1.drawText(2, addaddheight(addheight), color, 2, 0, 0, false, false);
                    }
                }
            }
            String orderTotalAmount = "0.00";//下单衣物总额
            // Custom items are printed only when there is no product list, so an order with both
            // shows just the products; getHeight applies the same condition.
            if (!CheckUtils.isEmpty(mClothlist)) { //判断自定义品种是否有有值
                if (CheckUtils.isEmpty(mProductList)) { //商品列表为空
                    zpSDK1.drawText(2, addaddheight(addheight), "下单衣物清单：", 2, 0, 0, false, false);
                    for (StringBean stringBean : mClothlist) {
                        String productName = stringBean.getName();
                        zpSDK1.drawText(2, addaddheight(addheight), productName, 2, 0, 0, false, false);
                        String[] piceText = new String[2];
                        String discount = "";
                        // A discount of 0 or 100 counts as no discount, so the total is count
                        // times unit price; any other value adds the discount as a third factor.
                        if (stringBean.getDiscount() != 0 && stringBean.getDiscount() != 100) {
                            discount = "*" + stringBean.getDiscount() + "%";
                        } else {
                            discount = "";
                        }
                        String unitPrice = CheckUtils.isEmptyNumber(stringBean.getPrice());//单价
                        String cnts = stringBean.getCnts();//件数
                        String totalAmount = "0.00";//总金额
                        if (!CheckUtils.isEmpty(discount)) {//如果折扣不为空需要计算单价 件数 折扣
                            totalAmount = DecimalUtil.multiply(cnts, DecimalUtil.multiply(unitPrice, CheckUtils.isEmptyNumber(stringBean.getDiscount())));
                        } else {//如果折扣为空需要计算单价 件数
                            totalAmount = DecimalUtil.multiply(cnts, unitPrice);
                        }
                        orderTotalAmount = DecimalUtil.add(orderTotalAmount, totalAmount);
                        piceText[0] = "￥" + unitPrice;//单价
                        piceText[1] = "￥" + totalAmount;//金额
                        int intDiscount = stringBean.getDiscount();//折扣
                        // A stored discount of 0 is displayed as 100%.
                        if (intDiscount == 0) {
                            intDiscount = 100;
                        }
                        String striscount = "*" + cnts + "*" + intDiscount + "%";
                        zpSDK1.drawText(2, addaddheight(addheight), piceText[0] + striscount, 2, 0, 0, false, false);
                        zpSDK1.drawText(leftX + 130, addaddheight(0), piceText[1], 2, 0, 0, false, false);//打印单价件数折扣  总金额
                    }
                }
            }
            // The separator after the item section appears when either list has content, even when
            // the custom list was skipped because products exist.
            if (!CheckUtils.isEmpty(mProductList) || !CheckUtils.isEmpty(mClothlist)) {//打印衣物over
                cutoffs(zpSDK1);
            }
            String cloTotalAmount = "";
            // Chooses the clothing total. The order price is used when there is no valuation
            // price, CheckUtils.isEmptyInterExist does not flag the order price and no modified
            // price is set. Otherwise a valuation price wins. Failing both, the order price is
            // used unless it is null or 0, in which case the modified price is shown, itself
            // treated as 0 when null.
            if (CheckUtils.isNull(printInfo.getValuationPrice()) && !CheckUtils.isEmptyInterExist(printInfo.getOrderPrice()) && CheckUtils.isNull(printInfo.getModifyPrice())) {
                cloTotalAmount = CheckUtils.isEmptyNumber(printInfo.getOrderPrice());
            } else if (!CheckUtils.isNull(printInfo.getValuationPrice())) {
                cloTotalAmount = CheckUtils.isEmptyNumber(printInfo.getValuationPrice());
            } else {
                int modifyPrice = CheckUtils.isNull(printInfo.getModifyPrice()) ? 0 : printInfo.getModifyPrice();
                int orderPrice = CheckUtils.isNull(printInfo.getOrderPrice()) ? 0 : printInfo.getOrderPrice();
                if (orderPrice == 0) {
                    orderPrice = modifyPrice;
                } else {
                    orderPrice = printInfo.getOrderPrice();
                }
                cloTotalAmount = CheckUtils.isEmptyNumber(orderPrice);
            }
            zpSDK1.drawText(leftX, addaddheight(addheight), "衣物总额：" + cloTotalAmount, 2, 0, 0, false, false);//衣物总额
            if (0 != printInfo.getCouponAmt()) {
                zpSDK1.drawText(leftX, addaddheight(addheight), "优惠卷：" + CheckUtils.isEmptyNumber(printInfo.getCouponAmt()), 2, 0, 0, false, false);//优惠卷
            }
            if (printInfo.getIsModifyPrice()) {//修改金额
                zpSDK1.drawText(leftX, addaddheight(addheight), "修改金额：" + CheckUtils.isEmptyNumber(printInfo.getModifyPrice()), 2, 0, 0, false, false);

            }
            // Delivery and pickup carriage are summed, and the fee row appears only when the sum
            // is non-zero.
            int takesEndFee = printInfo.getSendCarriage() + printInfo.getTakeCarriage();
            if (0 != takesEndFee) {//取送费
                zpSDK1.drawText(leftX, addaddheight(addheight), "取送费：" + CheckUtils.isEmptyNumber(takesEndFee), 2, 0, 0, false, false);

            }
            if (printInfo.getPayStatus()) {
                zpSDK1.drawText(leftX, addaddheight(addheight), "已付金额：" + CheckUtils.isEmptyNumber(printInfo.getPaidPrice()), 2, 0, 0, false, false);
            }
            zpSDK1.drawText(leftX, addaddheight(addheight), "付款状态：" + printInfo.getPayStatusText(), 2, 0, 0, false, false);
            // The refunded amount is a string parsed with Integer.valueOf. Text that is not an
            // integer throws NumberFormatException, which ends the print through the outer catch
            // after disconnecting.
            if (!TextUtils.isEmpty(printInfo.getRefundPrice()) &&  Integer.valueOf(printInfo.getRefundPrice()) > 0) {//判断已退款金额是否有值，有值就打印
                zpSDK1.drawText(leftX, addaddheight(addheight), "已退款：" + CheckUtils.isEmptyNumber(Integer.valueOf(printInfo.getRefundPrice())), 2, 0, 0, false, false);
            }
            cutoffs(zpSDK1);
            if(!CheckUtils.isEmpty(printInfo.getUserRemark())){
                zpSDK1.drawText(2, addaddheight(addheight), "客户备注：" + printInfo.getUserRemark(), 2, 0, 0, false, false);
            }else{
                zpSDK1.drawText(2, addaddheight(addheight), "客户备注：无", 2, 0, 0, false, false);
            }
            cutoffs(zpSDK1);
            // Builds the customer text as the phone, two spaces, then the name; either part is
            // left out when empty.
            String userName = "";
            if (!CheckUtils.isEmpty(printInfo.getUserName())) {
                userName = "  " + printInfo.getUserName();
            }
            if (!CheckUtils.isEmpty(printInfo.getUserPhone())) {
                userName = printInfo.getUserPhone() + userName;
            }
            zpSDK1.drawText(2, addaddheight(addheight), "客户：" + userName, 2, 0, 0, false, false);
            // The RFID number takes precedence over the user card number, and no card row is drawn
            // when both are empty.
            if (!CheckUtils.isEmpty(printInfo.getRfidNo())) {
                zpSDK1.drawText(2, addaddheight(addheight), "卡号：" + printInfo.getRfidNo(), 2, 0, 0, false, false);
            } else if (!CheckUtils.isEmpty(printInfo.getUserCardNo())) {
                zpSDK1.drawText(2, addaddheight(addheight), "卡号：" + printInfo.getUserCardNo(), 2, 0, 0, false, false);
            }
            String discountText = "";
            if (printInfo.getDiscountType()) {
                discountText = "多折扣";
            } else {
                discountText = printInfo.getDiscount() + "%";
            }
            // The balance is appended only when getUserBalance is not null.
            zpSDK1.drawText(2, addaddheight(addheight), "折扣：" + discountText + (CheckUtils.isNull(printInfo.getUserBalance()) ? "" : "  余额：￥" + CheckUtils.isEmptyStr(printInfo.getUserBalance())), 2, 0, 0, false, false);//折扣
            if (!CheckUtils.isEmpty(printInfo.getSendAddress())) {
                zpSDK1.drawText(2, addaddheight(addheight), printInfo.getSendAddress(), 2, 0, 0, false, false);
            }
            cutoffs(zpSDK1);
            if (!CheckUtils.isEmpty(printInfo.getWxCode())) {//判断微信号是否有值，有值就打印
                zpSDK1.drawText(2, addaddheight(addheight), "微信号：" + printInfo.getWxCode(), 2, 0, 0, false, false);
            }

            if (!CheckUtils.isEmpty(printInfo.getServiceTel())) {
                //打印服务电话
                zpSDK1.drawText(2, addaddheight(addheight), "服务电话：" + printInfo.getServiceTel(), 2, 0, 0, false, false);
            }
            if (!CheckUtils.isEmpty(printInfo.getStoreAddress())) {
                zpSDK1.drawText(2, addaddheight(addheight), "门店地址：" + printInfo.getStoreAddress(), 2, 0, 0, false, false);
            }
            zpSDK1.drawText(2, addaddheight(addheight), "打印时间：" + MyDateUtils.getDateTime(), 2, 0, 0, false, false);//打印日期
            // print(0, 0) sends the composed page; the finally below disconnects whether printing
            // succeeded or threw.
            zpSDK1.print(0, 0);
            } finally {
                zpSDK1.disconnect();
            }
        } catch (Exception ex) {
            T.show("打印出错");
        }
    }

    /**
     * 批量打印
     */
    public static void batchPrinting(FragmentActivity _mActivity, FactoryBatchBean mItem) {
        // Runs the same paired-printer check as receiptReceipt and shows the same toast when it
        // fails.
        mBDAddress = "";
        if (!ListBluetoothDevice(_mActivity) && CheckUtils.isEmpty(mBDAddress)) {
            T.show("该设备未连接蓝牙打印机");
            return;
        }
    }

    /**
     * Stores the address of a bonded Bluetooth device in mBDAddress and reports whether one was
     * found. It returns false when there is no adapter or no bonded device. When the adapter is
     * off, it starts the system enable request with request code 2 but does not wait for the
     * user's answer before reading the bonded set. With several bonded devices the loop overwrites
     * the address each time, so the last one iterated wins.
     */
    public static boolean ListBluetoothDevice(FragmentActivity _mActivity) {
        int REQUEST_ENABLE_BT = 2;
        BluetoothAdapter myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (myBluetoothAdapter == null) {
            return false;
        }
        if (!myBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            _mActivity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() == 0) {
            return false;
        }
        for (BluetoothDevice device : pairedDevices) {
            mBDAddress = device.getAddress();//获取蓝牙打印机地址
        }
        return true;
    }

    /**
     * Estimates the page height row by row with the same cursor used for drawing. Each product
     * reserves two rows of 30, plus one for added services and one for colours or flaws, and each
     * custom item reserves two rows of 30. The caller must reset the cursor afterwards.
     */
    public static int getHeight(ReceiptBean printInfo, List<StringBean> mClothlist) {
        // Starting from zero makes the result independent of where an earlier print left the
        // shared cursor.
        height = 0;//给予高度初始值
        if (!CheckUtils.isEmpty(printInfo.getStoreName())) {//判断门店名称是否有值，有值就打印
            height = addaddheight(addheight);
        }
        height = addaddheight(addheight);//订单编号
        height = addaddheight(50);//小条码高度
        List<ReceiptBean.OrderProductListBean> mProductList = printInfo.getOrderProductList();//商品
        CheckUtils.isEmpty(printInfo.getProPriceDesc());//自定义品种

        if (!CheckUtils.isEmpty(printInfo.getRecoredTime())) {//判断单据的入库时间是否有值，有值就打印
            // This covers the storage-time row and the separator together: 210 with a storage
            // time, 150 without.
            height = addaddheight(210);
        } else {
            height = addaddheight(150);
        }
        if (!CheckUtils.isEmpty(mProductList)) {   //商品列表不为空
            height = addaddheight(30);//入库衣物清单
            for (int j = 0; j < mProductList.size(); j++) {
                height = addaddheight(addheight);
                height = addaddheight(addheight);
                ReceiptBean.OrderProductListBean orderProductListBean = mProductList.get(j);
                if (!CheckUtils.isEmpty(orderProductListBean.getAddServiceDesc())) {
                    height = addaddheight(addheight);
                }
                // One row is reserved when either colours or flaws are present, since printing
                // merges them into a single row.
                if (!CheckUtils.isEmpty(orderProductListBean.getColorDesc()) || !CheckUtils.isEmpty(orderProductListBean.getFlawDesc())) {
                    height = addaddheight(addheight);
                }
            }
        }
        // Matches the print path, which lists custom items only when there is no product list.
        if (!CheckUtils.isEmpty(mClothlist) && CheckUtils.isEmpty(mProductList)) { //自定义品种有值且商品列表为空
            for (StringBean stringBean : mClothlist) {
                height = addaddheight(addheight);
                height = addaddheight(addheight);
            }
        }
        height = addaddheight(addheight);//衣物总额
        if (0 != printInfo.getCouponAmt()) {
            height = addaddheight(addheight);//优惠卷
        }
        if (printInfo.getIsModifyPrice()) {//修改金额
            height = addaddheight(addheight);
        }
        int takesEndFee = printInfo.getSendCarriage() + printInfo.getTakeCarriage();
        if (0 != takesEndFee) {//取送费
            height = addaddheight(addheight);
        }
        if (printInfo.getPayStatus()) {
            height = addaddheight(addheight);//已付金额
        }
        height = addaddheight(addheight);//付款状态
        height = addaddheight(addheight);
        // Both branches add one row because the remark line is always printed, with a placeholder
        // when the remark is empty.
        if(!CheckUtils.isEmpty(printInfo.getUserRemark())){
            height = addaddheight(addheight);
        }else{
            height = addaddheight(addheight);
        }
        height = addaddheight(addheight);
        String userName = "", userPhone = "";
        if (!CheckUtils.isEmpty(printInfo.getUserName())) {
            userName = "  " + printInfo.getUserName();
        }
        if (!CheckUtils.isEmpty(printInfo.getUserPhone())) {
            userPhone = printInfo.getUserPhone() + userName;
        }
        height = addaddheight(addheight);//客户
        height = addaddheight(addheight);//卡号
        String discountText = "";
        if (printInfo.getDiscountType()) {
            discountText = "多折扣";
        } else {
            discountText = printInfo.getDiscount() + "%";
        }
        height = addaddheight(addheight);//折扣
        if (!CheckUtils.isEmpty(printInfo.getTakeAddress())) {
            height = addaddheight(addheight);
        }
        height = addaddheight(addheight);
        if (!CheckUtils.isEmpty(printInfo.getWxCode())) {//判断微信号是否有值，有值就打印
            height = addaddheight(addheight);
        }

        if (!CheckUtils.isEmpty(printInfo.getServiceTel())) {
            //打印服务电话
            height = addaddheight(addheight);
        }
        height = addaddheight(addheight);
        return height + 260;
    }

    /**
     * Draws a dashed separator at the left edge, one row of 30 below the current cursor, and
     * advances the shared cursor like any other row.
     */
    public static void cutoffs(zpBluetoothPrinter zpSDK1) {
        zpSDK1.drawText(2, addaddheight(30), "-----------------------------------------------", 2, 0, 0, false, false);

    }

    /**
     * Moves the shared cursor down by the given amount and returns the new position, which callers
     * use directly as the y of the row being drawn. Passing 0 returns the current row, so a second
     * text can share it. The parameter shadows the static addheight field, so the value passed,
     * not the field, is added.
     */
    public static int addaddheight(int addheight) {
        height = height + addheight;
        return height;
    }
}
