package com.Free.Drama.page_ui.with.entity;

/**
 * Withdrawal-record bean; only the record row is read (RecordAdapter, DialogHelper).
 * status 2 is success, 1 failure, anything else under review.
 */
public class ExtractRecordEntity {

    public static class DataBean {

        public static class RecordsBean {
            private int status;
            private String withdraw_time;
            private double withdraw_num;

            public int getStatus() {
                return status;
            }

            public String getWithdraw_time() {
                return withdraw_time;
            }

            public double getWithdraw_num() {
                return withdraw_num;
            }
        }
    }
}
