/*
 * Declares a model that lists, creates, renames and deletes groups, adds books to a group by name,
 * pins, unpins and removes shelf entries, and fetches or downloads chapters. Each model call
 * returns a nullable Observable. The view has one callback per outcome, and onShelfError and
 * onMessage each take a message string.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.Chapter
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface GroupContracts {
    interface IModel : IBaseM {
        fun getGroups(): Observable<ListResult<Group>>?

        fun getGroupDetail(groupId: Int): Observable<ShellResult>?

        fun newGroup(groupName: String?): Observable<NullResult>?

        fun insertGroup(groupName: String?, bookIds: ArrayList<Int>?): Observable<NullResult>?

        fun updateGroup(
            groupId: Int, // 分组ID
            groupName: String? // 分组名称
        ): Observable<NullResult>?

        fun deleteGroup(groupId: Int): Observable<NullResult>?

        fun rankTop(bookIds: ArrayList<Shelf>?): Observable<NullResult>?

        fun cancelTop(bookIds: ArrayList<Shelf>?): Observable<NullResult>?

        fun deleteRack(bookIds: ArrayList<Shelf>?): Observable<NullResult>?

        fun getChapters(
            sort: String?,
            page: String?,
            size: String?,
            bookId: String? // 书籍ID
        ): Observable<ChapterResult>?

        fun download(
            bookId: String?,
            chapterIds: String?
        ): Observable<DownloadResult>?

        fun setAuto(
            type: String?,
            bookId: String?,
            bookInfo: String?
        ): Observable<NullResult>?
    }

    interface IView : IBaseV {
        /**
         * onGroups carries a hasMore flag, although getGroups takes no page argument.
         */
        fun onGroups(groups: ArrayList<Group>?, hasMore: Boolean)

        fun onShelf(shelves: ArrayList<Shelf>?)

        fun onShelfError(message: String?)

        fun onNewGroup()

        fun onGroupDelete()

        fun onUpdateSucc(message: String?)

        fun onInsertSucc()

        fun onTopSucc()

        fun onCancelTopSucc()

        fun onRemoveSucc()

        /**
         * Chapters arrive together with their book id; an empty result has its own callback,
         * onChaptersEmpty.
         */
        fun onChapters(
            chapters: ArrayList<Chapter>?,
            bookId: String?
        )

        fun onDownload()

        fun onMessage(message: String?)

        fun onChaptersEmpty()
    }
}
