/*
 * Empty abstract base with three type parameters C, T and A and no members.
 */
package com.solvatec.ads;

public abstract class TypedAction<C, T, A> {}
