/*
 * Holds two consecutive int constants, inlined by javac into every referencing class.
 */
package app.resource;

public final class AttrIds {
    public static final int CoolLoadingColors = 2130903040;
    public static final int WheelArrayDefault = 2130903041;
}
