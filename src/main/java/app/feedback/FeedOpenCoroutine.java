/*
 * Opens the feedback web page. The coroutine body builds a query string from the ad SDK's app id,
 * the project id and the lsn value, Base64-encodes it, and passes the resulting URL and a title to
 * the ARouter route "/pipe/page/web". invoke and create each make a new instance bound to the
 * scope, and invoke runs the body at once. The body has no suspension points, so it finishes in a
 * single pass. The raw and encoded strings are logged when debug logging is on.
 */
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
    // Holds the scope captured by invoke or create; the body does not read it.
    public CoroutineScope p$;

    // Identity transform given to joinToString, so each "key=value" element is joined unchanged. A
    // null argument throws.
    public static final class RawParamIdentity extends Lambda<String> implements Function1<String, String> {
        public static final RawParamIdentity INSTANCE = new RawParamIdentity();

        public RawParamIdentity() {
            super(1);
        }

        @Override
        public String invoke(String it) {
            if (it != null) {
                return it;
            }
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }

    public FeedOpenCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (continuation != null) {
            FeedOpenCoroutine feedOpenCoroutine = new FeedOpenCoroutine(continuation);
            feedOpenCoroutine.p$ = scope;
            return feedOpenCoroutine.invokeSuspend(Unit.INSTANCE);
        }
        Intrinsics.checkNotNullParameter(continuation, "completion");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure.
        ResultKt.throwOnFailure(result);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        Pair[] pairs = new Pair[3];
        String appId = AdSdkManager.INSTANCE.getAppId();
        pairs[0] = new Pair<>("appid", appId);
        String projectId = AppUtils.get_prjid();
        Intrinsics.checkExpressionValueIsNotNull(projectId, "AppUtils.get_prjid()");
        pairs[1] = new Pair<>("pid", projectId);
        String lsn = AdSdkManager.INSTANCE.getLsn();
        pairs[2] = new Pair<>("lsn", lsn);
        Iterable iterable = ArraysKt.asIterable(pairs);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Pairs become key=value strings in a fixed order. For example, appid a1, pid p2 and lsn
        // l3 give "appid=a1&pid=p2&lsn=l3". A null value appears as "null", and values are not
        // URL-escaped.
        for (Pair pair : (Iterable<Pair>) iterable) {
            list.add((String) pair.getFirst() + "=" + (String) pair.getSecond());
        }
        // Joins with "&" and an empty prefix and postfix. A limit of -1 means no truncation, so
        // the "..." marker is never added.
        String params = CollectionsKt.joinToString(list, "&", "", "", -1, "...", RawParamIdentity.INSTANCE);
        if (BindingAdapters.isLoggable(1)) {
            String rawMessage = Intrinsics.stringPlus("raw params: ", params);
            AppLogger.debug(rawMessage != null ? rawMessage.toString() : null);
        }
        // The bytes are UTF-8, and okio's base64() uses the standard padded alphabet. The appended
        // value may therefore contain '+', '/' and '=' as is.
        byte[] bytes = params.getBytes(Charsets.UTF_8);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        String encodedParams = ByteString.of(bytes).base64();
        if (BindingAdapters.isLoggable(1)) {
            String encodedMessage = Intrinsics.stringPlus("base64 params: ", encodedParams);
            AppLogger.debug(encodedMessage != null ? encodedMessage.toString() : null);
        }
        String feedbackUrl = Intrinsics.stringPlus("https://feedback.weather.example/feedback/questionFeedback.html?value=", encodedParams);
        ARouter router = ARouter.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(router, "ARouter.getInstance()");
        // The web page opens with the URL under "webUrl" and a fixed title, after which the
        // coroutine returns Unit.
        router.build("/pipe/page/web").withString("webUrl", feedbackUrl).withString("title", "反馈").navigation();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        FeedOpenCoroutine feedOpenCoroutine = new FeedOpenCoroutine(continuation);
        feedOpenCoroutine.p$ = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) feedOpenCoroutine;
    }
}
