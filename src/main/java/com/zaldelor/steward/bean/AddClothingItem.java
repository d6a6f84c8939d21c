/*
 * Models one clothing entry with its name, code, id, first-word text, sort number, pricing and
 * count strings, selection flags and list position. As a BaseListBean of itself, it can also be
 * parsed as a whole response with msg, httpCode and a data list of such entries. Ordering and
 * equality both rest only on the id string, so ids must be set before entries are sorted or
 * compared.
 */
package com.zaldelor.steward.bean;

import com.zaldelor.steward.util.CheckUtils;

import java.io.Serializable;

/**
 * 新增衣物
 */

public class AddClothingItem extends BaseListBean<AddClothingItem> implements Serializable, Comparable<AddClothingItem> {


    private String businessId;
    private String name;
    private String code;
    private String id;
    private String firstWord;
    /**
     * 排序号
     */
    private int sortNo;


    private boolean isCheck;
    private boolean isSinge;
    private String TotalServiceDescMoney;
    private int saleDiscount;
    private int discount;

    private String unitText;
    private String unitpice;

    private String count;
    private String count100;
    /**
     * Stored as an int but exposed only as a String, because getPrice passes it through
     * CheckUtils.isEmptyNumber. This class declares no setter for it.
     */
    private int price;
    private int enterPos;//键盘进入位置
    private int saleType;
    private String unit;
    private String saleTypeText;
    private String typeId;
    private String color;
    private int position;
    private int isCustomNum;
    private String selectDesc;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isSinge() {
        return isSinge;
    }

    public void setSinge(boolean singe) {
        isSinge = singe;
    }

    public int getEnterPos() {
        return enterPos;
    }

    public void setEnterPos(int enterPos) {
        this.enterPos = enterPos;
    }


    public AddClothingItem(){

    }

    /**
     * Sets only the checked flag; every other field keeps its Java default of null, 0 or false.
     */
    public AddClothingItem(boolean isCheck) {
        this.isCheck = isCheck;
    }


    public String getTotalServiceDescMoney() {
        return TotalServiceDescMoney;
    }

    public void setTotalServiceDescMoney(String totalServiceDescMoney) {
        TotalServiceDescMoney = totalServiceDescMoney;
    }

    public int getDiscount() {
        return saleDiscount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getSelectDesc() {
        return selectDesc;
    }

    public void setSelectDesc(String selectDesc) {
        this.selectDesc = selectDesc;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public void setUnitpice(String unitpice) {
        this.unitpice = unitpice;
    }

    public String getCount100() {
        return count100;
    }

    public void setCount100(String count100) {
        this.count100 = count100;
    }

    public String getUnitpice() {
        return unitpice;
    }

    public String getPrice() {
        return CheckUtils.isEmptyNumber(price);
    }

    public String getUnit() {
        return unit;
    }

    public String getSaleTypeText() {
        return saleTypeText;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public String getUnitText() {
        return unitText;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCode() {
        return code;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored firstWord after passing it through CheckUtils.isEmptyString, not the raw
     * field.
     */
    public String getFirstWord() {
        return CheckUtils.isEmptyString(firstWord);
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Orders by id with String.compareTo, which is lexicographic, so id "10" sorts before "9". A
     * null id on either entry throws NullPointerException, so sorting a list needs every id set.
     */
    @Override
    public int compareTo(AddClothingItem o) {
        return this.id.compareTo(o.getId());
    }

    /**
     * Equality depends only on id, so two entries with the same id but different names or counts
     * are equal. The cast is unchecked: an argument that is not an AddClothingItem throws
     * ClassCastException, and a null argument or a null id on this entry throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        AddClothingItem other = (AddClothingItem) obj;
        return this.id.equals(other.getId());
    }
}
