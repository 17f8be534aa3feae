/*
 * One welfare entry: its cost in score as a long, int status and type codes, target and detail
 * links, a description, an image and a title.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 福利实体类
 */

public class BenefitItem implements Serializable {
    public long score_cost;
    public int status;
    public String target_url;
    public int welfare_type;
    public String welfare_detail_h5;
    public String welfare_desc;
    public String welfare_img;
    public String welfare_title;
}
