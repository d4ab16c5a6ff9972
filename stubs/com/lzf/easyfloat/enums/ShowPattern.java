/* Stand-in for EasyFloat's ShowPattern, written for this project. */
package com.lzf.easyfloat.enums;

public enum ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
