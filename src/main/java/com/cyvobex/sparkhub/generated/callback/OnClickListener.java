/*
 * Passes a view click on to a shared Listener together with a fixed integer id set at
 * construction. One listener can then serve many views and branch on that id.
 */
package com.cyvobex.sparkhub.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final OnClickListener.Listener mListener;
    /**
     * The id is fixed for the life of this instance, and it is passed on every click whichever
     * view fired.
     */
    final int mSourceId;
    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        mListener  = listener;
        mSourceId  = sourceId;
    }
    @Override
    public void onClick(android.view.View callerView) {
        mListener._internalCallbackOnClick(mSourceId, callerView);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callerView);
    }
}
