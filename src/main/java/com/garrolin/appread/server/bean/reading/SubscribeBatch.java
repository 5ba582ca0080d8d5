package com.garrolin.appread.server.bean.reading;

import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.server.bean.reading.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A tier of the batch subscription (index 0..3 the next 20/100/200/all following chapters, 4 the
 * whole book at its full-book discount (isFull), 5 a custom choice): its chapters and their price
 * in coins at the discount.
 */
public class SubscribeBatch {
    private final List<Chapter> chapters;
    private final int index;
    private final double discount;

    public SubscribeBatch(List<Chapter> chapters, int index, double discount, boolean isFull) {
        this.chapters = chapters == null ? new ArrayList<>() : chapters;
        this.index = index;
        this.discount = discount;
    }

    public SubscribeBatch(List<Chapter> chapters, int index) {
        this(chapters, index, 1, false);
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public int getIndex() {
        return index;
    }

    /** The locked chapters' price before the discount. */
    public int getOriTotal() {
        int total = 0;
        for (Chapter chapter : chapters) {
            if (chapter.isLock()) total += TextFormatter.getDiscountPrice(chapter.getPrice(), 1);
        }
        return total;
    }

    /** The locked chapters' price at the discount. */
    public int getTotal() {
        return (int) Math.round(getOriTotal() * discount);
    }

    public int getLockCount() {
        int count = 0;
        for (Chapter chapter : chapters) {
            if (chapter.isLock()) count++;
        }
        return count;
    }

    /** A tier with something left to buy; the 20/100/200 tiers only when that many chapters follow (as SubscribeAdapter shows them). */
    public boolean getEnable() {
        int size = index == 0 ? 20 : index == 1 ? 100 : index == 2 ? 200 : 0;
        return getLockCount() > 0 && (size == 0 || chapters.size() == size);
    }

    public Chapter getFirstLock() {
        for (Chapter chapter : chapters) {
            if (chapter.isLock()) return chapter;
        }
        return null;
    }

    /** The locked chapters' ids, comma separated. */
    public String getChapterIds() {
        List<String> ids = new ArrayList<>();
        for (Chapter chapter : chapters) {
            if (chapter.isLock()) ids.add(String.valueOf(chapter.getChapterId()));
        }
        return String.join(",", ids);
    }
}
