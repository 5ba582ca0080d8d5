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
         * page and accountId are both Ints, so swapping them still compiles; page comes first.
         */
        fun getCoupons(page: Int, accountId: Int): Observable<ListResult<Coupon>>?
    }
}
