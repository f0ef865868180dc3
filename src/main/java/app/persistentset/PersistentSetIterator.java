/*
 * Walks a persistent set by following a chain of keys threaded through a map. Each key maps to a
 * PersistentSetNode, and that node's next value is the key to visit after it. Iteration starts at
 * the key passed in and stops after nodes.size() steps counted by index, not when an end marker is
 * reached.
 */
package app.persistentset;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public class PersistentSetIterator<E> implements Iterator<E>, KMappedMarker {
  public static final int $stable = 8;
  
  @Nullable
  private Object nextElement;
  
  @NonNull
  private final Map<E, PersistentSetNode> nodes;
  
  private int index;
  
  public PersistentSetIterator(@Nullable Object nextElement, @NonNull Map<E, PersistentSetNode> nodes) {
    this.nextElement = nextElement;
    this.nodes = nodes;
  }
  
  private final void checkHasNext() {
    if (!hasNext())
      throw new NoSuchElementException(); 
  }
  
  public final int getIndex() {
    return this.index;
  }
  
  @NonNull
  public final Map<E, PersistentSetNode> getNodes() {
    return this.nodes;
  }
  
  /**
   * Changing index alters how many more elements hasNext allows, but not which element next
   * returns, because nextElement is tracked separately.
   */
  public final void setIndex(int index) {
    this.index = index;
  }
  
  @Override
  public boolean hasNext() {
    return (this.index < this.nodes.size());
  }
  
  @Override
  public E next() {
    checkHasNext();
    Object current = this.nextElement;
    this.index++;
    // With nodes {A: next B, B: next end} and a start of A, successive calls return A and then B.
    // index reaches 2, so hasNext turns false. A null lookup means the element's hash code no
    // longer matches its slot in the map.
    Object object = this.nodes.get(current);
    if (object == null)
      throw new ConcurrentModificationException("Hash code of an element (" + current + ") has changed after it was added to the persistent set.");
    this.nextElement = ((PersistentSetNode)object).getNext();
    return (E)current;
  }
  
  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
