// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    /** A layout a subclass may use instead of its default; 0 when none was bound. */
    protected int bindLayoutId;

    public CenterPopupView(Context context) {
        super(context);
        useNamedContainerId();
    }
}
