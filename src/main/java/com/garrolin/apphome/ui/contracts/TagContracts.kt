/*
 * Pairs a model returning an Observable of paged TagItem results by type and page with a view that
 * gets the list and page number, or an error.
 */
package com.garrolin.apphome.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface TagContracts {

    interface IView : IBaseV {
        fun onTags(list: ArrayList<TagItem>?, page: Int)

        fun onTagsError(error: Throwable?)
    }

    interface IModel : IBaseM {
        fun getTags(type: Int, page: Int): Observable<ListResult<TagItem>>?
    }
}
