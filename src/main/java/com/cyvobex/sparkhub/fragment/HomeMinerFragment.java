/*
 * Shows a miner start screen with a logo and three entries (anonymous mining, login and a
 * tutorial), whose texts come from the application's language strings. Views are bound by
 * ButterKnife in onCreateView and released in onDestroyView, and both initView and languageSwitch
 * call initLanguageValue, so they rely on that binding being in place. Clicks on the bound entries
 * are routed through onViewClicked, where each case starts another activity.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CoinSearchActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.MinesGuidActivity;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.HomeMinerContract;
import com.cyvobex.sparkhub.mvp.presenter.HomeMinerPresenter;
import com.cyvobex.sparkhub.utils.LanguageUtils;

/**************************************************
 * 类说明：首页Miner Fragment
 *
 **************************************************/
public class HomeMinerFragment extends BaseMvpFragment<HomeMinerContract.View, HomeMinerPresenter> implements HomeMinerContract.View {

    //region 成员变量
    Unbinder unbinder;
    /**
     * Set in onAttach from the host context. The only use is a null check in the anonymous-mining
     * click.
     */
    private IReplaceCurrentFg iReplaceCurrentFg;

    //endregion

    @BindView(R.id.tv_login_mining)
    TextView tvLoginMining;
    @BindView(R.id.tv_anonymity_mining)
    TextView tvAnonymityMining;
    @BindView(R.id.tv_mining_course)
    TextView tvMiningCourse;
    @BindView(R.id.iv_app_head)
    ImageView ivAppHead;

    @Override
    public HomeMinerPresenter initPresenter() {
        return new HomeMinerPresenter();
    }

    @Override
    public void initView() {
        initLanguageValue();
    }

    @Override
    public void languageSwitch() {
        initLanguageValue();
    }

    //region 方法

    private void initLanguageValue() {
        // "zh" gets the Chinese logo and the texts exactly as given. Any other language gets the
        // English logo and the same texts upper-cased, so "login" shows as "LOGIN".
        if (LanguageUtils.getDefaultLanguage(getActivity()).equals("zh")) {
            ivAppHead.setImageResource(R.mipmap.font_to_spark_zh);
            tvAnonymityMining.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_anonymous());
            tvLoginMining.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_login());
            tvMiningCourse.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_tutorial());
        } else {
            ivAppHead.setImageResource(R.mipmap.font_to_spark_en);
            tvAnonymityMining.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_anonymous().toUpperCase());
            tvLoginMining.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_login().toUpperCase());
            tvMiningCourse.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_tutorial().toUpperCase());
        }
    }

    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_miner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so that onDestroyView can release this same binding. Without it, the
        // view fields and click listeners would stay set after the view is gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and removes the click listeners. A second unbind
        // of the same binding throws IllegalStateException.
        unbinder.unbind();

    }

    //region 抽象类区域
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IReplaceCurrentFg, otherwise this cast throws ClassCastException
        // while the fragment attaches.
        iReplaceCurrentFg = (IReplaceCurrentFg) context;
    }

    /**
     * Declares no methods. In this class, the host's implementation is only stored and
     * null-checked.
     */
    public interface IReplaceCurrentFg {

    }

    //endregion

    @OnClick({R.id.tv_anonymity_mining, R.id.layout_mining_course, R.id.layout_login_mining})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_anonymity_mining:
                // The field is null only before onAttach has run, so this check skips the launch
                // until the fragment is attached.
                if (iReplaceCurrentFg != null) {
                    startActivity(new Intent(getActivity(), CoinSearchActivity.class));
                }
                break;
            case R.id.layout_mining_course:
                startActivity(new Intent(getActivity(), MinesGuidActivity.class));
                break;
            case R.id.layout_login_mining:
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fromTag", "miner"));
                break;
        }
    }
}
