/* Stand-in for EasyFloat's OnInvokeView, written for this project. */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
