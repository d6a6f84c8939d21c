/*
 * Binds one storage-entry row per StorageListBean.ProListBean: the item number out of the list
 * size, product, business, subtotal, bind code, and text built from JSON lists of attachments,
 * added services, colours, effects and flaws plus the brand. isClothing() chooses between the
 * controls for clothing and for other items. The item's unfold flag decides whether the service
 * and "other" details show. Taps on the row and its controls all go to one listener that passes
 * only the view id and position, so the receiver looks the item up by position.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.StateButton;

import java.util.List;

/**
 * 库存适配器
 */
public class StorageAdapter extends BaseListAdapter<StorageListBean.ProListBean> {

    public StorageAdapter(Context context, List<StorageListBean.ProListBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_storage_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, final int position) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
        TextView isAnnexDescTv = (TextView) holder.getView(R.id.is_annex_desc_tv);
        LinearLayout takePicturelayout = (LinearLayout) holder.getView(R.id.take_picture_layout);
        TextView productName = (TextView) holder.getView(R.id.productName);
        TextView sortNo = (TextView) holder.getView(R.id.sortNo);
        TextView subtotal = (TextView) holder.getView(R.id.subtotal);
        TextView bindCode = (TextView) holder.getView(R.id.bindCode);
        TextView businessName = (TextView) holder.getView(R.id.businessName);
        TextView annexDesc = (TextView) holder.getView(R.id.annexDesc);
        TextView picCnt = (TextView) holder.getView(R.id.picCnt);
        TextView other = (TextView) holder.getView(R.id.other);
        TextView addServiceDesc = (TextView) holder.getView(R.id.addServiceDesc);
        StateButton bingBtn = (StateButton) holder.getView(R.id.bing_btn);
        Button copeBtn = (Button) holder.getView(R.id.cope_btn);
        Button deleteBtn = (Button) holder.getView(R.id.delete_btn);
        StorageListBean.ProListBean item = mDataList.get(position);
        TextView cika_tv = (TextView) holder.getView(R.id.cika_tv);
        // The card text is visible only for clothing. It shows the item's change remark, but a
        // card user id of 0 replaces that with the prompt to choose a card.
        cika_tv.setVisibility(item.isClothing() ? View.VISIBLE : View.GONE);
        cika_tv.setText(CheckUtils.isEmptyString(item.getChgRemark()));
        if (item.getCardUserId() == 0){
            cika_tv.setText("选择次卡");
        }
        productName.setText(item.getProductName());
        // The total is the size of the whole list, so an item whose getNo() returns 3 in a list of
        // five shows "3/5".
        int count = getDataList().size();
        sortNo.setText(item.getNo() + "/" + count);
        businessName.setText(item.getBusinessName());
        subtotal.setText(item.getSubtotal());
        bindCode.setText(item.getBindCode());

        // Each branch sets the text and both background colours, so a rebound button never keeps
        // the previous item's look: blue with the tie label when there is no bind code, green with
        // the tied label otherwise.
        if (CheckUtils.isEmpty(item.getBindCode())) {
            bingBtn.setText(R.string.tie_the);
            bingBtn.setNormalBackgroundColor(getColors(R.color.normal_blue));
            bingBtn.setPressedBackgroundColor(getColors(R.color.pressed_blue));
        } else {
            bingBtn.setText(R.string.has_been_tied);
            bingBtn.setNormalBackgroundColor(getColors(R.color.green));
            bingBtn.setPressedBackgroundColor(getColors(R.color.greend_color));
        }
        // The bind button shows only when the item allows binding, whatever its current bind
        // state.
        bingBtn.setVisibility(item.isEnableBindCode() ? View.VISIBLE : View.GONE);
        // For clothing, the copy button and photo area show and the attachment label hides; for
        // other items it is the reverse.
        copeBtn.setVisibility(item.isClothing() ? View.VISIBLE : View.GONE);
        isAnnexDescTv.setVisibility(item.isClothing() ? View.GONE : View.VISIBLE);
        takePicturelayout.setVisibility(item.isClothing() ? View.VISIBLE : View.GONE);

        // One listener is shared by seven views. The receiver tells them apart by v.getId() and
        // gets null as the item, so it has to fetch the item by position.
        View.OnClickListener mOnClickListener = v -> mOnItemChildClickListener.onChildItemClick(v.getId(), position, null);
        layout.setOnClickListener(mOnClickListener);
        bingBtn.setOnClickListener(mOnClickListener);
        deleteBtn.setOnClickListener(mOnClickListener);
        copeBtn.setOnClickListener(mOnClickListener);
        cika_tv.setOnClickListener(mOnClickListener);
        takePicturelayout.setOnClickListener(mOnClickListener);
        subtotal.setOnClickListener(mOnClickListener);

