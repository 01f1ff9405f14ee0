/*
 * Fetches the help-center items for one code in the UI's language and hands them to the view. A
 * non-200 response or a stream error gives the view null, with a toast only in the non-200 case.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.help.HelpCenterItem;
import com.cyvobex.sparkhub.mvp.contract.HelpCenterItemContract;
import com.cyvobex.sparkhub.utils.LanguageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HelpCenterItemPresenter extends HelpCenterItemContract.Presenter {

    @Override
    public void getHelpCenterSections(String code) {
        // The request language is "zh" only when the default language is exactly "zh"; every other
        // value, for example "fr" or null, maps to "en", so the initial "en" is overwritten in
        // both branches.
        String languageParams = "en";
        String language = LanguageUtils.getDefaultLanguage(context);
        if ("zh".equals(language)) {
            languageParams = "zh";
        } else {
            languageParams = "en";
        }

        // Subscribed on io and delivered on the main thread; the Disposable joins
        // compositeDisposable when one exists.
        dataManager.getHelpItemsByPair(languageParams, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseModel) o);
                    }

                    public void handleResult(BaseModel<List<HelpCenterItem>> baseModel) {
                        LogUtils.e(baseModel.toString() + "====");
                        if (baseModel.code == 200) {
                            // A 200 response passes data as is, which may itself be null.
                            view.getHelpCenterSectionsListSuccess(baseModel.data);
                        } else {
                            view.getHelpCenterSectionsListSuccess(null);
                            // The toast shows the server's error text after the view has been
                            // given null.
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors give the view null without a toast, so it cannot tell a failure
                        // from an empty result.
                        view.getHelpCenterSectionsListSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
