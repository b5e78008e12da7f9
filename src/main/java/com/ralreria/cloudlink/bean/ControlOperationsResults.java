package com.ralreria.cloudlink.bean;

/**
 * Results of conference control operations, posted with the matching cloundlink.conf.* event.
 */
public class ControlOperationsResults {

    /**
     * Result of a chairman request or release: the SDK reason code (0 is success) and the new
     * chairman's name, "" when there is none.
     */
    public static class ChairmanResult {
        private int    result;
        private String name;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
