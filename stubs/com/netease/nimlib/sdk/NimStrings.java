/* IM SDK stand-in for this project: localised notification texts (kept by NIMClient.updateStrings). */
package com.netease.nimlib.sdk;

public class NimStrings {
    public String status_bar_multi_messages_incoming, status_bar_image_message, status_bar_audio_message,
            status_bar_custom_message, status_bar_file_message, status_bar_location_message,
            status_bar_notification_message, status_bar_ticker_text, status_bar_unsupported_message,
            status_bar_video_message, status_bar_hidden_message_content;
}
