/*
 * Service type record with id and name, and with creation and update timestamps held as strings.
 */
package com.lanlaria.android.lanlaria.entitys;

public class EnterpriseServiceTypeEntity {
    public int id;
    public String name;
    public String created_at;
    public String updated_at;
}
