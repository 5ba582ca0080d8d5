/*
 * Wraps one MemberPay under the name rechargeVo; it is null until set and returned as stored.
 */
package com.garrolin.libservice.server.bean.pay;

public class MemberResult {
    private MemberPay rechargeVo;

    public MemberPay getRechargeVo() {
        return rechargeVo;
    }

    public void setRechargeVo(MemberPay rechargeVo) {
        this.rechargeVo = rechargeVo;
    }
}
