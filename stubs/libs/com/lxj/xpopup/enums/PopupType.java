// Stand-in for the unserved XPopup library (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.enums;

/**
 * The kind of popup a builder describes. Custom popups take their placement from their own class
 * (CenterPopupView, BottomPopupView...), so this is only recorded.
 */
public enum PopupType {
    Center,
    Bottom,
    AttachView,
    Position
}
