/*
 * Builds and sends a post from text, up to nine pictures, an optional book tag and a list of topic
 * tags. The picture grid holds picked pictures followed by an "add" cell while fewer than nine are
 * present. Each picked picture is compressed with Luban, except gifs, and then uploaded. Its item
 * shows upload progress and then takes the full image URL. The fields book and topics feed both
 * the tag strip and the publish step; fromTag fills them at start, and ATTACH_BOOK and ATTACH_TAG
 * events replace them later. publish refuses while any picture still lacks its URL, and the
 * publishing flag blocks a second send until the presenter answers.
 */
package com.garrolin.apphub.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.server.bean.PublishBuilder;
import com.garrolin.apphub.ui.adapters.PublishTagAdapter;
import com.garrolin.apphub.ui.adapters.UploadAdapter;
import com.garrolin.apphub.ui.adapters.deco.PhotoDecoration;
import com.garrolin.apphub.ui.contracts.PublishContract;
import com.garrolin.apphub.ui.controller.PublishPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.preview.GlideImageEngine;
import com.garrolin.libservice.helpers.manager.OssConfigManager;
import com.garrolin.libservice.helpers.manager.UploadManager;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.reading.TagItem;
import com.garrolin.libservice.util.file.CacheDirs;
import com.garrolin.libservice.util.file.ImageValidator;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Publishing a post: its text (the grid's header), up to nine pictures uploaded as they are
 * picked, the book it is about (a book tag, event 8 from /community/blog/book) and up to three
 * topic tags (event 9 from /community/blog/tag); a circle or tag page hands its own as fromTag.
 * A published post sends the channels and circles back to their first page (event 16).
 */
@Route(path = "/community/publish")
public class HubPublishActivity extends BasicPresenterActivity<PublishPresenter> implements PublishContract.IView {
    /**
     * onActivityResult matches this code to tell picker results from other results.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1002;
    /**
     * Cap on pictures. The picker is only allowed the remainder, e.g. 6 when 3 pictures are
     * already in the grid.
     */
    private static final int MAX_PICTURES = 9;

    @BindView(R2.id.rvList)
    SwipeRecyclerView rvList;
    @BindView(R2.id.iv_add_book)
    ImageView ivAddBook;
    @BindView(R2.id.iv_add_tag)
    ImageView ivAddTag;
    @BindView(R2.id.rv_tag)
    MyRecyclerView rvTag;
    @BindView(R2.id.tv_publish)
    TextView tvPublish;
    @BindView(R2.id.barView)
    BarView barView;

    /**
     * Read from the Serializable extra "fromTag" before initView; null when the screen is opened
     * without it.
     */
    @Autowired(name = "fromTag")
    TagItem fromTag;

    private EditText etContent;
    private UploadAdapter uploadAdapter;
    private PublishTagAdapter tagAdapter;
    /** The book tag (attType "1"), or null. */
    private TagItem book;
    /**
     * Topic tags in display order. An ATTACH_TAG event replaces them all, and they are handed to
     * the tag picker so it opens with them.
     */
    private final ArrayList<TagItem> topics = new ArrayList<>();
    /**
     * True from the publish request until onPublishSucc or onPublishFailed, so repeated taps send
     * only one post.
     */
    private boolean publishing;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_publish;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        // The text field lives in a header view of the grid, so adapter positions are offset by
        // the header count whenever rows are redrawn.
        View header = getLayoutInflater().inflate(R.layout.community_header_publish, rvList, false);
        etContent = header.findViewById(R.id.et_content);
        uploadAdapter = new UploadAdapter(this);
        rvList.addItemDecoration(new PhotoDecoration());
        rvList.setAdapter(uploadAdapter);
        uploadAdapter.addHeaderView(header);
        uploadAdapter.addChildClickViewIds(R.id.rl_add, R.id.iv_delete);
        // The grid starts with only the "add" cell, an UploadItem with a null path. The list is
        // copied into an ArrayList because items are later inserted and removed.
        uploadAdapter.setList(new ArrayList<>(List.of(new UploadItem(null, 0))));

        tagAdapter = new PublishTagAdapter(this);
        rvTag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTag.setAdapter(tagAdapter);
        tagAdapter.addChildClickViewIds(R.id.iv_delete);
        if (fromTag != null) {
            // A fromTag with attType "1" becomes the book; any other type becomes the first topic.
            if (TextUtils.equals(fromTag.getAttType(), "1")) book = fromTag;
            else topics.add(fromTag);
        }
        showTags();
    }

    @Override
    protected void initData() {
        // fresh upload credentials, as the screens that upload fetch them on opening
        OssConfigManager.getInstance().fetchOssConfig();
    }

    @Override
    protected void initListener() {
        uploadAdapter.setOnItemChildClickListener(this::onUploadChildClick);
        tagAdapter.setOnItemChildClickListener(this::onTagChildClick);
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        if (event.getCode() == MyEventCode.ATTACH_BOOK && event.getData() instanceof TagItem) {
            book = (TagItem) event.getData();
            showTags();
        } else if (event.getCode() == MyEventCode.ATTACH_TAG && event.getData() instanceof List) {
            topics.clear();
            // Each element is cast to TagItem, and the new list replaces the old topics rather
            // than adding to them.
            for (Object tag : (List<?>) event.getData()) topics.add((TagItem) tag);
            showTags();
        }
    }

    /** The book first, then the topic tags. */
    private void showTags() {
        List<TagItem> shown = new ArrayList<>();
        if (book != null) shown.add(book);
        shown.addAll(topics);
        tagAdapter.setList(shown);
        // The strip is hidden when there is neither a book nor any topic.
        rvTag.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onTagChildClick(BaseQuickAdapter adapter, View view, int position) {
        TagItem tag = tagAdapter.getItem(position);
        // The chip is compared by reference with book; any other chip is removed from topics.
        if (tag == book) book = null;
        else topics.remove(tag);
        showTags();
    }

    private void onUploadChildClick(BaseQuickAdapter adapter, View view, int position) {
        UploadItem item = uploadAdapter.getItem(position);
        // Only the add cell opens the picker; picture cells do nothing here on an rl_add tap.
        if (view.getId() == R.id.rl_add && item.isAdd()) {
            // Asks for image read access, then opens the picker.
            new RxPermissions(this).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
                    .subscribe(granted -> pickPictures(), e -> { });
        } else if (view.getId() == R.id.iv_delete) {
            uploadAdapter.removeAt(position);
            // If the last cell is no longer the add cell, the grid was full, so one is appended:
            // nine pictures minus one gives eight pictures plus the add cell.
            if (!uploadAdapter.getData().get(uploadAdapter.getData().size() - 1).isAdd()) uploadAdapter.addData(new UploadItem(null, 0));
        }
    }

    /**
     * Counts every item except the add cell, read fresh from the adapter on each call.
     */
    private List<UploadItem> pictures() {
        List<UploadItem> pictures = new ArrayList<>();
        for (UploadItem item : uploadAdapter.getData()) if (!item.isAdd()) pictures.add(item);
        return pictures;
    }

    private void pickPictures() {
        // maxSelectable is nine minus the pictures already in the grid.
        Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF)).countable(true)
                .maxSelectable(MAX_PICTURES - pictures().size()).theme(R.style.Matisse_Custom).imageEngine(new GlideImageEngine())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).showSingleMediaType(true)
                .restrictOrientation(-1).thumbnailScale(0.85f).forResult(REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other request codes are ignored.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_PICK_IMAGE) return;
        for (String path : Matisse.obtainPathResult(data)) {
            // Paths past the cap, or paths the validator rejects, are skipped; the rest of the
            // result is still processed.
            if (pictures().size() >= MAX_PICTURES || ImageValidator.isInvalid(path, true)) continue;
            UploadItem item = new UploadItem(path, 0);
            // the new picture takes the place before the "add" cell, which goes once the grid is full
            uploadAdapter.addData(uploadAdapter.getData().size() - 1, item);
            // Reaching nine pictures removes the trailing add cell, so the ninth insertion leaves
            // nine pictures and no add cell.
            if (pictures().size() >= MAX_PICTURES) uploadAdapter.removeAt(uploadAdapter.getData().size() - 1);
            // The filter keeps empty paths and gifs out of compression. If compression fails, the
            // original file is uploaded instead.
            Luban.with(this).load(path).ignoreBy(100).setTargetDir(CacheDirs.getForumDir())
                    .filter(f -> !TextUtils.isEmpty(f) && !f.toLowerCase().endsWith(".gif"))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The item captured by this closure is the one the upload callbacks
                            // update, so the right cell changes even if other cells moved
                            // meanwhile.
                            upload(item, file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            upload(item, new File(path));
                        }
                    }).launch();
        }
    }

    private void upload(UploadItem item, File file) {
        // Every callback wraps its work in runOnUiThread before touching the item or the adapter.
        UploadManager.getInstance().upload(BaseApplication.getAppContext(), 0, file, new UploadManager.OnUploadListener() {
            @Override
            public void onProgress(int index, long progress, long total) {
                runOnUiThread(() -> {
                    // Percent from bytes: 512 of 2048 gives 25. Multiplying before dividing keeps
                    // integer division from rounding every step to 0.
                    item.setProgress((int) (progress * 100 / total));
                    refresh(item);
                });
            }

            @Override
            public void onSuccess(int index, String path, String url) {
                // The stored path becomes the image base URL plus the returned url. A non-empty
                // file_path is what publish waits for.
                String imageUrl = OssConfigManager.getInstance().getImageBaseUrl() + url;
                runOnUiThread(() -> {
                    item.setFile_path(imageUrl);
                    refresh(item);
                });
            }

            @Override
            public void onFailure(int index) {
                runOnUiThread(() -> {
                    ToastUtils.showShort("上传失败，请稍后重新上传");
                    // The item is looked up again because its position may have changed; if it is
                    // no longer in the list, nothing is removed.
                    int position = uploadAdapter.getData().indexOf(item);
                    if (position >= 0) uploadAdapter.removeAt(position);
                    // Restores the add cell if the failed picture was in a full grid.
                    if (!uploadAdapter.getData().get(uploadAdapter.getData().size() - 1).isAdd()) uploadAdapter.addData(new UploadItem(null, 0));
                });
            }
        });
    }

    private void refresh(UploadItem item) {
        int position = uploadAdapter.getData().indexOf(item);
        // Redraws only the item's row, offset by the header count; an item already removed is
        // ignored.
        if (position >= 0) uploadAdapter.notifyItemChanged(position + uploadAdapter.getHeaderLayoutCount());
    }

    @OnClick({R2.id.iv_add_book, R2.id.iv_add_tag, R2.id.tv_publish})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_add_book) {
            ARouter.getInstance().build("/community/blog/book").navigation();
        } else if (id == R.id.iv_add_tag) {
            // The current topics go to the tag picker so it can show them as already chosen.
            ARouter.getInstance().build("/community/blog/tag").withObject("tags", topics).navigation();
        } else if (id == R.id.tv_publish) {
            publish();
        }
    }

    private void publish() {
        if (publishing) return;
        // A picture with an empty file_path is still uploading, so the post waits until every
        // picture has its URL.
        for (UploadItem item : pictures()) {
            if (TextUtils.isEmpty(item.getFile_path())) {
                ToastUtils.showShort("图片上传中，请稍后");
                return;
            }
        }
        PublishBuilder builder = new PublishBuilder().setContent(etContent.getText().toString())
                .setImages(pictures()).setBook(book).setTags(topics);
        // Nothing is sent when the builder reports it holds nothing to post.
        if (builder.isEmpty()) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // The flag is set only after every check passes, so a rejected attempt can be retried at
        // once.
        publishing = true;
        getPresenter().publishPost(builder);
    }

    @Override
    public void onPublishSucc(boolean isFoul) {
        publishing = false;
        // The toast text depends on the isFoul flag the presenter passes back.
        ToastUtils.showShort(isFoul ? "内容含有敏感词，审核通过后展示" : "发布成功");
        EventPoster.post(new MyEvent<>(MyEventCode.PUBLISH_END_LOCATE));
        finish();
    }

    @Override
    public void onPublishFailed() {
        // Clearing the flag lets the user send again; the screen stays open with its content.
        publishing = false;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }
}
