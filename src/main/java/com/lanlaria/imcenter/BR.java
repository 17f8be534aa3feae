package com.lanlaria.imcenter;

/**
 * Data binding field ids of this module, in the order of DataBinderMapperImpl's InnerBrLookup
 * ("_all" first, then the sorted variable names).
 */
public class BR {
    /**
     * Id 0 tells a binding that every variable changed at once.
     */
    public static final int _all = 0;
    public static final int account = 1;
    public static final int data = 2;
    public static final int entity = 3;
    public static final int money = 4;
}
