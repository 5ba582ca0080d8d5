/*
 * Defines a tag's detail page. The model loads TagDetails by tagId and exposes a single follow
 * call, while the view has separate success and failure callbacks for following and for removing.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.bean.TagDetails
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface TagDetailContract {
    interface IModel : IBaseM {
        fun getTagDetail(
            tagId: String?
        ): Observable<TagDetails>?

        fun follow(
            tagId: String?
        ): Observable<NullResult>?
    }

    interface IView : IBaseV {
        fun onTagResult(list: TagDetails?)

        fun showMessage(message: String?)

        fun onError()

        fun onFollowSucc()

        fun onFollowError()

        fun onRemoveSucc()

        fun onRemoveError()
    }
}
