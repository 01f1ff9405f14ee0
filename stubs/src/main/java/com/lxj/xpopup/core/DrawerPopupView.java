// Stand-in for XPopup (com.lxj.xpopup.core.DrawerPopupView): a full-height popup on the left side
// of the window, or on the right for PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }
}
