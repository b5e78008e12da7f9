/*
 * Describes the logging caller as Class.method(File:line) by walking the current thread's stack,
 * for use in LogUtil messages.
 */
package com.ralreria.commonlib.utils.log;

/**
 * <p>
 * 输出日志所在文件名、方法名、行号
 * </p>
 */
public class LogTag {

    String getExtraInfo() {
        StringBuilder builder = new StringBuilder();
        int stackTraceElementIndex = getStackTraceElementIndex();
        StackTraceElement element = Thread.currentThread().getStackTrace()[stackTraceElementIndex];
        // 类名.方法名(文件名:行号)
        builder.append(getClassName(element.getClassName())).append(".");
        builder.append(element.getMethodName()).append("(");
        builder.append(element.getFileName()).append(":");
        builder.append(element.getLineNumber()).append(")");
        return builder.toString();
    }

    /**
     * Strips the package and any outer-class prefix, e.g. a.b.Outer$Inner gives Inner.
     */
    private static String getClassName(String className) {
        int lastIndexOfDot = className.lastIndexOf('.');
        if (lastIndexOfDot == -1) {
            return className;
        }
        className = className.substring(++lastIndexOfDot);
        int lastIndexOfDollar = className.lastIndexOf('$');
        if (lastIndexOfDollar == -1) {
            return className;
        }
        return className.substring(++lastIndexOfDollar);
    }

    /**
     * 描述：获取StackElement索引.
     *
     * @return the stack trace element index
     */
    private int getStackTraceElementIndex() {
        // Finds the first LogTag frame and adds 3. For example, if that frame is at index 2, this
        // returns 5. getExtraInfo's own array is one frame shallower, so its index 5 is the frame
        // after LogUtil.i, d, w or e: the code that logged.
        final StackTraceElement[] stackTraceElementArray = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stackTraceElementArray.length; i++) {
            // 获取和本类名称相同的类
            if (stackTraceElementArray[i].getClassName().equals(getClass().getName())) {
                // 加3操作是跳过内部的调用
                return i + 3;
            }
        }
        return stackTraceElementArray.length;
    }
}
