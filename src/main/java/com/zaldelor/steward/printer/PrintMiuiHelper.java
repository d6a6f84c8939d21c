/*
 * Lays out and sends two kinds of slips to a receipt printer reached through the IWoyouService
 * remote interface: a detailed intake receipt built from a ReceiptBean, and a batch label built
 * from a FactoryBatchBean. Alignment, font size and bold are printer state that persists across
 * later calls, so each section sets the state it needs before printing. The receipt runs on a new
 * background thread because it may first download a logo over HTTP, while the batch label runs on
 * the caller's thread. Both use the separator line from cutoffs, and the receipt wraps its bold
 * text in the raw commands from boldOn and boldOff.
 */
package com.zaldelor.steward.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.util.BitmapUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.MyDateUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米打印
 */
public class PrintMiuiHelper {

    /**
     * 文本居中对齐
     */
    public final static int ALIGMENT_CENTER = 1;
    /**
     * 文本靠左对齐
     */
    public final static int ALIGMENT_LEFT = 2;
    /**
     * 文本居右对齐
     */
    public final static int ALIGMENT_RIGHT = 0;

    //打印分隔符
    public static String cutoffs() {
        // Returns 29 dashes followed by a newline. Callers hand the result straight to printText
        // or printTextWithFont, so the separator also ends the current line.
        StringBuffer mStringBuffer = new StringBuffer();
        String cutline = "-----------------------------";
        mStringBuffer.append(cutline);
        return mStringBuffer.toString() + "\n";
    }


