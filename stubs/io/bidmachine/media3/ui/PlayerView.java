package io.bidmachine.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.Player;

/** Stands in for media3's PlayerView, relocated under io.bidmachine.media3 (media3 is not served): a plain view holding its player and controller switch; it draws no video. */
public class PlayerView extends FrameLayout {
    @Nullable
    private Player player;
    private boolean useController = true;

    public PlayerView(Context context) {
        super(context);
    }

    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getUseController() {
        return useController;
    }
}
