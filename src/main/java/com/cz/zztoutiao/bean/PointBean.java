/*
 * Plain data holder. Its result field nests further PointBean entries, and it adds a hasNextPage
 * flag.
 */
package com.cz.zztoutiao.bean;

import java.util.List;

public class PointBean {
    public String name;
    public long createDate;
    public String image;
    public int type;
    public int status;
    public double point;
    public int flag;
    public boolean hasNextPage;
    public List<PointBean> result;
}
