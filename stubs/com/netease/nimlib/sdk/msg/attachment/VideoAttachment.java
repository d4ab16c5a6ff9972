/* IM SDK stand-in for this project: video attachment. */
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
}
