/*
 * Shows the help sections as tabs above an article list. A sections answer rebuilds the tabs.
 * Selecting a tab empties the list and asks the article presenter for that section's id. The
 * articles answer refills helpItems, which the adapter renders. After each answer the empty text
 * is set from helpItems, and tapping a child view of a row opens that article's URL and title in
 * CommonWebViewActivity.
 */
package com.cyvobex.sparkhub.activity.help_center_local;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.adapter.HelpCenterAdapter;
import com.cyvobex.sparkhub.constant.ConstantWebUrl;
import com.cyvobex.sparkhub.model.help.HelpCenterItem;
import com.cyvobex.sparkhub.model.help.HelpCenterSectionModel;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.HelpCenterItemContract;
import com.cyvobex.sparkhub.mvp.contract.HelpCenterLocalContract;
import com.cyvobex.sparkhub.mvp.presenter.HelpCenterItemPresenter;
import com.cyvobex.sparkhub.mvp.presenter.HelpCenterLocalPresenter;
import com.cyvobex.sparkhub.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 * <p>
 * Help centre in the app language: HelpCenterLocalPresenter loads the sections (one tab each) and
 * HelpCenterItemPresenter the articles of the chosen section. An article opens in the web view.
 */
public class HelpCenterLocalActivity extends BaseMvpActivity<HelpCenterLocalContract.View, HelpCenterLocalPresenter>
        implements HelpCenterLocalContract.View, HelpCenterItemContract.View {

    private TitleBar titleBar;
    private TabLayout tlHelpSections;
    private TextView tvHelpEmpty;
    /**
     * Kept in tab order, so a tab's position is the index of its section here; loadSection relies
     * on that.
     */
    private final List<HelpCenterSectionModel> sections = new ArrayList<>();
    /**
     * The list given to the adapter; it is cleared and refilled here and then followed by
     * notifyDataSetChanged.
     */
    private final List<HelpCenterItem> helpItems = new ArrayList<>();
    private HelpCenterAdapter helpCenterAdapter;
    /**
     * Second presenter of this screen, for the article lists; it shares this activity as view.
     */
    private HelpCenterItemPresenter itemPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center_local;
    }

    @Override
    public HelpCenterLocalPresenter initPresenter() {
        return new HelpCenterLocalPresenter();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        tlHelpSections = findViewById(R.id.tl_help_sections);
        tvHelpEmpty = findViewById(R.id.tv_help_empty);
        RecyclerView rvHelpItems = findViewById(R.id.rv_help_items);
        helpCenterAdapter = new HelpCenterAdapter(R.layout.item_help_center, helpItems);
        // The position is looked up in helpItems, the same list the adapter was built with.
        helpCenterAdapter.setOnItemChildClickListener((adapter, view, position) -> openArticle(helpItems.get(position)));
        rvHelpItems.setAdapter(helpCenterAdapter);
        tlHelpSections.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Created here rather than through initPresenter, so this screen attaches it and later
        // detaches it itself.
        itemPresenter = new HelpCenterItemPresenter();
        itemPresenter.attachView(this);
        languageSwitch();
        mPresenter.initContext();
    }

    @Override
    public void languageSwitch() {
        titleBar.setTitle(BaseApplication.getInstance().getLanguageModel().getSettings_title_faq());
        tvHelpEmpty.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_data());
    }

    /**
     * Null (a failed request) keeps the tabs already shown.
     */
    @Override
    public void getHelpCenterSectionsSuccess(List<HelpCenterSectionModel> sectionList) {
        if (sectionList == null) {
            showEmpty();
            return;
        }
        sections.clear();
        sections.addAll(sectionList);
        // Old tabs are removed first, so a repeated answer does not add a second set of tabs.
        tlHelpSections.removeAllTabs();
        // Adding the first tab selects it, which loads its articles.
        for (HelpCenterSectionModel section : sections) {
            tlHelpSections.addTab(tlHelpSections.newTab().setText(section.getTitle()));
        }
        // Shows the empty text when no articles are held, such as before the first tab's articles
        // arrive.
        showEmpty();
    }

    @Override
    public void getHelpCenterSectionsListSuccess(List<HelpCenterItem> items) {
        // A null answer leaves the list empty, so the empty text is shown instead of stale
        // articles.
        helpItems.clear();
        if (items != null) {
            helpItems.addAll(items);
        }
        helpCenterAdapter.notifyDataSetChanged();
        showEmpty();
    }

    private void loadSection(int position) {
        // Ignores positions with no stored section, for example a tab selected while sections is
        // empty.
        if (position < 0 || position >= sections.size()) {
            return;
        }
        // The previous section's articles are cleared before the request, so they are not shown
        // under the new tab while it loads.
        helpItems.clear();
        helpCenterAdapter.notifyDataSetChanged();
        itemPresenter.getHelpCenterSections(sections.get(position).getId());
    }

    private void openArticle(HelpCenterItem item) {
        // The URL is built from the article id, and the article title is passed for the web view's
        // title.
        startActivity(new Intent(this, CommonWebViewActivity.class)
                .putExtra("url", ConstantWebUrl.INSTANCE.getArticleUrl(item.getId()))
                .putExtra("title", item.getTitle()));
    }

    private void showEmpty() {
        tvHelpEmpty.setVisibility(helpItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the article presenter again each time the screen resumes.
        itemPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the hand-made article presenter when the screen is destroyed.
        itemPresenter.detachView();
    }
}
