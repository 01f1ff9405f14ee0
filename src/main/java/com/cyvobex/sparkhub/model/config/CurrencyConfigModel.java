/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.cyvobex.sparkhub.model.config;

public class CurrencyConfigModel {
}
