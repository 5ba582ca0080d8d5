/*
 * Lists an author's works in one request, with no paging. initData, a retry from the state view
 * and the matching refresh event all call loadWorks with authorId. The presenter answers through
 * onNovelSucc, which replaces the whole list, or through onNovelFailed.
 */
package com.garrolin.apphub.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.ui.adapters.WorksAdapter;
import com.garrolin.apphub.ui.contracts.UserNovelContract;
import com.garrolin.apphub.ui.controller.UserNovelPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;

/** The user page's 作品 tab: the author's (authorId) works; event 32 reloads them. */
@Route(path = "/community/user/novel")
public class UserNovelFragment extends BasePresenterFragment<UserNovelPresenter> implements UserNovelContract.IView {
    MyRecyclerView rvList;
    StateView stateView;

    /**
     * A string id, unlike the int user ids of the other tabs; it goes to loadWorks unchanged.
     */
    @Autowired(name = "authorId")
    String authorId;

    private WorksAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_user_list;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        rvList = getView().findViewById(R.id.rv_list);
        stateView = getView().findViewById(R.id.stateView);
        adapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getPresenter().loadWorks(authorId);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            NovelFrame item = adapter.getItem(position);
            // isManga picks the manga detail route or the novel route. Both receive the book id as
            // a string, plus fixed page_from and title_from labels for this tab.
            ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", String.valueOf(item.getBookId()))
                    .withString("page_from", "用户主页")
                    .withString("title_from", "作品")
                    .navigation();
        });
        stateView.setOnStateListener(() -> getPresenter().loadWorks(authorId));
    }

    @Override
    protected void onEvent(MyEvent event) {
        if (event.getCode() == MyEventCode.HOMEPAGE_WORK_REFRESH) {
            // A reload with no reset step, since there is no page counter; the answer replaces the
            // rows through setList.
            getPresenter().loadWorks(authorId);
        }
    }

    @Override
    public void onNovelSucc(ArrayList<NovelFrame> novels) {
        stateView.hide();
        // setList swaps in the new list, so repeated reloads never duplicate rows.
        adapter.setList(novels);
        if (novels.isEmpty()) stateView.showEmpty();
    }

    @Override
    public void onNovelFailed(Throwable e) {
        ToastUtils.showShort(e.getMessage());
        // A failure keeps the rows already shown; the error state appears only when the list is
        // empty.
        if (adapter.getData().isEmpty()) stateView.showError(e);
    }
}
