/*
 * Serializable record of one team applicant: name, ids, portrait and an integer leader flag.
 */
package com.lanlaria.base.entity.team;

import java.io.Serializable;

public class TeamApplyEntity implements Serializable {

    public String name;
    public String member_id;
    public String portrait;
    public String member_num;
    public int is_leader;
}
