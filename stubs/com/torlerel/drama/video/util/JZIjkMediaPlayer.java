// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree
// com/torlerel/drama/video/util/JZIjkMediaPlayer (the player helper's, waiting on ijkplayer) as the
// discover page uses it: the media interface its player is set up with, playing through the JZ
// stand-in's clock.
package com.torlerel.drama.video.util;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

public class JZIjkMediaPlayer extends JZMediaInterface {
    private static int type;

    public static void setType(int type) {
        JZIjkMediaPlayer.type = type;
    }

    public JZIjkMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }
}
