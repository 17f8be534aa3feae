/*
 * One service type group: its id, its name and the enterprises under it.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.util.List;

public class EnterpriseServiceEntity  {

    public int type_id;
    public String type_name;

    public List<EnterpriseEntity> list;
}
