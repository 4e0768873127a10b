/*
 * easymicore.js - the page side of the web runtime's bridge.
 *
 * The native side (WasWebview/WasWebviewClient) registers the Java object window.__js2java_proxy,
 * injects this file when a page has loaded, creates the global "Was" with userInfo, appInfo,
 * deviceInfo, kkClientInfo, netState, ready, readyArgs, SSOTokenReady, and dispatches the
 * document event "kkJsBridgeReady". At that event the API below is copied onto Was, so a page uses
 *
 *   Was.execPlugin(plugin, method, args, onSuccess, onFail)
 *   Was.addEventListener(eventName, listener)     // onCreate, onResume, onPause, onExit, onBack,
 *   Was.removeEventListener(eventName, listener)  // onPushMessage, onNetStateChange, ...
 *   Was.onReady(fn)
 *
 * The file may also be included by the page itself (it is copied into each installed app's
 * folder); loading it twice keeps the first copy.
 */
(function (window, document) {
    if (window.WasCore) {
        return;
    }

    var SPLIT1 = '\u0001';   // between parameters
    var SPLIT2 = '\u0002';   // between a parameter's name and value
    var callbacks = {};
    var listeners = {};
    var seq = 0;

    function proxy() {
        return window.__js2java_proxy;
    }

    function encodeArgs(args) {
        var s = '';
        if (args) {
            for (var k in args) {
                if (Object.prototype.hasOwnProperty.call(args, k) && args[k] !== undefined && args[k] !== null) {
                    var v = args[k];
                    if (typeof v === 'object') {
                        v = JSON.stringify(v);
                    }
                    s += SPLIT1 + k + SPLIT2 + String(v);
                }
            }
        }
        return s;
    }

    var core = {
        /**
         * Calls method of a native plugin. onSuccess(result) gets the plugin's result object,
         * onFail(retCode, errMsg) its error. Returns the callback id (null without callbacks).
         */
        execPlugin: function (plugin, method, args, onSuccess, onFail) {
            var id = null;
            if (onSuccess || onFail) {
                id = 'cb' + (++seq) + '_' + new Date().getTime();
                callbacks[id] = {success: onSuccess, fail: onFail};
            }
            var bridge = proxy();
            if (!bridge) {
                if (id) {
                    delete callbacks[id];
                }
                if (onFail) {
                    onFail(-1, 'bridge not ready');
                }
                return null;
            }
            bridge.execPlugin(String(plugin), String(method), encodeArgs(args), id, null);
            return id;
        },

        addEventListener: function (eventName, listener) {
            (listeners[eventName] = listeners[eventName] || []).push(listener);
        },

        removeEventListener: function (eventName, listener) {
            var list = listeners[eventName];
            if (list) {
                for (var i = list.length - 1; i >= 0; i--) {
                    if (list[i] === listener) {
                        list.splice(i, 1);
                    }
                }
            }
        },

        /** Runs fn now if the bridge is ready, else at the kkJsBridgeReady event. */
        onReady: function (fn) {
            if (window.Was && window.Was.ready) {
                fn();
            } else {
                document.addEventListener('kkJsBridgeReady', function () { fn(); }, false);
            }
        },

        /**
         * Called by the native side with a plugin's result. retCode 0 is success; keep is true
         * when more results will follow for the same callback (progress).
         */
        __callback: function (id, retCode, errMsg, result, keep) {
            var cb = callbacks[id];
            if (!cb) {
                return;
            }
            if (!keep) {
                delete callbacks[id];
            }
            try {
                if (retCode === 0) {
                    if (cb.success) {
                        cb.success(result === null || result === undefined ? {} : result);
                    }
                } else if (cb.fail) {
                    cb.fail(retCode, errMsg, result);
                }
            } catch (e) {
                if (window.console) {
                    console.error('plugin callback ' + id + ' failed: ' + e);
                }
            }
        },

        /**
         * Called by the native side to fire an event. A listener returning false stops the
         * native default handling (e.g. going back on onBack). When eventId is not -1 the native
         * side waits for the answer.
         */
        __fireEvent: function (eventName, eventId, data) {
            var needProcess = true;
            var list = (listeners[eventName] || []).slice();
            for (var i = 0; i < list.length; i++) {
                try {
                    if (list[i].call(window.Was || core, data || {}) === false) {
                        needProcess = false;
                    }
                } catch (e) {
                    if (window.console) {
                        console.error('event ' + eventName + ' listener failed: ' + e);
                    }
                }
            }
            if (eventId !== -1 && proxy()) {
                proxy().notifyEventResult(eventId, needProcess);
            }
            return needProcess;
        }
    };

    window.WasCore = core;

    function attach() {
        var was = window.Was;
        if (was) {
            was.execPlugin = core.execPlugin;
            was.addEventListener = core.addEventListener;
            was.removeEventListener = core.removeEventListener;
            was.onReady = core.onReady;
        }
    }

    // capture phase: the API is on Was before the page's own kkJsBridgeReady listeners run
    document.addEventListener('kkJsBridgeReady', attach, true);
    attach();
})(window, document);
