/*
 * Mutable holder for one PageState, set through setHolder or the public field.
 */
package com.solvatec.ads;

public class StateHolder {
    public PageState holder;

    public void setHolder(PageState holder) {
        this.holder = holder;
    }
}
