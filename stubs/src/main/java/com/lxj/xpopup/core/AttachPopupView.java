// Stand-in for XPopup (com.lxj.xpopup.core.AttachPopupView): a popup that opens under the
// Builder's atView (above it for PopupPosition.Top), shifted by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
        useNamedContainerId();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        getPopupContentView().setTranslationX(popupInfo.offsetX);
        getPopupContentView().setTranslationY(popupInfo.offsetY);
    }
}
