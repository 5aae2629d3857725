// Stand-in for ijkplayer's IjkTimedText (not served): a subtitle line; this stand-in has none to give.
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
