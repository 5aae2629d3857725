/*
 * Data holder for the withdrawal-record reply; the fields keep the reply's snake_case keys and are
 * read only through getters, so data or records stay null when the reply lacks them, and callers
 * must check before iterating.
 */
package com.Free.Drama.page_ui.with.entity;

import java.util.List;

/**
 * The /behaviors/tixjl answer: data.records, the withdrawal records (RecordAdapter, DialogHelper).
 * status 2 is success, 1 failure, anything else under review.
 */
public class ExtractRecordEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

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
