// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView), written from this app's popups: the
// popup is a full-window FrameLayout shown in its own android.app.Dialog. Its content (the layout
// named by getImplLayoutId) sits in one container, placed by the popup kind: centred, at the
// bottom, as a side drawer, or next to the Builder's atView. A tap outside the content and the
// back key close it through dismiss(), so subclasses that override dismiss() see every close.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    /** Set by XPopup.Builder.asCustom; a popup shown without the Builder uses the defaults. */
    public PopupInfo popupInfo = new PopupInfo();

    private final ContentContainer container;
    private View partShadow;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        container = new ContentContainer(context);
        container.setId(View.generateViewId());
        container.setOrientation(LinearLayout.VERTICAL);
        // Taps on the content never count as taps outside it.
        container.setClickable(true);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    /**
     * Gives the content container the app's id "centerPopupContainer" (declared in the app's
     * res/values/ids.xml), so that code reading R.id.centerPopupContainer finds it.
     */
    void useNamedContainerId() {
        int id = getResources().getIdentifier("centerPopupContainer", "id", getContext().getPackageName());
        if (id != 0) {
            container.setId(id);
        }
    }

    /** The layout inflated into the popup's content container; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content width in pixels; 0 for no bound. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Upper bound of the content height in pixels; 0 for no bound. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once, on the first show(), before onCreate(): inflates the impl layout. */
    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0 && container.getChildCount() == 0) {
            View content = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            container.addView(content);
        }
    }

    /** Runs once, on the first show(), after the content is inflated. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been shown. */
    protected void onShow() {
    }

    /** Runs each time the popup has closed. */
    protected void onDismiss() {
    }

    /** The container that holds the impl layout. */
    public View getPopupContentView() {
        return container;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        arrange();
        showing = true;
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null && dialog.isShowing()) {
            // onDismiss follows from the dialog's dismiss listener.
            dialog.dismiss();
        } else {
            onDismiss();
        }
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The back key is handled here rather than by the dialog, so that it goes through dismiss().
        d.setCancelable(false);
        d.setOnKeyListener((di, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
                    && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        });
        d.setOnDismissListener(di -> {
            showing = false;
            onDismiss();
        });
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return d;
    }

    private boolean isAnchored() {
        return this instanceof AttachPopupView || this instanceof PartShadowPopupView;
    }

    /** Places the content container by popup kind and sets the dimmed background. */
    private void arrange() {
        LayoutParams lp;
        if (this instanceof BottomPopupView) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else if (this instanceof DrawerPopupView) {
            int side = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, side | Gravity.TOP);
        } else if (this instanceof PartShadowPopupView) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        } else if (this instanceof AttachPopupView) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        } else {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        container.setLayoutParams(lp);
        boolean shadow = Boolean.TRUE.equals(popupInfo.hasShadowBg);
        if (this instanceof PartShadowPopupView) {
            // Only the part below the anchor is dimmed.
            setBackgroundColor(Color.TRANSPARENT);
            if (partShadow == null) {
                partShadow = new View(getContext());
                addView(partShadow, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            partShadow.setBackgroundColor(shadow ? SHADOW_COLOR : Color.TRANSPARENT);
        } else {
            setBackgroundColor(shadow ? SHADOW_COLOR : Color.TRANSPARENT);
        }
        if (isAnchored() && popupInfo.atView != null) {
            // Shown once its place next to the anchor is known (see onLayout).
            container.setVisibility(INVISIBLE);
        } else {
            container.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (showing && isAnchored() && popupInfo.atView != null) {
            placeNextToAnchor();
        }
    }

    /**
     * Puts the content under the anchor (above it for PopupPosition.Top), lined up with the
     * anchor's left edge and kept inside the window. Both positions are read on screen, so the
     * anchor may live in another window.
     */
    private void placeNextToAnchor() {
        View anchor = popupInfo.atView;
        int[] anchorAt = new int[2];
        int[] selfAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);
        getLocationOnScreen(selfAt);
        int topMargin;
        if (popupInfo.popupPosition == PopupPosition.Top && this instanceof AttachPopupView) {
            topMargin = anchorAt[1] - selfAt[1] - container.getMeasuredHeight();
        } else {
            topMargin = anchorAt[1] + anchor.getHeight() - selfAt[1];
        }
        topMargin = Math.max(0, topMargin);
        int leftMargin = 0;
        if (this instanceof AttachPopupView) {
            leftMargin = anchorAt[0] - selfAt[0];
            leftMargin = Math.max(0, Math.min(leftMargin, getWidth() - container.getMeasuredWidth()));
        }
        final LayoutParams lp = (LayoutParams) container.getLayoutParams();
        boolean moved = lp.topMargin != topMargin || lp.leftMargin != leftMargin;
        if (partShadow != null) {
            LayoutParams shadowLp = (LayoutParams) partShadow.getLayoutParams();
            if (shadowLp.topMargin != topMargin) {
                shadowLp.topMargin = topMargin;
                moved = true;
            }
        }
        if (moved || container.getVisibility() != VISIBLE) {
            lp.topMargin = topMargin;
            lp.leftMargin = leftMargin;
            // A new layout pass is requested after this one has finished.
            post(() -> {
                container.setLayoutParams(lp);
                if (partShadow != null) {
                    partShadow.requestLayout();
                }
                container.setVisibility(VISIBLE);
            });
        }
    }

    /** The content container: a vertical LinearLayout bounded by getMaxWidth()/getMaxHeight(). */
    private class ContentContainer extends LinearLayout {

        ContentContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = getMaxWidth();
            if (maxWidth <= 0 && BasePopupView.this instanceof CenterPopupView) {
                // A centred popup keeps a margin on both sides.
                maxWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.8f);
            }
            super.onMeasure(bound(widthMeasureSpec, maxWidth), bound(heightMeasureSpec, getMaxHeight()));
        }

        private int bound(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
