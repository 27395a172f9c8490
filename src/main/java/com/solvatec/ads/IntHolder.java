/*
 * Serializable mutable box for one public int, printed by toString as that int.
 */
package com.solvatec.ads;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public  int element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
