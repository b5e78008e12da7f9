/*
 * Keeps four int settings (portrait, seascape, landscape and choice), filled through the
 * four-argument constructor or through setters after the no-argument one, and printed by toString.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkVideoOrient {
    private int portrait;
    private int seascape;
    private int landscape;
    private int choice;

    /**
     * The empty constructor leaves every value at 0 until it is set.
     */
    public TsdkVideoOrient() {
    }

    /**
     * Argument order is portrait, seascape, landscape, choice. Since all four are ints, swapping
     * two still compiles, so callers must keep to this order.
     */
    public TsdkVideoOrient(int portrait, int seascape, int landscape, int choice) {
        this.portrait = portrait;
        this.seascape = seascape;
        this.landscape = landscape;
        this.choice = choice;
    }

    public int getPortrait() {
        return this.portrait;
    }

    public void setPortrait(int portrait) {
        this.portrait = portrait;
    }

    public int getSeascape() {
        return this.seascape;
    }

    public void setSeascape(int seascape) {
        this.seascape = seascape;
    }

    public int getLandscape() {
        return this.landscape;
    }

    public void setLandscape(int landscape) {
        this.landscape = landscape;
    }

    public int getChoice() { return this.choice; }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    @Override
    public String toString() {
        return "TsdkVideoOrient{" + "portrait=" + this.portrait + ", seascape=" + this.seascape + ", landscape=" +
                this.landscape + ", choice=" + this.choice + '}';
    }
}
