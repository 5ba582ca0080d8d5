/*
 * Shows the top three entries of a fans ranking in three slot views bound from the header layout.
 * setList is the only entry point. It first blanks every slot, then fills slots one to three in
 * order from the first three list items, so any slot beyond the list length keeps its empty look.
 */
package com.garrolin.appread.components.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.rank.RankUserViewOne;
import com.garrolin.appread.components.rank.RankUserViewSec;
import com.garrolin.appread.components.rank.RankUserViewThird;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.server.bean.hub.UserFans;

import java.util.List;

public class RankHeader extends BaseWidget {

    @BindView(R2.id.rank_user_one)
    RankUserViewOne rankUserOne;
    @BindView(R2.id.rank_user_sec)
    RankUserViewSec rankUserSec;
    @BindView(R2.id.rank_user_third)
    RankUserViewThird rankUserThird;

    public RankHeader(@NonNull Context context) {
        this(context, null);
    }

    public RankHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
    }

    public void setList(List<UserFans> list){
        // Resetting all three slots first means a short list that follows a longer one leaves no
        // stale users on screen; setUser(null) puts a slot into its placeholder state.
        rankUserOne.setUser(null);
        rankUserSec.setUser(null);
        rankUserThird.setUser(null);
        if (list == null || list.isEmpty()){
            return;
        }
        // For example, two items fill the first and second slots and the third stays empty. Items
        // past index 2 are ignored.
        int size = list.size();
        if (size >= 1){
            rankUserOne.setUser(list.get(0));
        }
        if (size >= 2){
            rankUserSec.setUser(list.get(1));
        }
        if (size >= 3){
            rankUserThird.setUser(list.get(2));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_header_rank;
    }
}
