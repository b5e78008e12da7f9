// Stand-in for the conference SDK's Java layer (class TsdkCmdBase), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Marks a command bean that is sent as JSON to the native engine.
 */
public interface TsdkCmdBase {
}
