/*
 * Holds a shared RxJava CompositeDisposable. It stays null until createDisposables creates one.
 */
package com.cyvobex.sparkhub.http;

import io.reactivex.disposables.CompositeDisposable;

public class ContantUtils {

    public static CompositeDisposable disposables = null;

    public static void createDisposables() {
        disposables = new CompositeDisposable();
    }
}
