/*
 * Plain holder for a service type's id, name and timestamp strings.
 */
package com.lanlaria.base.entity.store;

public class EnterpriseServiceTypeEntity {
    public int id;
    public String name;
    public String created_at;
    public String updated_at;
}
