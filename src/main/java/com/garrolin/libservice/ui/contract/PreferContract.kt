/*
 * Declares a preference view and model: the model reads preferences and sort parameters and writes
 * preferences in several forms, and the view gets results, messages and errors through its
 * callbacks.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.main.PreferResult
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.bean.main.SortParams
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface PreferContract {
    interface IView : IBaseV {

        fun onPrefer()

        /**
         * Names and ids come as separate nullable lists, so any pairing between them must be done
         * by position.
         */
        fun onPrefers(names: ArrayList<String>?, ids: ArrayList<String>?)

        fun onParams(params: ArrayList<SortParams>?, type: String?)

        fun onParamError(error: Throwable?)

        fun showMessage(message: String?)
    }

    interface IModel : IBaseM {

        /**
         * setPrefer sends ids and sex in one request, while setNovelPrefer and setSexPrefer send
         * each alone; ids travels as a single string and isCheck is a non-null flag.
         */
        fun getPrefer(): Observable<PreferResult>?

        fun setPrefer(ids: String?, sex: String?): Observable<NullResult>?

        fun setNovelPrefer(ids: String?, isCheck: Boolean): Observable<NullResult>?

        fun setSexPrefer(sex: String?): Observable<NullResult>?

        fun getSortParam(type: String?): Observable<SortParamResult>?
    }
}
