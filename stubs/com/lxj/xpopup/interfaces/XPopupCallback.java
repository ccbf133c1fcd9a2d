// Stand-in for XPopup 2.x (com.lxj.xpopup): callback told when a popup has shown and dismissed.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
