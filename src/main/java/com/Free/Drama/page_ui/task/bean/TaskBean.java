/*
 * Models the task page response that Gson fills from JSON: code and message wrapped around a
 * DataDTO. DataDTO carries sign-in progress, the list of sign-in day rewards and the list of
 * tasks. SignInAdapter reads DataDTO's signInDays and isSignIn, together with each SignInListDTO's
 * signInDays and amount, to style and label its rows. It also bumps the first two after a
 * successful sign-in. Every class here implements Serializable so nested objects can be serialized
 * along with the outer one.
 */
package com.Free.Drama.page_ui.task.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private DataDTO data;



    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("all_sign_in_count")
        private Integer allSignInCount;

        /**
         * Primitive, so a missing key leaves 0, which SignInAdapter treats as today not yet
         * signed; onSignInSuccess sets it to 1.
         */
        @SerializedName("is_sign_in")
        private int isSignIn;

        /**
         * Count of days already signed; rows whose own signInDays is at or below it show as
         * signed. Boxed, so it is null when the key is absent, and SignInAdapter's comparisons and
         * increment unbox it.
         */
        @SerializedName("sign_in_days")
        private Integer signInDays;

        @SerializedName("point_reward")
        private Integer pointReward;

        private int play_video_count;

        /**
         * Same element type as the list SignInAdapter displays, where the last element gets the
         * final-row layout.
         */
        @SerializedName("sign_in_list")
        private List<SignInListDTO> signInList;

        @SerializedName("sign_point_text_flag")
        private String signPointTextFlag;
        @SerializedName("task_list")
        private List<TaskListDTO> taskList;

        public Integer getAllSignInCount() {
            return allSignInCount;
        }

        public void setAllSignInCount(Integer allSignInCount) {
            this.allSignInCount = allSignInCount;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }

        public Integer getSignInDays() {
            return signInDays;
        }

        public void setSignInDays(Integer signInDays) {
            this.signInDays = signInDays;
        }

        public Integer getPointReward() {
            return pointReward;
        }

        public void setPointReward(Integer pointReward) {
            this.pointReward = pointReward;
        }

        public int getPlay_video_count() {
            return play_video_count;
        }

        public void setPlay_video_count(int play_video_count) {
            this.play_video_count = play_video_count;
        }


        public List<SignInListDTO> getSignInList() {
            return signInList;
        }

        public void setSignInList(List<SignInListDTO> signInList) {
            this.signInList = signInList;
        }

        public String getSignPointTextFlag() {
            return signPointTextFlag;
        }

        public void setSignPointTextFlag(String signPointTextFlag) {
            this.signPointTextFlag = signPointTextFlag;
        }

        public List<TaskListDTO> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskListDTO> taskList) {
            this.taskList = taskList;
        }

        public static class TaskListDTO implements Serializable {

            @SerializedName("task")
            private String task;

            private String receive_count;

            /**
             * A float, so fractional progress values from the JSON are kept rather than truncated.
             */
            @SerializedName("finished_num")
            private float finishedNum;


            /**
             * Primitive int matched on the name id; it reads 0 when the key is absent.
             */
            private int id;
            @SerializedName("if_daily")
            private Integer ifDaily;

            @SerializedName("status")
            private Integer status;
            @SerializedName("task_num")
            private Integer taskNum;
            @SerializedName("task_reward")
            private Integer taskReward;


            /**
             * No key annotation, so Gson matches it on the name isClickBtn. The accessors
             * isClickBtn and setClickBtn follow JavaBean boolean naming, so the getter shares the
             * field's name.
             */
            private boolean isClickBtn;

            private int point_num;

            /**
             * Plain integers under the key task_list, separate from DataDTO's taskList, which
             * holds TaskListDTO objects.
             */
            private List<Integer> task_list;


            public String getTask() {
                return task;
            }

            public void setTask(String task) {
                this.task = task;
            }

            public String getReceive_count() {
                return receive_count;
            }

            public void setReceive_count(String receive_count) {
                this.receive_count = receive_count;
            }

            public float getFinishedNum() {
                return finishedNum;
            }

            public void setFinishedNum(float finishedNum) {
                this.finishedNum = finishedNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Integer getIfDaily() {
                return ifDaily;
            }

            public void setIfDaily(Integer ifDaily) {
                this.ifDaily = ifDaily;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public Integer getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(Integer taskNum) {
                this.taskNum = taskNum;
            }

            public Integer getTaskReward() {
                return taskReward;
            }

            public void setTaskReward(Integer taskReward) {
                this.taskReward = taskReward;
            }


            public boolean isClickBtn() {
                return isClickBtn;
            }

            public void setClickBtn(boolean clickBtn) {
                isClickBtn = clickBtn;
            }


            public List<Integer> getTask_list() {
                return task_list;
            }

            public void setTask_list(List<Integer> task_list) {
                this.task_list = task_list;
            }

            public int getPoint_num() {
                return point_num;
            }

            public void setPoint_num(int point_num) {
                this.point_num = point_num;
            }

        }

        /**
         * One sign-in day. signInDays is this row's day number, compared against DataDTO's signed
         * count, and amount is the reward shown when the display variant allows it.
         */
        public static class SignInListDTO implements Serializable {

            @SerializedName("id")
            private String id;

            /**
             * Boxed, so it is null when the key is absent; SignInAdapter hands it straight to
             * FormatUtils.formatMoney.
             */
            @SerializedName("amount")
            private Integer amount;

            /**
             * Compared by value after unboxing: a row with 3 is the day to sign when DataDTO has 2
             * days signed and isSignIn is 0.
             */
            @SerializedName("sign_in_days")
            private Integer signInDays;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Passed through Obdanex_2.Atacameno for display, and shown only when the "s0"
             * check passes.
             */
            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public Integer getSignInDays() {
                return signInDays;
            }

            public void setSignInDays(Integer signInDays) {
                this.signInDays = signInDays;
            }
        }
    }
}
