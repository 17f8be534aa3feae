/*
 * Space record kept in private fields behind plain getters and setters: id, name, English name,
 * address, image, H5 link and a nested manager. The accessors copy no data and check nothing, so a
 * null passes straight through. Field names such as name_en and lanlaria_img keep their underscore
 * form, and their accessors repeat it.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class SpaceEntity implements Serializable {
    private String id;
    private String name;
    private String name_en;
    private String address;
    private String lanlaria_img;
    /**
     * Must stay Serializable: Java serialization of a SpaceEntity also writes this object, and a
     * non-Serializable type here would throw NotSerializableException whenever manager is
     * non-null.
     */
    private ManagerBean manager;
    private String h5;

    /**
     * getH5 and setH5 sit apart from the other accessors but work the same way, reading and
     * writing the field directly.
     */
    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLanlaria_img() {
        return lanlaria_img;
    }

    public void setLanlaria_img(String lanlaria_img) {
        this.lanlaria_img = lanlaria_img;
    }

    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }

    /**
     * Static nested class, so it can be created without a SpaceEntity. It keeps the manager's
     * name, picture, phone and wx strings behind its own getters and setters.
     */
    public static class ManagerBean implements Serializable {
        private String lanlaria_manager_name;
        private String lanlaria_manager_pic;
        private String lanlaria_manager_tel;
        private String lanlaria_manager_wx;

        public String getLanlaria_manager_name() {
            return lanlaria_manager_name;
        }

        public void setLanlaria_manager_name(String lanlaria_manager_name) {
            this.lanlaria_manager_name = lanlaria_manager_name;
        }

        public String getLanlaria_manager_pic() {
            return lanlaria_manager_pic;
        }

        public void setLanlaria_manager_pic(String lanlaria_manager_pic) {
            this.lanlaria_manager_pic = lanlaria_manager_pic;
        }

        public String getLanlaria_manager_tel() {
            return lanlaria_manager_tel;
        }

        public void setLanlaria_manager_tel(String lanlaria_manager_tel) {
            this.lanlaria_manager_tel = lanlaria_manager_tel;
        }

        public String getLanlaria_manager_wx() {
            return lanlaria_manager_wx;
        }

        public void setLanlaria_manager_wx(String lanlaria_manager_wx) {
            this.lanlaria_manager_wx = lanlaria_manager_wx;
        }
    }
}
