package com.huawei.hms.ml.scan;

/**
 * Stand-in for the scan kit's code-bitmap options (the kit is served by no public registry):
 * quiet-zone margin in modules, code colour and background colour.
 */
public class HmsBuildBitmapOption
{
    public final int margin;
    public final int bitmapColor;
    public final int backgroundColor;

    private HmsBuildBitmapOption(int margin, int bitmapColor, int backgroundColor)
    {
        this.margin = margin;
        this.bitmapColor = bitmapColor;
        this.backgroundColor = backgroundColor;
    }

    public static class Creator
    {
        private int margin = 1;
        private int bitmapColor = 0xFF000000;
        private int backgroundColor = 0xFFFFFFFF;

        public Creator setBitmapMargin(int margin)
        {
            this.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color)
        {
            bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color)
        {
            backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create()
        {
            return new HmsBuildBitmapOption(margin, bitmapColor, backgroundColor);
        }
    }
}
