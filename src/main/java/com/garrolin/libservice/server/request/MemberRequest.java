package com.garrolin.libservice.server.request;

/**
 * Creates a membership order (order/memberRecharge): the product type and a remark.
 */
public class MemberRequest {
    private String type;
    private String remark;

    public MemberRequest(String type, String remark) {
        this.type = type;
        this.remark = remark;
    }
}