        /** 附件*/
        Gson mGson = new Gson();
        // Counts the parsed attachment entries; it stays 0 when the description is empty, which
        // later hides the attachment text.
        int annexDescCount = 0;
        String annex = "";
        if (!CheckUtils.isEmpty(item.getAnnexDesc())) {
            // The description is a JSON array whose elements map to StringBean; only each
            // element's name is used here.
            List<StringBean> mAnnexDesclist = mGson.fromJson(item.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer3 = new StringBuffer();
            // Names are joined with "/" and no trailing separator: entries A and B give "A/B" and
            // a count of 2.
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                annexDescCount++;
                if (i != mAnnexDesclist.size() - 1) {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName());
                }
            }
            annex = mStringBuffer3.toString();
        }

        if (!CheckUtils.isEmpty(item.getAddServiceDesc())) {
            // Each added service is written as its name followed directly by its amount from
            // CheckUtils.isEmptyNumber, with "/" between entries.
            List<StringBean> mServiceDesclist = mGson.fromJson(item.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mServiceBuffer = new StringBuffer();
            for (int i = 0; i < mServiceDesclist.size(); i++) {
                StringBean items = mServiceDesclist.get(i);
                if (i != mServiceDesclist.size() - 1) {
                    mServiceBuffer.append(items.getName());
                    mServiceBuffer.append(CheckUtils.isEmptyNumber(items.getAmt()) + "/");
                } else {
                    mServiceBuffer.append(items.getName());
                    mServiceBuffer.append(CheckUtils.isEmptyNumber(items.getAmt()));
                }
            }
            addServiceDesc.setText(mServiceBuffer.toString());
            // The text is always built, but it shows only while the item is unfolded.
            addServiceDesc.setVisibility(item.isUnfold() ? View.VISIBLE : View.GONE);
        } else {
            addServiceDesc.setVisibility(View.GONE);
            // Hiding the view and clearing its text together keeps a rebound row from showing
            // another item's services.
            addServiceDesc.setText("");
        }
        annexDesc.setVisibility(annexDescCount == 0 ? View.GONE : View.VISIBLE);
        // Shows the count, two spaces, then the names, e.g. "2  A/B".
        annexDesc.setText(annexDescCount == 0 ? "" : (annexDescCount + "  " + annex));
        // A picture count of 0 shows nothing rather than "0".
        picCnt.setText(item.getPicCnt() == 0 ? "" : (item.getPicCnt() + ""));

        // The colour, effect and flaw buffers stay empty when their descriptions are empty, so the
        // combining step below skips them.
        StringBuffer mColorBuffer = new StringBuffer();
        if (!CheckUtils.isEmpty(item.getColorDesc())) {
            List<StringBean> mColorDesclist = mGson.fromJson(item.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            for (int i = 0; i < mColorDesclist.size(); i++) {
                StringBean items = mColorDesclist.get(i);
                if (i != mColorDesclist.size() - 1) {
                    mColorBuffer.append(items.getName() + "/");
                } else {
                    mColorBuffer.append(items.getName());
                }
            }
        }

        StringBuffer mEffectBuffer = new StringBuffer();
        if (!CheckUtils.isEmpty(item.getEffectDesc())) {
            List<StringBean> mEffectDesclist = mGson.fromJson(item.getEffectDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            for (int i = 0; i < mEffectDesclist.size(); i++) {
                StringBean items = mEffectDesclist.get(i);
                if (i != mEffectDesclist.size() - 1) {
                    mEffectBuffer.append(items.getName() + "/");
                } else {
                    mEffectBuffer.append(items.getName());
                }
            }
        }

        StringBuffer mFlawBuffer = new StringBuffer();
        if (!CheckUtils.isEmpty(item.getFlawDesc())) {
            List<StringBean> mFlawDesclist = mGson.fromJson(item.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            for (int i = 0; i < mFlawDesclist.size(); i++) {
                StringBean items = mFlawDesclist.get(i);
                if (i != mFlawDesclist.size() - 1) {
                    mFlawBuffer.append(items.getName() + "/");
                } else {
                    mFlawBuffer.append(items.getName());
                }
            }
        }
        String brandName = item.getBrandName();
        StringBuffer otherBuffer = new StringBuffer();

        // The order is always colour, effect, flaw, then brand. Each non-empty list is followed by
        // "/", and brand is added last without one. Without a brand the trailing "/" is dropped.
        // Colour "Red", flaw "Stain" and brand "B" give "Red/Stain/B".
        if (!CheckUtils.isEmpty(mColorBuffer.toString())) {
            otherBuffer.append(mColorBuffer.toString());
            otherBuffer.append("/");
        }

        if (!CheckUtils.isEmpty(mEffectBuffer.toString())) {
            otherBuffer.append(mEffectBuffer.toString());
            otherBuffer.append("/");
        }

        if (!CheckUtils.isEmpty(mFlawBuffer.toString())) {
            otherBuffer.append(mFlawBuffer.toString());
            otherBuffer.append("/");
        }

        if (!CheckUtils.isEmpty(brandName)) {
            otherBuffer.append(brandName);
        } else if (otherBuffer.length() > 0) {
            otherBuffer.setLength(otherBuffer.length() - 1);
        }
        // Hidden when the item is folded, or when colour, effect, flaw and brand produced no text
        // at all.
        other.setVisibility(item.isUnfold() && otherBuffer.length()>0 ? View.VISIBLE : View.GONE);
        other.setText(otherBuffer.toString());

    }


    /**
     * 设置控件图标
     *
     * @param id        图标
     * @param mTextView 文本
     */
    private void setDrawableRight(int id, TextView mTextView) {
        Drawable drawable = mContext.getResources().getDrawable(id);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the right slot gets the drawable; the left, top and bottom slots are set to null.
        mTextView.setCompoundDrawables(null, null, drawable, null);
    }
}
