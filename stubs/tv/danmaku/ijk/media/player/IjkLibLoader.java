// Plain stand-in for ijkplayer's IjkLibLoader (tv.danmaku.ijk.media.player): what loads the native
// libraries. The stand-in player loads none; callers pass null.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {

    void loadLibrary(String libName);
}
