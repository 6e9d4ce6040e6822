// Placeholder page API for the offer info page (not the original script): the page calls
// api.post(event, payload) and the message goes to the app's "Android" bridge as
// {"event": ..., "payload": {"url": ...}}.
(function () {
    if (window.api) return;
    window.api = {
        post: function (event, payload) {
            if (!window.Android || !window.Android.postMessage) return;
            window.Android.postMessage(JSON.stringify({ event: event, payload: payload || null }));
        }
    };
})();
