/*
 * Serializable event holding a message code, matched against the four constants below, plus a cash
 * amount. The constructor fills those two, while force_video starts at 0 and isFirstShowDialog at
 * false until set.
 */
package com.Free.Drama.common.ss;

import java.io.Serializable;

public class LottieRedMessageEvent implements Serializable {

    public static final int LOTTIE_RED = 1;

    public static final int LOTTIE_TASK_DIALOG = 2;

    public static final int MAIN_CIRCLE_RED = 3;

    public static final int LOTTIE_TASK_RED=4;



    public double cash;
    public int force_video=0;

    public boolean isFirstShowDialog=false;

    public int messageCode;

    public LottieRedMessageEvent(int messageCode,double cash) {
        this.messageCode = messageCode;
        this.cash=cash;
    }

    public int getForce_video() {
        return force_video;
    }

    public void setForce_video(int force_video) {
        this.force_video = force_video;
    }
}
