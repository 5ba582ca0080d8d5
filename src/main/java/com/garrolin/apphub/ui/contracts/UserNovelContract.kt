/*
 * Declares the contracts for a screen listing an author's novels. getAuthorWorks returns a
 * nullable Observable of NovelFrame items, and the view receives the list in onNovelSucc or a
 * failure in onNovelFailed.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * 小说界面
 */
interface UserNovelContract {

    interface IView: IBaseV {

        fun onNovelFailed(e: Throwable?)

        fun onNovelSucc(novels: ArrayList<NovelFrame>?)
    }

    /**
     * The author is identified by a nullable String rather than an Int, and no page argument is
     * taken.
     */
    interface IModel: IBaseM {

        /**
         * 获取作者作品
         */
        fun getAuthorWorks(authorId: String?): Observable<ListResult<NovelFrame>>?

    }

}
