/*
 * Plain data holder with public fields and no behaviour. The result field lets one instance carry
 * a list of further BannerBean entries. link_mode, need_login and is_show_head are ints, while the
 * other flags are strings.
 */
package com.cz.zztoutiao.bean;

import java.util.List;

public class BannerBean {

    public String head_title;
    public List<String> image;
    public int is_show_head;
    public int need_login;
    public String advertmsg;
    public String id;
    public String pic;
    public String url;
    public String remarks;
    public String effect_date_end;
    public String effect_date_start;
    public String title;
    public String name;
    public int link_mode;
    public String is_sys;
    public String needrequest;
    public String type;
    public String remark;
    public String description;
    public String linkurl;
    public String link_params;

    public List<BannerBean> result;
}
