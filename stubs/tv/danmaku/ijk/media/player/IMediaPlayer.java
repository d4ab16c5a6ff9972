/* Stand-in for ijkplayer's IMediaPlayer, written for this project: a type only (no decoder here). */
package tv.danmaku.ijk.media.player;

/**
 * Declares no members, unlike ijkplayer's, which declares start and pause.
 */
public interface IMediaPlayer {
}
