/* Stand-in for AndroidAutoSize's CancelAdapt marker, written for this project. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
