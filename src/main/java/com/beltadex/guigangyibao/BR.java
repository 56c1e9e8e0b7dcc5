package com.beltadex.guigangyibao;

/**
 * Data binding's variable ids for the app's layouts (the class the data binding compiler
 * generates beside R): only item_wellcome_guide declares a variable.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 1;
}
