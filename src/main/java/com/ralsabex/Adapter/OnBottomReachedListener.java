/*
 * Single-method callback that receives an int position from its caller.
 */
package com.ralsabex.Adapter;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
