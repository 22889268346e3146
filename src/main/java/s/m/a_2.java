package s.m;

import i.m.a.d.b.o.x;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import s.f;

public final class a_2 implements f {
    public Set<f> a;
    public volatile boolean b;

    @Override
    public void c() {
        // The volatile check skips the lock after the first call. The recheck under the lock lets
        // only one caller take the set.
        if (!b) {
            Collection<f> toUnsubscribe;
            synchronized (this) {
                if (b) {
                    return;
                } else {
                    b = true;
                    toUnsubscribe = a;
                    this.a = null;

                }
            }
            // we will only get here once
            if (toUnsubscribe != null) {
                // Every member is unsubscribed even if some throw, and their exceptions are passed
                // on together afterwards.
                List<Throwable> es = null;
                for (f s : toUnsubscribe) {
                    try {
                        s.c();
                    } catch (Throwable e) {
                        if (es == null) {
                            es = new ArrayList<Throwable>();
                        }
                        es.add(e);
                    }
                }
                x.M0(es);
            }
        }

    }
}
