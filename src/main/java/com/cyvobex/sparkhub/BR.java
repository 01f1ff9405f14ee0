package com.cyvobex.sparkhub;

/**
 * Ids of the data-binding variables. 0 stands for every property at once, and viewModel is the
 * only variable the layouts declare.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
