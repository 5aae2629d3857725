/*
 * Plays audio through two MediaPlayer objects: a primary for URLs and raw or asset files, and a
 * secondary for raw sound effects. Both players share one set of listeners, one state field and
 * one looping flag. Instances built with isLocal true create both players at once and are driven
 * by direct calls. Instances built with false run play, stop and release as messages on a private
 * HandlerThread, creating players lazily there. Every load ends in prepareAsync and onPrepared
 * starts the player, so loading means playing, and onCompletion reloads the last URL or raw
 * resource while looping is on and the state is neither paused nor stopped.
 */
package com.Free.Drama.common.Utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.ba.record.base.SystemUtils;

import java.io.IOException;
import java.util.Timer;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * Plays URLs and files given through setFileOnPrimary or playRawOnPrimary; play() starts only
     * this player.
     */
    public MediaPlayer primaryPlayer;
    /**
     * Plays raw resources from playRawOnSecondary; onCompletion reloads rawResource on it.
     */
    public MediaPlayer secondaryPlayer;

    /**
     * Shared by both players: 0 after releaseAll, 1 after construction, 3 once a player is
     * prepared, 4 after play(), 5 after either pause, 6 after stop(). onCompletion skips replay
     * while it is 5 or 6, so pausing one player also suppresses replay on the other.
     */
    public int playState = 0;
    private String currentUrl;
    private Timer timer = new Timer(true);
    private static AudioPlayer sSecondInstance;

    private static AudioPlayer sThirdInstance;
    private static AudioPlayer sInstance;

    private static final byte[] lock = new byte[0];
    /**
     * One flag for both players: playUrl sets it true and the file setters set it to their
     * argument, which the raw-resource methods pass as false, so the last such call decides
     * whether either player replays on completion.
     */
    private boolean isLooping = true;
    private static final String TAG = "mediaPlayer";
    /**
     * Loaded into both players by setFileOnPlayers and closed by releaseAll.
     */
    private AssetFileDescriptor pendingFileDescriptor;

    /**
     * Remembered by playRawOnSecondary so onCompletion can reload the same resource.
     */
    private Context rawContext;
    private int rawResource;

    /**
     * Set by playRawOnSecondary and cleared by releaseAll; nothing in this class reads it.
     */
    public boolean isRawPlaying = false;


    /**
     * 单线程处理播放
     */
    private Handler mainHandler;
    /**
     * Bound to playThread, so play, stop and release messages are handled one at a time in the
     * order sent.
     */
    private Handler messageHandler;
    private HandlerThread playThread;

    private static final int MSG_PLAY_URL = 101;
    private static final int MSG_STOP = 102;
    private static final int MSG_RELEASE = 103;
    private static final int MSG_UNUSED = 104;
    private static final int MSG_PLAY_FILE = 105;

    /**
     * Needs initThread to have run first, because the handler binds to playThread's looper; an
     * existing handler is kept.
     */
    private void initHandler() {
        if (messageHandler == null) {
            messageHandler = new Handler(playThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_PLAY_FILE:
                            playFile();
                            break;
                        case MSG_PLAY_URL:
                            playCurrentUrl();
                            break;
                        case MSG_STOP:
                            stopPlayers();
                            break;
                        case MSG_RELEASE:
                            releaseAll();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    public AudioPlayer(boolean isLocal) {
        if (isLocal) {
            try {
                // 创建播放器
                primaryPlayer = new MediaPlayer();
                primaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                primaryPlayer.setOnBufferingUpdateListener(this);
                primaryPlayer.setOnPreparedListener(this);
                primaryPlayer.setOnCompletionListener(this);

                secondaryPlayer = new MediaPlayer();
                secondaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                secondaryPlayer.setOnBufferingUpdateListener(this);
                secondaryPlayer.setOnPreparedListener(this);
                secondaryPlayer.setOnCompletionListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when creating a player threw, because the catch above swallows the failure.
            playState = 1;
        } else {
            try {
                // A non-null mainHandler marks a threaded instance; playUrl and releaseAll test
                // it.
                mainHandler = new Handler(Looper.getMainLooper());
                initThread();
                initHandler();
                playState = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Loads afd into the primary and prepares it asynchronously; onPrepared then starts it. A null
     * afd returns before the looping flag changes.
     */
    public void setFileOnPrimary(AssetFileDescriptor afd, boolean looping) {
        String StringData = "playUrl file isLooper " + looping;
        try {
            LogUtils.log(TAG, StringData);
            if (afd == null) return;
            this.isLooping = looping;
            primaryPlayer.reset();
            primaryPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void pausePrimary() {
        String StringData = "playUrl pause";
        LogUtils.log(TAG, StringData);
        try {
            if (primaryPlayer == null) return;
            playState = 5;
            primaryPlayer.pause();
        } catch (Exception e) {
        }
    }

    public void pauseSecondary() {
        String StringData = "playUrl pause";
        LogUtils.log(TAG, StringData);
        try {
            if (secondaryPlayer == null) return;
            playState = 5;
            secondaryPlayer.pause();
        } catch (Exception e) {
        }
    }

    /**
     * Only posts MSG_RELEASE, so releaseAll runs later on playThread; instances built with isLocal
     * true have no messageHandler, so for them this does nothing and releaseAll frees the players.
     */
    public void release() {
        String StringData = "playUrl release";
        LogUtils.log(TAG, StringData);
        try {
            if (messageHandler != null)
                messageHandler.sendEmptyMessage(MSG_RELEASE);
        } catch (Exception e) {
        }
    }

    /**
     * Runs on playThread for MSG_PLAY_FILE, rebuilding any player that stopPlayers or releaseAll
     * set to null before loading.
     */
    private void playFile() {
        createPlayers();
        setFileOnPlayers();
    }

    /**
     * Loads url into the primary and leaves the secondary stopped and reset with no source, so a
     * URL play also silences the secondary.
     */
    private void setUrlAndPrepare(String url) {
        try {
            // Each player has its own try block, so a failure on the primary still lets the
            // secondary be reset.
            try {
                primaryPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            primaryPlayer.reset();
            primaryPlayer.setDataSource(url);
            // Stream type must be set before the player is prepared; players built by
            // createPlayers get it only here.
            primaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            try {
                secondaryPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            secondaryPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads pendingFileDescriptor into both players, each of which starts from its own onPrepared.
     * A null descriptor returns from the whole method at the first check, leaving both players
     * untouched.
     */
    private void setFileOnPlayers() {
        try {
            String StringData = "playFileMusic:" + (pendingFileDescriptor == null);
            LogUtils.log(TAG, StringData);
            if (pendingFileDescriptor == null) return;
            // MediaPlayer.stop throws IllegalStateException in idle or initialized states;
            // ignoring it lets reset run whatever state the player was in.
            try {
                primaryPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            primaryPlayer.reset();
            primaryPlayer.setDataSource(pendingFileDescriptor.getFileDescriptor(), pendingFileDescriptor.getStartOffset(), pendingFileDescriptor.getLength());
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String StringData1 = "playFileMusic:" + (pendingFileDescriptor == null);
            LogUtils.log(TAG, StringData1);
            if (pendingFileDescriptor == null) return;
            try {
                secondaryPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            secondaryPlayer.reset();
            secondaryPlayer.setDataSource(pendingFileDescriptor.getFileDescriptor(), pendingFileDescriptor.getStartOffset(), pendingFileDescriptor.getLength());
            secondaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as setFileOnPrimary for the secondary; with looping true, onCompletion reloads
     * rawResource through playRawOnSecondary, and only when rawContext is set, rather than reusing
     * this afd.
     */
    public void setFileOnSecondary(AssetFileDescriptor afd, boolean looping) {
        String StringData = "playUrl file isLooper " + looping;
        try {
            LogUtils.log(TAG, StringData);
            if (afd == null) return;
            this.isLooping = looping;
            secondaryPlayer.reset();
            secondaryPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            secondaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the background thread once; releaseAll nulls it after quitSafely, so the next playUrl
     * starts a new thread.
     */
    private void initThread() {
        if (playThread == null) {
            playThread = new HandlerThread("playHandlerThread");
            playThread.start();
        }
    }

    /**
     * Only fills null slots, so existing players and their loaded sources are kept; new players
     * get listeners but no stream type.
     */
    private void createPlayers() {
        if (primaryPlayer == null) {
            primaryPlayer = new MediaPlayer();
            primaryPlayer.setOnBufferingUpdateListener(this);
            primaryPlayer.setOnPreparedListener(this);
            primaryPlayer.setOnCompletionListener(this);
        }
        if (secondaryPlayer == null) {
            secondaryPlayer = new MediaPlayer();
            secondaryPlayer.setOnBufferingUpdateListener(this);
            secondaryPlayer.setOnPreparedListener(this);
            secondaryPlayer.setOnCompletionListener(this);
        }
    }

    // 停止播放并释放播放器
    private void stopPlayers() {
        // Listeners are cleared before stop so a pending prepareAsync cannot start the player and
        // a completion cannot trigger a replay; nulling the released players makes createPlayers
        // build new ones for the next play message.
        if (primaryPlayer != null) {
            primaryPlayer.setOnPreparedListener(null);
            primaryPlayer.setOnCompletionListener(null);
            try {
                primaryPlayer.stop();
            } catch (IllegalStateException e) {
            }
            primaryPlayer.release();
        }
        primaryPlayer = null;

        if (secondaryPlayer != null) {
            secondaryPlayer.setOnPreparedListener(null);
            secondaryPlayer.setOnCompletionListener(null);
            try {
                secondaryPlayer.stop();
            } catch (IllegalStateException e) {
            }
            secondaryPlayer.release();
        }
        secondaryPlayer = null;
    }

    /**
     * Stops and releases both players and closes pendingFileDescriptor in whichever block reaches
     * it first. For threaded instances it also drops pending main-thread callbacks and quits
     * playThread once queued messages finish. Each player's release has its own try, so a failure
     * on one still lets the other be released.
     */
    public void releaseAll() {
        isRawPlaying = false;
        if (primaryPlayer != null) {
            try {
                try {
                    primaryPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                primaryPlayer.release();
                // Reached only when a player existed and released without throwing.
                playState = 0;
                if (pendingFileDescriptor != null) {
                    pendingFileDescriptor.close();
                    pendingFileDescriptor = null;
                }

            } catch (Exception e) {
            }
        }
        primaryPlayer = null;

        if (secondaryPlayer != null) {
            try {
                try {
                    secondaryPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                secondaryPlayer.release();
                playState = 0;
                if (pendingFileDescriptor != null) {
                    pendingFileDescriptor.close();
                    pendingFileDescriptor = null;
                }

            } catch (Exception e) {
            }
        }
        secondaryPlayer = null;
        // Only threaded instances have mainHandler; nulling messageHandler here lets playUrl
        // rebuild the thread and handler later.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            if (playThread != null) {
                playThread.quitSafely();
            }
            playThread = null;
            messageHandler = null;
        }
        timer.cancel();
        // This clears the sSecondInstance slot when that instance runs it, so the next
        // getSecondInstance() builds a new player.
        if (sSecondInstance == this) {
            sSecondInstance = null;
        }

    }

    /**
     * Stores url and posts MSG_PLAY_URL. An empty url or no network returns before currentUrl
     * changes, though isLooping is already true. The thread and handler are rebuilt only when
     * mainHandler exists.
     */
    public void playUrl(final String url) {
        try {
            LogUtils.log(TAG, "playUrl");
            this.isLooping = true;
            if (TextUtils.isEmpty(url) || !SystemUtils.isNetworkAvailable()) return;

            currentUrl = url;
            if (mainHandler != null) {
                initThread();
                initHandler();
            }
            messageHandler.sendEmptyMessageDelayed(MSG_PLAY_URL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on playThread and reads currentUrl when the message is handled, so a second playUrl
     * before then changes which url loads.
     */
    private void playCurrentUrl() {
        createPlayers();
        setUrlAndPrepare(currentUrl);

    }

    /**
     * Starts only the primary; the state becomes 4 even when there is no primary.
     */
    public void play() {
        String StringData = "play";
        try {
            LogUtils.log(TAG, StringData);
            playState = 4;
            if (primaryPlayer == null) return;
            primaryPlayer.start();

        } catch (Exception e) {
        }
    }

    /**
     * Each of the three getters lazily builds its own static instance with isLocal true, checking
     * the slot again under the shared lock before constructing.
     */
    public static AudioPlayer getInstance() {
        if (sThirdInstance == null) {
            synchronized (lock) {
                if (sThirdInstance == null) {
                    sThirdInstance = new AudioPlayer(true);
                }
            }
        }
        return sThirdInstance;
    }

    /**
     * This slot, unlike the other two, is cleared by releaseAll, so the instance is rebuilt after
     * a release.
     */
    public static AudioPlayer getSecondInstance() {
        if (sSecondInstance == null) {
            synchronized (lock) {
                if (sSecondInstance == null) {
                    sSecondInstance = new AudioPlayer(true);
                }
            }
        }
        return sSecondInstance;
    }

    public static AudioPlayer getThirdInstance() {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AudioPlayer(true);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            // A URL replay goes through playUrl, so it again needs network access and posts to
            // playThread.
            if (playState == 5 || playState == 6) return;
            // Only the completing player's branch runs: the primary replays currentUrl and the
            // secondary replays the last raw resource.
            if (mp == primaryPlayer && isLooping) {
                playUrl(currentUrl);
            }
            if (mp == secondaryPlayer && isLooping && rawContext != null) {
                playRawOnSecondary(rawContext, rawResource);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the context and resource for replay before the sound setting is checked, so they are
     * kept even when sound is off. Loading goes through setFileOnSecondary with looping false,
     * which clears isLooping for both players.
     */
    public void playRawOnSecondary(Context context, int rawId) {
        isRawPlaying = true;
        this.rawContext = context;
        this.rawResource = rawId;
        try {
            // KEY_SOUND in USER_DATA_FILE, default true; when false no raw resource is loaded.
            boolean isSound = SharedPrefs.getBoolean(SharedPrefs.USER_DATA_FILE, SharedPrefs.KEY_SOUND, true);
            if (isSound) {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId);
                try {
                    setFileOnSecondary(afd, false);

                    // MediaPlayer lets the caller close the descriptor once setDataSource returns;
                    // if loading failed, setFileOnSecondary caught it and afd is still closed
                    // here.
                    afd.close();
                } catch (IOException ioe) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same loading path as playRawOnSecondary but on the primary, without recording the resource
     * or setting isRawPlaying.
     */
    public void playRawOnPrimary(Context context, int rawId) {
        try {
            boolean isSound = SharedPrefs.getBoolean(SharedPrefs.USER_DATA_FILE, SharedPrefs.KEY_SOUND, true);
            if (isSound) {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId);
                try {
                    setFileOnPrimary(afd, false);
                    afd.close();
                } catch (IOException ioe) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * State 6 is set before posting, so completions arriving before stopPlayers runs do not
     * replay.
     */
    public void stop() {
        String StringData = "playUrl stop";
        try {
            LogUtils.log(TAG, StringData);
            playState = 6;
            messageHandler.sendEmptyMessage(MSG_STOP);
        } catch (Exception e) {
        }
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Every prepareAsync in this class ends here, so whichever player finishes preparing
        // starts immediately and sets the shared state to 3.
        try {
            mediaPlayer.start();
            playState = 3;

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

    }
}
