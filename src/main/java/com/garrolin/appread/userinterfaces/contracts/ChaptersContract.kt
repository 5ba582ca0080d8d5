/*
 * Pairs the callbacks of a chapter-list screen with a model that fetches chapter ranges and
 * downloads chapters. Each model call returns a nullable RxJava Observable, so the caller has to
 * check for null before subscribing. The view is told separately about a list, an empty result, an
 * error or a finished download.
 */
package com.garrolin.appread.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.Chapter
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import io.reactivex.rxjava3.core.Observable

interface ChaptersContract {

    interface IView:IBaseV{
        fun showMessage(message: String?)

        fun onChapters(chapters:ArrayList<Chapter>?)

        fun onChaptersEmpty()

        fun onChaptersError(error: Throwable?)

        fun onDownload()
    }

    interface IModel:IBaseM{

        /**
         * 获取指定书籍的章节列表
         */
        fun getChapters(
            bookId: String?,
            startChapterId: String?,
            endChapterId: String?,
            sort: String?
        ): Observable<ChapterResult>?


        /**
         * 下载指定章节列表
         */
        fun download(chapterIds: String?, bookId: String?): Observable<DownloadResult>?
    }
}
