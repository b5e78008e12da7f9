package com.ralreria.cloudlink.view.controller;

/**
 * 时间变化监听
 */
public interface OnTimeChangeListener {
    /**
     * 监听时间变化
     */
    void onTimeChange(String time);
}
