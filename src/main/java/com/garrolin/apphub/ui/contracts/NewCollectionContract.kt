/*
 * Covers creating, editing, deleting and loading one collection of NovelFrame entries, identified
 * by idsId once it exists; addCollection takes no id. The view gets a plain message callback plus
 * one argument-free success callback for each action.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface NewCollectionContract {
    interface IModel : IBaseM {
        fun addCollection(
            name: String?,
            intro: String?,
            array: ArrayList<NovelFrame>?
        ): Observable<NullResult>?

        fun editCollection(
            idsId: Int,
            name: String?,
            intro: String?,
            array: ArrayList<NovelFrame>?
        ): Observable<NullResult>?

        fun deleteCollection(
            idsId: Int
        ): Observable<NullResult>?

        fun getCollectionDetail(
            idsId: Int
        ): Observable<CollectionList>?
    }

    interface IView : IBaseV {
        fun onMessage(message: String?)

        fun onAddSucc()

        fun onEditSucc()

        fun onDelete()

        /**
         * onDetail may receive null, so the view must not assume a loaded collection.
         */
        fun onDetail(collection: CollectionList?)
    }
}
