/*
 * Maps each reading background to five colour resource ids given in its constructor, and every
 * getter returns one of those five or a fixed drawable or layout id. Several roles share a colour:
 * font also serves buttons, options and the chapter list; accent serves selection, links, author
 * name, the selected indicator and the subscribe stroke; minor serves time, segment lines, the
 * normal indicator and the disabled subscribe colour. The drawable and layout getters ignore the
 * constant, so they give the same id for all five styles.
 */
package com.garrolin.appread.server.bean.reading;

import com.garrolin.appread.R;

/**
 * The reading backgrounds (kept by ordinal: the reader's style buttons are white, yellow, green,
 * night in this order) with their colours; the layouts are the same for every style and take
 * their colours from these.
 */
public enum PageStyle {
    BG_WHITE(R.color.read_white_font, R.color.read_white_bg, R.color.read_white_tool, R.color.read_white_accent, R.color.read_white_minor),
    BG_YELLOW(R.color.read_yellow_font, R.color.read_yellow_bg, R.color.read_yellow_tool, R.color.read_yellow_accent, R.color.read_yellow_minor),
    BG_GREEN(R.color.read_green_font, R.color.read_green_bg, R.color.read_green_tool, R.color.read_green_accent, R.color.read_green_minor),
    BG_NIGHT(R.color.read_night_font, R.color.read_night_bg, R.color.read_night_tool, R.color.read_night_accent, R.color.read_night_minor),
    /**
     * Since styles are kept by ordinal, a new constant belongs at the end, as BG_BLUE is at
     * ordinal 4; reordering would change which style a saved ordinal restores.
     */
    BG_BLUE(R.color.read_blue_font, R.color.read_blue_bg, R.color.read_blue_tool, R.color.read_blue_accent, R.color.read_blue_minor);

    private final int font, bg, tool, accent, minor;

    PageStyle(int font, int bg, int tool, int accent, int minor) {
        this.font = font;
        this.bg = bg;
        this.tool = tool;
        this.accent = accent;
        this.minor = minor;
    }

    public int getFontColor() {
        return font;
    }

    public int getBgColor() {
        return bg;
    }

    public int getToolColor() {
        return tool;
    }

    /**
     * Same resource as getFontColor, so a style's button tint always follows its text colour.
     */
    public int getButtonColor() {
        return font;
    }

    public int getTimeColor() {
        return minor;
    }

    public int getSelectColor() {
        return accent;
    }

    public int getSegmentLine() {
        return minor;
    }

    /**
     * The segment backgrounds reuse the tool and accent colours, so they change only when those
     * two change for a style.
     */
    public int getSegmentBg() {
        return tool;
    }

    public int getSegmentMaxBg() {
        return accent;
    }

    public int getColorLink() {
        return accent;
    }

    public int getAuthorName() {
        return accent;
    }

    public int getOptionColor() {
        return font;
    }

    public int getIndicatorNormal() {
        return minor;
    }

    public int getIndicatorSelected() {
        return accent;
    }

    public int getColorSubscribeStroke() {
        return accent;
    }

    public int getColorSubscribeDisable() {
        return minor;
    }

    public int getChapterListText() {
        return font;
    }

    /**
     * From here on the values are drawable and layout ids that are identical for every constant;
     * anything that must differ per style has to come from the colour getters above.
     */
    public int getAuthorBg() {
        return R.drawable.read_author_bg;
    }

    public int getThumb() {
        return R.drawable.read_thumb_bg;
    }

    public int getDialogSubscribe() {
        return R.layout.read_dialog_subscribe;
    }

    public int getSubscribeItem() {
        return R.layout.read_item_subscribe;
    }

    public int getTimingLayout() {
        return R.layout.read_dialog_timing;
    }

    public int getSegmentModeLayout() {
        return R.layout.read_dialog_segment_mode;
    }

    public int getScrollSubscribe() {
        return R.layout.read_scroll_subscribe;
    }

    public int getScrollSubscribeAll() {
        return R.layout.read_scroll_subscribe_all_white;
    }

    public int getChapterListLayout() {
        return R.layout.read_chapter;
    }

    public int getVolumeListLayout() {
        return R.layout.read_chapter_volume;
    }
}
