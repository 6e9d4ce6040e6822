package app.flow;

import kotlinx.coroutines.flow.FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1;

/**
 * Exposes a flow that has the kotlinx catch operator applied to it.
 */
public interface CatchFlowProvider {
    FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 getCatchFlow();
}
