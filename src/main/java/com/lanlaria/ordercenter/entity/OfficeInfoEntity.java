/*
 * Serializable office details: name, image, space, address and seat count as strings, plus a
 * device list.
 */
package com.lanlaria.ordercenter.entity;

import java.io.Serializable;
import java.util.List;

public class OfficeInfoEntity implements Serializable{

    public String office_name;
    public String office_img;
    public String office_space;
    public String office_address;
    public String office_seat_num;
    public List<OfficeDeviceEntity> office_device_list;
}
