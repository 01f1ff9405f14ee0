/*
 * Lets the user pick a rating level and enter a comment for a ticket, then submits them. initData
 * reads the current rating, comment, level count and ticket id from the intent. It then builds one
 * CheckItem per level label, in reverse resource order, with the current rating preselected.
 * Tapping a row selects only that row and sets the rating to that label's position in the 5-level
 * array plus one, whatever the level count. Submitting sends content, ticket_id and rating to
 * RatingPresenter. On status 0 the result is broadcast with the RATING_SUCCESS action and the
 * screen closes.
 */
package com.kf5.sdk.ticket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.collection.ArrayMap;
import androidx.loader.content.Loader;

import com.kf5.sdk.R;
import com.kf5.sdk.system.base.BaseMVPActivity;
import com.kf5.sdk.system.entity.TitleBarProperty;
import com.kf5.sdk.system.mvp.presenter.Presenter;
import com.kf5.sdk.system.mvp.presenter.PresenterFactory;
import com.kf5.sdk.system.mvp.presenter.PresenterLoader;
import com.kf5.sdk.ticket.adapter.CheckAdapter;
import com.kf5.sdk.ticket.entity.CheckItem;
import com.kf5.sdk.ticket.mvp.presenter.RatingPresenter;
import com.kf5.sdk.ticket.mvp.usecase.TicketUseCaseManager;
import com.kf5.sdk.ticket.mvp.view.IRatingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 评分
 */
public class RatingActivity extends BaseMVPActivity<RatingPresenter, IRatingView> implements IRatingView {

    private CheckAdapter adapter;
    private ListView listView;
    /**
     * rating defaults to 0, which leaves submit disabled until a row is tapped; ticketId defaults
     * to 0 when the extra is missing.
     */
    private int rating, ticketId;
    private EditText commentEdit;
    private List<CheckItem> checkItems;

    @Override
    protected int getLayoutID() {
        return R.layout.kf5_activity_rating;
    }

    @Override
    protected TitleBarProperty getTitleBarProperty() {
        return new TitleBarProperty.Builder().setTitleContent(getString(R.string.kf5_rate)).setRightViewVisible(true).setRightViewClick(true).setRightViewContent(getString(R.string.kf5_submit)).build();
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        String ratingContent = intent.getStringExtra("rating_content");
        rating = intent.getIntExtra("rating", 0);
        // Defaults to 5, and any value below 1 is reset to 5. Any count other than 2 or 3 uses the
        // 5-level labels.
        int rateLevelCount = intent.getIntExtra("rate_level_count", 5);
        if (rateLevelCount < 1) {
            rateLevelCount = 5;
        }
        // Submit starts disabled for any rating outside 1 to 5, such as the default 0.
        if (rating < 1 || rating > 5) {
            rightTextView.setEnabled(false);
        }
        ticketId = intent.getIntExtra("id", 0);
        // An existing comment is prefilled so resubmitting keeps it unless edited.
        if (!TextUtils.isEmpty(ratingContent)) {
            commentEdit.setText(ratingContent);
        }
        checkItems = new ArrayList<>();
        List<String> statusContent;
        if (rateLevelCount == 2) {
            statusContent = Arrays.asList(getResources().getStringArray(R.array.kf5_rating_status_count_2));
        } else if (rateLevelCount == 3) {
            statusContent = Arrays.asList(getResources().getStringArray(R.array.kf5_rating_status_count_3));
        } else {
            statusContent = Arrays.asList(getResources().getStringArray(R.array.kf5_rating_status_count_5));
        }
        // The list from Arrays.asList is fixed-size but supports set, so it can be reversed in
        // place; rows then show the labels in reverse resource order.
        Collections.reverse(statusContent);
        List<String> temp = Arrays.asList(getResources().getStringArray(R.array.kf5_rating_status_count_5));
        for (int i = 0; i < statusContent.size(); i++) {
            String content = statusContent.get(i);
            // A label's rating is its index in the 5-level array plus one. For example, rating 3
            // preselects the label at index 2, and a label missing from that array gives 0, which
            // matches no valid rating.
            if (rating == (temp.indexOf(content) + 1)) {
                checkItems.add(new CheckItem(content, true));
            } else {
                checkItems.add(new CheckItem(content, false));
            }
        }
        adapter = new CheckAdapter(RatingActivity.this, checkItems);
        listView.setAdapter(adapter);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initWidgets() {
        // Assigns commentEdit and listView, which initData uses.
        super.initWidgets();
        commentEdit = (EditText) findViewById(R.id.kf5_rating_comment);
        listView = (ListView) findViewById(R.id.kf5_rating_lv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any row tap enables submit, including a tap on the row already selected.
                if (!rightTextView.isEnabled()) {
                    rightTextView.setEnabled(true);
                }
                CheckItem checkItem = checkItems.get(position);
                // Tapping the selected row again changes nothing.
                if (!checkItem.isSelected()) {
                    for (CheckItem check : checkItems) {
                        check.setSelected(false);
                    }
                    checkItem.setSelected(true);
                    adapter.notifyDataSetChanged();
                    List<String> temp = Arrays.asList(getResources().getStringArray(R.array.kf5_rating_status_count_5));
                    // For example, the label at index 4 of the 5-level array gives rating 5.
                    rating = temp.indexOf(checkItem.getContent()) + 1;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.kf5_right_text_view) {
            Map<String, String> params = new ArrayMap<>();
            // The comment is sent as typed and may be an empty string.
            params.put("content", commentEdit.getText().toString());
            params.put("ticket_id", String.valueOf(ticketId));
            params.put("rating", String.valueOf(rating));
            showLoading = true;
            presenter.rateTicket(params);
        }
    }

    @Override
    public Loader<RatingPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(RatingActivity.this, new PresenterFactory() {
            @Override
            public Presenter create() {
                return createPresenter();
            }

            public RatingPresenter createPresenter() {
                return new RatingPresenter(TicketUseCaseManager.buildRatingCase());
            }
        });
    }

    @Override
    public void onRatingResult(final int status, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 0 broadcasts and closes the screen. The message toast shows in every
                // case.
                if (status == 0) {
                    Intent intent = new Intent("com.kf5sdk.ticket.RATING_SUCCESS");
                    // The new rating and comment go out in the broadcast so listeners can update
                    // without reloading.
                    intent.putExtra("rating", rating);
                    intent.putExtra("rating_content", commentEdit.getText().toString());
                    sendBroadcast(intent);
                    finish();
                }
                showToast(msg);
            }
        });
    }
}
