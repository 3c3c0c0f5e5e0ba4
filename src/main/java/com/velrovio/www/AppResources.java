package com.velrovio.www;

/**
 * Attribute arrays that widgets read by index.
 */
public class AppResources {

    public static class Styleable {
        /** MaterialEditText: 0 base colour, 1 error colour, 2 floating label, 3 max characters, 4 related icon. */
        public static final int[] materialEditText = R.styleable.MaterialEditText;
    }
}
