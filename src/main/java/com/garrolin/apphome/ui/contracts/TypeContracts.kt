package com.garrolin.apphome.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.bean.main.SortParams
import io.reactivex.rxjava3.core.Observable

interface TypeContracts {

    interface IView : IBaseV {
        fun onParams(list: ArrayList<SortParams>?)

        fun onParamError(e: Throwable?)
    }

    interface IModel : IBaseM {
        /**
         * Both key and the returned Observable may be null; results reach the view as a
         * nullable list in onParams.
         */
        fun getSortParam(key: String?): Observable<SortParamResult>?
    }
}
