/* IM SDK stand-in for this project: history query direction. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum { QUERY_OLD }
