/* Stand-in for EasyFloat's OnFloatAnimator, written for this project: a type only (the stand-in does not animate). */
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
