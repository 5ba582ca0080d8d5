/*
 * Defines the contract for editing the shelf: the model sends pinning, grouping, removal, deletion
 * and collection calls as RxJava Observables, and the view reacts through paired success and error
 * callbacks. Write calls emit NullResult, so they report only success or failure.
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

import java.util.ArrayList

interface ShelfRemoveContracts {
    interface IView : IBaseV {
        fun onResult(list: ArrayList<CollectionList>?)
        /**
         * isRefresh tells the view whether to replace the list it shows or to add to it.
         */
        fun onShelfSucc(list: ArrayList<Shelf>?, isRefresh: Boolean)
        fun onTopSucc()
        fun onInsertSucc()
        fun onGroups(list: ArrayList<Group>?)
        fun onGroupDismiss()
        fun onNewGroup()
        /**
         * Only the insert and collection failures pass a Throwable, so the view can show their
         * cause. The other error callbacks carry nothing.
         */
        fun onInsertError(throwable: Throwable?)
        fun onCancelTopSucc()
        fun onRemoveSucc()
        fun onRemoveError()
        fun onCollectionError(throwable: Throwable?)
        fun onShelfError()
        fun onEditSucc()
        fun onMessage(message: String?)
        /**
         * Called with true before a request and with false after it, so the view can show and hide
         * a progress indicator.
         */
        fun onLoading(show: Boolean)
    }

    interface IModel : IBaseM {
        fun getShell(): Observable<ShellResult>?
        fun rankTop(shelfList: ArrayList<Shelf>?): Observable<NullResult>?
        fun getGroups(): Observable<ListResult<Group>>?
        fun insertGroup(groupName: String?, groupIdList: ArrayList<Int>?): Observable<NullResult>?
        fun newGroup(groupName: String?): Observable<NullResult>?
        fun cancelTop(shelfList: ArrayList<Shelf>?): Observable<NullResult>?
        fun removeFromGroup(shelfList: ArrayList<Shelf>?): Observable<NullResult>?
        fun deleteRack(shelfList: ArrayList<Shelf>?): Observable<NullResult>?
        fun getCollections(page: Int): Observable<ListResult<CollectionList>>?
        fun editCollection(
            collectionId: Int,
            collectionTitle: String?,
            introduce: String?,
            frameList: ArrayList<NovelFrame>?
        ): Observable<NullResult>?
    }
}
