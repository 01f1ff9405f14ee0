/*
 * Drives the wallet home tab. It chooses one of three panels: a login prompt when there is no
 * login token, a create-account prompt when logged in with no stored wallet, or the wallet panel
 * with its currency list and total balance. refreshView is the hub. With a stored wallet it asks
 * the presenter whether the account still exists, and on success refreshViewData fills the header
 * and requests the currency list and balances. Without one it may call presenter.initContext, and
 * the account list that reaches getAccountListSuccess picks a wallet and calls refreshView again.
 * EventBus events, onResume and pull-to-refresh all re-enter refreshView, while balanceListSuccess
 * and money-unit switches feed notifyMoneyType, which sums the balances into the total. The
 * currency list, the balance map, the show/hide flag and the last formatted total are shared
 * between these paths.
 */
package com.cyvobex.sparkhub.fragment.home_wallet;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.WalletCurrencyDetailActivity;
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity;
import com.cyvobex.sparkhub.activity.account_miner.fragment.CreateChildAccountFragment;
import com.cyvobex.sparkhub.activity.select_cloud_wallet.SwitchCloudWalletActivity;
import com.cyvobex.sparkhub.adapter.WalletCurrencyAdapter;
import com.cyvobex.sparkhub.constant.ConstantWebUrl;
import com.cyvobex.sparkhub.eventbus.CheckUsdRate;
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.eventbus.ReflushAccountList;
import com.cyvobex.sparkhub.eventbus.SwitchMoneyType;
import com.cyvobex.sparkhub.eventbus.UpdateWallet;
import com.cyvobex.sparkhub.eventbus.WithDrawSuccess;
import com.cyvobex.sparkhub.fragment.home_wallet.view.ChildAccountMinerView;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.DepositIncome;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyBalanceItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.HomeWalletContract;
import com.cyvobex.sparkhub.mvp.presenter.HomeWalletPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the wallet view contract, so each presenter result arrives through one of the
 * ...Success callbacks below and is rendered from there.
 */
public class HomeWalletFragment extends BaseMvpFragment<HomeWalletContract.View, HomeWalletPresenter> implements HomeWalletContract.View {

