/*
 * Carries one payment request: an amount held as XMMoney built from fen, a count, item and
 * charge-point names, a free custom field, a callback URL and a PayCallBack. Both constructors set
 * chargePointName to an empty string; callBack starts null in each. The two deprecated getters
 * return the same fields as getCustomParam and getItemName.
 */
package com.torberio.game.proxy.pay;

import com.torberio.game.proxy.PayCallBack;

import java.math.BigDecimal;

/**
 * 支付参数
 */
public class XMPayParams {

    private XMMoney amount;// 金额（分）
    private int count;// 数量
    private String itemName;// 单位
    private String chargePointName;// 计费点名称
    private String customParam;// 下游自由定义字段
    private String callbackUrl;// 回调地址
    private PayCallBack callBack;

    public XMPayParams() {
        // 设置默认值
        count = 0;
        amount=XMMoney.createFromRMBFen(BigDecimal.ZERO);
        itemName = "";
        customParam = "";
        callbackUrl = "";
        chargePointName = "";
    }

    /**
     * The amount is in fen, so 600 means 6 RMB; strings are stored as given, so null arguments
     * stay null.
     */
    public XMPayParams(int amount, String itemName, int count, String customParam, String callbackUrl) {
        this.amount=XMMoney.createFromRMBFen(new BigDecimal(amount));
        this.itemName = itemName;
        this.count = count;
        this.customParam = customParam;
        this.callbackUrl = callbackUrl;
        this.chargePointName="";
    }

    public XMMoney getAmount() {
        return amount;
    }

    /**
     * This assigns a new XMMoney, so an object returned earlier by getAmount is not altered by
     * this call.
     */
    public void setAmount(int amount) {
        this.amount = XMMoney.createFromRMBFen(new BigDecimal(amount));
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCustomParam() {
        return customParam;
    }

    /**
     * Returns the same value as getCustomParam.
     */
    @Deprecated
    public String getCallbackInfo() {
        return customParam;
    }

    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getItemName() {
        return itemName;
    }

    @Deprecated
    public String getUnitName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getChargePointName() {
        return chargePointName;
    }

    public void setChargePointName(String chargePointName) {
        this.chargePointName = chargePointName;
    }

    public PayCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(PayCallBack callBack) {
        this.callBack = callBack;
    }
}
