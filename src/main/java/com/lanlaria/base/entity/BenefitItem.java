/*
 * One welfare entry: title, description, image, target and H5 detail URLs, a long score_cost, and
 * int type and status codes.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class BenefitItem implements Serializable{
    public String welfare_desc;
    public String welfare_title;
    public long score_cost;
    public int welfare_type;
    public int status;
    public String target_url;
    public String welfare_img;
    public String welfare_detail_h5;
}
