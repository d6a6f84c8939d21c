/*
 * Holds a person's name, phone, image path, rest flag and take and send values with their units
 * and types. Apart from getIsRest, which turns the stored int flag into a boolean, every accessor
 * returns or stores its field unchanged.
 */
package com.zaldelor.steward.bean;

public class PersonalCenterBean extends BaseBean<PersonalCenterBean> {

    private String imgPath;
    private String name;
    private int isRest;
    private String phone;
    private String sendUnit;
    private String send;
    //派送类型
    private int sendType;
    private String takeUnit;
    private String take;
    //取件类型
    private int takeType;

    /**
     * Only a stored 1 counts as resting; 0, 2 or any other value gives false, while setIsRest
     * keeps whatever int it is passed.
     */
    public boolean getIsRest() {
        return isRest==1;
    }

    public void setIsRest(int isRest) {
        this.isRest = isRest;
    }

    public String getSend() {
        return send;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTakeUnit() {
        return takeUnit;
    }

    public void setTakeUnit(String takeUnit) {
        this.takeUnit = takeUnit;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * takeType and sendType are raw ints with no range check, and a value that was never set reads
     * as 0.
     */
    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getTake() {
        return take;
    }

    public void setTake(String take) {
        this.take = take;
    }

    public String getSendUnit() {
        return sendUnit;
    }

    public void setSendUnit(String sendUnit) {
        this.sendUnit = sendUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
