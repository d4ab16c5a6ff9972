/* Stand-in for EasyFloat's DefaultDisplayHeight, written for this project. */
package com.lzf.easyfloat.utils;

import android.content.Context;

import com.lzf.easyfloat.interfaces.OnDisplayHeight;

public class DefaultDisplayHeight implements OnDisplayHeight {
    @Override
    public int getDisplayRealHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
