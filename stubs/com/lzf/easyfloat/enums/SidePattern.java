/* Stand-in for EasyFloat's SidePattern, written for this project (kept, not applied: the stand-in does not drag). */
package com.lzf.easyfloat.enums;

/**
 * Only two of EasyFloat's side patterns.
 */
public enum SidePattern { DEFAULT, RESULT_HORIZONTAL }
