/*
 * Holds one immutable pair: an element and the key of the next entry, which is the link the
 * persistent-set iterator follows. Changes are made by copying, since withNext and withElement
 * each return a new node and leave this one untouched.
 */
package app.persistentset;

import androidx.compose.runtime.internal.StabilityInferred;

import app.counter.ComposeRuntimeMarker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// ComposeRuntimeMarker.INSTANCE stands for a missing link.
@StabilityInferred(parameters = 0)
public final class PersistentSetNode {
  public static final int $stable = 8;
  
  @Nullable
  private final Object element;
  
  @Nullable
  private final Object next;
  
  public PersistentSetNode(@Nullable Object element, @Nullable Object next) {
    this.element = element;
    this.next = next;
  }
  
  public PersistentSetNode() {
    this(ComposeRuntimeMarker.INSTANCE, ComposeRuntimeMarker.INSTANCE);
  }
  
  public PersistentSetNode(@Nullable Object element) {
    this(element, ComposeRuntimeMarker.INSTANCE);
  }
  
  public final boolean hasNext() {
    // Absence is tested by identity against ComposeRuntimeMarker.INSTANCE, so a null next or a
    // null element still counts as present. A node built with the no-argument constructor has
    // neither.
    return (this.next != ComposeRuntimeMarker.INSTANCE);
  }
  
  public final boolean hasElement() {
    return (this.element != ComposeRuntimeMarker.INSTANCE);
  }
  
  @Nullable
  public final Object getNext() {
    return this.next;
  }
  
  @Nullable
  public final Object getElement() {
    return this.element;
  }
  
  @NonNull
  public final PersistentSetNode withNext(@Nullable Object next) {
    return new PersistentSetNode(this.element, next);
  }
  
  @NonNull
  public final PersistentSetNode withElement(@Nullable Object element) {
    return new PersistentSetNode(element, this.next);
  }
}
