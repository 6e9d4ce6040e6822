package app.push;

import com.velnedex.ballybet.common.push.BallybetPushMessagingService;

/**
 * The component side of the push service's Hilt base: sets the service's injected members.
 */
public interface PushMessagingInjector {
    void injectBallybetPushMessagingService(BallybetPushMessagingService pushMessagingService);
}
