/*
 * Declares the model and view sides of a searchable collection list. The model pages collections
 * by keyword and collects, uncollects or shares one by id. The view updates single rows by
 * position.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface CollectionRepoContract {

    interface IModel : IBaseM {

        fun getCollections(page: Int, keyword: String?): Observable<ListResult<CollectionList>>?

        fun collect(id: Int): Observable<NullResult>?

        fun cancelCollect(id: Int): Observable<NullResult>?

        fun share(id: Int): Observable<NullResult>?

    }

    interface IView : IBaseV {

        /**
         * This list callback has no end-of-list flag and no error argument.
         */
        fun onResult(list: ArrayList<CollectionList>?)

        /**
         * Collect, uncollect and share results carry the row position, so only that item needs
         * redrawing. Collect and uncollect also pass a message for display.
         */
        fun onCollect(position: Int, message: String?)

        fun onCancelCollect(position: Int, message: String?)

        fun onShareSucc(position: Int)

        fun onError(err: String?)

    }

}
