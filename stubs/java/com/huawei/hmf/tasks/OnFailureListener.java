package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS task framework's failure listener (served by no public registry).
 */
public interface OnFailureListener
{
    void onFailure(Exception e);
}
