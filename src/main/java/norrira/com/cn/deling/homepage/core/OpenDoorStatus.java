package norrira.com.cn.deling.homepage.core;

/**
 * 开门状态的标识
 */
public class OpenDoorStatus
{
    //未开启蓝牙
    public final static int BLUETOOTH_DISABLE = 0;
    //暂无钥匙
    public final static int KEY_EMPTY = 1;
    //开始扫描
    public final static int SCAN_START = 2;
    //连接超时
    public final static int CONNECT_OVERTIME = 3;
    //连接其他错误
    public final static int CONNECT_ERROR = 4;
    //扫描不到设备
    public final static int SCAN_EMPTY = 5;
    //钥匙不匹配
    public final static int KEY_NONE = 6;
    //扫描不到设备，正在重试
    public final static int SCAN_RETRY = 7;
    //开门成功
    public final static int OPEN_SUCCESS = 8;
    //开门失败
    public final static int OPEN_FAILURE = 9;
    //开门动作结束，无论成功还是失败都会回调
    public final static int OPEN_COMPLETE = 10;
}
