/* Stand-in for EasyFloat's DefaultAnimator, written for this project. */
package com.lzf.easyfloat.anim;

import com.lzf.easyfloat.interfaces.OnFloatAnimator;

/**
 * Empty here, unlike EasyFloat's, which animates entry and exit.
 */
public class DefaultAnimator implements OnFloatAnimator {
}
