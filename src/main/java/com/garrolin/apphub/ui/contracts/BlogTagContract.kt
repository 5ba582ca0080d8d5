/*
 * Declares the model and view sides of a tag picker. The model pages tags by keyword and creates a
 * tag from a name and a colour string. The view gets results tagged with the keyword that produced
 * them.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface BlogTagContract {

    interface IModel : IBaseM {

        fun getTags(page: Int, keyword: String?): Observable<ListResult<TagItem>>?

        fun createTag(name: String?, color: String?): Observable<NullResult>?

    }

    interface IView : IBaseV {

        /**
         * Echoing the keyword lets the view match a page to the query that produced it.
         */
        fun onResult(list: ArrayList<TagItem>?, keyword: String?, isEnd: Boolean)

        /**
         * Creation success hands back a keyword rather than the new tag.
         */
        fun onCreateSucc(keyword: String?)

        fun onError()

        fun onCreateError(error: Throwable?)

        fun showMessage(message: String?)

    }

}
