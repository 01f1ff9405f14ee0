/*
 * An empty class with no fields or methods, so its toString falls back to the default from Object.
 */
package com.cyvobex.sparkhub.model;

public class PowPoolItem {
}
