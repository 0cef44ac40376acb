package com.ralsabex.Adapter;

import android.app.Activity;

/**
 * The awards gallery items, shown in one horizontal row by ViewAward: one picture per item, as
 * PressAdapter shows them.
 */
public class AwardAdapter extends PressAdapter {

    public AwardAdapter(String[] items, Activity context) {
        super(items, context);
    }
}
