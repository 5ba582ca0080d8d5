/*
 * Declares the model and view sides of a followed-circles list. The model pages follows by page
 * and page size and toggles following with an isFollow flag. The view receives the list, per-row
 * follow results and errors.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.bean.TagCircles
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface CircleFollowContract {

    interface IModel : IBaseM {

        fun getFollows(page: Int, pageSize: Int): Observable<ListResult<TagCircles>>?

        fun follow(followId: String?, isFollow: Boolean): Observable<NullResult>?

    }

    interface IView : IBaseV {

        /**
         * Unlike most list views in these contracts, onResult has no end-of-list flag.
         */
        fun onResult(list: ArrayList<TagCircles>?)

        /**
         * The row position, the new follow state and a total count together let one row and a
         * counter update in place.
         */
        fun onFollowSucc(position: Int, isFollow: Boolean, totalCount: Int)

        fun onError(error: Throwable?)

        fun showMessage(err: String?)

    }

}
