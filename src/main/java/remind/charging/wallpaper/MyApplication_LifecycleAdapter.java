package remind.charging.wallpaper;

import c.p.i;
import c.p.l;
import c.p.q;
import c.p.v;

/**
 * Passes process lifecycle events to MyApplication. Only ON_START is forwarded, to
 * onMoveToForeground.
 */
public class MyApplication_LifecycleAdapter implements i {

    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void a(q owner, l.a event, boolean onAny,
                                  v logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == l.a.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already delivered
                Integer calls = logger.a.get("onMoveToForeground");
                int previousCalls = calls != null ? calls : 0;
                // Bit 1 marks the method as already called for this dispatch, which stops a double
                // delivery when more than one observer path reports the same event.
                boolean alreadyCalled = (previousCalls & 1) != 0;
                logger.a.put("onMoveToForeground", previousCalls | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onMoveToForeground();
        }
    }
}
