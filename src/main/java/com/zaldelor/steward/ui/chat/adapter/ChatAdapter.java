/*
 * Binds chat messages to list rows through BaseQuickAdapter. The constructor's delegate picks a
 * row type from the message type, from whether the sender id matches the stored user id, and, for
 * notices, from the template form parsed out of the content JSON. Each row type is paired with one
 * layout. For every row, convert fills the content, then the status, then the click targets, and
 * setContent branches on the same type codes the delegate used.
 */
package com.zaldelor.steward.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zaldelor.steward.R;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.ui.chat.bean.ChatMsgBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.widget.ShapedImageView;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatMsgBean, BaseViewHolder> {

    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_NOTICE_TEXT = 5;
    private static final int TYPE_NOTICE_IMG = 6;
    private static final int TYPE_NOTICE_IMG_TEXT = 7;
    private static final int TYPE_RECEIVE_FILE = 8;
    private static final int TYPE_SEND_AUDIO = 9;
    private static final int TYPE_RECEIVE_AUDIO = 10;

    /**
     * Layout resources for the row types: sent and received chat rows use separate layouts, and
     * notices use one layout per template form.
     */
    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int SEND_IMAGE = R.layout.item_image_send;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int RECEIVE_NOTICE_TEXT = R.layout.chat_notice_text;
    private static final int RECEIVE_NOTICE_IMG = R.layout.chat_notice_img;
    private static final int RECEIVE_NOTICE_IMGTEXT = R.layout.chat_notice_imgtext;

    /**
     * Largest picture size in pixels, recomputed from the screen width and a fixed 180 dp height
     * each time an image row is sized.
     */
    private int mWidth;
    private int mHeight;
    private Context mContext;

    public ChatAdapter(Context mContext, List<ChatMsgBean> data) {
        super(data);
        this.mContext = mContext;
        // The delegate is asked for each item's row type, and the layout registered below for that
        // type is inflated.
        setMultiTypeDelegate(new MultiTypeDelegate<ChatMsgBean>() {
            @Override
            protected int getItemType(ChatMsgBean entity) {
                // A message counts as sent when its sender id equals the stored user id, which
                // picks the side for text and image rows. Type 5 rows are notices and use the
                // template form instead. Any other type or form yields 0.
                boolean isSend = entity.getSendId() == SaveParamets.getUserId();
                if (entity.getType().equals("1")) {
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (entity.getType().equals("2")) {
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (entity.getType().equals("5")) {
                    if (entity.getTemplateType().equals("1")) {
                        return TYPE_NOTICE_TEXT;
                    } else if (entity.getTemplateType().equals("2")) {
                        return TYPE_NOTICE_IMG;
                    } else if (entity.getTemplateType().equals("3")) {
                        return TYPE_NOTICE_IMG_TEXT;
                    }
                }
                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_NOTICE_TEXT, RECEIVE_NOTICE_TEXT)
                .registerItemType(TYPE_NOTICE_IMG, RECEIVE_NOTICE_IMG)
                .registerItemType(TYPE_NOTICE_IMG_TEXT, RECEIVE_NOTICE_IMGTEXT);
    }

    /**
     * Called for each bound row: content first, then status, then the child views that report
     * clicks.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBean item) {
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);
    }

    private void setStatus(BaseViewHolder helper, ChatMsgBean item) {

    }

    private void setContent(BaseViewHolder helper, ChatMsgBean item) {
        // Notice rows show the publish time from the content JSON. Form 1 fills the title and
        // subtitle, form 2 only the picture, and form 3 both.
        if (item.getType().equals("5")) {
            // 通知模板
            String time = MyDateUtils.fDataTime(Long.valueOf(item.getPublishTime()));
            helper.setText(R.id.item_tv_time, time);
            if (item.getTemplateType().equals("1")) {
                helper.setText(R.id.subtitle, item.getNoticeContent());
                helper.setText(R.id.title, item.getNoticeTitle());
            } else if (item.getTemplateType().equals("2")) {
                ShapedImageView bivPic = (ShapedImageView) helper.getView(R.id.bivPic);
                ImageUtils.loadImage(mContext, item.getNoticeThumbUrl(), bivPic, R.drawable.default_head_icon);
            } else if (item.getTemplateType().equals("3")) {
                helper.setText(R.id.subtitle, item.getNoticeContent());
                helper.setText(R.id.title, item.getNoticeTitle());
                ShapedImageView bivPic = (ShapedImageView) helper.getView(R.id.bivPic);
                ImageUtils.loadImage(mContext, item.getNoticeThumbUrl(), bivPic, R.drawable.default_head_icon);
            }
        } else {
            // Names longer than four characters keep only their first four. Your own messages show
            // just the time, while others show the name, five spaces, then the time.
            String itemName = item.getName();
            if (itemName.length() > 4) {
                itemName = itemName.substring(0, 4);
            } else {
                itemName = item.getName();
            }
            boolean isSend = item.getSendId() == SaveParamets.getUserId();
            itemName = isSend ? "" : itemName + "     ";
            helper.setText(R.id.item_tv_time, itemName + MyDateUtils.fDataTime(item.getCreateTime()));
            ShapedImageView chat_item_header = (ShapedImageView) helper.getView(R.id.chat_item_header);
            ImageUtils.loadImage(mContext, item.getImgPath(), chat_item_header, R.drawable.default_head_icon);
            if (item.getType().equals("1")) {
                helper.setText(R.id.chat_item_content_text, item.getContent());
                TextView tv = (TextView) helper.getView(R.id.chat_item_quotecontent);
                // The quote line shows only when quoted content exists. Quote type 1 shows the
                // name and text, type 2 shows the name and an image marker, and any other type
                // leaves the line visible but empty.
                if (!CheckUtils.isEmpty(item.getQuoteContent())) {
                    tv.setVisibility(View.VISIBLE);
                    if (item.quoteType.equals("1")) {
                        tv.setText(CheckUtils.isEmptyString(item.getQuoteName()) + ": " + item.getQuoteContent());
                    } else if (item.quoteType.equals("2")) {
                        tv.setText(CheckUtils.isEmptyString(item.getQuoteName()) + ": [图片]");
                    } else {
                        tv.setText("");
                    }
                } else {
                    tv.setText("");
                    tv.setVisibility(View.GONE);
                }
            } else if (item.getType().equals("2")) {
                // Size caps: screen width minus 145 dp, and 180 dp high, both in pixels.
                mWidth = DensityUtils.getScreenW() - DensityUtils.dip2px(145);
                mHeight = DensityUtils.dip2px(180);
                ShapedImageView bivPic = (ShapedImageView) helper.getView(R.id.bivPic);
                ImageUtils.loadImage(mContext, item.getThumbUrl(), bivPic,R.drawable.default_head_icon);
                // The original picture size comes from the content JSON and must parse as
                // integers.
                Integer mW = Integer.parseInt(item.getWidth());
                Integer mH = Integer.parseInt(item.getHeight());
                // sal is width over height from DecimalUtil.div at scale 3. The branches cap the
                // longer side and derive the other side from sal.
                Double sal = DecimalUtil.div(mW, mH, 3);
                if (mW > mH) {
                    mW = mW > mWidth ? mWidth : mW;
                    mH = (int) (mW / sal);
                } else if (mH > mW) {
                    mH = mH > mHeight ? mHeight : mH;
                    mW = (int) (mH * sal);
                } else {
                    mW = mW > mWidth ? mWidth : mW;
                    mH = mW;
                }
                // Catches wide or square pictures whose height still exceeds the cap. With caps of
                // 600 by 400: 1200 by 800 becomes 600 by 400; 900 by 900 becomes 600 by 600, then
                // this step makes it 400 by 400.
                if (mH > mHeight) {
                    mH = mHeight;
                    mW = (int) (mH * sal);
                }
                // Only minimum sizes are set, so the layout may still enlarge the view.
                bivPic.setMinimumHeight(mH);
                bivPic.setMinimumWidth(mW);
            }
        }

    }

    /**
     * Ids registered here go to the adapter's child click and long-click listeners. Text rows get
     * a long press on the bubble, plus a tap on the quote when there is one. Image rows get both a
     * tap and a long press on the picture.
     */
    private void setOnClick(BaseViewHolder helper, ChatMsgBean item) {
        if (item.getType().equals("1")) {
            helper.addOnLongClickListener(R.id.ll_text_send);
            if (!CheckUtils.isEmpty(item.getQuoteContent()))
                helper.addOnClickListener(R.id.chat_item_quotecontent);
        } else if (item.getType().equals("2")) {
            helper.addOnClickListener(R.id.bivPic);
            helper.addOnLongClickListener(R.id.bivPic);
        }

    }
}
