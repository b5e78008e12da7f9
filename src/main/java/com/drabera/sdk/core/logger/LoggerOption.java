/*
 * Holds logger settings, built through the nested Builder. The builder collects a user data
 * provider, a report provider and a debug flag, and build() copies them into a new LoggerOption
 * whose fields are only read back through getters. Any value not set on the builder stays null or
 * false. The two nested interfaces are the callback types that these options carry.
 */
package com.drabera.sdk.core.logger;

import android.content.Context;

/**
 * 日志配置项
 */
public final class LoggerOption {
    private DataProvider<String> userDataProvider;
    private ReportProvoder reportProvoder;
    private boolean debug;

    private LoggerOption(Builder builder) {
        this.userDataProvider = builder.userDataProvider;
        this.reportProvoder = builder.reportProvoder;
        this.debug = builder.debug;
    }

    public DataProvider<String> getUserDataProvider() {
        return userDataProvider;
    }

    public ReportProvoder getReportProvoder() {
        return reportProvoder;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private DataProvider<String> userDataProvider;
        private ReportProvoder reportProvoder;
        private boolean debug;

        public Builder setUserDataProvider(DataProvider<String> userDataProvider) {
            this.userDataProvider = userDataProvider;
            return this;
        }

        public Builder setReportProvoder(ReportProvoder reportProvoder) {
            this.reportProvoder = reportProvoder;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each call creates a new option from the builder's current values, so setter calls made
         * afterwards do not change options already built.
         */
        public LoggerOption build() {
            return new LoggerOption(this);
        }
    }

    public interface DataProvider<T> {
        T getData();
    }

    public interface ReportProvoder {
        void report(Context context, Throwable throwabble);

        void report(Context context, String msg);
    }
}
