package app.feedback;

import com.alibaba.android.arouter.launcher.ARouter;
import app.logging.AppLogger;
import com.common.util.BindingAdapters;
import ad.session.AdSdkManager;
import com.temp.proxy.AppUtils;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import okio.ByteString;

import java.util.ArrayList;

@DebugMetadata(c = "com.velratix.jj.weather.u.card.aboutcard.AboutCardFragment$openFeed$1", f = "AboutCardFragment.kt", l = {}, m = "invokeSuspend")
public final class FeedOpenCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope p$;

    // Identity transform passed to joinToString; the parts are already "key=value" strings, so
    // they are joined unchanged.
    public static final class RawParamIdentity extends Lambda<String> implements Function1<String, String> {
        public static final RawParamIdentity INSTANCE = new RawParamIdentity();

        public RawParamIdentity() {
            super(1);
        }

        @Override
        public String invoke(String obj) {
            // Kotlin non-null parameter check: a null element throws rather than being joined as
            // "null".
            if (((String) obj) != null) {
                return (String) obj;
            }
            Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
    }

    public FeedOpenCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation continuation = obj2;
        if (continuation != null) {
            FeedOpenCoroutine feedOpenCoroutine = new FeedOpenCoroutine(continuation);
            feedOpenCoroutine.p$ = (CoroutineScope) obj;
            return feedOpenCoroutine.invokeSuspend(Unit.INSTANCE);
        }
        Intrinsics.checkNotNullParameter(continuation, "completion");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; this body never suspends, so it runs
        // straight through.
        ResultKt.throwOnFailure(obj);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        Pair[] pairs = new Pair[3];
        String appId = AdSdkManager.INSTANCE.getAppId();
        pairs[0] = new Pair<>("appid", appId);
        AdSdkManager instance = AdSdkManager.INSTANCE;
        String projectId = AppUtils.get_prjid();
        Intrinsics.checkExpressionValueIsNotNull(projectId, "AppUtils.get_prjid()");
        pairs[1] = new Pair<>("pid", projectId);
        String lsn = AdSdkManager.INSTANCE.getLsn();
        pairs[2] = new Pair<>("lsn", lsn);
        // The three pairs keep their order, giving e.g. "appid=A&pid=P&lsn=L"; values are not
        // URL-escaped before joining.
        Iterable iterable = ArraysKt.asIterable(pairs);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Pair pair : (Iterable<Pair>) iterable) {
            list.add((String) pair.getFirst() + "=" + (String) pair.getSecond());
        }
        String join = CollectionsKt.joinToString(list, "&", "", "", -1, "...", RawParamIdentity.INSTANCE);
        if (BindingAdapters.isLoggable(1)) {
            String build = Intrinsics.stringPlus("raw params: ", join);
            AppLogger.debug(build != null ? build.toString() : null);
        }
        ByteString.Companion companion = ByteString.Companion;
        // Encoding as UTF-8 before Base64 keeps non-ASCII values byte-exact, and Base64 keeps the
        // query value free of '&' and '='.
        byte[] bytes = join.getBytes(Charsets.UTF_8);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        String encodeToString = ByteString.of(bytes).base64();
        if (BindingAdapters.isLoggable(1)) {
            String build2 = Intrinsics.stringPlus("base64 params: ", encodeToString);
            AppLogger.debug(build2 != null ? build2.toString() : null);
        }
        // The encoded string is appended as-is to the value parameter; the page must decode it
        // back into the three fields.
        String build3 = Intrinsics.stringPlus("https://feedback.weather.example/feedback/questionFeedback.html?value=", encodeToString);
        ARouter instance2 = ARouter.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance2, "ARouter.getInstance()");
        // Navigation runs from this body, so the caller's dispatcher decides which thread starts
        // the web page.
        instance2.build("/pipe/page/web").withString("webUrl", build3).withString("title", "反馈").navigation();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FeedOpenCoroutine feedOpenCoroutine = new FeedOpenCoroutine(continuation);
        feedOpenCoroutine.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) feedOpenCoroutine;
    }
}