    /**
     * 打印入库单
     */
    public static void receiptReceipt(final IWoyouService woyouService, ReceiptBean printInfo) {
        // The whole receipt runs on a new thread, so the method returns at once and the optional
        // logo download stays off the Android main thread, where network access throws. Any
        // exception in the body is caught at the end and only logged with printStackTrace. A
        // failure therefore stops the rest of the receipt after whatever was already sent, and the
        // caller gets no result or callback.
        new Thread(() -> {
            try {

                //打印logo
                Bitmap merLogo = null;
                // The logo is fetched only when a logo URL is set. A malformed or unreachable URL
                // throws and ends the whole job through the outer catch. Data that BitmapFactory
                // cannot decode gives null, and then only the logo block below is skipped.
                if (!TextUtils.isEmpty(printInfo.getMercLogo())) {
                    URL imageurl = new URL(printInfo.getMercLogo());
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    merLogo = BitmapFactory.decodeStream(is);
                    // Bitmaps taller than 71 are passed through BitmapUtils.createBitmapBySize
                    // with 71F before printing. Shorter ones print as decoded.
                    if (merLogo != null && merLogo.getHeight() > 71) {
                        merLogo = BitmapUtils.createBitmapBySize(merLogo, 71F);
                    }
                    is.close();
                }

                // The header block (logo, merchant name and store name) is centered. The merchant
                // name gets an extra blank line to set it apart from the store name, and both
                // print in font 37.
                woyouService.setAlignment(PrintMiuiHelper.ALIGMENT_CENTER, null);
                if (merLogo != null) {
                    woyouService.printBitmap(merLogo, null);
                    woyouService.printText("\n", null);
                }

                //打印收据标题
                if (!CheckUtils.isEmpty(printInfo.getMercName())) {
                    woyouService.printTextWithFont(printInfo.getMercName() + "\n\n", null, 37, null);
                }
                //打印门店名称
                if (!CheckUtils.isEmpty(printInfo.getStoreName())) {
                    woyouService.printTextWithFont(printInfo.getStoreName() + "\n", null, 37, null);
                }

                // setAlignment persists, so the phone, address and separator below all use this
                // alignment until the next call. Phone and address print only when they are
                // non-empty.
                woyouService.setAlignment(PrintMiuiHelper.ALIGMENT_RIGHT, null);
                //电话
                if (!CheckUtils.isEmpty(printInfo.getServiceTel())) {
                    woyouService.printTextWithFont("电话：" + printInfo.getServiceTel() + "\n", null, 25, null);
                }
                //地址
                if (!CheckUtils.isEmpty(printInfo.getStoreAddress())) {
                    woyouService.printTextWithFont("地址：" + printInfo.getStoreAddress() + "\n", null, 25, null);
                }
                //打印分隔符
                woyouService.printTextWithFont(PrintMiuiHelper.cutoffs(), null, 25, null);

                woyouService.setAlignment(PrintMiuiHelper.ALIGMENT_CENTER, null);

                // Bold is sent as raw bytes around the order number only. The boldOff right after
                // it keeps the barcode or QR code and the later lines from printing bold.
                woyouService.sendRAWData(PrintMiuiHelper.boldOn(), null);

                //订单号
                woyouService.printTextWithFont(printInfo.getOrderNo(), null, 30, null);

                woyouService.sendRAWData(PrintMiuiHelper.boldOff(), null);

                //条形码或二维码
                if (!CheckUtils.isNull(printInfo.isShowOrderQrCode()) && (printInfo.isShowOrderQrCode())) {
                    // The QR path runs only when isShowOrderQrCode is non-null and true. The
                    // newline first moves the code off the order number's line, which was printed
                    // without one.
                    woyouService.printText("\n", null);
                    woyouService.printQRCode(printInfo.getOrderNo(), 5, 2, null);
                } else {
                    // Otherwise, including when the flag is null, the same order number is printed
                    // as a barcode with symbology value 7. The values 80, 2 and 0 are passed in
                    // the service's parameter order.
                    int nSize = 80;
                    int nTextPosition = 2;
                    woyouService.printBarCode(printInfo.getOrderNo(), 7, nSize, nTextPosition, 0, null);
                }
                woyouService.printTextWithFont("\n", null, 25, null);
                //入库时间
                if (!CheckUtils.isEmpty(printInfo.getRecoredTime())) {
                    // The recorded time, formatted as month-day and time, and the cloth and annex
                    // counts combined print only when a recorded time exists. The count goes on
                    // its own line in font 32.
                    woyouService.printTextWithFont("入库时间：" + MyDateUtils.formatDateCustom(printInfo.getRecoredTime(), "MM-dd HH:mm:ss") + "\n", null, 25, null);
                    woyouService.printTextWithFont((printInfo.getClothCnt() + printInfo.getAnnexCnt()) + "\n", null, 32, null);
                }
                // The font is reset to 25 here because the printText calls that follow carry no
                // size of their own and would otherwise use whatever size the service last had.
                woyouService.setAlignment(PrintMiuiHelper.ALIGMENT_RIGHT, null);
                woyouService.setFontSize(25, null);

                woyouService.sendRAWData(PrintMiuiHelper.boldOn(), null);
                //打印取件方式
                String takeMode = "取件：" + printInfo.getTakeModeText();
                // Mode 2 appends the pickup worker's name when it is present and a carrier tag:
                // '(顺丰)' only when the express type is exactly "SF", and '(自营)' for any other
                // value. For example, mode text X, worker W and type SF give '取件：X W(顺丰)'. Other
                // modes print just the prefix and the mode text.
                if (printInfo.getTakeMode() == 2) {
                    if (!CheckUtils.isEmpty(printInfo.getTakeWorkName())) {
                        takeMode = takeMode + " " + printInfo.getTakeWorkName();
                    }
                    if ("SF".equals(CheckUtils.isEmptyString(printInfo.getTakeExpressType()))) {
                        takeMode = takeMode + "(顺丰)";
                    } else {
                        takeMode = takeMode + "(自营)";
                    }
                }
                if (!CheckUtils.isEmpty(takeMode)) {
                    woyouService.printText(takeMode + "\n", null);
                }


                //打印送件方式
                String sendMode = "送件：" + printInfo.getSendModeText();
                // The delivery line follows the same rules as pickup, applied to the send mode,
                // send worker and send express type.
                if (printInfo.getSendMode() == 2) {
                    if (!CheckUtils.isEmpty(printInfo.getSendWorkName())) {
                        sendMode = sendMode + " " + printInfo.getSendWorkName();
                    }
                    if ("SF".equals(CheckUtils.isEmptyString(printInfo.getSendExpressType()))) {
                        sendMode = sendMode + "(顺丰)";
                    } else {
                        sendMode = sendMode + "(自营)";
                    }
                }
                if (!CheckUtils.isEmpty(sendMode)) {
                    woyouService.printText(sendMode + "\n", null);
                }
                woyouService.sendRAWData(PrintMiuiHelper.boldOff(), null);


                // The contact is built as phone first, then a space and the name. Phone P with
                // name N gives 'P N', only N gives ' N', and only P gives 'P'. It is printed only
                // for send mode 2 with a non-empty send address.
                String sendName = "";
                if (!CheckUtils.isEmpty(printInfo.getSendName())) {
                    sendName = sendName + " " + printInfo.getSendName();
                }
                if (!CheckUtils.isEmpty(printInfo.getSendPhone())) {
                    sendName = printInfo.getSendPhone() + sendName;
                }
                //送件上门地址
                if ((printInfo.getSendMode() == 2 && !TextUtils.isEmpty(printInfo.getSendAddress()))) {

                    woyouService.sendRAWData(PrintMiuiHelper.boldOn(), null);
                    // Only the contact line is bold. The delivery address after it prints in
                    // normal weight.
                    woyouService.printTextWithFont(sendName + "\n", null, 25, null);
                    woyouService.sendRAWData(PrintMiuiHelper.boldOff(), null);

                    woyouService.printTextWithFont("地址:" + printInfo.getSendAddress() + "\n", null, 25, null);
                }

                // mProductList drives the detailed item section. mClothlist, parsed from the
                // proPriceDesc JSON array, is printed only when mProductList is empty.
                List<ReceiptBean.OrderProductListBean> mProductList = printInfo.getOrderProductList();
                List<StringBean> mClothlist = null;
                //下单衣物

                if (!CheckUtils.isEmpty(printInfo.getProPriceDesc())) {
                    // Gson needs a TypeToken here because a generic List<StringBean> type cannot
                    // be given as a plain Class. Malformed JSON throws and ends the receipt
                    // through the outer catch.
                    Gson mGson = new Gson();
                    mClothlist = mGson.fromJson(printInfo.getProPriceDesc(), new TypeToken<List<StringBean>>() {
                    }.getType());
                }

                if (!CheckUtils.isEmpty(mProductList)) {
                    woyouService.printTextWithFont("入库衣物清单：\n", null, 25, null);
                    // One Gson instance is reused for the four JSON description fields of every
                    // item in the loop.
                    Gson mGson = new Gson();
                    ReceiptBean.OrderProductListBean orderProductListBean;

                    for (int j = 0; j < mProductList.size(); j++) {
                        orderProductListBean = mProductList.get(j);

                        // Color names are joined with '/' and no trailing slash. Names a, b and c
                        // give 'a/b/c', and a single name gives just that name. The flaw and annex
                        // strings below use the same join.
                        String proColorDesc = "";
                        if (!CheckUtils.isEmpty(orderProductListBean.getColorDesc())) {
                            List<StringBean> mColorDesclist = mGson.fromJson(orderProductListBean.getColorDesc(), new TypeToken<List<StringBean>>() {
                            }.getType());
                            StringBuffer mColorBuffer = new StringBuffer();
                            for (int i = 0; i < mColorDesclist.size(); i++) {
                                if (i != mColorDesclist.size() - 1) {
                                    mColorBuffer.append(mColorDesclist.get(i).getName() + "/");
                                } else {
                                    mColorBuffer.append(mColorDesclist.get(i).getName());
                                }
                            }
                            proColorDesc = mColorBuffer.toString();
                        }
                        String proflawDesc = "";
                        if (!CheckUtils.isEmpty(orderProductListBean.getFlawDesc())) {
                            List<StringBean> mflawDesclist = mGson.fromJson(orderProductListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
                            }.getType());
                            StringBuffer mflawBuffer = new StringBuffer();
                            for (int i = 0; i < mflawDesclist.size(); i++) {
                                if (i != mflawDesclist.size() - 1) {
                                    mflawBuffer.append(mflawDesclist.get(i).getName() + "/");
                                } else {
                                    mflawBuffer.append(mflawDesclist.get(i).getName());
                                }
                            }
                            proflawDesc = mflawBuffer.toString();
                        }

                        String proServiceDesc = "";
                        // Each added service is written as its name, then its amount formatted by
                        // CheckUtils.isEmptyNumber, then '元'. Entries are joined with '/', with no
                        // slash after the last one.
                        if (!CheckUtils.isEmpty(orderProductListBean.getAddServiceDesc())) {
                            List<StringBean> mServiceDesclist = mGson.fromJson(orderProductListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
                            }.getType());
                            StringBuffer mServiceDesc = new StringBuffer();
                            for (int i = 0; i < mServiceDesclist.size(); i++) {
                                if (i != mServiceDesclist.size() - 1) {
                                    mServiceDesc.append(mServiceDesclist.get(i).getName() + CheckUtils.isEmptyNumber(Integer.valueOf(mServiceDesclist.get(i).getAmt())) + "元" + "/");
                                } else {
                                    mServiceDesc.append(mServiceDesclist.get(i).getName() + CheckUtils.isEmptyNumber(Integer.valueOf(mServiceDesclist.get(i).getAmt())) + "元");
                                }
                            }
                            proServiceDesc = mServiceDesc.toString();
                        }
                        String proAnnexDesc = "";
                        if (!CheckUtils.isEmpty(orderProductListBean.getAnnexDesc())) {
                            List<StringBean> mAnnexlist = mGson.fromJson(orderProductListBean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
                            }.getType());
                            StringBuffer mAnnexDesc = new StringBuffer();
                            for (int i = 0; i < mAnnexlist.size(); i++) {
                                if (i != mAnnexlist.size() - 1) {
                                    mAnnexDesc.append(mAnnexlist.get(i).getName() + "/");
                                } else {
                                    mAnnexDesc.append(mAnnexlist.get(i).getName());
                                }
                            }
                            proAnnexDesc = mAnnexDesc.toString();
                        }
                        // Alignment, font size and bold are reset at the start of every item, so
                        // state left by earlier lines cannot carry into this item's first row.
                        woyouService.setAlignment(PrintMiuiHelper.ALIGMENT_RIGHT, null);
                        woyouService.setFontSize(25, null);
                        woyouService.sendRAWData(PrintMiuiHelper.boldOff(), null);
                        // The item row has three columns: name, color text and subtotal. Their
                        // widths 9, 9 and 12 add up to 30, the same total as every other column
                        // row in this method (18+12, 22+8, 20+10).
                        String[] cloth = new String[]{orderProductListBean.getProductName(), CheckUtils.isEmptyString(proColorDesc), CheckUtils.isEmptyNumber(orderProductListBean.getSubtotal())};
                        woyouService.printColumnsText(cloth, new int[]{9, 9, 12}, new int[]{0, 1, 2}, null);
                        // The ' ├' prefix is printed without a newline, so the next call continues
                        // on the same line as a branch under the item row.
                        woyouService.printText(" ├", null);

                        woyouService.sendRAWData(PrintMiuiHelper.boldOn(), null);
                        String storeShelfNo = orderProductListBean.getStoreShelfNo();
                        String tranType = orderProductListBean.getTranTypeStr();
                        // The second column joins the transfer type text with the transfer number;
                        // type T and number 12 give 'T12'. It uses tranType before the rewrite
                        // further down.
                        String scanCode = "  " + orderProductListBean.getScanCode();
                        String scanCode1 = tranType + CheckUtils.isEmptyString(orderProductListBean.getTranNum());
                        String[] code = new String[]{scanCode, scanCode1};
                        woyouService.printColumnsText(code, new int[]{18, 12}, new int[]{0, 2}, null);
                        //绑标
                        if (!TextUtils.isEmpty(orderProductListBean.getBindCode()) && !orderProductListBean.getBindCode().startsWith("USED")) {
                            woyouService.sendRAWData(PrintMiuiHelper.boldOff(), null);
                            woyouService.printText(" ├", null);
                            woyouService.sendRAWData(PrintMiuiHelper.boldOn(), null);
                            woyouService.printText("绑标:" + orderProductListBean.getBindCode() + "\n", null);
                        } else if (!TextUtils.isEmpty(orderProductListBean.getBindAliasCode())) {
                            woyouService.sendRAWData(PrintMiuiHelper.boldOff(), null);
                            woyouService.printText(" ├", null);
                            woyouService.sendRAWData(PrintMiuiHelper.boldOn(), null);
                            woyouService.printText("绑标:" + orderProductListBean.getBindAliasCode() + "\n", null);
                        }
                        // Bold is switched off here, whichever bind branch ran, so the flaw line
                        // and everything after it print in normal weight.
                        woyouService.sendRAWData(PrintMiuiHelper.boldOff(), null);
                        if (!TextUtils.isEmpty(proflawDesc)) {
                            woyouService.printText(" ├", null);
                            woyouService.printText(proflawDesc + "\n", null);
                        }

                        //有挂号时，"滑"改为"输"显示
                        if ("滑".equals(tranType) && !TextUtils.isEmpty(storeShelfNo)) {
                            tranType = "输";
                        }
                        woyouService.printText(" ├", null);


                        /*
                         * 1.有vip门店，顾客为vip的情况 有vip价格就打印vip价格 无vip价格就打印原价
                         * 2.其他情况，均打印原价
                         * */
                        String price = "";
                        // The VIP price is used only when the order's isVipPrice is 1 and the item
                        // has a non-empty VIP amount. Every other case uses the ordinary service
                        // amount.
                        if (1 == printInfo.getIsVipPrice()) {
                            if (!TextUtils.isEmpty(orderProductListBean.getVipServiceAmt())) {
                                price = CheckUtils.isEmptyStr(orderProductListBean.getVipServiceAmt());
                            } else {
                                price = CheckUtils.isEmptyNumber(orderProductListBean.getServiceAmt());
                            }
                        } else {
                            price = CheckUtils.isEmptyNumber(orderProductListBean.getServiceAmt());
                        }


                        // The price line reads price*count*discount%, plus the shelf suffix only
                        // when storeShelfNo is non-empty. The right column holds '已退洗 ' when
                        // hasRefund is 1, followed by the change remark.
                        String strcount = price + "*" + CheckUtils.toFloat(Integer.valueOf(orderProductListBean.getCount())) + "*" + orderProductListBean.getDiscount() + "%" + (TextUtils.isEmpty(storeShelfNo) ? "" : " 挂:" + tranType + storeShelfNo);
                        String isRefund = "";
                        if (1 == orderProductListBean.getHasRefund()) {
                            isRefund = "已退洗 ";
                        }
                        String strprice = isRefund + CheckUtils.isEmptyString(orderProductListBean.getChgRemark());
                        String[] clothPice = new String[]{"  " + strcount, strprice};
                        woyouService.printColumnsText(clothPice, new int[]{22, 8}, new int[]{0, 2}, null);

                        // Added services and annexes each get their own branch line, skipped when
                        // the joined text is empty.
                        if (!TextUtils.isEmpty(proServiceDesc)) {
                            woyouService.printText(" ├", null);
                            woyouService.printText(proServiceDesc + "\n", null);
                        }
                        if (!TextUtils.isEmpty(proAnnexDesc)) {
                            woyouService.printText(" ├", null);
                            woyouService.printText(proAnnexDesc + "\n", null);
                        }
                    }
                }
                //下单衣物
                String excedingPrice = "0.00";
                //下单衣物  条件：衣物清单为空
                if (!CheckUtils.isEmpty(mClothlist)) {

                    // This list prints only as a fallback when there is no detailed product list,
                    // so the two clothing lists never both appear.
                    if (CheckUtils.isEmpty(mProductList)) {
                        woyouService.printTextWithFont("下单衣物清单：\n", null, 25, null);
                        String clothName;
                        int discount1;
                        String unitPrice;
                        String amount;
                        String clothAmount;
                        // Each ordered cloth prints its name on one line, then a two-column row:
                        // unit price with count and discount on the left, the line amount on the
                        // right.
                        for (StringBean stringBean : mClothlist) {
                            clothName = stringBean.getName();
                            woyouService.printTextWithFont(clothName + "\n", null, 25, null);

                            unitPrice = CheckUtils.isEmptyNumber(stringBean.getPrice());
                            discount1 = stringBean.getDiscount();
                            amount = stringBean.getCnts();

                            // A discount of 0 or 100 makes the amount count times unit price. Any
                            // other value first multiplies the unit price by the discount as
                            // formatted by CheckUtils.isEmptyNumber.
                            if (0 == discount1 || 100 == discount1) {//判断是否有折扣，有折扣需要乘以折扣
                                clothAmount = DecimalUtil.multiply(amount, unitPrice);
                            } else {
                                clothAmount = DecimalUtil.multiply(amount, DecimalUtil.multiply(unitPrice, CheckUtils.isEmptyNumber(Integer.valueOf(discount1))));
                            }
                            excedingPrice = DecimalUtil.add(excedingPrice, clothAmount);
                            // A stored discount of 0 is shown as 100, so count 2 with discount 0
                            // prints '*2*100%'.
                            String discount = "*" + stringBean.getCnts() + "*" + (0 == discount1 ? 100 : discount1) + "%";
                            String[] piceText = new String[]{"￥" + unitPrice + discount, "￥" + clothAmount};
                            int[] widthPice = new int[]{20, 10};
                            woyouService.printColumnsText(piceText, widthPice, new int[]{0, 2}, null);
                        }
                    }
                }
                // The separator closes the clothing section whenever either list is non-empty,
                // even when mClothlist was parsed but not printed.
                if (!CheckUtils.isEmpty(mProductList) || !CheckUtils.isEmpty(mClothlist)) {
                    woyouService.printTextWithFont(PrintMiuiHelper.cutoffs(), null, 25, null);
                }
                woyouService.setAlignment(PrintMiuiHelper.ALIGMENT_CENTER, null);

                woyouService.sendRAWData(PrintMiuiHelper.boldOn(), null);
                // The payment status text always prints. The paid amount is added only when
                // getPayStatus is true.
                woyouService.printTextWithFont("付款状态：" + printInfo.getPayStatusText() + "\n", null, 25, null);
                if (printInfo.getPayStatus()) {
                    woyouService.printTextWithFont("付款金额：" + CheckUtils.isEmptyNumber(printInfo.getPaidPrice()) + "\n", null, 25, null);

                }
                woyouService.sendRAWData(PrintMiuiHelper.boldOff(), null);

                woyouService.setFontSize(25, null);

                // Each trade order adds one line of method text, '支付：' and its amount. A null or
                // empty list prints nothing.
                if (!(printInfo.getTradeOrderList() == null || printInfo.getTradeOrderList().size() == 0)) {
                    for (ReceiptBean.TradeOrder tradeOrder : printInfo.getTradeOrderList()) {
                        woyouService.printTextWithFont(tradeOrder.getPayMethodText() + "支付：" + CheckUtils.isEmptyNumber(tradeOrder.getAmount()) + "\n", null, 25, null);
                    }
                }

                String total = "";
                //衣物总额
                if (CheckUtils.isNull(printInfo.getValuationPrice()) && !CheckUtils.isEmptyInterExist(printInfo.getOrderPrice()) && CheckUtils.isNull(printInfo.getModifyPrice())) {
                    total = CheckUtils.isEmptyNumber(printInfo.getOrderPrice());
                } else {
                    //等于估价金额
                    if (!CheckUtils.isNull(printInfo.getValuationPrice())) {
                        total = CheckUtils.isEmptyNumber(printInfo.getValuationPrice());
                    } else {
                        int prices = 0;
                        int orderPrice = 0;
                        int price = 0;

                        if (!CheckUtils.isNull(printInfo.getModifyPrice())) {
                            price = printInfo.getModifyPrice();
                        }

                        if (!CheckUtils.isNull(printInfo.getOrderPrice())) {
                            orderPrice = printInfo.getOrderPrice();
                        }
                        // For example, no valuation, order price 0 and modified price 1500 give
                        // prices 1500. Order price 2000 with the same modified price gives 2000.
                        if (orderPrice != 0) {
                            prices = printInfo.getOrderPrice();
                        } else {
                            prices = price;
                        }
                        total = CheckUtils.isEmptyNumber(prices);
                    }
                }
                woyouService.setAlignment(PrintMiuiHelper.ALIGMENT_LEFT, null);
                woyouService.printTextWithFont("衣物总额：" + total + "\n", null, 25, null);


                //总取送费=取费+送费
                int receive = printInfo.getSendCarriage() + printInfo.getTakeCarriage();
                // Pickup and delivery fees are added and printed as one line only when the sum is
                // non-zero, so fees of 0 and 0 print nothing.
                if (receive != 0) {
                    woyouService.printTextWithFont("取送费：" + CheckUtils.isEmptyNumber(receive) + "\n", null, 25, null);
                }
                //修改金额
                if (printInfo.getIsModifyPrice()) {
                    woyouService.printTextWithFont("修改金额：" + CheckUtils.isEmptyNumber(printInfo.getModifyPrice()) + "\n", null, 25, null);
                }

                //代金卷
                if (printInfo.getCouponAmt() != 0) {
                    // The coupon amount is shown with a leading '-' and only when it is non-zero.
                    woyouService.printTextWithFont("优惠卷：" + "-" + CheckUtils.isEmptyNumber(printInfo.getCouponAmt()) + "\n", null, 25, null);

                }
                //退款
                if (!TextUtils.isEmpty(printInfo.getRefundPrice()) && Integer.valueOf(printInfo.getRefundPrice()) > 0) {
                    // The refund string is parsed with Integer.valueOf. A non-empty value that is
                    // not an integer throws NumberFormatException, and the outer catch then ends
                    // the receipt at this point.
                    woyouService.printText("已退款：" + CheckUtils.isEmptyNumber(Integer.valueOf(printInfo.getRefundPrice())) + "\n", null);
                }
                woyouService.setAlignment(ALIGMENT_RIGHT, null);
                woyouService.printTextWithFont(PrintMiuiHelper.cutoffs(), null, 25, null);
                //客户备注
                if (!CheckUtils.isEmpty(printInfo.getUserRemark())) {
                    // The remark line always prints, with '无' used when the remark is empty.
                    woyouService.printTextWithFont("客户备注：" + printInfo.getUserRemark() + "\n", null, 25, null);
                } else {
                    woyouService.printTextWithFont("客户备注：无" + "\n", null, 25, null);
                }

                woyouService.printTextWithFont(PrintMiuiHelper.cutoffs(), null, 25, null);

                woyouService.sendRAWData(PrintMiuiHelper.boldOn(), null);
                //打印客户
                String userName = "";
                // The customer line uses the same phone-then-name order as the delivery contact
                // and is the only bold line in this block.
                if (!CheckUtils.isEmpty(printInfo.getUserName())) {
                    userName = userName + " " + printInfo.getUserName();
                }
                if (!CheckUtils.isEmpty(printInfo.getUserPhone())) {
                    userName = printInfo.getUserPhone() + userName;
                }
                woyouService.printText("客户:" + userName + "\n", null);
                woyouService.sendRAWData(boldOff(), null);

                String discount = "";
                // A multi-discount flag replaces the percentage with '多折扣'. The discount text
                // appears only on the card line.
                if (printInfo.getDiscountType()) {
                    discount = "多折扣";
                } else {
                    discount = printInfo.getDiscount() + "%";
                }
                // The card line uses the RFID number first, then the user card number, and is
                // skipped when both are empty.
                if (!CheckUtils.isEmpty(printInfo.getRfidNo())) {
                    woyouService.printText("卡号：" + printInfo.getRfidNo() + "|" + discount + "\n", null);
                } else if (!CheckUtils.isEmpty(printInfo.getUserCardNo())) {
                    woyouService.printText("卡号：" + printInfo.getUserCardNo() + "|" + discount + "\n", null);
                }

                // The balance prints whenever it is non-null, including a zero balance.
                if (!CheckUtils.isNull(printInfo.getUserBalance())) {
                    woyouService.printText("余额：￥" + CheckUtils.isEmptyStr(printInfo.getUserBalance()) + "\n", null);
                }

                woyouService.printTextWithFont(PrintMiuiHelper.cutoffs(), null, 25, null);


                if (!CheckUtils.isEmpty(printInfo.getBillTip())) {
                    String billTip = printInfo.getBillTip();
                    woyouService.printText("注意事项：" + "\n", null);
                    woyouService.printText(billTip + "\n", null);
                }
                //打印时间
                woyouService.printTextWithFont("打印时间：" + MyDateUtils.getDateTime() + "\n", null, 22, null);

                //公众号
                if (!CheckUtils.isEmpty(printInfo.getWxCode())) {
                    // The public account line prints only when a code is set. The blank line after
                    // it separates the text from the centered QR block.
                    woyouService.printTextWithFont("公众号：" + printInfo.getWxCode() + "\n", null, 25, null);
                }

                woyouService.printText("\n", null);

                woyouService.setAlignment(PrintMiuiHelper.ALIGMENT_CENTER, null);

                //二维码
                if (!TextUtils.isEmpty(printInfo.getQrcode())) {
                    // The QR code and its caption print only when QR content is present. The
                    // lineWrap(2) at the end feeds paper after the receipt either way.
                    woyouService.printQRCode(printInfo.getQrcode(), 5, 2, null);
                    woyouService.lineWrap(1, null);
                    woyouService.printText("关注微信公众号\n", null);
                    woyouService.lineWrap(1, null);
                }
                woyouService.lineWrap(2, null);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Public entry point for the batch label. It runs synchronously on the calling thread, unlike
     * receiptReceipt. Type 0 produces two copies and any other value produces one.
     */
    public static void batchPrinting(IWoyouService miuiService, int type, FactoryBatchBean factoryBatchBean) {
        printGpBatch(miuiService, type, factoryBatchBean);
    }

    /**
     * 打印入厂单
     */
    private static void printGpBatch(IWoyouService miuiService, int type, FactoryBatchBean factoryBatchBean) {
        // Only RemoteException is caught, so an unchecked exception from the bean or the date
        // formatting reaches the caller.
        try {
            //入厂袋号，居中
            miuiService.setFontSize(45, null);
            // Font size persists, so each block sets it before printing: 45 for the title, 30 for
            // the bag code and 25 for the details.
            miuiService.setAlignment(PrintMiuiHelper.ALIGMENT_CENTER, null);
            miuiService.printText("入厂袋号\n", null);

            //创建时间和袋号
            miuiService.setFontSize(30, null);
            miuiService.printText(factoryBatchBean.getCode() + "\n\n", null);
            miuiService.setFontSize(25, null);
            // The creation time is printed without a newline. The lineWrap(2) after it ends the
            // line and adds a blank one.
            miuiService.printText("创建时间：" + MyDateUtils.formatDataTime(factoryBatchBean.getCreateTime()), null);
            miuiService.lineWrap(2, null);
            miuiService.printText("请扫码核对确认\n", null);
            miuiService.lineWrap(1, null);

            //二维码
            miuiService.printQRCode(factoryBatchBean.getCode(), 7, 2, null);
            miuiService.lineWrap(1, null);

            //总件数
            miuiService.setFontSize(40, null);
            // Total pieces are clothes plus annexes, so 5 clothes and 2 annexes print '共7件'. The
            // two counts are listed separately again in the sign-off line.
            int total = factoryBatchBean.getProductCnt() + factoryBatchBean.getAnnexCnt();
            miuiService.printText("共" + total + "件", null);
            miuiService.setFontSize(25, null);
            miuiService.lineWrap(2, null);

            //签收
            miuiService.setAlignment(PrintMiuiHelper.ALIGMENT_RIGHT, null);
            miuiService.printText("确认签收：   " + "衣服" + factoryBatchBean.getProductCnt() + "件" + "，附件" + factoryBatchBean.getAnnexCnt() + "件", null);
            miuiService.lineWrap(2, null);

            //分隔符
            miuiService.printText(cutoffs(), null);
            miuiService.printText("\n\n", null);

            //公司名称
            if (!CheckUtils.isNull(factoryBatchBean.getStoreName())) {
                miuiService.printText(factoryBatchBean.getStoreName() + "\n", null);
            }

            //门店地址
            miuiService.printText("地址：" + CheckUtils.isEmptyString(factoryBatchBean.getStoreRegionalDesc()) + " " + CheckUtils.isEmptyString(factoryBatchBean.getStoreAddrDesc()) + "\n", null);


            //打印时间
            miuiService.printText("打印时间：" + MyDateUtils.getDateTime() + "\n", null);

            // The buffer is committed after all content, then five line feeds advance the paper
            // past the label before any second copy.
            miuiService.commitPrinterBuffer();
            miuiService.lineWrap(5, null);

            //循环打印
            if (type == 0) {
                // Type 0 prints a second copy by calling itself with type 1, which does not
                // recurse again, so at most two copies come out.
                printGpBatch(miuiService, 1, factoryBatchBean);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new array on each call, so no caller can alter a command another caller holds.
     * Bold stays on at the printer until the bytes from boldOff are sent.
     */
    public static byte[] boldOn() {
        byte[] message = new byte[3];
        //“ESC E 15”打开加黑指令
        message[0] = 0x1B;
        message[1] = 0x45;
        message[2] = 0x0f;
        return message;
    }

    /**
     * The same command with parameter 0. Every boldOn in receiptReceipt is followed by one of
     * these before the section ends, because the printer keeps the bold state across later print
     * calls.
     */
    public static byte[] boldOff() {//关闭加黑
        byte[] message = new byte[3];
        //“ESC E 0”关闭加黑指令
        message[0] = 0x1B;
        message[1] = 0x45;
        message[2] = 0x00;
        return message;
    }
}
