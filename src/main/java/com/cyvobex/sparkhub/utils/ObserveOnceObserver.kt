/*
 * Forwards one LiveData value to the wrapped observer, then unregisters itself so later changes
 * are ignored.
 */
package com.cyvobex.sparkhub.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver(private val liveData: LiveData<Any?>, private val observer: Observer<Any?>) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    observer.onChanged(t)
    liveData.removeObserver(this)
  }
}
