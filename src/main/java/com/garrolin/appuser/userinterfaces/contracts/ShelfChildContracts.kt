package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.FreshResult
import com.garrolin.libservice.server.bean.reading.Chapter
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface ShelfChildContracts {

    interface IView : IBaseV {

        fun onShelf(shelves: ArrayList<Shelf>?)

        /**
         * loading, the flag the failed load was started with, travels with the error so the view can
         * vary how it reports the failure.
         */
        fun onShelfError(throwable: Throwable?, loading: Boolean)

        /**
         * bookId comes back with the chapters so the view can match the list to the book it asked
         * for.
         */
        fun onChapters(chapters: ArrayList<Chapter?>?, bookId: String?)

        fun onChaptersEmpty()

        fun onRemoveSucc()

        fun onRemoveError()

        fun onInsertSucc()

        fun onLoading(isLoading: Boolean)

        fun onNewGroup()

        fun onMessage(message: String?)

        fun onGroups(groups: ArrayList<Group?>?, hasMore: Boolean)

        fun onTopSucc()

        fun onCancelTopSucc()

        fun onDownload()

        fun onGroupDelete()

        fun onUpdateSucc(title: String?)

        fun onFresh(isFresh: Boolean, isVisitor: Boolean)
    }

    /**
     * getChapters is overloaded. One form takes only the book id; the other adds sort, page
     * and size. deleteGroup and updateGroup take an Int groupId, but insertGroup takes a String
     * one, so convert when moving between them.
     */
    interface IModel : IBaseM {

        /**
         * reShow is a flag passed with the shelf request.
         */
        fun getShell(reShow: Boolean): Observable<ShellResult>?

        fun getChapters(
            sort: String?,
            page: String?,
            size: String?,
            bookId: String?
        ): Observable<ChapterResult>?

        fun getChapters(bookId: String?): Observable<ChapterResult>?

        fun setAuto(novelId: String?, sort: String?, chapterId: String?): Observable<NullResult>?

        fun rankTop(list: ArrayList<Shelf>?): Observable<NullResult>?

        fun cancelTop(list: ArrayList<Shelf>?): Observable<NullResult>?

        fun deleteRack(list: ArrayList<Shelf>?): Observable<NullResult>?

        fun newGroup(groupName: String?): Observable<NullResult>?

        fun getGroups(): Observable<ListResult<Group>>?

        fun insertGroup(groupId: String?, list: ArrayList<Int>?): Observable<NullResult>?

        fun download(novelId: String?, ids: String?): Observable<DownloadResult>?

        fun deleteGroup(groupId: Int): Observable<NullResult>?

        fun updateGroup(groupId: Int, title: String?): Observable<NullResult>?

        fun isFresh(): Observable<FreshResult>?
    }
}
