/*
 * Declares the paired model and view interfaces for a screen that lists collections and acts on
 * single ones. The model exposes each server action as a nullable RxJava Observable, and the view
 * receives the outcomes through callbacks. Per-item callbacks carry the collectionId back so the
 * view can find the affected entry.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface CommunityCollectionContract {
    /**
     * Every method returns a nullable Observable, so callers must check for null before
     * subscribing.
     */
    interface IModel : IBaseM {


        fun share(
            collectionId: Int
        ): Observable<NullResult>?

        fun collect(
            collectionId: Int
        ): Observable<NullResult>?

        fun cancelCollect(
            collectionId: Int
        ): Observable<NullResult>?

        fun deleteCollection(
            collectionId: Int
        ): Observable<NullResult>?

        fun report(
            reportType: Int,
            cid: Int,
            collectionId: Int,
            reason: Int
        ): Observable<NullResult>?

        fun getCollections(
            sort: Int,
            type: String?
        ): Observable<ListResult<CollectionList>>?
    }

    interface IView : IBaseV {
        fun onError(message: String?)

        fun onReportSucc()

        fun onReportError(error: Throwable?)

        fun onCollect(
            collectionId: Int,
            message: String?
        )

        fun onCancelCollect(
            collectionId: Int,
            message: String?
        )

        fun onShareSucc(collectionId: Int)

        fun onDelete(collectionId: Int)

        /**
         * The list arrives as a nullable ArrayList, so the view has to cope with null as well as
         * with an empty list.
         */
        fun onResult(list: ArrayList<CollectionList>?)
    }
}
