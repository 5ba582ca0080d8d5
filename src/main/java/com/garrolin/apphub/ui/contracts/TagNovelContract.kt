/*
 * Lists a tag's novels, paged by page number with a times string alongside tagId. The view
 * receives the NovelFrame list, which may be null, an error, or a message.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface TagNovelContract {
    interface IModel : IBaseM {
        fun getTagNovel(
            tagId: String?,
            page: Int,
            times: String?
        ): Observable<ListResult<NovelFrame>>?
    }

    interface IView : IBaseV {
        fun onNovelResult(list: ArrayList<NovelFrame>?)

        fun showMessage(message: String?)

        fun onError(error: Throwable?)
    }
}
