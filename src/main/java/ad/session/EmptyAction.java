/*
 * A shared no-argument Kotlin function that does nothing and returns Unit; super(0) declares its
 * arity.
 */
package ad.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
	
	public static final EmptyAction INSTANCE = new EmptyAction();

	public EmptyAction() {
		super(0);
	}

	@Override
	public Unit invoke() {
		return Unit.INSTANCE;
	}
	
}
