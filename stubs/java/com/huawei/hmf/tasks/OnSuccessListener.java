package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS task framework's success listener (served by no public registry).
 */
public interface OnSuccessListener<T>
{
    void onSuccess(T result);
}
