/*
 * Loads the help-center section list for the UI language when the presenter's context is
 * initialised and passes it to the view. Null is handed to the view for both a non-200 response
 * and a stream error.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.help.HelpCenterSectionModel;
import com.cyvobex.sparkhub.mvp.contract.HelpCenterLocalContract;
import com.cyvobex.sparkhub.utils.LanguageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HelpCenterLocalPresenter extends HelpCenterLocalContract.Presenter {

    @Override
    public void initContext() {
        // Only an exact "zh" default selects Chinese sections; any other language, or null, falls
        // back to "en", which is why both branches assign.
        String language = "en";
        String languageDefault = LanguageUtils.getDefaultLanguage(context);
        if ("zh".equals(languageDefault)) {
            language = "zh";
        } else {
            language = "en";
        }

        // The Disposable is registered with compositeDisposable when present, and results arrive
        // on the main thread.
        dataManager.getHelpSections(language)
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

                    public void handleResult(BaseModel<List<HelpCenterSectionModel>> baseModel) {
                        LogUtils.e(baseModel.toString() + "====");
                        // Any 200 response forwards data unchanged, including a null list.
                        if (baseModel.code == 200) {
                            view.getHelpCenterSectionsSuccess(baseModel.data);
                        } else {
                            // Non-200 codes clear the view with null and then show the server's
                            // error message as a short toast.
                            view.getHelpCenterSectionsSuccess(null);
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors clear the view with null but show no message.
                        view.getHelpCenterSectionsSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
