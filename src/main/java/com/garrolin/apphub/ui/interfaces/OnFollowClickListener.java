package com.garrolin.apphub.ui.interfaces;

/** A follow button tapped: the id of what to follow (a circle's book, a tag, a user) and its position. */
public interface OnFollowClickListener {
    void onListenClick(String id, int position);
}
