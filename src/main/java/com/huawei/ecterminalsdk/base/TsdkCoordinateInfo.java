package com.huawei.ecterminalsdk.base;

/**
 * Plain holder of five layout coordinates; the no-argument constructor leaves all of them at 0.
 */
public class TsdkCoordinateInfo {
    private int coordinateW;
    private int coordinateZ;
    /**
     * 布局逻辑上的纵向坐标
     */
    private int coordinateY;
    /**
     * 布局逻辑横向坐标
     */
    private int coordinateX;
    private int coordinateH;

    public TsdkCoordinateInfo() {
    }

    /**
     * Arguments are positional in the order W, Z, Y, X, H, which is neither alphabetical nor
     * X-first. All are int, so a swapped pair still compiles.
     */
    public TsdkCoordinateInfo(int coordinateW, int coordinateZ, int coordinateY, int coordinateX, int coordinateH) {
        this.coordinateW = coordinateW;
        this.coordinateZ = coordinateZ;
        this.coordinateY = coordinateY;
        this.coordinateX = coordinateX;
        this.coordinateH = coordinateH;
    }

    /**
     * @return the value of CoordinateW
     */
    public int getCoordinateW() {
        return coordinateW;
    }

    /**
     * @param coordinateW of coordinateW
     */
    public void setCoordinateW(int coordinateW) {
        // Setters store any int unchecked, negatives included.
        this.coordinateW = coordinateW;
    }

    /**
     * @return the value of CoordinateZ
     */
    public int getCoordinateZ() {
        return coordinateZ;
    }

    /**
     * @param coordinateZ of coordinateZ
     */
    public void setCoordinateZ(int coordinateZ) {
        this.coordinateZ = coordinateZ;
    }

    /**
     * @return the value of CoordinateY
     */
    public int getCoordinateY() {
        return coordinateY;
    }

    /**
     * @param coordinateY of coordinateY
     */
    public void setCoordinateY(int coordinateY) {
        this.coordinateY = coordinateY;
    }

    /**
     * @return the value of CoordinateX
     */
    public int getCoordinateX() {
        return coordinateX;
    }

    /**
     * @param coordinateX of coordinateX
     */
    public void setCoordinateX(int coordinateX) {
        this.coordinateX = coordinateX;
    }

    /**
     * @return the value of CoordinateH
     */
    public int getCoordinateH() {
        return coordinateH;
    }

    /**
     * @param coordinateH of coordinateH
     */
    public void setCoordinateH(int coordinateH) {
        this.coordinateH = coordinateH;
    }

    @Override
    public String toString() {
        // Prints fields in the constructor's order, which helps spot swapped arguments.
        return "TsdkCoordinateInfo{" +
                "coordinateW=" + coordinateW +
                ", coordinateZ=" + coordinateZ +
                ", coordinateY=" + coordinateY +
                ", coordinateX=" + coordinateX +
                ", coordinateH=" + coordinateH +
                '}';
    }
}
