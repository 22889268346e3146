/*
 * Abstraction over anything that can hand out an Android Context.
 */
package i.g.a.a.a.base;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
