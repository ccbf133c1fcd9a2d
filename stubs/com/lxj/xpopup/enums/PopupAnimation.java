// Stand-in for XPopup 2.x (com.lxj.xpopup): the animation choices a popup can be given.
// The stand-in shows and hides popups without animation, so the value is only kept.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom,
    NoAnimation
}
