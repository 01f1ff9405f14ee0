// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo): the options XPopup.Builder collects for one
// popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** The view an attached or part-shadow popup opens next to. */
    public View atView;
    public PopupPosition popupPosition;
    /** Shift of an attached popup from its anchor, in pixels. */
    public int offsetX;
    public int offsetY;
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
}
