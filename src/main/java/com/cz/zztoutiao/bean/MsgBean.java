/*
 * Plain data holder for one message entry. result nests further entries, and hasNextPage is a
 * boolean flag for the list.
 */
package com.cz.zztoutiao.bean;

import java.util.List;

public class MsgBean {
    public String id;
    public String isdn;
    public String nedrequest;
    public String headTitle;
    public String linkurl;
    public String details;
    public String priority;
    public String createDateString;
    public String messageid;
    public List<MsgBean> result;


    public boolean hasNextPage;
}
