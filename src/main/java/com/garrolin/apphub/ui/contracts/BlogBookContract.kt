/*
 * Declares the model and view sides of a paged NovelFrame list. The model serves shell pages and
 * keyword searches as nullable RxJava Observables. The view gets each page with an end-of-list
 * flag, or a bare error.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.results.SearchListResult
import com.garrolin.apphub.server.results.ShellListResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.NovelFrame
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface BlogBookContract {

    interface IModel : IBaseM {

        fun getShell(page: Int): Observable<ShellListResult>?

        fun search(page: Int, keyword: String?): Observable<SearchListResult>?

    }

    interface IView : IBaseV {

        /**
         * The message arrives next to the page data, so one callback covers both content and
         * status text.
         */
        fun onResult(list: ArrayList<NovelFrame>?, isEnd: Boolean, message: String?)

        fun onError()

    }

}
