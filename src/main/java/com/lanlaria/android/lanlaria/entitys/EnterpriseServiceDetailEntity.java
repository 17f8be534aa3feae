/*
 * Detail record for one enterprise service; unlike EnterpriseEntity, every field here, including
 * id and type_id, is a String, so numeric values arrive as text.
 */
package com.lanlaria.android.lanlaria.entitys;

public class EnterpriseServiceDetailEntity {
    public String id;
    public String logo;
    public String simple_name;
    public String desc;

    /**
     * 性质
     */
    public String type_id;

    /**
     * 性质名称
     */
    public String type_name;

    /**
     * 服务类型
     */
    public String service_feature;

    /**
     * 官方电话
     */
    public String official_tel;

    /**
     * 服务产品
     */
    public String service_content;

    /**
     * 联系人
     */
    public String contact_name;

}
