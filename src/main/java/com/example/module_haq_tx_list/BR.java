/*
 * Binding-variable ids for this module: 0 is _all, 1 is data.
 */
package com.example.module_haq_tx_list;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
