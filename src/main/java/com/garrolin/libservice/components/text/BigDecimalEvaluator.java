/*
 * Interpolates between two BigDecimal values for a property animation as start + (end - start) ×
 * fraction; e.g. 10 to 20 at fraction 0.25 gives 2.50 + 10 = 12.50.
 */
package com.garrolin.libservice.components.text;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

class BigDecimalEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {

        BigDecimal startPrice = (BigDecimal) startValue;

        BigDecimal endPrice = (BigDecimal) endValue;
        BigDecimal result = endPrice.subtract(startPrice);
        return result.multiply(new BigDecimal("" + fraction)).add(startPrice);

    }

}
