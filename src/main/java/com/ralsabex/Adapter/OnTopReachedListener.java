/*
 * Single-method callback that receives an int position from its caller.
 */
package com.ralsabex.Adapter;

public interface OnTopReachedListener {
    void onTopReached(int position);
}
