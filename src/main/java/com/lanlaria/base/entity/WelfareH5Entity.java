/*
 * Welfare id, target URL, score string, status and a long score cost.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class WelfareH5Entity implements Serializable{
    public int welfare_id;
    public String target_url;
    public String score;
    public int status;
    public long score_cost;
}
