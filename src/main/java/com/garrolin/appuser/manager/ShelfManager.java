package com.garrolin.appuser.manager;

import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.libbase.base.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the local copy of the shelf (ShelfDataBase) in step with what the server last sent: the
 * books and group tiles, and each group's books as rows of their own (their parentId names the
 * group), so the shelf can be rebuilt offline. The recommended book is not the user's and is not
 * kept. Writes run off the main thread, one after the other.
 */
public class ShelfManager {
    private static volatile ShelfManager instance;
    private List<Shelf> pending;

    public static ShelfManager getInstance() {
        if (instance == null) {
            synchronized (ShelfManager.class) {
                if (instance == null) {
                    instance = new ShelfManager();
                }
            }
        }
        return instance;
    }

    /** Opens the local table (creating it on first use) so a later offline read finds it ready. */
    public void syncLocalData() {
        ThreadUtils.getSinglePool().execute(() -> ShelfDataBase.getInstance(BaseApplication.getAppContext()).getOpenHelper().getWritableDatabase());
    }

    public void saveShelf(ArrayList<Shelf> list) {
        List<Shelf> rows = new ArrayList<>();
        for (Shelf shelf : list) {
            if (shelf.isRec() || shelf.isBtnAdd()) continue;
            rows.add(shelf);
            if (shelf.isGroup() && shelf.getChildList() != null) rows.addAll(shelf.getChildList());
        }
        ThreadUtils.getSinglePool().execute(() -> {
            ShelfDao dao = ShelfDataBase.getInstance(BaseApplication.getAppContext()).shelfDao();
            dao.deleteAll();
            dao.insertAll(rows);
        });
    }
}
