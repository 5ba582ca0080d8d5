/*
 * Declares the group-management contract as two nested interfaces: IModel sends each shelf, group
 * and collection request as an RxJava Observable, and IView receives the outcomes as callbacks.
 * Every Observable is nullable, so callers must null-check before subscribing. Most model calls
 * take shelves as ArrayList<Shelf>. insertGroup instead takes Int ids with a String group id, so
 * callers must convert between the two shapes.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface GroupManageContracts {

    interface IView : IBaseV {

        fun onMessage(message: String?)

        fun onShelf(shelves: ArrayList<Shelf>?)

        fun onRemoveSucc()

        fun onRemoveError()

        fun onInsertSucc()

        fun onInsertError(throwable: Throwable?)

        fun onResult(collections: ArrayList<CollectionList?>?)

        fun onCollectionError(throwable: Throwable?)

        fun onNewGroup()

        /**
         * Passes the group list with a hasMore flag. Both the list and each of its entries may be
         * null.
         */
        fun onGroups(groups: ArrayList<Group?>?, hasMore: Boolean)

        fun onEditSucc()

        /**
         * Reports the failure as a String message, whereas onInsertError and onCollectionError
         * receive a Throwable.
         */
        fun onShelfError(errorMsg: String?)
    }

    interface IModel : IBaseM {

        /**
         * The parameter is an Int named bookId, while getCollections and editCollection are keyed
         * by an Int groupId.
         */
        fun getGroupDetail(bookId: Int): Observable<ShellResult>?

        fun getCollections(groupId: Int): Observable<ListResult<CollectionList>>?

        fun rankTop(list: ArrayList<Shelf>?): Observable<NullResult>?

        fun cancelTop(list: ArrayList<Shelf>?): Observable<NullResult>?

        fun deleteRack(list: ArrayList<Shelf>?): Observable<NullResult>?

        fun removeFromGroup(list: ArrayList<Shelf>?): Observable<NullResult>?

        fun newGroup(groupName: String?): Observable<NullResult>?

        fun insertGroup(groupId: String?, list: ArrayList<Int>?): Observable<NullResult>?//添加至分组

        fun getGroups(): Observable<ListResult<Group>>?

        fun editCollection(
            groupId: Int,
            newGroupName: String?,
            newSta: String?,
            list: ArrayList<NovelFrame>?
        ): Observable<NullResult>?
    }
}
