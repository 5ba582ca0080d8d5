/*
 * Pairs two strings, orderInfo and orderNo, in a mutable holder; both start null and are stored
 * and returned without checks.
 */
package com.garrolin.libservice.server.bean.pay;

public class MemberPay {
    private String orderInfo;
    private String orderNo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
