/* Stand-in for EasyFloat's OnDisplayHeight, written for this project. */
package com.lzf.easyfloat.interfaces;

import android.content.Context;

public interface OnDisplayHeight {
    int getDisplayRealHeight(Context context);
}
