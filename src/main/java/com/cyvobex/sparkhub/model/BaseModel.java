package com.cyvobex.sparkhub.model;

/**
 * The response envelope most endpoints answer with. It is the same envelope as BaseWalletModel
 * (code, data, subCodes and the error-message lookups), so it only gives that one its general
 * name. Every BaseModel is therefore also a BaseWalletModel.
 */
public class BaseModel<T> extends BaseWalletModel<T> {
}
