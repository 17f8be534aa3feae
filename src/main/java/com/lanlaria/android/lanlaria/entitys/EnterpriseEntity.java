/*
 * Serializable record of one enterprise's contact, logo, description and type fields;
 * EnterpriseServiceEntity holds lists of these.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.io.Serializable;

public class EnterpriseEntity implements Serializable {
    public int id;
    public String service_content;
    public String official_tel;
    public String logo;
    public String simple_name;
    public String desc;
    public int type_id;
    public String type_name;
    private EnterpriseServiceTypeEntity service_type;
}
