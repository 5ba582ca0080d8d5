package com.garrolin.libservice.server.bean.mine;

/**
 * A created recharge order: orderInfo is what the pay SDK takes (WeChat: a JSON object of the
 * PayReq fields; Alipay: the order string).
 */
public class Payment {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
