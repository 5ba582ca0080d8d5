package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.Coupon
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface CouponContracts {
    interface IView : IBaseV {
        fun onListError(error: Throwable?)
        fun onList(coupons: ArrayList<Coupon>?)
    }

    interface IModel : IBaseM {
        /**
         * type and page are both Ints, so swapping them still compiles; type comes first.
         */
        fun getCoupons(type: Int, page: Int): Observable<ListResult<Coupon>>?
    }
}
