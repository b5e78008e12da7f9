package com.huawei.hms.ml.scan;

/**
 * Stand-in for the scan kit's analyzer options (the kit is served by no public registry): which
 * code types to look for (none or ALL_SCAN_TYPE: every type) and whether the input is a still
 * photo, which makes the decoder search harder.
 */
public class HmsScanAnalyzerOptions
{
    final int[] scanTypes;
    final boolean photoMode;

    private HmsScanAnalyzerOptions(int[] scanTypes, boolean photoMode)
    {
        this.scanTypes = scanTypes;
        this.photoMode = photoMode;
    }

    public static class Creator
    {
        private int[] scanTypes = new int[0];
        private boolean photoMode;

        public Creator setHmsScanTypes(int... types)
        {
            scanTypes = types;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode)
        {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create()
        {
            return new HmsScanAnalyzerOptions(scanTypes, photoMode);
        }
    }
}
