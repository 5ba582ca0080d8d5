/*
 * Holds one Payment under the name rechargeVo, null until setRechargeVo stores it; the getter
 * returns it unchanged.
 */
package com.garrolin.libservice.server.bean.mine.result;

import com.garrolin.libservice.server.bean.mine.Payment;

public class PaymentResult {
    private Payment rechargeVo;

    public Payment getRechargeVo() {
        return rechargeVo;
    }

    public void setRechargeVo(Payment rechargeVo) {
        this.rechargeVo = rechargeVo;
    }
}
