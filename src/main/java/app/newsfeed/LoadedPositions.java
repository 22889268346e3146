/*
 * Mutable holder of a linked list of integer positions, which NewsFeedViewModel clears on every
 * refresh.
 */
package app.newsfeed;

import java.util.LinkedList;

public final class LoadedPositions {

  public final LinkedList<Integer> positions = new LinkedList<>();
}
