// Stand-in for the KF5 customer-service SDK's PopList (library not served by any registry): on a
// long press, a pop-up menu of the items its callback gives, anchored on the pressed view.
package com.kf5.sdk.system.widget;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

public class PopList<T> implements View.OnLongClickListener {

    private final View anchor;
    private final OnClickCallback<T> callback;

    public PopList(View anchor, OnClickCallback<T> callback) {
        this.anchor = anchor;
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View v) {
        final List<T> items = callback.getItems();
        if (items == null || items.isEmpty()) {
            return false;
        }
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            String title = item instanceof PopListItem ? ((PopListItem) item).getTitle() : String.valueOf(item);
            menu.getMenu().add(Menu.NONE, i, i, title);
        }
        menu.setOnMenuItemClickListener(menuItem -> {
            callback.onItemClick(items.get(menuItem.getItemId()));
            return true;
        });
        menu.show();
        return true;
    }

    public static class PopListItem {
        private final String title;

        public PopListItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface OnClickCallback<T> {
        void onItemClick(T item);

        List<T> getItems();
    }
}
