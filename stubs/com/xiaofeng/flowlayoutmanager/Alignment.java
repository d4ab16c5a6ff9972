/* Stand-in for FlowLayoutManager's row alignment, written for this project. */
package com.xiaofeng.flowlayoutmanager;

public enum Alignment { LEFT, RIGHT, CENTER }
