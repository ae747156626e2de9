package com.gb.core;

public class BR {
    public static final int _all = 0;
    public static final int vmTitle = 4;
}
