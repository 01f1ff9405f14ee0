// Stand-in for XPopup (com.lxj.xpopup.impl.PartShadowPopupView): a full-width popup that opens
// under the Builder's atView and dims only the part of the window below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }
}
