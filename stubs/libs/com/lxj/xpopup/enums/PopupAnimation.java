// Stand-in for the unserved XPopup library (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.enums;

/**
 * Built-in show/dismiss animations. This stand-in does not animate, so only the "none" choice
 * the app asks for exists.
 */
public enum PopupAnimation {
    NoAnimation
}
