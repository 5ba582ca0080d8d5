/*
 * Callback that hands a chosen LibraryItem, together with its LibraryFrame, to whoever performs
 * the jump.
 */
package com.garrolin.apphome.ui.interfaces;

import com.garrolin.libservice.server.bean.main.LibraryFrame;
import com.garrolin.libservice.server.bean.main.LibraryItem;

public interface OnJumpListener {
    void onJump(LibraryItem item, LibraryFrame type);
}