    /**
     * These views are valid only between ButterKnife.bind in onCreateView and unbind in
     * onDestroyView, so refreshView and loadData null-check several of them before use.
     */
    @BindView(R.id.iv_wallet_icon)
    ImageView ivWalletIcon;
    @BindView(R.id.tv_wallet_address)
    TextView tvWalletAddress;
    @BindView(R.id.tv_wallet_remark)
    TextView tvWalletRemark;
    @BindView(R.id.iv_show_hiden_money)
    ImageView ivShowHiddenMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rv_list)
    androidx.recyclerview.widget.RecyclerView rvList;
    @BindView(R.id.tv_total_money_title)
    TextView tvTotalMoneyTitle;
    @BindView(R.id.tv_wallet_title)
    TextView tvWalletTitle;
    @BindView(R.id.tv_my_money_title)
    TextView tvMyMoneyTitle;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_left)
    FrameLayout layoutLeft;
    @BindView(R.id.layout_right)
    FrameLayout layoutRight;
    @BindView(R.id.iv_app_head)
    ImageView ivAppHead;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_login)
    RelativeLayout layoutNoLogin;
    @BindView(R.id.layout_no_account)
    RelativeLayout layoutNoAccount;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;
    /**
     * Holds the ButterKnife binding created in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;
    @BindView(R.id.tv_login_mining)
    TextView tvLoginMining;
    @BindView(R.id.tv_create_account)
    TextView tvCreateAccount;
    @BindView(R.id.layout_root_title_bar)
    LinearLayout layoutRootTitleBar;
    @BindView(R.id.ll_asserts_bottom)
    LinearLayout llAssertsBottom;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.layout_content1)
    LinearLayout layoutContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.layout_content2)
    LinearLayout layoutContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.layout_content3)
    LinearLayout layoutContent3;
    /**
     * Compound view that shows deposit income through setROI and relabels itself through
     * refreshTexts when the language changes.
     */
    @BindView(R.id.viewChildAccountMiner)
    ChildAccountMinerView viewChildAccountMiner;

    /**
     * Adapter over currencyItemList, which is mutated in place and followed by
     * notifyDataSetChanged rather than replaced, so both keep pointing at the same list.
     */
    private WalletCurrencyAdapter currencyAdapter;
    /**
     * Backing list shared with the adapter; it is refilled only when a non-empty currency list
     * arrives, and updateWallet searches it by currency name.
     */
    private List<WalletCurrencyItem> currencyItemList;
    /**
     * Whether amounts are visible; persisted under "wallet_is_show_text_number" as "show" or
     * "hiden", and an empty stored value counts as shown.
     */
    private boolean isShowTextNumber;
    /**
     * Balances keyed by currency name, matched against WalletCurrencyItem.getName(); the whole map
     * is replaced on each balance result and is null until the first one arrives.
     */
    private Map<String, WalletCurrencyBalanceItem> mapWalletBalanceModel;
    /**
     * Gates presenter.initContext inside refreshView when no wallet is stored; events set it to
     * true, and it is cleared once an account list has been handled.
     */
    private boolean isNeedRefresh = true;
    /**
     * Last total text including the unit prefix, kept so that un-hiding can restore it; it stays
     * empty until notifyMoneyType has run once.
     */
    private String totalBalance = "";
    /**
     * Built lazily on the first "account not found" result and reused afterwards, so repeated
     * checks never stack several dialogs.
     */
    private ConfirmDialog accountDeletedDialog = null;

    @Override
    public HomeWalletPresenter initPresenter() {
        return new HomeWalletPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_wallet;
    }

    @Override
    public void initView() {

        // The back button and both title-bar side slots are made invisible rather than gone, so
        // they still take up their space in the layout.
        ivBack.setVisibility(View.INVISIBLE);
        layoutLeft.setVisibility(View.INVISIBLE);
        layoutRight.setVisibility(View.INVISIBLE);
        initDarkModeUI();
        initLanguageValue();
        // The starting panel depends only on whether a login token exists; the create-account
        // panel is decided later, in refreshView.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            layoutNoLogin.setVisibility(View.GONE);
            layoutWallet.setVisibility(View.VISIBLE);
        } else {
            layoutNoLogin.setVisibility(View.VISIBLE);
            layoutWallet.setVisibility(View.GONE);
        }

        // Any stored value other than empty or "show" hides the amounts, so a missing preference
        // defaults to showing them.
        String isShowString = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("wallet_is_show_text_number");
        if (TextUtils.isEmpty(isShowString) || "show".equals(isShowString)) {
            isShowTextNumber = true;
            ivShowHiddenMoney.setImageResource(R.drawable.icon_text_show);
        } else {
            isShowTextNumber = false;
            ivShowHiddenMoney.setImageResource(R.drawable.icon_text_hiden);
        }
        // Pull-to-refresh re-enters the same refreshView path; the spinner is stopped by the
        // currency list and balance callbacks.
        refreshLayout.setOnRefreshListener(() -> refreshView());
        currencyItemList = new ArrayList<>();
        currencyAdapter = new WalletCurrencyAdapter(R.layout.item_wallet, currencyItemList);
        // The adapter gets the visibility flag before attachment so that the first rows bind with
        // the right masking.
        currencyAdapter.setShowValue(isShowTextNumber);
        rvList.setAdapter(currencyAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        currencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When balances are known, the balance keyed by the tapped item's name is passed
                // along; a name missing from the map yields null, and startDetail then omits the
                // balance extra.
                if (null != mapWalletBalanceModel && mapWalletBalanceModel.size() != 0) {
                    startDetail(currencyItemList.get(position),
                            mapWalletBalanceModel.get(currencyItemList.get(position).getName()));
                } else {
                    startDetail(currencyItemList.get(position), null);
                }
            }
        });


        // Deposit income is requested once at view creation and again after each successful
        // account-existence check.
        getDepositIncome();

    }

    private void initDarkModeUI() {
        // Only the night-mode bits of uiMode are compared. UI_MODE_NIGHT_UNDEFINED matches neither
        // branch, so in that case the margin from the layout is left unchanged.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // 获取当前的LayoutParams
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llAssertsBottom.getLayoutParams();

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            // 当前是非暗黑模式，设置marginBottom为0
            layoutParams.bottomMargin = 0;
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            // 当前是暗黑模式，设置marginBottom为20dp
            layoutParams.bottomMargin = ConvertUtils.dp2px(20);
        }

        // 应用修改后的LayoutParams
        llAssertsBottom.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing when no wallet is stored locally. Otherwise it queries income for the stored
     * wallet id with the currency fixed to "ETH", and the result reaches getDepositIncomeSuccess.
     */
    private void getDepositIncome() {
        MineMinerAccountInfo accountInfo = SharePreferenceUtils.getInstance(BaseApplication.getInstance()).getLocalWallet();
        if (accountInfo != null) {
            mPresenter.getDepositIncome(accountInfo.getId(), "ETH");
        }
    }

    @Override
    public void languageSwitch() {
        // Called on a language switch; it reapplies every label and image that depends on the
        // language.
        initLanguageValue();
    }

    private void initLanguageValue() {
        // Every text comes from the application's current language model, so calling this again
        // after a switch relabels the screen in place.
        setTitle(BaseApplication.getInstance().getLanguageModel().getTabbar_wallet());
        tvLoginMining.setText(BaseApplication.getInstance().getLanguageModel().getDefaultlogin_login());
        tvCreateAccount.setText(BaseApplication.getInstance().getLanguageModel().getAccountchange_type_create());
        tvTotalMoneyTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_totalassets());
        tvMyMoneyTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_myassets());
        tvWalletTitle.setText(BaseApplication.getInstance().getLanguageModel().getTabbar_wallet());
        tvContent1.setText(BaseApplication.getInstance().getLanguageModel().getStr_wallet_slogan1());
        tvContent2.setText(BaseApplication.getInstance().getLanguageModel().getStr_wallet_slogan2());
        tvContent3.setText(BaseApplication.getInstance().getLanguageModel().getStr_wallet_slogan3());
        // For "zh" the slogan rows are centred and the Chinese header image is used. For any other
        // language the rows are left-aligned, the English image is used and the login label is
        // re-set in upper case, which overrides the text set just above.
        if (LanguageUtils.getDefaultLanguage(requireContext()).equals("zh")) {
            ivAppHead.setImageResource(R.mipmap.font_to_spark_zh);
            layoutContent1.setGravity(Gravity.CENTER_HORIZONTAL);
            layoutContent2.setGravity(Gravity.CENTER_HORIZONTAL);
            layoutContent3.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ivAppHead.setImageResource(R.mipmap.font_to_spark_en);
            layoutContent1.setGravity(Gravity.LEFT);
            layoutContent2.setGravity(Gravity.LEFT);
            layoutContent3.setGravity(Gravity.LEFT);
            tvLoginMining.setText(BaseApplication.getInstance().getLanguageModel().getDefaultlogin_login().toUpperCase());
        }
        viewChildAccountMiner.refreshTexts();
    }

    /**
     * Both branches open the same detail screen with the item under "data"; the balance is added
     * under "wallerData" only when it is non-null.
     */
    private void startDetail(WalletCurrencyItem currencyItem, WalletCurrencyBalanceItem walletCurrencyBalanceModel) {
        if (walletCurrencyBalanceModel == null) {
            startActivity(new Intent(getActivity(), WalletCurrencyDetailActivity.class)
                    .putExtra("data", currencyItem)
            );
        } else {
            startActivity(new Intent(getActivity(), WalletCurrencyDetailActivity.class)
                    .putExtra("data", currencyItem)
                    .putExtra("wallerData", walletCurrencyBalanceModel)
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds after super.onCreateView has inflated getLayoutId(), so every @BindView field is
        // populated before the view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields must not be touched, which is why later callbacks guard
        // against nulls or an unattached fragment.
        unbinder.unbind();
    }

    public void loadData() {
        // Guards against a call before the views are bound (refreshLayout still null) and skips
        // the refresh entirely when the user is logged out.
        if (null != refreshLayout && !TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOrExit(LoginOrExit loginOrExit) {
        // Type 1 (login) hides the login prompt and lets refreshView choose between the wallet and
        // no-account panels. Type 2 hides everything except the login prompt. Any other type is
        // ignored.
        if (loginOrExit.type == 1) {
            layoutNoLogin.setVisibility(View.GONE);
            refreshView();
        } else if (loginOrExit.type == 2) {
            layoutNoLogin.setVisibility(View.VISIBLE);
            layoutNoAccount.setVisibility(View.GONE);
            layoutWallet.setVisibility(View.GONE);//退出登录
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWallet(UpdateWallet updateWallet) {
        // Raising the flag lets refreshView fetch the account list again if no wallet is stored.
        isNeedRefresh = true;
        refreshView();
        Log.e("UmengNotificationClick", updateWallet.toString());
        // The search runs over currencyItemList as it stands now. The currency-list request from
        // refreshViewData is posted with a delay to this thread's looper, so it cannot replace the
        // list before this loop runs. If no item's name equals the event currency, no detail
        // screen opens.
        if (updateWallet.openCurrencyDetail) {
            WalletCurrencyItem walletCurrencyItem = null;
            for (WalletCurrencyItem item : currencyItemList) {
                if (item.getName().equals(updateWallet.currency)) {
                    walletCurrencyItem = item;
                    break;
                }
            }
            Log.e("UmengNotificationClick", String.valueOf(walletCurrencyItem));
            if (walletCurrencyItem != null) {
                if (null != mapWalletBalanceModel && mapWalletBalanceModel.size() != 0) {
                    startDetail(walletCurrencyItem,
                            mapWalletBalanceModel.get(walletCurrencyItem.getName()));
                } else {
                    startDetail(walletCurrencyItem, null);
                }
                return;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAccountList(ReflushAccountList reflushAccountList) {
        // Goes straight to presenter.initContext instead of through refreshView, so the account
        // list is reloaded even when a wallet is already stored.
        isNeedRefresh = true;
        mPresenter.initContext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMoneyType(SwitchMoneyType switchMoneyType) {
        // With a balance map already held, only the total is re-rendered, using the newly selected
        // unit; otherwise a full refresh is started so that balances get loaded.
        if (BaseApplication.instance.getLoginToken() != null || !TextUtils.isEmpty(BaseApplication.instance.getLoginToken())) {
            if (mapWalletBalanceModel != null) {
                notifyMoneyType();
            } else {
                isNeedRefresh = true;
                refreshView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts CheckUsdRate on every resume before reloading, then loadData refreshes only when
        // logged in.
        EventBus.getDefault().post(new CheckUsdRate());
        loadData();
    }

    private void refreshView() {
        // A stored wallet means show the wallet panel and verify on the server that the account
        // still exists. Without one, the panel depends on the login token: the no-account prompt
        // when logged in, the login prompt otherwise.
        if (SharePreferenceUtils.getInstance(getActivity()).getLocalWallet() != null) {
            if (null != layoutWallet) {
                layoutWallet.setVisibility(View.VISIBLE);
            }
            if (null != layoutRootTitleBar) {
                layoutRootTitleBar.setVisibility(View.VISIBLE);
            }
            if (null != layoutNoAccount) {
                layoutNoAccount.setVisibility(View.GONE);
            }
            //钱包缓存判断是否存在
            mPresenter.checkAccountExist(SharePreferenceUtils.getInstance(getActivity()).getLocalWallet().getName());
        } else {
            if (null != layoutWallet) {
                layoutWallet.setVisibility(View.GONE);
                // The title bar is hidden inside the layoutWallet null check, without a null check
                // of its own.
                layoutRootTitleBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                    layoutNoLogin.setVisibility(View.GONE);
                    layoutNoAccount.setVisibility(View.VISIBLE);
                } else {
                    layoutNoLogin.setVisibility(View.VISIBLE);
                    layoutNoAccount.setVisibility(View.GONE);
                }
            }
            // Requests the account list only while isNeedRefresh is set. getAccountListSuccess
            // clears it before calling back into this method, so a list that yields no wallet does
            // not trigger another request.
            if (isNeedRefresh && null != mPresenter) {
                mPresenter.initContext();
            }
        }
    }

    private void refreshViewData() {
        // Presenter callbacks can arrive after the fragment is detached; without this check,
        // requireContext below would throw.
        if (!isAdded()) {
            return;
        }
        MineMinerAccountInfo info = SharePreferenceUtils.getInstance(requireContext()).getLocalWallet();
        // Assumes the stored wallet is non-null; this is reached from checkAccountExistSuccess,
        // and refreshView only starts that check when a wallet is stored.
        Glide.with(requireContext()).load(info.getImgUrl()).into(ivWalletIcon);
        tvWalletAddress.setText(info.getName());
        tvWalletRemark.setText(TextUtils.isEmpty(info.getMemo()) ? BaseApplication.getInstance().getLanguageModel().getStr_noremark() : info.getMemo());
        //查询字币列表
        new Handler().postDelayed(() -> mPresenter.getCurrencyAccountList(info.getId() + ""), 10l);
        //查询钱包余额
        new Handler().postDelayed(() -> mPresenter.getBalanceList(info.getId() + ""), 30l);
        // The two-space tail separates the notice from the tutorial link. With a notice "Tip",
        // notice.length() is 5, so bold and underline cover the range from 5 to the end, which is
        // only the tutorial text.
        String notice = BaseApplication.getInstance().getLanguageModel().getWallet_notice() + "  ";
        String wallet_notice_tutorial = BaseApplication.getInstance().getLanguageModel().getWallet_notice_tutorial();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(notice);
        stringBuilder.append(wallet_notice_tutorial);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), notice.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new UnderlineSpan(), notice.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoticeContent.setText(stringBuilder);
    }

    @OnClick({R.id.iv_show_hiden_money, R.id.iv_switch, R.id.layout_notice, R.id.layout_login_mining, R.id.tv_create_account})
    public void onViewClicked(View view) {
        // The show/hide case persists the new choice, swaps the icon and rewrites the total at
        // once. Showing again restores totalBalance, which is empty if no balance has arrived yet.
        // The adapter is then told to mask or unmask every row.
        switch (view.getId()) {
            case R.id.iv_switch:
                startActivity(new Intent(getActivity(), SwitchCloudWalletActivity.class));
                // Passing 0 for both animations makes the wallet switcher open with no transition.
                requireActivity().overridePendingTransition(0, 0);
                break;
            case R.id.iv_show_hiden_money:
                if (isShowTextNumber) {
                    SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("wallet_is_show_text_number", "hiden");
                    isShowTextNumber = false;
                    ivShowHiddenMoney.setImageResource(R.drawable.icon_text_hiden);
                    tvTotalMoney.setText("**** ***");
                } else {
                    SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("wallet_is_show_text_number", "show");
                    isShowTextNumber = true;
                    ivShowHiddenMoney.setImageResource(R.drawable.icon_text_show);
                    tvTotalMoney.setText(totalBalance);
                }
                currencyAdapter.setShowValue(isShowTextNumber);
                break;
            case R.id.layout_login_mining:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.layout_notice:
                // The notice row opens the withdrawal help page in the shared web view screen.
                startActivity(new Intent(getActivity(), CommonWebViewActivity.class)
                        .putExtra("url", ConstantWebUrl.INSTANCE.getWithdrawalHelpUrl()));
                break;
            case R.id.tv_create_account:
                Intent intent = new Intent(requireContext(), AccountMinerActivity.class);
                // AccountMinerActivity receives the fragment's class name under "START_PAGE" so
                // that it opens on the create-child-account page.
                intent.putExtra("START_PAGE", CreateChildAccountFragment.class.getName());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void checkAccountExistSuccess(Boolean exist) {
        // An existing account loads the header, currencies, balances and deposit income. A missing
        // one shows a blocking dialog with no cancel, no close and no outside-touch dismissal, so
        // its OK button is the only way out.
        if (exist) {
            refreshViewData();
            getDepositIncome();
        } else {
            if (accountDeletedDialog == null) {
                accountDeletedDialog = new ConfirmDialog.Builder(requireContext())
                        .setTitle(BaseApplication.instance.languageModel.getAlert_account_notexist())
                        .setCancelVisible(false)
                        .setDialogCancelEnable(false)
                        .setCanceledOnTouchOutside(false)
                        .setClickDismiss(false)
                        .setCloseVisible(false)
                        .setOnOkClickListener(confirmDialog -> {
                            // With user info stored, OK opens the wallet switcher with CAN_BACK
                            // false so a new wallet must be chosen; otherwise it opens the login
                            // screen. The dialog dismisses itself only here, because
                            // setClickDismiss is false.
                            if (SharePreferenceUtils.getUserInfo(requireContext()) != null) {
                                Intent intent = new Intent(requireContext(), SwitchCloudWalletActivity.class);
                                intent.putExtra("CAN_BACK", false);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(requireContext(), LoginActivity.class));
                            }
                            confirmDialog.dismiss();
                            return null;
                        })
                        .build();
            }
            if (!accountDeletedDialog.isShowing()) {
                accountDeletedDialog.show();
            }
        }
    }

    @Override
    public void getAccountListSuccess(AccountInfoList accountInfoList) {
        if (accountInfoList != null) {
            // With a default account, the stored wallet becomes the list entry whose id, converted
            // to a string, equals the default account's id; if none matches, the stored wallet is
            // left as it was. Without a default, the first entry is stored. An empty list stores
            // nothing, and refreshView then shows the no-account panel.
            if (accountInfoList.getDefaultAccount() != null) {
                //设置默认选择
                if (!CommonUtils.isEmpty(accountInfoList.getAccountList())) {
                    for (MineMinerAccountInfo item : accountInfoList.getAccountList()) {
                        if (accountInfoList.getDefaultAccount().getId().equals(String.valueOf(item.getId()))) {
                            SharePreferenceUtils.getInstance(getActivity()).setLocalWallet(item);
                            break;
                        }
                    }
                }

            } else {
                if (!CommonUtils.isEmpty(accountInfoList.getAccountList())) {
                    SharePreferenceUtils.getInstance(getActivity()).setLocalWallet(accountInfoList.getAccountList().get(0));
                }
            }
            // The flag is cleared before refreshView, so a list that leaves no wallet is not
            // asked for again.
            isNeedRefresh = false;
            refreshView();
        }
    }

    @Override
    public void getCurrencyAccountListSuccess(List<WalletCurrencyItem> currencyItems) {
        // The spinner stops on every result, but a null or empty list leaves the previous rows on
        // screen.
        refreshLayout.setRefreshing(false);
        if (!CommonUtils.isEmpty(currencyItems)) {
            currencyItemList.clear();
            currencyItemList.addAll(currencyItems);
            currencyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void balanceListSuccess(Map<String, WalletCurrencyBalanceItem> stringWalletCurrencyBalanceModelMap) {
        // The map is taken by reference and may be null, in which case notifyMoneyType shows a
        // zero total.
        mapWalletBalanceModel = stringWalletCurrencyBalanceModelMap;
        refreshLayout.setRefreshing(false);
        notifyMoneyType();
    }

    @Override
    public void getDepositIncomeSuccess(DepositIncome data) {
        if (data != null) {
            viewChildAccountMiner.setROI(data);
        }

    }

    private void notifyMoneyType() {
        // Each balance is multiplied by its usd price (an empty price counts as 0), converted to
        // double, divided by the app exchange rate, passed through formatRoundDown and
        // formatPlainDecimalsPadded with 2 decimals, parsed back and summed. For example, 1.5 ×
        // "2000" at rate 1 adds 3000.00, so the total is 3000.
        if (null != mapWalletBalanceModel && mapWalletBalanceModel.size() > 0) {
            currencyAdapter.setMapWalletBalanceModel(mapWalletBalanceModel);
            double totalMoney = 0;
            for (Map.Entry<String, WalletCurrencyBalanceItem> entry : mapWalletBalanceModel.entrySet()) {
                String key = entry.getKey();
                WalletCurrencyBalanceItem value = entry.getValue();
                System.out.println(key + ":" + value);
                totalMoney = totalMoney + Double.valueOf(
                        MinerMathUtils.formatPlainDecimalsPadded(MinerMathUtils.formatRoundDown(value.getFormatLengthBalance().multiply(
                                new BigDecimal(TextUtils.isEmpty(value.getUsd()) ? "0" : value.getUsd())).doubleValue() / BaseApplication.getExchangeRate(), 2), 2));
            }
            // The separators are fixed to '.' and ',' so the output does not follow the device
            // locale; 3000.0 formats as "3,000.00" and 1234567.891 as "1,234,567.89".
            DecimalFormat df = new DecimalFormat("###,###.00");
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');

            df.setDecimalFormatSymbols(symbols);

            String data = df.format(totalMoney);

            // The pattern has no mandatory integer digit, so 0 formats as ".00" and 0.5 as ".50";
            // prefixing "0" gives "0.00" and "0.50".
            if (data.startsWith(".")) {
                data = "0" + data;
            }
            // The unit prefix is read from the "default_money_unit" setting on every call, which
            // is how a SwitchMoneyType event changes the displayed currency without refetching
            // balances.
            totalBalance = SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " " + data;

            tvTotalMoney.setText(totalBalance);
            // A total of zero or less shows the deposit notice; the null or empty map branch below
            // always shows it.
            if (totalMoney <= 0) {
                layoutNotice.setVisibility(View.VISIBLE);
            } else {
                layoutNotice.setVisibility(View.GONE);
            }
        } else {
            // The adapter also receives the null or empty map, so its rows render with no
            // balances.
            currencyAdapter.setMapWalletBalanceModel(mapWalletBalanceModel);
            totalBalance = SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0.00";
            tvTotalMoney.setText(totalBalance);
            layoutNotice.setVisibility(View.VISIBLE);
        }
        // This final write decides what the user sees, masking with "*** ***" when hidden; the
        // writes above only set totalBalance for later un-hiding.
        if (isShowTextNumber) {
            tvTotalMoney.setText(totalBalance);
        } else {
            tvTotalMoney.setText("*** ***");
        }

    }

    //提现成功刷新所有数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAllData(WithDrawSuccess withDrawSuccess) {
        // Setting the flag lets the refresh also reload the account list when no wallet is stored.
        isNeedRefresh = true;
        refreshView();
    }

}
