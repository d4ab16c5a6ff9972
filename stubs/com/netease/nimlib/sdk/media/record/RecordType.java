/* IM SDK stand-in for this project: recording format. */
package com.netease.nimlib.sdk.media.record;

public enum RecordType { AAC }
