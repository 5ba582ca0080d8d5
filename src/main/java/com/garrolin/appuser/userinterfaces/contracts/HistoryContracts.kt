/*
 * Declares the reading-history contract: IModel pages through history with a PageRequest, loads a
 * book's chapters, deletes a record and adds a book to the shelf, each as a nullable Observable,
 * while IView receives the results and errors.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.ReadHistory
import com.garrolin.appuser.server.entity.result.ReadHistoryResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.Chapter
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

interface HistoryContracts {
    interface IView : IBaseV {

        fun onHistory(histories: ArrayList<ReadHistory>?)

        fun onHistoryError(throwable: Throwable?)

        /**
         * Apart from bookId, none of these arguments is a parameter of getChapter.
         */
        fun onChapters(chapters: ArrayList<Chapter>?, bookId: Int, bookName: String?, isLocal: Boolean, readChapterId: Int, isManga: Boolean, isMangaJap: Boolean)

        fun onChapterError(throwable: Throwable?)

        /**
         * Success callbacks carry the list position alongside the record or book id, while the
         * matching error callbacks carry only the id.
         */
        fun onDelete(position: Int, recordId: Int)

        fun onDeleteError(throwable: Throwable?, recordId: Int)

        fun onAddShell(position: Int, bookId: Int)

        fun onAddShellError(throwable: Throwable?, bookId: Int)
    }

    interface IModel : IBaseM {

        fun readHistory(request: PageRequest?): Observable<ReadHistoryResult>?

        fun getChapter(bookId: Int): Observable<ChapterResult>?

        fun deleteHistory(recordId: Int, bookId: Int, position: Int): Observable<NullResult>?

        fun addShell(novelId: Int): Observable<NullResult>?
    }
}
