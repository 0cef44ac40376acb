package com.ralsabex.main;

import androidx.lifecycle.ViewModel;

/**
 * Holds the index of the tab (section) that a tabbed fragment shows.
 */
public class PageViewModel extends ViewModel {
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }
}
