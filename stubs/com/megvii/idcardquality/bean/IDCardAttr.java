// Stand-in for the Megvii ID-card quality SDK (native detection, not served): the card attributes.
package com.megvii.idcardquality.bean;

public class IDCardAttr {
    public enum IDCardSide {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }
}
