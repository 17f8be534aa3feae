package norrira.com.cn.deling.bean;

import java.io.Serializable;

/**
 * 钥匙信息：锁的设备号 pid 与锁 id
 */
public class KeyInfo implements Serializable {
    private String pid;
    private String lock_id;

    public String getPid() {
        return pid;
    }

    public String getLock_id() {
        return lock_id;
    }
}
