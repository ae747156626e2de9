/*
 * Binding variable ids. setVariable compares against these, as BindingTitleWebBinding does with
 * titleweb.
 */
package com.gb.android;

public class BR {
    public static final int _all = 0;
    public static final int mytitle = 1;
    public static final int titleweb = 2;
    public static final int vm = 3;
    public static final int vmTitle = 4;
}
