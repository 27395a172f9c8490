/*
 * Implements HandleOwner as a state that holds only an active flag. getData always returns null,
 * and toString prints Active or New.
 */
package com.solvatec.ads;

public final class EmptyState implements HandleOwner {
   public final boolean active;

   public EmptyState(boolean active) {
      this.active = active;
   }

   @Override
   public boolean isActive() {
      return this.active;
   }

   @Override
   public Disposable getData() {
      return null;
   }

   @Override
   public String toString() {
      return "Empty{" + (this.isActive() ? "Active" : "New") + '}';
   }
}
