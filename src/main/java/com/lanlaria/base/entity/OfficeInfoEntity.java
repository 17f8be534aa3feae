/*
 * Office details as strings (image, address, name, space, seat count) plus a list of
 * OfficeDeviceEntity.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class OfficeInfoEntity implements Serializable {
    public List<OfficeDeviceEntity> office_device_list;
    public String office_img;
    public String office_address;
    public String office_name;
    public String office_space;
    public String office_seat_num;
}
