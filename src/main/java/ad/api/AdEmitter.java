package ad.api;

import l.a.a.b.l_2;
import l.a.a.b.m_2;
import l.a.a.f.e.c.d.a_2;
import n.o.b.g_2;

/**
 * Emits the single ad into the stream, then completes.
 */
public final class AdEmitter<T> implements m_2<T> {
    public final ApiAdBase ad;

    public AdEmitter(ApiAdBase ad) {
        this.ad = ad;
    }

    @Override
    public final void a(l_2<T> emitter) {
        g_2.b(emitter, "emitter");
        a_2 impl = (a_2) emitter;
        // When the emitter is already disposed, the ad is neither loaded nor emitted.
        if (!impl.g()) {
            ad.load();
            impl.b(ad);
            impl.a();
        }
    }
}
