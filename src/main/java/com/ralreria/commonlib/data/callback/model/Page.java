/*
 * One page of results; with no setters, its fields are filled only reflectively, as Gson or Java
 * serialization do.
 */
package com.ralreria.commonlib.data.callback.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：data为当前页的列表，hostAccountId为会议主持人账号ID
 */
public class Page<T> implements Serializable
{
    private static final long serialVersionUID = 3126408735962521706L;

    private List<T> data;
    private String hostAccountId;

    public List<T> getData()
    {
        return data;
    }

    public String getHostAccountId()
    {
        return hostAccountId;
    }
}
