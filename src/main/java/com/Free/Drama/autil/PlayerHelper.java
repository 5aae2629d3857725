package com.Free.Drama.autil;

import android.content.res.AssetFileDescriptor;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.common.Utils.AudioPlayer;

/**
 * The guide's sound on AudioPlayer's primary player: the raw resource last set, stopped by reset and
 * played (looping or once) by setLooping.
 */
public class PlayerHelper {
    private static final PlayerHelper instance = new PlayerHelper();
    private int resId;

    public static PlayerHelper getInstance() {
        return instance;
    }

    public void reset() {
        AudioPlayer.getInstance().pausePrimary();
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setLooping(boolean looping) {
        if (resId == 0) return;
        try (AssetFileDescriptor afd = MineApplication.getAppContext().getResources().openRawResourceFd(resId)) {
            AudioPlayer.getInstance().setFileOnPrimary(afd, looping);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
